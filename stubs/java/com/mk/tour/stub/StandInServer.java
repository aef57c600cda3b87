/*
 * Stand-in for the app's server, which is not part of this repository (see README and
 * ../shared/server-contract.md). A small HTTP server on loopback with in-memory state seeded from
 * stubs/seed.json. It tells requests apart by the plain path or by the parameters sent, never
 * by a hidden path, and checks no client-key header.
 */
package com.mk.tour.stub;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StandInServer {
	public static final class State {
		public List<Map<String, String>> users, matches, players, payments;
		public List<Map<String, String>> deposits = new ArrayList<>(), withdrawals = new ArrayList<>(), notifications = new ArrayList<>();
		public Map<String, String> settings, rules;
		public List<String> categories;
	}

	private final Gson gson = new Gson();
	private HttpServer server;
	public State state;

	public StandInServer() {
		reset();
	}

	/** Puts every record back as the seed file has it. */
	public synchronized void reset() {
		try {
			File seed = new File("stubs/seed.json");
			state = gson.fromJson(new String(Files.readAllBytes(seed.toPath()), StandardCharsets.UTF_8), State.class);
		} catch (Exception e) {
			throw new IllegalStateException("stubs/seed.json unreadable", e);
		}
	}

	public int start() throws Exception {
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/", this::handle);
		server.start();
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) {
		try {
			String path = exchange.getRequestURI().getPath();
			String name = path.substring(path.lastIndexOf('/') + 1);
			Map<String, String> p = new HashMap<>();
			parse(exchange.getRequestURI().getRawQuery(), p);
			parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
			if (name.matches("category\\d\\.png")) {
				send(exchange, 200, "image/png", picture(Integer.parseInt(name.substring(8, 9))));
				return;
			}
			String answer;
			synchronized (this) {
				answer = answer(exchange, name, p);
			}
			send(exchange, 200, "text/plain; charset=utf-8", answer.getBytes(StandardCharsets.UTF_8));
		} catch (Exception e) {
			try {
				send(exchange, 500, "text/plain", "Server Error".getBytes(StandardCharsets.UTF_8));
			} catch (Exception ignored) {
			}
		}
	}

	private String answer(HttpExchange exchange, String name, Map<String, String> p) {
		if (name.equals("rules.php")) return gson.toJson(state.rules);
		if (name.equals("setting.php")) return gson.toJson(state.settings);
		if (name.equals("cng.php")) return changePassword(p);
		if (exchange.getRequestMethod().equals("GET")) return categories(exchange);
		String type = p.getOrDefault("type", "");
		switch (type) {
			case "get": return profile(p);
			case "match": return matches(p);
			case "Solo": case "Duo": case "Squad": return join(p, type);
			case "register": return register(p);
			case "login": return user(p) == null ? "Wrong Username Or Password" : "Login Successfully";
		}
		if (p.containsKey("trxid")) return deposit(p);
		if (p.containsKey("number") && p.containsKey("amount") && p.containsKey("method")) return withdraw(p);
		if (p.containsKey("title") && p.containsKey("message")) {
			state.notifications.add(new HashMap<>(p));
			return "Notification Sent";
		}
		if (p.containsKey("matchid")) return p.containsKey("new_name") ? rename(p) : gson.toJson(playersOf(p.get("matchid"), p.get("username")));
		return "Unknown Request";
	}

	private Map<String, String> user(Map<String, String> p) {
		for (Map<String, String> u : state.users) {
			if (u.get("username").equals(p.get("username")) && u.get("password").equals(p.get("password"))) return u;
		}
		return null;
	}

	private Map<String, String> match(String id) {
		for (Map<String, String> m : state.matches) {
			if (m.get("id").equals(id)) return m;
		}
		return null;
	}

	private static long number(String value) {
		return (long) Double.parseDouble(value);
	}

	private String categories(HttpExchange exchange) {
		String host = exchange.getRequestHeaders().getFirst("Host");
		Map<String, String> names = new LinkedHashMap<>();
		for (int i = 1; i <= state.categories.size(); i++) {
			names.put("NAME_" + i, state.categories.get(i - 1));
			names.put("URL_" + i, "http://" + host + "/category" + i + ".png");
		}
		return gson.toJson(names);
	}

	private String profile(Map<String, String> p) {
		Map<String, String> u = user(p);
		if (u == null) return "No User Found";
		Map<String, String> out = new LinkedHashMap<>(u);
		out.remove("password");
		return gson.toJson(out);
	}

	private String changePassword(Map<String, String> p) {
		Map<String, String> u = null;
		for (Map<String, String> candidate : state.users) {
			if (candidate.get("username").equals(p.get("username"))) u = candidate;
		}
		if (u == null) return "No User Found";
		if (!u.get("password").equals(p.get("oldpass")) || p.getOrDefault("newpass", "").isEmpty()) return "Password Change Failed";
		u.put("password", p.get("newpass"));
		return "Password changed successfully";
	}

	private String register(Map<String, String> p) {
		for (String key : new String[]{"username", "email", "number", "password"}) {
			if (p.getOrDefault(key, "").trim().isEmpty()) return "Please Fill All The Details";
		}
		for (Map<String, String> u : state.users) {
			if (u.get("username").equalsIgnoreCase(p.get("username"))) return "Username Already Taken";
		}
		Map<String, String> u = new LinkedHashMap<>();
		for (String key : new String[]{"username", "email", "number", "password"}) u.put(key, p.get(key));
		u.put("balance", "0");
		u.put("winning", "0");
		state.users.add(u);
		return "Register Successfully";
	}

	private String matches(Map<String, String> p) {
		List<Map<String, String>> list = new ArrayList<>();
		for (Map<String, String> m : state.matches) {
			if (m.get("matchtype").equals(p.get("matchtype"))) list.add(m);
		}
		List<Map<String, String>> joins = new ArrayList<>();
		for (Map<String, String> player : state.players) {
			Map<String, String> join = new HashMap<>();
			join.put("username", player.get("username"));
			join.put("matchid", player.get("matchid"));
			joins.add(join);
		}
		Map<String, Object> out = new LinkedHashMap<>();
		out.put("Match", list);
		out.put("Join", joins);
		return gson.toJson(out);
	}

	private String join(Map<String, String> p, String type) {
		Map<String, String> u = user(p);
		if (u == null) return "No User Found";
		Map<String, String> m = match(p.get("matchid"));
		if (m == null) return "Match Not Found";
		int count = type.equals("Solo") ? 1 : type.equals("Duo") ? 2 : 4;
		if (!m.get("registration").equals("ON")) return "Registration Closed";
		if (number(m.get("playerjoin")) + count > number(m.get("playerneed"))) return "Match Full";
		for (Map<String, String> player : state.players) {
			if (player.get("matchid").equals(m.get("id")) && player.get("username").equals(u.get("username"))) return "You Have Already Joined";
		}
		long fee = number(m.get("entryfee")) * count;
		if (number(u.get("balance")) < fee) return "Insufficient Balance";
		u.put("balance", String.valueOf(number(u.get("balance")) - fee));
		for (int i = 1; i <= count; i++) {
			Map<String, String> player = new LinkedHashMap<>();
			player.put("matchid", m.get("id"));
			player.put("username", u.get("username"));
			player.put("name", p.getOrDefault("name" + i, ""));
			state.players.add(player);
		}
		m.put("playerjoin", String.valueOf(number(m.get("playerjoin")) + count));
		return "Join Successfully";
	}

	private List<Map<String, String>> playersOf(String matchId, String username) {
		List<Map<String, String>> list = new ArrayList<>();
		for (Map<String, String> player : state.players) {
			if (!player.get("matchid").equals(matchId)) continue;
			Map<String, String> row = new LinkedHashMap<>();
			row.put("name", player.get("name"));
			row.put("username", player.get("username"));
			row.put("is_owner", player.get("username").equals(username) ? "yes" : "no");
			list.add(row);
		}
		return list;
	}

	private String rename(Map<String, String> p) {
		Map<String, Object> out = new LinkedHashMap<>();
		Map<String, String> u = user(p);
		String message = "Name changed successfully";
		long fee = number(state.settings.get("name_change_fee"));
		Map<String, String> target = null;
		boolean taken = false;
		for (Map<String, String> player : state.players) {
			if (!player.get("matchid").equals(p.get("matchid"))) continue;
			if (player.get("name").equalsIgnoreCase(p.get("new_name"))) taken = true;
			if (u != null && player.get("name").equals(p.get("old_name")) && player.get("username").equals(u.get("username"))) target = player;
		}
		if (u == null) message = "No User Found";
		else if (target == null) message = "Player Not Found";
		else if (taken) message = "Name Already Used";
		else if (number(u.get("balance")) < fee) message = "Insufficient Balance";
		else {
			u.put("balance", String.valueOf(number(u.get("balance")) - fee));
			target.put("name", p.get("new_name"));
		}
		out.put("status", message.equals("Name changed successfully") ? "success" : "error");
		out.put("message", message);
		out.put("data", playersOf(p.get("matchid"), p.get("username")));
		out.put("name_change_fee", String.valueOf(fee));
		return gson.toJson(out);
	}

	private String deposit(Map<String, String> p) {
		Map<String, String> u = user(p);
		if (u == null) return "No User Found";
		String trx = p.get("trxid");
		for (Map<String, String> d : state.deposits) {
			if (d.get("trxid").equalsIgnoreCase(trx)) return "Transaction ID Already Used";
		}
		Map<String, String> d = new LinkedHashMap<>(p);
		d.remove("password");
		if (state.settings.get("deposit_mode").equals("Auto")) {
			for (Map<String, String> payment : state.payments) {
				if (payment.get("trxid").equalsIgnoreCase(trx)) {
					u.put("balance", String.valueOf(number(u.get("balance")) + number(payment.get("amount"))));
					d.put("amount", payment.get("amount"));
					d.put("status", "Success");
					state.deposits.add(d);
					return "Deposit successful: " + payment.get("amount") + " TK added";
				}
			}
			return "Invalid Transaction ID";
		}
		if (number(p.getOrDefault("amount", "0")) < number(state.settings.get("min_deposit"))) return "Minimum Deposit Is " + state.settings.get("min_deposit");
		d.put("status", "Pending");
		state.deposits.add(d);
		return "Deposit Request Sent Successfully";
	}

	private String withdraw(Map<String, String> p) {
		Map<String, String> u = user(p);
		if (u == null) return "No User Found";
		long amount = number(p.get("amount"));
		if (amount < number(state.settings.get("min_withdraw"))) return "Minimum Withdraw Is " + state.settings.get("min_withdraw");
		if (amount > number(u.get("winning"))) return "Insufficient Balance";
		u.put("winning", String.valueOf(number(u.get("winning")) - amount));
		Map<String, String> w = new LinkedHashMap<>(p);
		w.remove("password");
		state.withdrawals.add(w);
		return "Withdraw Request Sent Successfully";
	}

	private static void parse(String encoded, Map<String, String> into) throws Exception {
		if (encoded == null || encoded.isEmpty()) return;
		for (String pair : encoded.split("&")) {
			int eq = pair.indexOf('=');
			if (eq < 0) continue;
			into.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
		}
	}

	private static void send(HttpExchange exchange, int code, String type, byte[] body) throws Exception {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(code, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	/** A placeholder category picture: a solid 32x32 square, a different colour per category. */
	private static byte[] picture(int category) throws Exception {
		int[] colours = {0xE53935, 0x1E88E5, 0x43A047, 0xFB8C00, 0x8E24AA, 0x00897B};
		int rgb = colours[(category - 1) % colours.length];
		ByteArrayOutputStream raw = new ByteArrayOutputStream();
		for (int y = 0; y < 32; y++) {
			raw.write(0);
			for (int x = 0; x < 32; x++) {
				raw.write(rgb >> 16);
				raw.write(rgb >> 8 & 0xFF);
				raw.write(rgb & 0xFF);
			}
		}
		Deflater deflater = new Deflater();
		deflater.setInput(raw.toByteArray());
		deflater.finish();
		byte[] buffer = new byte[8192];
		int length = deflater.deflate(buffer);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
		chunk(png, "IHDR", new byte[]{0, 0, 0, 32, 0, 0, 0, 32, 8, 2, 0, 0, 0});
		chunk(png, "IDAT", java.util.Arrays.copyOf(buffer, length));
		chunk(png, "IEND", new byte[0]);
		return png.toByteArray();
	}

	private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws Exception {
		CRC32 crc = new CRC32();
		crc.update(type.getBytes(StandardCharsets.US_ASCII));
		crc.update(data);
		png.write(java.nio.ByteBuffer.allocate(4).putInt(data.length).array());
		png.write(type.getBytes(StandardCharsets.US_ASCII));
		png.write(data);
		png.write(java.nio.ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
	}
}
