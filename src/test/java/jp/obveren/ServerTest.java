/*
 * Starts an Axis2 SimpleHTTPServer from the "repository" folder and checks that a GET call to the
 * MyApp hypotenuse operation returns 5.0 in the response body.
 */
package jp.obveren;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Scanner;
import org.apache.axis2.context.ConfigurationContextFactory;
import org.apache.axis2.transport.http.SimpleHTTPServer;
import org.junit.Test;

public class ServerTest {

	// Deploys the repository folder as the start does, on a free port
	@Test
	public void servesHypotenuse() throws Exception {
		int port;
		// Port 0 makes the OS pick a free port; the socket is closed so the server can bind it.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		SimpleHTTPServer server = new SimpleHTTPServer(
				ConfigurationContextFactory.createConfigurationContextFromFileSystem("repository", null), port);
		server.start();
		try (InputStream in = new URL("http://localhost:" + port + "/axis2/services/MyApp/hypotenuse?x=3&y=4").openStream()) {
			// The "\\A" delimiter reads the whole stream as one token, and ">5.0<" matches the
			// value between tags.
			assertTrue(new Scanner(in).useDelimiter("\\A").next().contains(">5.0<"));
		} finally {
			// Stopping in finally frees the port even when the assertion fails.
			server.stop();
		}
	}
}
