/*
 * Shows a pull-to-refresh list of questions with paging on pull-up, and opens a question's detail
 * screen when a row is tapped. onCreateView first fills the list from a JSON copy kept in
 * preferences under this class's name, then asks the server for fresh data. The refresh and
 * load-more handlers both go through loadQuestions, which QuestionLoadCallback answers. The static
 * loadingMore flag decides whether a request asks for the first page or for the items after the
 * last one shown.
 */
package com.zalveno.sdfey_patient.communicate.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalveno.frame.util.JsonUtil;
import com.zalveno.frame.util.PreferenceUtil;
import com.zalveno.sdfey_patient.R;
import com.zalveno.sdfey_patient.common.http.ApiClient;
import com.zalveno.sdfey_patient.common.http.ApiRequest;
import com.zalveno.sdfey_patient.common.view.MySwipeRefreshLayout;
import com.zalveno.sdfey_patient.common.view.OnLoadListener;
import com.zalveno.sdfey_patient.communicate.adapter.CommunicateAdapter;
import com.zalveno.sdfey_patient.communicate.activity.CommunicateDetail;
import com.zalveno.sdfey_patient.communicate.model.Communication;

import java.util.ArrayList;
import java.util.List;

public class CommunicateFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,
		AdapterView.OnItemClickListener, OnLoadListener {
	private MySwipeRefreshLayout swipeRefreshLayout;
	CommunicateAdapter adapter;
	List<Communication> communications;
	/**
	 * Static, so every instance of this fragment shares one value. It is set to true on a
	 * load-more and back to false on a refresh.
	 */
	static boolean loadingMore = false;

	@Override
	public View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_communicate, container,
				false);
		// 初始化组件
		ListView question_lv = (ListView) view.findViewById(R.id.lv_question);
		swipeRefreshLayout = (MySwipeRefreshLayout) view
				.findViewById(R.id.swipe_refresh);
		// 设置上拉下拉
		swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
		swipeRefreshLayout.setOnRefreshListener(this);
		swipeRefreshLayout.setOnLoadListener(this);
		// 绑定事件
		question_lv.setOnItemClickListener(this);

		// 从缓存中获取列表
		String json = (String) PreferenceUtil.get(getActivity(), CommunicateFragment.class
				.getName(), "");
		// An empty string is the default when nothing is cached, so the list starts empty instead
		// of being parsed.
		if ("".equals(json)) {
			communications = new ArrayList<Communication>();
		} else {
			communications = JsonUtil.fromJson(json, new QuestionListType());
		}

		// The adapter wraps the same list object, so later changes to communications show up in
		// the view once the adapter is notified.
		adapter = new CommunicateAdapter(getActivity(),
				R.layout.communicate_item, communications);
		question_lv.setAdapter(adapter);

		// 动态加载数据
		loadQuestions();

		return view;
	}

	@Override
	public void onRefresh() {
		// Clear the flag first so the request leaves out max_id and fetches the newest page.
		loadingMore = false;
		loadQuestions();
		swipeRefreshLayout.setRefreshing(false);
	}

	// 动态获取问题列表
	public void loadQuestions() {
		ApiRequest request = new ApiRequest("http://api.clinic.example:18088/v2/quest/quests");
		request.setPublic();
		// Paging key: with 25 items loaded, max_id is the id at index 24.
		if (loadingMore && communications.size() > 0) {
			request.addParam("max_id",
					communications.get(communications.size() - 1).getId());
		}

		ApiClient client = new ApiClient();
		client.execute(getActivity(), request, new QuestionLoadCallback(this));
	}

	@Override
	public void onLoad() {
		// Twenty items or more means a full page may be showing, so another page is asked for.
		// With fewer, only the loading indicator is cleared.
		if (communications != null && communications.size() >= 20) {
			loadingMore = true;
			loadQuestions();
		}
		swipeRefreshLayout.setLoading(false);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Communication question = (Communication) parent
				.getItemAtPosition(position);
		Intent intent = new Intent(getActivity(), CommunicateDetail.class);
		// putExtra with an object needs Communication to be Serializable or Parcelable, and
		// CommunicateDetail reads it back under key_1.
		intent.putExtra("key_1", question);
		startActivity(intent);
	}

}
