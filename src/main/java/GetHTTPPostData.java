/*
 * Sends a form-encoded HTTP POST from an applet and returns the server's reply as text. GetData
 * opens a connection, writes the parameters as the request body and then reads the response. Any
 * exception text is appended to the result instead of being thrown.
 */
import java.applet.Applet;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLConnection;

public class GetHTTPPostData extends Applet{

	public String ResultUrl;
	public String ResultParams;
	public String FinalUrl;
	public String FinalParams;

	//Is the plugin being run in Internet Explorer?
	public boolean IsIE;

	//Initializes the applet.
	@Override
	public void init(){
		super.init();
	}

	//Makes a HTTP post to an internet server.
	public String GetData(final String url, final String params){
		String Result;


		Result = "";


		try{
			URL UrlInstance = null;
			UrlInstance = new URL(url);

			try{
				// Resolving "/crossdomain.xml" against the target URL points the property at that
				// host's root. If this fails, the failure is only logged and the post still goes
				// ahead.
				System.setProperty("jnlp.altCrossDomainXMLFiles", new URL(UrlInstance, "/crossdomain.xml").toString());
			} catch(Exception e){
				System.out.println("Setting jnlp.altCrossDomainXMLFiles failed.\n" + e.toString());
			}


			URLConnection uc;
			uc = UrlInstance.openConnection();
			uc.setUseCaches(false);
			uc.setDoOutput(true);
			uc.setRequestProperty("content-type", "application/x-www-form-urlencoded");
			// The length counts bytes in the platform default charset, which is the same encoding
			// the PrintStream uses to write the body.
			uc.setRequestProperty("content-length", String.valueOf(params.getBytes().length));


			System.out.println("Established connection to '" + url + "'.");



			PrintStream ps = new PrintStream(uc.getOutputStream() );
			ps.print(params);
			ps.close();

			System.out.println("'" + params + "' was sent to '" + url + "' as a post request.");

			try{
				InputStream inputStream = uc.getInputStream();

				InputStreamReader inputStreamReader = new InputStreamReader(inputStream);

				BufferedReader bufferedReader = new BufferedReader(inputStreamReader);

				String sLine;

				try(bufferedReader){
					// Each line gets "\r" appended, so a body of "a\nb" becomes "a\rb\r".
					while ((sLine = bufferedReader.readLine()) != null)
						Result += sLine + "\r";
				}
			} catch (IOException e){
				// Any lines read before the failure are kept, with the exception text added after
				// them.
				Result = Result + e.toString();

			}

			System.out.println("'" + Result +"' was returned from '" + url + "'.");

		} catch (Exception e){
			// Caller sees errors only as text inside the returned string.
			Result = Result + e.toString();
		}


		return Result;
	}


}
