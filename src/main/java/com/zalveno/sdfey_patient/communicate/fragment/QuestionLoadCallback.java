/*
 * Puts a loaded page of questions into the fragment's list, replacing the list on a refresh and
 * appending on a load-more, then redraws the adapter.
 */
package com.zalveno.sdfey_patient.communicate.fragment;

import com.zalveno.frame.http.HttpResult;
import com.zalveno.frame.http.callback.RequestCallback;
import com.zalveno.frame.util.JsonUtil;
import com.zalveno.frame.util.PreferenceUtil;

public class QuestionLoadCallback implements RequestCallback {
	private final CommunicateFragment fragment;

	public QuestionLoadCallback(CommunicateFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onSuccess(HttpResult result) {
		if (!CommunicateFragment.loadingMore) {
			fragment.communications.clear();
		}
		fragment.communications.addAll(JsonUtil.fromJson(result.getString("data"), new QuestionListType()));
		fragment.adapter.notifyDataSetChanged();
		// Saves the whole accumulated list, not just this page, as JSON under the fragment's class
		// name.
		PreferenceUtil.put(fragment.getActivity(), CommunicateFragment.class.getName(),
				JsonUtil.toJson(fragment.communications));
	}
}
