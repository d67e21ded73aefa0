/*
 * Base class for list screens with pull-to-refresh and load-more. initViews wires the list and the
 * swipe layout to this activity, attaches the subclass adapter and runs the first loadData.
 * Subclass callbacks read loadingMore to decide whether to replace dataList or append to it.
 */
package com.zalveno.sdfey_patient.common.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.zalveno.frame.activity.BaseActivity;
import com.zalveno.sdfey_patient.R;
import com.zalveno.sdfey_patient.common.view.MySwipeRefreshLayout;
import com.zalveno.sdfey_patient.common.view.OnLoadListener;

import java.util.ArrayList;
import java.util.List;

public abstract class ReFreshActivity<T> extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
		AdapterView.OnItemClickListener, OnLoadListener {
	public List<T> dataList = new ArrayList<T>();
	public boolean loadingMore = false;
	private MySwipeRefreshLayout swipeRefreshLayout;

	public abstract void loadData();

	public abstract ListAdapter createAdapter();

	@Override
	public int getLayoutId() {
		return R.layout.fragment_communicate;
	}

	@Override
	public void initViews() {
		ListView listView = (ListView) findViewById(R.id.lv_question);
		swipeRefreshLayout = (MySwipeRefreshLayout) findViewById(R.id.swipe_refresh);
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.setOnLoadListener(this);
		listView.setOnItemClickListener(this);
		listView.setAdapter(createAdapter());
		loadData();
	}

	@Override
	public void onRefresh() {
		// A refresh reloads from the start, so the load callback clears dataList first.
		loadingMore = false;
		loadData();
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onLoad() {
		// Load-more runs only once a full page of 20 items is shown, and a shorter list is treated
		// as complete. The layout's loading flag is reset in both cases so that later scrolls can
		// trigger it again.
		if (dataList.size() >= 20) {
			loadingMore = true;
			loadData();
		}
		swipeRefreshLayout.setLoading(false);
	}
}
