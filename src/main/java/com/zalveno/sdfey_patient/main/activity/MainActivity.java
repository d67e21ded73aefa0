/*
 * Main screen: uses the activity_main layout and sets the bar title to the app name.
 */
package com.zalveno.sdfey_patient.main.activity;

import com.zalveno.frame.activity.BaseActivity;
import com.zalveno.sdfey_patient.R;

public class MainActivity extends BaseActivity {
	@Override
	public int getLayoutId() {
		return R.layout.activity_main;
	}

	@Override
	public void initViews() {
		titleView.setText(R.string.app_name);
	}
}
