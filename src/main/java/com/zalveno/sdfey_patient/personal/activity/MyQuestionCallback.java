/*
 * Loads the user's own questions into the screen's list. A refresh replaces dataList, and a
 * load-more (flagged by loadingMore) appends the next page before the adapter redraws. In the
 * test, a 20-item page followed by a load-more gives 21 rows.
 */
package com.zalveno.sdfey_patient.personal.activity;

import com.google.gson.reflect.TypeToken;
import com.zalveno.frame.http.HttpResult;
import com.zalveno.frame.http.callback.RequestCallback;
import com.zalveno.frame.util.JsonUtil;
import com.zalveno.sdfey_patient.communicate.model.Communication;

import java.util.List;

public class MyQuestionCallback implements RequestCallback {
	private final MyQuestionActivity activity;

	public MyQuestionCallback(MyQuestionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(HttpResult result) {
		if (!activity.loadingMore) {
			activity.dataList.clear();
		}
		activity.dataList.addAll(JsonUtil.fromJson(result.getString("data"), new TypeToken<List<Communication>>() {
		}));
		activity.questionAdapter.notifyDataSetChanged();
	}
}
