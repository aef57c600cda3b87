/*
 * Runs one HTTP request per startRequestNetwork call on a new thread and hands the answer to a
 * listener on the activity's UI thread. Params and headers are copied at the start and encoded as
 * UTF-8 form data. For GET they are appended to the URL; for any other method they are written as
 * the body. Any thrown exception, timeouts included, reaches onErrorResponse with its message,
 * while HTTP error statuses still arrive through onResponse with the error body. Params and
 * headers stay set for later requests until replaced.
 */
package com.mk.tour;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends one HTTP request on a background thread and answers on the activity's UI thread.
 * setParams(map, 0) sends the map as form parameters (query parameters for GET).
 */
public class RequestNetwork {
	private HashMap<String, Object> params = new HashMap<>();
	private HashMap<String, Object> headers = new HashMap<>();
	private final Activity activity;

	public RequestNetwork(Activity activity) {
		this.activity = activity;
	}

	public void setHeaders(HashMap<String, Object> headers) {
		this.headers = headers;
	}

	/**
	 * requestType is ignored, and the map is kept by reference until the next request copies it.
	 */
	public void setParams(HashMap<String, Object> params, int requestType) {
		this.params = params;
	}

	public void startRequestNetwork(final String method, final String url, final String tag, final RequestListener requestListener) {
		// callers clear their maps as soon as this returns
		final HashMap<String, Object> sentParams = new HashMap<>(params);
		final HashMap<String, Object> sentHeaders = new HashMap<>(headers);
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					String body = encode(sentParams);
					boolean isGet = method.equalsIgnoreCase("GET");
					String target = url;
					if (isGet && !body.isEmpty()) {
						// With params {type=login}, a GET to .../setting.php goes to
						// .../setting.php?type=login; a URL that already holds "?" gets
						// "&type=login" instead.
						target = url + (url.contains("?") ? "&" : "?") + body;
					}
					HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
					connection.setRequestMethod(method);
					// A connect taking over 15 seconds, or a read taking over 25, throws and ends
					// in onErrorResponse.
					connection.setConnectTimeout(15000);
					connection.setReadTimeout(25000);
					for (Map.Entry<String, Object> header : sentHeaders.entrySet()) {
						connection.setRequestProperty(header.getKey(), String.valueOf(header.getValue()));
					}
					if (!isGet) {
						connection.setDoOutput(true);
						// This is set after the custom headers, so it overrides any Content-Type
						// passed through setHeaders.
						connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
						OutputStream out = connection.getOutputStream();
						out.write(body.getBytes("UTF-8"));
						out.close();
					}
					int code = connection.getResponseCode();
					// A status of 400 or above reads the error stream, which can be null; read
					// then returns an empty string.
					InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
					final String response = read(in);
					final HashMap<String, Object> responseHeaders = new HashMap<>();
					for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
						// The null key holds the status line and is skipped, and only the first
						// value of each header is kept.
						if (header.getKey() != null) {
							responseHeaders.put(header.getKey(), header.getValue().isEmpty() ? "" : header.getValue().get(0));
						}
					}
					connection.disconnect();
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							requestListener.onResponse(tag, response, responseHeaders);
						}
					});
				} catch (final Exception e) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							requestListener.onErrorResponse(tag, e.getMessage());
						}
					});
				}
			}
		}).start();
	}

	/**
	 * Pairs come out in HashMap order, not insertion order. Values go through String.valueOf, so a
	 * null value is sent as "null".
	 */
	private static String encode(HashMap<String, Object> map) throws Exception {
		StringBuilder builder = new StringBuilder();
		for (Map.Entry<String, Object> entry : map.entrySet()) {
			if (builder.length() > 0) builder.append('&');
			builder.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=').append(URLEncoder.encode(String.valueOf(entry.getValue()), "UTF-8"));
		}
		return builder.toString();
	}

	private static String read(InputStream in) throws Exception {
		if (in == null) return "";
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int n;
		while ((n = in.read(buffer)) != -1) {
			out.write(buffer, 0, n);
		}
		in.close();
		// The body is decoded as UTF-8 whatever charset the response declares.
		return out.toString("UTF-8");
	}

	public interface RequestListener {
		void onResponse(String tag, String response, HashMap<String, Object> responseHeaders);

		void onErrorResponse(String tag, String message);
	}
}
