/*
 * Stand-in for the theme server (api.example), which cannot be had here. It answers get.php with
 * {"result":[...]}, one entry per image in the folder stubs/themes, and serves those images.
 * Run from the project's root: java stubs/themes/ThemeServer.java [port], port 80 by default.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

public class ThemeServer {

	static final File FOLDER = new File("stubs/themes");

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 80;
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", ThemeServer::answer);
		server.start();
		System.out.println("theme server stand-in on 127.0.0.1:" + port);
	}

	static void answer(HttpExchange exchange) throws IOException {
		String name = exchange.getRequestURI().getPath().substring(1);
		byte[] body;
		String type;
		if (name.equals("get.php")) {
			// full_image_url has no scheme: the app puts "http://" in front of it.
			String host = exchange.getRequestHeaders().getFirst("Host");
			StringBuilder json = new StringBuilder("{\"result\":[");
			for (String image : images()) {
				String theme = image.substring(0, image.lastIndexOf('.'));
				json.append(json.charAt(json.length() - 1) == '[' ? "" : ",")
						.append("{\"theme_name\":\"").append(theme)
						.append("\",\"full_image_url\":\"").append(host).append('/').append(image)
						.append("\",\"url\":\"http://").append(host).append('/').append(image).append("\"}");
			}
			body = json.append("]}").toString().getBytes("UTF-8");
			type = "application/json";
		} else if (Arrays.asList(images()).contains(name)) {
			body = Files.readAllBytes(new File(FOLDER, name).toPath());
			type = name.endsWith(".png") ? "image/png" : "image/jpeg";
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	static String[] images() {
		String[] names = FOLDER.list((dir, name) -> name.matches(".*\\.(png|jpe?g)"));
		Arrays.sort(names);
		return names;
	}
}
