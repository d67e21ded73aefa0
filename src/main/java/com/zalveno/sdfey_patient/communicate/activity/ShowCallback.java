/*
 * Replaces the detail screen's replies with the data array from the response and refreshes the
 * adapter.
 */
package com.zalveno.sdfey_patient.communicate.activity;

import com.google.gson.reflect.TypeToken;
import com.zalveno.frame.http.HttpResult;
import com.zalveno.frame.http.callback.RequestCallback;
import com.zalveno.frame.util.JsonUtil;
import com.zalveno.sdfey_patient.communicate.model.Reply;

import java.util.List;

public class ShowCallback implements RequestCallback {
	private final CommunicateDetail activity;

	public ShowCallback(CommunicateDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(HttpResult result) {
		// Clearing first means a reload after posting a reply shows each reply once, rather than
		// adding the whole list again.
		activity.replies.clear();
		activity.replies.addAll(JsonUtil.fromJson(result.getString("data"), new TypeToken<List<Reply>>() {
		}));
		activity.adapter.notifyDataSetChanged();
	}
}
