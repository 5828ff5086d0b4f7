/*
 * Starts a local HTTP server before each test and has the applet post form data to it. The tests
 * then check the returned text, the body and content type the server recorded, a system property
 * the applet set, and the error strings it returns.
 */
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GetHTTPPostDataTest{

	HttpServer Server;
	String Url;
	String Body;
	String ContentType;
	GetHTTPPostData Applet;

	@Before
	public void setUp() throws Exception{
		// Port 0 lets the system choose a free port, which the base URL then reads back.
		Server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		Server.createContext("/form", exchange -> {
			// The handler keeps what it received in fields so the test can check them after
			// GetData returns.
			Body = new String(exchange.getRequestBody().readAllBytes());
			ContentType = exchange.getRequestHeaders().getFirst("content-type");
			byte[] answer = "first\nsecond\n".getBytes();
			exchange.sendResponseHeaders(200, answer.length);
			exchange.getResponseBody().write(answer);
			exchange.close();
		});
		Server.start();
		Url = "http://127.0.0.1:" + Server.getAddress().getPort();
		Applet = new GetHTTPPostData();
		Applet.init();
	}

	@After
	public void tearDown(){
		Server.stop(0);
	}

	@Test
	public void postsFormAndReturnsAnswer(){
		// The server answers with newline-ended lines, and the expected result has each newline
		// turned into a carriage return.
		assertEquals("first\rsecond\r", Applet.GetData(Url + "/form", "name=Ann&city=Oslo"));
		assertEquals("name=Ann&city=Oslo", Body);
		assertEquals("application/x-www-form-urlencoded", ContentType);
		assertEquals(Url + "/crossdomain.xml", System.getProperty("jnlp.altCrossDomainXMLFiles"));
	}

	@Test
	public void returnsErrorText(){
		// Failures come back as the exception's text instead of being thrown. The "/none" path
		// matches no context, so the server answers 404.
		assertEquals("java.io.FileNotFoundException: " + Url + "/none", Applet.GetData(Url + "/none", "a=1"));
		assertEquals("java.net.MalformedURLException: no protocol: ", Applet.GetData("", "a=1"));
	}
}
