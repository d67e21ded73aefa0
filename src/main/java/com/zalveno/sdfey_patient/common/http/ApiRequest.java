/*
 * Describes one API call for ApiClient: the URL, whether it is public, POST (the default) or GET,
 * whether the loading dialog shows (on by default), and the form-encoded parameters.
 */
package com.zalveno.sdfey_patient.common.http;

import android.net.Uri;

public class ApiRequest {
	String url;
	boolean isPublic;
	boolean post = true;
	boolean showLoading = true;
	StringBuilder params = new StringBuilder();

	public ApiRequest(String url) {
		this.url = url;
	}

	public void addParam(String key, Object value) {
		// For example, addParam("uid", 1) followed by addParam("title", "a b") gives
		// uid=1&title=a%20b.
		params.append(params.length() > 0 ? "&" : "").append(key).append('=').append(Uri.encode(String.valueOf(value)));
	}

	public void setPublic() {
		isPublic = true;
	}

	public void useGet() {
		post = false;
	}

	public void usePost() {
		post = true;
	}

	public void setShowLoading(boolean showLoading) {
		this.showLoading = showLoading;
	}
}
