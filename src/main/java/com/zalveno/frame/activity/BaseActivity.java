/*
 * Gives every screen a shared shell. onCreate sets the common base layout, inflates the subclass
 * layout from getLayoutId into its base_layout container and looks up the title and right-button
 * views. Only then does it call initViews, so subclasses can already use titleView and rightButton
 * there.
 */
package com.zalveno.frame.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalveno.sdfey_patient.R;

public abstract class BaseActivity extends AppCompatActivity {
	protected TextView titleView;
	protected TextView rightButton;
	private ProgressDialog progressDialog;

	public abstract int getLayoutId();

	public abstract void initViews();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_base);
		getLayoutInflater().inflate(getLayoutId(), (ViewGroup) findViewById(R.id.base_layout));
		titleView = (TextView) findViewById(R.id.tv_bar_title);
		rightButton = (TextView) findViewById(R.id.tv_right);
		initViews();
	}

	public void showProgressDialog() {
		// Only one dialog exists at a time, so repeated calls reuse the open one.
		// dismissProgressDialog clears the field so that the next call shows a new dialog.
		if (progressDialog == null) {
			progressDialog = ProgressDialog.show(this, null, "请稍候…");
		}
	}

	public void dismissProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}
}
