/*
 * Fragment that shows a paged list of type-6 user records from the SearchUserInfo endpoint, with
 * only page, pagesize and type in the query. onCreateView resets the paging state and starts the
 * first fetch, then looks up the list view; each Task_GetAlliances reports back through mHandler,
 * which creates the adapter from the first page and appends later pages. onLoadMore asks for the
 * next page only after the previous task has finished.
 */
package com.brirelix.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.brirelix.R;
import com.brirelix.adapter.UserInfoAllianceListAdapter;
import com.brirelix.entity.UserInfo;
import com.brirelix.task.Task_GetAlliances;
import com.brirelix.widgets.XListView;

import java.util.Date;
import java.util.List;

public class LlwlListActivity extends Fragment implements XListView.IXListViewListener {
	private int pageSize = 10;// 一页张数的数量
	private int type = 6;
	private int page = 1;// 页数
	private String areaIdStr2 = "";
	private String url = "http://www.app.example/MobileAPI/SearchUserInfo?page=" + page + "&pagesize="
			+ pageSize + "&type=" + type;
	private Task_GetAlliances allianceData;// 获取数据
	private ProgressDialog progressWin;// 进度条加载中
	private List<UserInfo> alliance_Data;
	private UserInfoAllianceListAdapter mAdapter;
	private XListView allianceListView;// 刷新加载
	private final int MSG_Data_READY = 2;
	private Button btn_back;
	StringBuffer buffUrl;
private View view;
	

	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
	  view = inflater.inflate(R.layout.activity_alliance_litte,null);
		// The fragment can outlive its view, so both fields are reset whenever the view is made
		// again; without this a recreated view would continue from a later page, and mHandler
		// would append to the old list instead of building a new adapter.
		alliance_Data = null;
		page = 1;
	   // The fetch starts before the list view is looked up, but messages to mHandler run on the
	   // main thread only after onCreateView returns, so allianceListView is set when the first
	   // page arrives.
	   initData();
	  findViewById();
      initView();
	   return view;
	}

	private void findViewById() {
		allianceListView = (XListView) view.findViewById(R.id.alliance_litte);
		progressWin = new ProgressDialog(getActivity());

	}

	private void initData() {
		areaIdStr2 = getActivity().getIntent().getStringExtra("address2");
		url = "http://www.app.example/MobileAPI/SearchUserInfo?page=" + page + "&pagesize="
				+ pageSize + "&type=" + type;
		getZxzc(url);
	}

	// 功能：拿到数据，刷新界面
	private void getZxzc(String url) {
		// The task gets the host activity as its context, so this call needs the fragment to be
		// attached.
		allianceData = new Task_GetAlliances(mHandler, getActivity(), url);
		allianceData.execute();

	}

	@SuppressLint("HandlerLeak")
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:
						// A null list marks the first page. No empty-state view exists here, so an
						// empty first page simply leaves the list empty.
						if (alliance_Data == null) {
							alliance_Data = allianceData.getUserInfoData();
							mAdapter = new UserInfoAllianceListAdapter(getActivity(),
									alliance_Data,
									R.layout.alliance_source_list_item,
									new int[] { R.id.list_goods_image,
											R.id.gongsimingcheng,
											R.id.kuaidigongsi, R.id.yangjingli,
											R.id.dianhua, R.id.dizhi,
											R.id.boda_lywl }, true);
							allianceListView.setAdapter(mAdapter);

						} else {
							alliance_Data.addAll(allianceData.getUserInfoData());
							// 数据变动，刷新界面
							mAdapter.reloadData(alliance_Data);
							mAdapter.notifyDataSetChanged();

						}
				break;
			default:
				break;
			}
		}
	};

	// 刷新加载
	@Override
	public void onRefresh() {
	}

	private void onLoad() {
		allianceListView.stopRefresh();
		allianceListView.stopLoadMore();
		Date d = new Date();
		allianceListView.setRefreshTime(d.toString());
	}

	@Override
	public void onLoadMore() {
		// While the previous task is pending or running, the spinner is stopped and page stays
		// unchanged, so a page is never requested twice.
		if (allianceData != null && allianceData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		page = page + 1;
		url = "http://www.app.example/MobileAPI/SearchUserInfo?page=" + page + "&pagesize="
				+ pageSize + "&type=" + type;
		getZxzc(url);
		// Called as soon as the task starts, so the spinner stops before the new rows arrive.
		onLoad();
	}

	protected void initView() {
		// Only load-more is enabled, and this fragment receives the list callbacks.
		allianceListView.setPullLoadEnable(true);
		allianceListView.setPullRefreshEnable(false);
		allianceListView.setXListViewListener(this);
	}
}
