package servers;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the game's own servers (push.example and adms.example), which can't be had here.
 * It listens on 127.0.0.1:80, where the hosts file points those names, prints each request's path
 * and form fields, answers the recommended-apps list and the ad policy with the JSON files it was
 * given, and takes registrations and ad reports with an empty reply.
 * Usage: GameServers apps.json policy.json
 */
public class GameServers {

	public static void main(String[] args) throws IOException {
		start(read(args[0]), read(args[1]));
		System.out.println("listening on 127.0.0.1:80");
	}

	public static HttpServer start(String apps, String policy) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
		server.createContext("/", exchange -> answer(exchange, ""));
		server.createContext("/apps/get_recommended_apps", exchange -> answer(exchange, apps));
		server.createContext("/adms/policy", exchange -> answer(exchange, policy));
		server.start();
		return server;
	}

	private static void answer(HttpExchange exchange, String body) throws IOException {
		String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		System.out.println(exchange.getRequestURI().getPath() + " " + URLDecoder.decode(form, StandardCharsets.UTF_8).replace('&', ' '));
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, bytes.length > 0 ? bytes.length : -1);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	private static String read(String path) throws IOException {
		return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
	}
}
