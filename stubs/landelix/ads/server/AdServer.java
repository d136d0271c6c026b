// Stand-in for the ad server that landelix.ads.net.task.ServerSyncTask talks to: a plain HTTP server on
// loopback answering its five endpoints from the data file ad-server.json beside this file.
package landelix.ads.server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import landelix.ads.util.StringCipher;

import org.json.JSONObject;

/**
 * install answers {"status":1}; log, config, recommend and code answer {"data": x} with x the data
 * file's "log" text, or its "config", "recommend" and "top" objects encrypted as the protocol does.
 */
public final class AdServer {

	public static final String DATA = "stubs/landelix/ads/server/ad-server.json";

	/** Serves on 127.0.0.1:port (0: any free port, see getAddress()). */
	public static HttpServer start(int port, File data) throws Exception {
		JSONObject all = new JSONObject(new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8));
		StringCipher cipher = new StringCipher();
		JSONObject answers = new JSONObject()
				.put("install", new JSONObject().put("status", 1))
				.put("log", new JSONObject().put("data", all.getString("log")))
				.put("config", new JSONObject().put("data", cipher.encrypt(all.getJSONObject("config").toString())))
				.put("recommend", new JSONObject().put("data", cipher.encrypt(all.getJSONObject("recommend").toString())))
				.put("code", new JSONObject().put("data", cipher.encrypt(all.getJSONObject("top").toString())));
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", exchange -> {
			exchange.getRequestBody().readAllBytes();
			JSONObject answer = answers.optJSONObject(exchange.getRequestURI().getPath().substring(1));
			byte[] body = answer == null ? new byte[0] : answer.toString().getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(answer == null ? 404 : 200, body.length == 0 ? -1 : body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	/** Arguments: [port, default 8089] [data file, default ad-server.json]. */
	public static void main(String[] args) throws Exception {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089, new File(args.length > 1 ? args[1] : DATA));
		System.out.println("Ad server on http://127.0.0.1:" + server.getAddress().getPort() + "/");
	}
}
