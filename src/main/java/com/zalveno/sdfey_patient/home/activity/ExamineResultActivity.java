/*
 * Shows one patient's examination results as a list under a header with name, gender, age and
 * time. initViews binds the views, builds the header and then sends the request, keyed by the code
 * passed in the key_1 extra, to ExamineCallback. Tapping a row opens ExamineResultItem with that
 * report's items and name.
 */
package com.zalveno.sdfey_patient.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalveno.frame.activity.BaseActivity;
import com.zalveno.sdfey_patient.R;
import com.zalveno.sdfey_patient.common.http.ApiClient;
import com.zalveno.sdfey_patient.common.http.ApiRequest;
import com.zalveno.sdfey_patient.home.model.Examine;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ExamineResultActivity extends BaseActivity implements AdapterView.OnItemClickListener {
	View headView;
	private TextView ageView;
	private TextView nameView;
	private TextView sexView;
	private TextView timeView;
	@BindView(R.id.ex_listview)
	ListView ex_listview;
	/**
	 * Starts empty. onItemClick indexes into it, so it has to hold the reports before rows can be
	 * tapped.
	 */
	List<Examine.ExamineBean> examineBeans = new ArrayList<>();

	/**
	 * Every field comes from examine.getUtil(), so that object must be non-null, and initHeader
	 * must already have found the four views.
	 */
	void fillHeader(Examine examine) {
		this.nameView.setText("姓名:" + examine.getUtil().getPatient_name());
		this.sexView.setText("性别:" + examine.getUtil().getGender());
		this.ageView.setText("年龄:" + examine.getUtil().getAge());
		this.timeView.setText("时间:" + examine.getUtil().getTime());
	}

	private void initHeader() {
		// Inflated with no parent, so the header has no layout params from a container until a
		// list takes it.
		this.headView = LayoutInflater.from(this).inflate(R.layout.examine_result_head, null);
		this.nameView = (TextView) this.headView.findViewById(R.id.ex_name);
		this.sexView = (TextView) this.headView.findViewById(R.id.ex_sex);
		this.ageView = (TextView) this.headView.findViewById(R.id.ex_age);
		this.timeView = (TextView) this.headView.findViewById(R.id.ex_check_time);
	}

	private void loadResult() {
		ApiRequest request = new ApiRequest("http://api.clinic.example:18088/v2/examine/show.jsp");
		// The tmh parameter is whatever string the caller put under key_1. A missing extra passes
		// null.
		request.addParam("tmh", getIntent().getStringExtra("key_1"));
		new ApiClient().execute(this, request, new ExamineCallback(this));
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_examine_result;
	}

	@Override
	public void initViews() {
		// Binding must happen before ex_listview is used on the next lines.
		ButterKnife.bind(this);
		this.titleView.setText(R.string.common_check_result);
		this.ex_listview.setOnItemClickListener(this);
		initHeader();
		loadResult();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Shifts the row position by one to skip a leading header row: tapping position 3 reads
		// examineBeans index 2. Position 0 maps to index 0.
		if (position > 0)
			position--;
		Intent intent = new Intent(this, ExamineResultItem.class);
		Bundle bundle = new Bundle();
		// A Bundle only takes Serializable here, so the item list is cast. That cast fails at run
		// time if the list type does not implement it.
		bundle.putSerializable("item_list", (Serializable) this.examineBeans.get(position).getItems());
		bundle.putString("title", this.examineBeans.get(position).getReport_name());
		intent.putExtras(bundle);
		startActivity(intent);
	}
}
