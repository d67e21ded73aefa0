/*
 * Wraps an HTTP status and a response body. A body that is not a JSON object becomes an empty
 * object, so getString then returns an empty string and getJSONObject returns null.
 */
package com.zalveno.frame.http;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpResult {
	private final int status;
	private JSONObject json;

	public HttpResult(int status, String body) {
		this.status = status;
		try {
			json = new JSONObject(body);
		} catch (JSONException e) {
			json = new JSONObject();
		}
	}

	public boolean isSuccess() {
		return status == 200;
	}

	public String getString(String key) {
		return json.optString(key);
	}

	public JSONObject getJSONObject(String key) {
		return json.optJSONObject(key);
	}
}
