/*
 * Adds load-more to the pull-to-refresh layout. It listens to the scrolling of its list child and
 * calls onLoad once the last item is visible, and the loading flag blocks further calls until the
 * listener calls setLoading(false).
 */
package com.zalveno.sdfey_patient.common.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.widget.AbsListView;

public class MySwipeRefreshLayout extends SwipeRefreshLayout implements AbsListView.OnScrollListener {
	private OnLoadListener onLoadListener;
	private boolean loading;
	private int loadedCount;

	public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnLoadListener(OnLoadListener onLoadListener) {
		this.onLoadListener = onLoadListener;
		((AbsListView) getChildAt(1)).setOnScrollListener(this);
	}

	public void setLoading(boolean loading) {
		this.loading = loading;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// loadedCount stops a second load at the same item count. If a load leaves the list at 20
		// items, scrolling to its end again does not call onLoad.
		if (!loading && onLoadListener != null && totalItemCount != loadedCount
				&& firstVisibleItem + visibleItemCount == totalItemCount) {
			loading = true;
			loadedCount = totalItemCount;
			onLoadListener.onLoad();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
