//Stand-in for the site's server that the applet posts to: answers every post on any path with status 200 and the body it got.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;

public class EchoServer{
	public static void main(String[] args) throws Exception{
		HttpServer Server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		Server.createContext("/", exchange -> {
			byte[] Body = exchange.getRequestBody().readAllBytes();
			exchange.sendResponseHeaders(200, Body.length);
			exchange.getResponseBody().write(Body);
			exchange.close();
		});
		Server.start();
	}
}
