/*
 * Opens an HttpURLConnection with the given method, reads the whole body into a UTF-8 string, and
 * disconnects in every case.
 */
package com.jalrinor.jackpotslots.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Makes HTTP requests to the game's server.
 */
public class ServiceHandler {

	public static final String GET = "GET";

	// Returns the answer's body, an error answer's too.
	public String makeServiceCall(String url, String method) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setRequestMethod(method);
		// Status 400 or above reads the error stream instead, so a 404 returns the server's error
		// body.
		try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream()
				: connection.getErrorStream()) {
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			// Reads in 4096-byte chunks until read signals end of stream.
			for (int n; (n = in.read(buffer)) > 0;) {
				body.write(buffer, 0, n);
			}
			return body.toString("UTF-8");
		} finally {
			connection.disconnect();
		}
	}
}
