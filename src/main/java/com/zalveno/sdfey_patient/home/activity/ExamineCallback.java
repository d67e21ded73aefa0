/*
 * Shows an examination result. The data object is parsed into Examine, the patient header is
 * filled, and each ExamineBean is added to the report list. The list view then gets the header
 * view and an ArrayAdapter.
 */
package com.zalveno.sdfey_patient.home.activity;

import android.widget.ArrayAdapter;

import com.zalveno.frame.http.HttpResult;
import com.zalveno.frame.http.callback.RequestCallback;
import com.zalveno.frame.util.JsonUtil;
import com.zalveno.sdfey_patient.R;
import com.zalveno.sdfey_patient.home.model.Examine;

public class ExamineCallback implements RequestCallback {
	private final ExamineResultActivity activity;

	public ExamineCallback(ExamineResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(HttpResult result) {
		Examine examine = JsonUtil.fromJson(result.getString("data"), Examine.class);
		activity.fillHeader(examine);
		activity.examineBeans.addAll(examine.getExamine());
		// The header becomes row 0, so one header plus two reports gives a list count of 3.
		activity.ex_listview.addHeaderView(activity.headView);
		activity.ex_listview.setAdapter(new ArrayAdapter<Examine.ExamineBean>(activity, R.layout.simple_list_item,
				activity.examineBeans));
	}
}
