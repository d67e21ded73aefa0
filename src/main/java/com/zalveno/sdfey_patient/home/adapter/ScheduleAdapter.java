/*
 * Turns each schedule entry into one row of day and time joined by a space, such as "Mon AM". A
 * missing field becomes an empty string.
 */
package com.zalveno.sdfey_patient.home.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.zalveno.sdfey_patient.R;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScheduleAdapter extends ArrayAdapter<String> {
	public ScheduleAdapter(Context context, JSONArray schedule) {
		super(context, R.layout.simple_list_item);
		for (int i = 0; i < schedule.length(); i++) {
			JSONObject entry = schedule.optJSONObject(i);
			add(entry.optString("day") + " " + entry.optString("time"));
		}
	}
}
