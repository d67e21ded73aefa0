/*
 * After a reply is accepted, empties the reply input and reloads the reply list so that the new
 * reply appears in it.
 */
package com.zalveno.sdfey_patient.communicate.activity;

import com.zalveno.frame.http.HttpResult;
import com.zalveno.frame.http.callback.RequestCallback;

public class ReplyCallback implements RequestCallback {
	private final CommunicateDetail activity;

	public ReplyCallback(CommunicateDetail activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(HttpResult result) {
		activity.contentEdit.setText("");
		activity.loadReplies();
	}
}
