// Stand-in for the music and promo servers (promo.example, media.example, www<N>.zippyshare.com): an HTTP
// server on 127.0.0.1 serving the files of a folder by host and path, <folder>/<host>/<path>; a "key"
// parameter names a file in the path's folder. 404 for what the folder lacks. The app reaches it through the
// JVM's proxy settings (http.proxyHost, http.proxyPort), so no host in the app changes.
package musicserver;

import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.file.Files;

public class MusicServer {
	private final HttpServer server;
	/** The headers of the last request. */
	public volatile Headers lastHeaders;

	public MusicServer(final String folder) throws IOException {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", exchange -> {
			lastHeaders = exchange.getRequestHeaders();
			URI uri = exchange.getRequestURI();
			String path = uri.getPath();
			for (String p : String.valueOf(uri.getQuery()).split("&"))
				if (p.startsWith("key="))
					path += "/" + p.substring(4);
			File f = new File(new File(folder, uri.getHost()), path);
			byte[] body = f.isFile() ? Files.readAllBytes(f.toPath()) : null;
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null)
				exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
	}

	/** Sends the JVM's HTTP requests to this server. */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", server.getAddress().getHostString());
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}

	public void stop() {
		server.stop(0);
	}
}
