/*
 * A fragment that lists user records of type 4 from the SearchUserInfo endpoint, ten per page,
 * adding the next page when the list is pulled up. Each fetch creates a Task_GetAlliances bound to
 * mHandler. handleMessage reads that task's rows: the first result builds the adapter, and later
 * results are appended to alliance_Data. onLoadMore advances page only when no fetch is still
 * running.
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

public class YsgsListActivity extends Fragment implements XListView.IXListViewListener {
	private ProgressDialog progressWin;

	private XListView allianceListView;

	private int pageSize = 10;
	private int type = 4;
	private int page = 1;
	private Button btn_back;
	private String areaIdStr2 = "";


	private UserInfoAllianceListAdapter mAdapter;
	StringBuffer buffUrl;
	private String url = "http://www.wuliu.example/MobileAPI/SearchUserInfo?page="
			+ page + "&pagesize=" + pageSize + "&type=" + type;

	private Task_GetAlliances allianceData;
	private List<UserInfo> alliance_Data;
	private final int MSG_Data_READY = 2;
	private View view;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_alliance_litte, null);
		// The view is kept in a field because findViewById below looks up the list inside it
		// rather than in the activity.
		this.view = view;
		// Resetting the list and page each time the view is created makes a recreated view start
		// again from page 1 with a new adapter, instead of appending to rows from its earlier
		// instance.
		alliance_Data = null;
		page = 1;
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
		url = "http://www.wuliu.example/MobileAPI/SearchUserInfo?page=" + page+ "&pagesize="
				+ pageSize + "&type=" + type;
		

		getZxzc(url);

	}

	private void getZxzc(String url) {
		// A new task is needed for every page because an AsyncTask can run only once; allianceData
		// always refers to the latest request.
		allianceData = new Task_GetAlliances(mHandler,
				getActivity(), url);
		allianceData.execute();
	}

	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {

			case MSG_Data_READY:
				// A null list means this is the first page, so the adapter is created. After that,
				// pages are appended and the existing adapter is reloaded.
				if (alliance_Data == null) {
					alliance_Data = allianceData

					.getUserInfoData();
					mAdapter = new UserInfoAllianceListAdapter(
							(getActivity()), alliance_Data,

							R.layout.alliance_source_list_item, new int[] {
									R.id.list_goods_image,
									R.id.gongsimingcheng, R.id.kuaidigongsi,
									R.id.yangjingli, R.id.dianhua,
									R.id.dizhi,R.id.boda_lywl },true);

					allianceListView.setAdapter(mAdapter);

				} else {

					alliance_Data.addAll(allianceData.getUserInfoData());

					mAdapter.reloadData(alliance_Data);
					mAdapter.notifyDataSetChanged();
				}
			}
		}
	};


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
		// While the previous fetch is unfinished, load-more only stops the spinner, so two pulls
		// cannot skip a page.
		if (allianceData != null && allianceData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		page++;
		url = "http://www.wuliu.example/MobileAPI/SearchUserInfo?page="
				+ page + "&pagesize=" + pageSize + "&type=" + type;
		getZxzc(url);
		// The spinner stops immediately; the new rows arrive later through mHandler.
		onLoad();
		
	}

	protected void initView() {
		allianceListView.setPullLoadEnable(true);
		// Only pull-up paging is enabled, which is why onRefresh can stay empty.
		allianceListView.setPullRefreshEnable(false);
		allianceListView.setXListViewListener(this);


	}

}
