/*
 * A stand-in for the 500px API, for the tests and the example: the real service cannot be reached
 * here. It serves GET /v1/photos (by feature, rpp and page) and GET /v1/photos/{id}/comments
 * from a small data file of photos, each listing its features and holding its comments.
 */
package stubs;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {

	private static final Pattern COMMENTS_PATH = Pattern.compile("/v1/photos/([^/]+)/comments"); //$NON-NLS-1$

	private final JsonArray photos;
	private final HttpServer server;

	/**
	 * Serves the data of the given stream on the given port of the loopback address; port 0
	 * takes a free one.
	 */
	public ApiServer(int port, InputStream data) throws IOException {
		photos = JsonParser.parseReader(new InputStreamReader(data, StandardCharsets.UTF_8))
				.getAsJsonObject().getAsJsonArray("photos"); //$NON-NLS-1$
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle); //$NON-NLS-1$
		server.start();
	}

	/**
	 * Serves the data file that ships with the stand-in.
	 */
	public static ApiServer start(int port) throws IOException {
		return new ApiServer(port, ApiServer.class.getResourceAsStream("photos.json")); //$NON-NLS-1$
	}

	/**
	 * The API prefix of this server, to be set as the px500.url system property.
	 */
	public String getUrl() {
		return "http://localhost:" + server.getAddress().getPort() + "/v1/"; //$NON-NLS-1$ //$NON-NLS-2$
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
		Matcher comments = COMMENTS_PATH.matcher(path);
		JsonObject photo = comments.matches() ? findPhoto(comments.group(1)) : null;
		JsonObject answer = new JsonObject();
		int status = 200;
		if (!"GET".equals(exchange.getRequestMethod()) || (photo == null && !"/v1/photos".equals(path))) { //$NON-NLS-1$ //$NON-NLS-2$
			status = 404;
		} else if (!query.containsKey("consumer_key")) { //$NON-NLS-1$
			status = 401;
		} else if (photo == null) {
			answer.add("photos", photosOfFeature(query)); //$NON-NLS-1$
		} else {
			JsonElement list = photo.get("comments"); //$NON-NLS-1$
			answer.add("comments", list == null ? new JsonArray() : list); //$NON-NLS-1$
		}

		byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json"); //$NON-NLS-1$ //$NON-NLS-2$
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/**
	 * One page of the photos that list the feature asked for: rpp photos a page (20 when absent,
	 * 100 at most), page from 1.
	 */
	private JsonArray photosOfFeature(Map<String, String> query) {
		int rpp = Math.max(0, Math.min(100, Integer.parseInt(query.getOrDefault("rpp", "20")))); //$NON-NLS-1$ //$NON-NLS-2$
		int page = Math.max(1, Integer.parseInt(query.getOrDefault("page", "1"))); //$NON-NLS-1$ //$NON-NLS-2$
		JsonPrimitive feature = new JsonPrimitive(query.getOrDefault("feature", "")); //$NON-NLS-1$ //$NON-NLS-2$
		JsonArray result = new JsonArray();
		int index = 0;
		for (JsonElement element : photos) {
			JsonObject photo = element.getAsJsonObject();
			if (!photo.getAsJsonArray("features").contains(feature)) { //$NON-NLS-1$
				continue;
			}
			if (index++ >= (page - 1) * rpp && result.size() < rpp) {
				JsonObject copy = photo.deepCopy();
				copy.remove("features"); //$NON-NLS-1$
				copy.remove("comments"); //$NON-NLS-1$
				result.add(copy);
			}
		}
		return result;
	}

	private JsonObject findPhoto(String id) {
		for (JsonElement element : photos) {
			if (element.getAsJsonObject().get("id").getAsString().equals(id)) { //$NON-NLS-1$
				return element.getAsJsonObject();
			}
		}
		return null;
	}

	private static Map<String, String> parseQuery(String rawQuery) throws IOException {
		Map<String, String> query = new HashMap<String, String>();
		if (rawQuery != null) {
			for (String pair : rawQuery.split("&")) { //$NON-NLS-1$
				String[] keyValue = pair.split("=", 2); //$NON-NLS-1$
				query.put(URLDecoder.decode(keyValue[0], "UTF-8"), //$NON-NLS-1$
						keyValue.length > 1 ? URLDecoder.decode(keyValue[1], "UTF-8") : ""); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return query;
	}

	/**
	 * Serves on the port of the first argument until stopped, from the shipped data file or from
	 * the one whose path is the second argument.
	 */
	public static void main(String[] args) throws IOException {
		int port = Integer.parseInt(args[0]);
		ApiServer server = args.length > 1 ? new ApiServer(port, new FileInputStream(args[1])) : start(port);
		System.out.println("500px API stand-in at " + server.getUrl()); //$NON-NLS-1$
	}
}
