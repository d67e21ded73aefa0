/*
 * Runs one API call off the main thread. For requests that are not public, execute adds the stored
 * user's uid and user_name, and it can show the caller's progress dialog. It then sends the
 * request in an AsyncTask, and back on the main thread it hides the dialog and passes the result
 * to the callback; a result other than 200 first toasts the msg field.
 */
package com.zalveno.sdfey_patient.common.http;

import android.content.Context;
import android.os.AsyncTask;

import com.zalveno.frame.activity.BaseActivity;
import com.zalveno.frame.http.HttpResult;
import com.zalveno.frame.http.callback.RequestCallback;
import com.zalveno.frame.util.JsonUtil;
import com.zalveno.frame.util.PreferenceUtil;
import com.zalveno.frame.util.ToastUtil;
import com.zalveno.sdfey_patient.db.model.User;
import com.zalveno.sdfey_patient.main.helper.MainNavigator;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class ApiClient {
	// 设置后替换每个请求地址的 scheme://host:port
	public static final String SERVER_PROPERTY = "clinic.server";

	public void execute(final Context context, final ApiRequest request, final RequestCallback callback) {
		// The user is stored as JSON text under KEY_USER. The empty default means no user, so no
		// identity parameters are added.
		String json = (String) PreferenceUtil.get(context, MainNavigator.KEY_USER, "");
		if (!request.isPublic && json.length() > 0) {
			User user = JsonUtil.fromJson(json, User.class);
			request.addParam("uid", user.getUid());
			request.addParam("user_name", user.getUser_name());
		}
		// The dialog appears only when the request asks for it and the context is a BaseActivity.
		// Otherwise activity stays null and both dialog steps are skipped.
		final BaseActivity activity = request.showLoading && context instanceof BaseActivity ? (BaseActivity) context : null;
		if (activity != null) {
			activity.showProgressDialog();
		}
		new AsyncTask<Void, Void, HttpResult>() {
			@Override
			protected HttpResult doInBackground(Void... params) {
				return send(request);
			}

			@Override
			protected void onPostExecute(HttpResult result) {
				if (activity != null) {
					activity.dismissProgressDialog();
				}
				if (result.isSuccess()) {
					callback.onSuccess(result);
				} else {
					ToastUtil.show(context, result.getString("msg"));
					callback.onFailure(result);
				}
			}
		}.execute();
	}

	private HttpResult send(ApiRequest request) {
		String url = request.url;
		String server = System.getProperty(SERVER_PROPERTY);
		if (server != null) {
			// The pattern matches the scheme, "://" and everything up to the first slash. Only the
			// host and port are swapped, and the path stays as it was.
			url = url.replaceFirst("^\\w+://[^/]+", server);
		}
		String query = request.params.toString();
		try {
			// A GET carries the encoded parameters in the query string, while a POST sends the
			// same text as the request body.
			HttpURLConnection conn = (HttpURLConnection) new URL(request.post ? url : url + "?" + query).openConnection();
			if (request.post) {
				conn.setDoOutput(true);
				conn.getOutputStream().write(query.getBytes("UTF-8"));
			}
			int status = conn.getResponseCode();
			// For statuses of 400 and above the body is in the error stream. The \A delimiter
			// makes next() read the whole body as a single token.
			InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
			return new HttpResult(status, new Scanner(in, "UTF-8").useDelimiter("\\A").next());
		} catch (IOException e) {
			// Any I/O failure becomes status 0 with a msg field. isSuccess rejects that status, so
			// the caller toasts the message and gets onFailure.
			return new HttpResult(0, "{\"msg\":\"网络错误\"}");
		}
	}
}
