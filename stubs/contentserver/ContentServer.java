/*
 * Stand-in for the maker's content server (the version file and APK under /find/apk/, the videos
 * under /find/yuwen/<module>/, the recordings under /find/music/<folder>/): it serves the files of
 * one folder by their path, and answers 404 for a file that is not there.
 * Start: java -cp target/classes contentserver.ContentServer <folder> <port>
 */
package contentserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ContentServer {

	public static void main(String[] args) throws IOException {
		HttpServer server = start(new File(args[0]), Integer.parseInt(args[1]));
		System.out.println("serving " + args[0] + " on port " + server.getAddress().getPort());
	}

	// port 0 takes a free port; getAddress().getPort() tells which
	public static HttpServer start(final File folder, int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", exchange -> {
			File file = new File(folder, exchange.getRequestURI().getPath());
			if (!file.isFile()) {
				exchange.sendResponseHeaders(404, -1);
			} else {
				exchange.sendResponseHeaders(200, file.length());
				try (OutputStream out = exchange.getResponseBody()) {
					Files.copy(file.toPath(), out);
				}
			}
			exchange.close();
		});
		server.start();
		return server;
	}
}
