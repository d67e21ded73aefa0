/* Stand-in for the clinic's API server and SMS gateway on 127.0.0.1; examine reports and doctors from clinic.json. */
package clinic;

import com.sun.net.httpserver.*;

import org.json.*;

import java.io.IOException;
import java.net.*;
import java.nio.file.*;
import java.util.*;

public class ClinicServer implements HttpHandler {
	public final Map<String, String> codes = new HashMap<>();
	private final JSONObject data;
	private final JSONArray questions;
	private final JSONObject replies = new JSONObject();
	private final HttpServer server;

	public ClinicServer() throws IOException, JSONException {
		data = new JSONObject(new String(Files.readAllBytes(Paths.get("stubs/clinic.json")), "UTF-8"));
		questions = data.getJSONArray("questions");
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", this);
		server.start();
	}

	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		Scanner body = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
		String query = body.hasNext() ? body.next() : exchange.getRequestURI().getRawQuery();
		String[] kv = String.valueOf(query).split("[&=]");
		Map<String, String> p = new HashMap<>();
		for (int i = 0; i + 1 < kv.length; i += 2) {
			p.put(kv[i], URLDecoder.decode(kv[i + 1], "UTF-8"));
		}
		JSONObject out = new JSONObject();
		try {
			out.put("data", answer(exchange.getRequestURI().getPath(), p, out));
			if (out.length() == 0) {
				out.put("msg", "未找到");
			}
		} catch (JSONException e) {
			throw new IOException(e);
		}
		byte[] bytes = out.toString().getBytes("UTF-8");
		exchange.sendResponseHeaders(out.has("msg") ? 400 : 200, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	private Object answer(String path, Map<String, String> p, JSONObject out) throws JSONException {
		String uid = p.get("uid");
		String questId = p.get("quest_id");
		if (uid == null && path.matches(".*/(my|create|reply)")) {
			out.put("msg", "请先登录");
			return null;
		}
		switch (path) {
			case "/v2/quest/quests":
			case "/v2/quest/my":
				JSONArray page = new JSONArray();
				int maxId = p.containsKey("max_id") ? Integer.parseInt(p.get("max_id")) : Integer.MAX_VALUE;
				for (int i = questions.length() - 1; i >= 0 && page.length() < 20; i--) {
					JSONObject q = questions.getJSONObject(i);
					if (q.getInt("id") < maxId && (path.endsWith("quests") || uid.equals(q.getString("uid")))) {
						page.put(q);
					}
				}
				return page;
			case "/v2/quest/create":
				JSONObject q = post(p).put("title", p.get("title")).put("id", questions.length() + 1);
				questions.put(q);
				return q;
			case "/v2/quest/show":
				return replies.has(questId) ? replies.get(questId) : new JSONArray();
			case "/v2/quest/reply":
				replies.put(questId, replies.has(questId) ? replies.get(questId) : new JSONArray());
				return replies.getJSONArray(questId).put(post(p));
			case "/outapi/v2/sms/push":
				codes.put(p.get("phone"), String.format("%06d", new Random().nextInt(1000000)));
				out.put("code", codes.get(p.get("phone")));
				return null;
			case "/v2/examine/show.jsp":
				return data.getJSONObject("examine").opt(p.get("tmh"));
			case "/v2/register/show":
				return data.getJSONObject("doctors").opt(p.get("id"));
			default:
				return null;
		}
	}

	private static JSONObject post(Map<String, String> p) throws JSONException {
		return new JSONObject().put("uid", p.get("uid")).put("user_name", p.get("user_name"))
				.put("content", p.get("content")).put("create_time", System.currentTimeMillis());
	}
}
