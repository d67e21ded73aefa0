/*
 * Binds and releases the activity's ex_listview. The constructor fails when the view is missing or
 * is not a ListView, and unbind clears both the field and the target.
 */
package com.zalveno.sdfey_patient.home.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zalveno.sdfey_patient.R;

public class ExamineResultActivity_ViewBinding implements Unbinder {
	private ExamineResultActivity target;

	public ExamineResultActivity_ViewBinding(ExamineResultActivity target, View source) {
		this.target = target;
		target.ex_listview = Utils.findRequiredViewAsType(source, R.id.ex_listview, "field 'ex_listview'", ListView.class);
	}

	@Override
	public void unbind() {
		target.ex_listview = null;
		target = null;
	}
}
