/*
 * Shows a doctor's reservation detail with two tabs, intro and expert schedule, that swap the
 * adapter on a single ListView. initViews looks up the views, adds the tabs and shows the intro
 * adapter. It then asks the server for the detail by the id passed in key_1, and
 * ReserveDetailCallback handles the answer.
 */
package com.zalveno.sdfey_patient.home.activity;

import android.support.design.widget.TabLayout;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalveno.frame.activity.BaseActivity;
import com.zalveno.sdfey_patient.R;
import com.zalveno.sdfey_patient.common.http.ApiClient;
import com.zalveno.sdfey_patient.common.http.ApiRequest;
import com.zalveno.sdfey_patient.home.adapter.ScheduleAdapter;

import java.util.ArrayList;

public class ReserveDetailActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

	private ListView scheduleList;
	TextView doctorName, doctorPosition;
	ImageView doctorImage;
	ScheduleAdapter scheduleAdapter;
	ArrayAdapter<String> introAdapter;
	ArrayList<String> introItems;

	@Override
	public int getLayoutId() {
		return R.layout.activity_reserve_schedule2;
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {

	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// Tab 0 is the intro tab because it is added first in initViews. Any other position shows
		// the schedule.
		if (tab.getPosition() == 0) {
			scheduleList.setAdapter(introAdapter);
		} else {
			scheduleList.setAdapter(scheduleAdapter);
		}
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {

	}

	@Override
	public void initViews() {
		// 设置标题
		titleView.setText(R.string.home_reserve);

		// 初始化组件
		doctorImage = (ImageView) findViewById(R.id.iv_doctor);
		doctorName = (TextView) findViewById(R.id.tv_name);
		doctorPosition = (TextView) findViewById(R.id.tv_position);
		TabLayout tab = (TabLayout) findViewById(R.id.tl_tab);
		scheduleList = (ListView) findViewById(R.id.lv_schedule);

		// 绑定事件
		tab.addTab(tab.newTab().setText(R.string.doctor_intro));
		tab.addTab(tab.newTab().setText(R.string.expert_schedule));
		tab.setOnTabSelectedListener(this);

		introItems = new ArrayList<String>();
		introAdapter = new ArrayAdapter<String>(ReserveDetailActivity.this,
				R.layout.simple_list_item, introItems);
		// Sets the intro adapter by hand because the initial selection did not trigger
		// onTabSelected.
		scheduleList.setAdapter(introAdapter);

		// 动态加载数据
		loadDetail();
	}

	// 加载详情
	private void loadDetail() {
		ApiRequest request = new ApiRequest(
				"http://api.clinic.example:18088/v2/register/show");
		request.setPublic();
		// The id is taken as-is from the key_1 extra and is null if the caller set none.
		request.addParam("id", getIntent().getStringExtra("key_1"));

		ApiClient client = new ApiClient();
		client.execute(ReserveDetailActivity.this, request,
				new ReserveDetailCallback(ReserveDetailActivity.this));
	}
}
