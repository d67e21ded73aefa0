/*
 * Lists the current user's questions on top of ReFreshActivity, which owns dataList and the
 * loadingMore flag. loadData asks the server for a page and hands the answer to
 * MyQuestionCallback. The first page is sent without max_id, and each later page sends the id of
 * the last item shown. createAdapter builds the list adapter, and tapping a row opens the
 * question's detail screen.
 */
package com.zalveno.sdfey_patient.personal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import com.zalveno.sdfey_patient.R;
import com.zalveno.sdfey_patient.common.activity.ReFreshActivity;
import com.zalveno.sdfey_patient.common.http.ApiClient;
import com.zalveno.sdfey_patient.common.http.ApiRequest;
import com.zalveno.sdfey_patient.communicate.adapter.CommunicateAdapter;
import com.zalveno.sdfey_patient.communicate.activity.CommunicateDetail;
import com.zalveno.sdfey_patient.communicate.model.Communication;

public class MyQuestionActivity extends ReFreshActivity<Communication> {
	CommunicateAdapter questionAdapter;

	@Override
	public void loadData() {
		// The title is set again on every load, whether a refresh or a page.
		titleView.setText(R.string.personal_my_question);
		ApiRequest request = new ApiRequest("http://api.clinic.example:18088/v2/quest/my");
		// With 30 items loaded, max_id is the id at index 29. On a refresh, or with an empty list,
		// the parameter is left out.
		if (loadingMore && dataList.size() > 0) {
			request.addParam("max_id", dataList.get(dataList.size() - 1).getId());
		}

		ApiClient client = new ApiClient();
		client.execute(MyQuestionActivity.this, request, new MyQuestionCallback(this));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Communication question = (Communication) parent.getItemAtPosition(position);
		Intent intent = new Intent(MyQuestionActivity.this, CommunicateDetail.class);
		// Sent under the same key_1 that CommunicateFragment uses, so CommunicateDetail reads both
		// the same way.
		intent.putExtra("key_1", question);
		startActivity(intent);
	}

	@Override
	public ListAdapter createAdapter() {
		// Wraps dataList itself rather than a copy, so items the base class adds appear once the
		// adapter is notified.
		questionAdapter = new CommunicateAdapter(this, R.layout.communicate_item, dataList);
		return questionAdapter;
	}
}
