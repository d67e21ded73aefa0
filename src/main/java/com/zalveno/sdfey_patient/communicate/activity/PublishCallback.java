/*
 * Closes the publish screen once the server accepts the new question. A failure only gets
 * ApiClient's toast, so the screen stays open.
 */
package com.zalveno.sdfey_patient.communicate.activity;

import com.zalveno.frame.http.HttpResult;
import com.zalveno.frame.http.callback.RequestCallback;

public class PublishCallback implements RequestCallback {
	private final PublishActivity activity;

	public PublishCallback(PublishActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(HttpResult result) {
		activity.finish();
	}
}
