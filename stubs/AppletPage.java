//Stand-in for the web page and browser plug-in that host the applet: creates it, calls init() and then GetData as the page's script does.
public class AppletPage{
	public static void main(String[] args){
		GetHTTPPostData Applet = new GetHTTPPostData();
		Applet.init();
		System.out.println(Applet.GetData(args[0], args[1]));
	}
}
