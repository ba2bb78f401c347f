/*
 * Stand-in for the app catalog server, which can't be had here. It serves the files of its data folder
 * by path over HTTPS: /json/<package> is an app's record, /files/<name> a thumbnail or download; 404 for
 * anything else. Its certificate, for www.catalog.example, is the key store that javax.net.ssl.keyStore names.
 * Start: java -Djavax.net.ssl.keyStore=stubs/catalog.p12 -Djavax.net.ssl.keyStorePassword=catalog \
 *        stubs/catalog/CatalogServer.java 443 stubs/catalog
 */
package catalog;

import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import javax.net.ssl.SSLContext;

public class CatalogServer {

	public static HttpServer start(int port, String folder) throws Exception {
		HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
		server.createContext("/", exchange -> {
			File file = new File(folder, exchange.getRequestURI().getPath());
			byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : "not found".getBytes();
			exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		start(Integer.parseInt(args[0]), args[1]);
	}
}
