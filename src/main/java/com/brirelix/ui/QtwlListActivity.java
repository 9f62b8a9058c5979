/*
 * A fragment that lists SearchUserInfo results for the fixed type 14 and pages through them on
 * load-more. onCreateView resets paging and fetches page 1 with Task_GetAlliances. Results reach
 * mHandler, which builds the adapter on the first page and appends each later page to the same
 * list. onLoadMore advances page only once the previous task has FINISHED.
 */
package com.brirelix.ui;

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

public class QtwlListActivity extends Fragment implements XListView.IXListViewListener {
	private View view;
	private Task_GetAlliances allianceData;
	private XListView allianceListView;
	private UserInfoAllianceListAdapter mAdapter;
	private ProgressDialog progressWin;// 进度条
	private List<UserInfo> alliance_Data;
	private Button btn_back;
	StringBuffer buffUrl;// url
	// 分页相关数据
	private int pageSize = 10;
	private int type = 14;
	private int page = 1;
	private String areaIdStr2 = "";
	/**
	 * With the defaults above this reads page=1&pagesize=10&type=14; no keyword or area is sent.
	 */
	private String url = "http://www.wuliu.example/MobileAPI/SearchUserInfo?page="
			+ page + "&pagesize=" + pageSize + "&type=" + type;

	private final int MSG_Data_READY = 2;

	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case MSG_Data_READY:
				// Null means this is the first page for the current view, so a new adapter is
				// created around the returned list.
				if (alliance_Data == null) {// 刚初始化时，创建Adapter
					alliance_Data = allianceData.getUserInfoData();
					mAdapter = new UserInfoAllianceListAdapter(getActivity(),
							alliance_Data,
							R.layout.alliance_source_list_item, new int[] {
									R.id.list_goods_image, R.id.gongsimingcheng,
									R.id.kuaidigongsi, R.id.yangjingli,
									R.id.dianhua, R.id.dizhi, R.id.boda_lywl },
							true);
					allianceListView.setAdapter(mAdapter);
				} else {// 下滑时加载数据
					alliance_Data.addAll(allianceData.getUserInfoData());
					mAdapter.reloadData(alliance_Data);
					mAdapter.notifyDataSetChanged();
				}
			}
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.activity_alliance_litte, null);
		// 视图重建时从第一页重新加载
		alliance_Data = null;
		page = 1;
		// The fetch starts before the views are looked up, but its result is handled on the main
		// thread after onCreateView returns, when allianceListView is assigned.
		initData();
		findViewById();// 初始化组件
		initView();// 初始化视图
		return view;
	}

	// 初始化控件

	private void findViewById() {
		allianceListView = (XListView) view.findViewById(R.id.alliance_litte);
		progressWin = new ProgressDialog(getActivity());
	}

	private void initData() {
		// The address2 extra is stored, but the url built here carries only page, pagesize and
		// type.
		areaIdStr2 = getActivity().getIntent().getStringExtra("address2");
		url = "http://www.wuliu.example/MobileAPI/SearchUserInfo?page="
				+ page + "&pagesize=" + pageSize + "&type=" + type;
		getZxzc(url); // 获取详细信息数据
	}

	/**
	 * 获取网络数据
	 * 
	 * @param url
	 *            抓取URL
	 */
	private void getZxzc(String url) {// 抓数据
		// The hosting activity is passed as the task's context, so this must run while the
		// fragment is attached.
		allianceData = new Task_GetAlliances(mHandler, getActivity(), url);
		allianceData.execute();// 开始执行自定义的AsyntTask
	}

	// 刷新数据
	public void onRefresh() {
	}

	/**
	 * 加载数据完成
	 */
	private void onLoad() {
		allianceListView.stopRefresh();
		allianceListView.stopLoadMore();
		// 当前时间
		Date d = new Date();
		allianceListView.setRefreshTime(d.toString());
	}

	@Override
	public void onLoadMore() {
		// A task still pending or running means the request is skipped and only the footer stops,
		// so page is not advanced twice.
		if (allianceData != null
				&& allianceData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// Page 1 becomes 2, giving page=2&pagesize=10&type=14.
		page++;
		url = "http://www.wuliu.example/MobileAPI/SearchUserInfo?page="
				+ page + "&pagesize=" + pageSize + "&type=" + type;
		getZxzc(url);
		onLoad();
	}

	protected void initView() {
		// Load-more is enabled and pull-to-refresh disabled, so onRefresh does nothing here.
		allianceListView.setPullLoadEnable(true);
		allianceListView.setPullRefreshEnable(false);
		allianceListView.setXListViewListener(this);
	}

}
