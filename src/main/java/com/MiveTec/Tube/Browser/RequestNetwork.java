/*
 * Runs each call on a new background thread that opens the URL, reads the whole body and collects
 * the response headers, then posts either the result or the error back through the Activity's UI
 * thread. Each call is separate, so nothing is shared between requests except the Activity used
 * for posting.
 */
package com.MiveTec.Tube.Browser;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends a request on a background thread and answers its listener on the UI thread.
 */
public class RequestNetwork {
	
	public interface RequestListener {
		void onResponse(String tag, String response, HashMap<String, Object> responseHeaders);
		void onErrorResponse(String tag, String message);
	}
	
	private Activity activity;
	
	public RequestNetwork(Activity activity) {
		this.activity = activity;
	}
	
	/**
	 * tag is never read here; it is only passed back to the listener so that one listener can tell
	 * several requests apart.
	 */
	public void startRequestNetwork(final String method, final String url, final String tag, final RequestListener requestListener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
					connection.setRequestMethod(method);
					// Codes of 400 and above read the error stream, so a 404 or 500 body still
					// reaches onResponse; only exceptions go to onErrorResponse.
					InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
					ByteArrayOutputStream body = new ByteArrayOutputStream();
					byte[] buffer = new byte[8192];
					// The null check covers a connection that returns no error stream, which
					// leaves an empty body; the body is always decoded as UTF-8 whatever charset
					// the server declares.
					for (int n; in != null && (n = in.read(buffer)) != -1; ) {
						body.write(buffer, 0, n);
					}
					final String response = body.toString("UTF-8");
					final HashMap<String, Object> headers = new HashMap<>();
					for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
						// HttpURLConnection keys the status line under null, so that entry is
						// dropped and every value kept is a List of header strings.
						if (header.getKey() != null) {
							headers.put(header.getKey(), header.getValue());
						}
					}
					connection.disconnect();
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							requestListener.onResponse(tag, response, headers);
						}
					});
				} catch (final Exception e) {
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// The message handed on is e.getMessage(), which can itself be null.
							requestListener.onErrorResponse(tag, e.getMessage());
						}
					});
				}
			}
		}).start();
	}
}
