package com.zalveno.sdfey_patient.home.activity;

import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.zalveno.sdfey_patient.R;

public class ExamineResultActivity$$ViewBinder<T extends ExamineResultActivity> implements ViewBinder<T> {

	@Override
	public Unbinder bind(Finder finder, T target, Object source) {
		ExamineResultUnbinder<T> unbinder = createUnbinder(target);
		target.ex_listview = finder.<ListView>castView(finder.findRequiredView(source, R.id.ex_listview, "field 'ex_listview'"),
				R.id.ex_listview, "field 'ex_listview'");
		return unbinder;
	}

	protected ExamineResultUnbinder<T> createUnbinder(T target) {
		return new ExamineResultUnbinder<T>(target);
	}
}
