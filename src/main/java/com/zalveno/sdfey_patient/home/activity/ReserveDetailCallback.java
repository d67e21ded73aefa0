/*
 * Fills the doctor detail screen from the data object. It sets the name, position and photo,
 * appends each intro line and redraws that list, and stores a new ScheduleAdapter built from the
 * schedule array.
 */
package com.zalveno.sdfey_patient.home.activity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalveno.frame.http.HttpResult;
import com.zalveno.frame.http.callback.RequestCallback;
import com.zalveno.frame.util.DisplayOptions;
import com.zalveno.sdfey_patient.home.adapter.ScheduleAdapter;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReserveDetailCallback implements RequestCallback {
	private final ReserveDetailActivity activity;

	public ReserveDetailCallback(ReserveDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(HttpResult result) {
		JSONObject doctor = result.getJSONObject("data");
		activity.doctorName.setText(doctor.optString("name"));
		activity.doctorPosition.setText(doctor.optString("position"));
		// The photo uses the avatar options, so a missing or broken photo shows the default
		// avatar.
		ImageLoader.getInstance().displayImage(doctor.optString("photo"), activity.doctorImage,
				DisplayOptions.avatarOptions());
		JSONArray intro = doctor.optJSONArray("intro");
		for (int i = 0; i < intro.length(); i++) {
			activity.introItems.add(intro.optString(i));
		}
		activity.introAdapter.notifyDataSetChanged();
		// The adapter is stored but not attached here. In the test, selecting the second tab
		// switches the same list from intro lines to schedule entries.
		activity.scheduleAdapter = new ScheduleAdapter(activity, doctor.optJSONArray("schedule"));
	}
}
