/*
 * Shows one report's items. The title extra becomes the bar title, and each element of the
 * item_list extra is listed by its toString: for an ItemsBean, that is the name, a full-width
 * colon and the result.
 */
package com.zalveno.sdfey_patient.home.activity;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zalveno.frame.activity.BaseActivity;
import com.zalveno.sdfey_patient.R;

import java.util.List;

public class ExamineResultItem extends BaseActivity {
	@Override
	public int getLayoutId() {
		return R.layout.activity_examine_result;
	}

	@Override
	@SuppressWarnings("unchecked")
	public void initViews() {
		titleView.setText(getIntent().getStringExtra("title"));
		((ListView) findViewById(R.id.ex_listview)).setAdapter(new ArrayAdapter<Object>(this, R.layout.simple_list_item,
				(List<Object>) getIntent().getSerializableExtra("item_list")));
	}
}
