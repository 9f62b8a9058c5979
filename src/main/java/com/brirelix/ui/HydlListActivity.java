/*
 * Fragment that pages user records from the SearchUserInfo endpoint with a fixed type of 15,
 * asking for ten per request. onCreateView resets the list and page, starts the page-1 request,
 * and then looks up the list view. Each Task_GetAlliances result reaches mHandler, where the first
 * one builds the adapter and later ones are appended. Pulling up loads the next page unless the
 * previous request is still running.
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

public class HydlListActivity extends Fragment implements XListView.IXListViewListener {
	private XListView allianceListView;
	private UserInfoAllianceListAdapter mAdapter;
	private Button btn_back;
	private ProgressDialog progressWin;
	private Task_GetAlliances allianceData;
	private List<UserInfo>alliance_Data;
	private int pageSize = 10;
	/**
	 * Sent unchanged as the type parameter of every request.
	 */
	private int type = 15;
	private int page = 1;
	private String areaIdStr2 = "";
	private View view;
	StringBuffer buffUrl;
	
	/**
	 * Built at construction from page 1, pageSize 10 and type 15; initData and onLoadMore rebuild
	 * it.
	 */
	private String url = "http://www.freight-portal.example/MobileAPI/SearchUserInfo?"+
							"page="+ page+"&pagesize="+ pageSize
							+ "&type="+ type;
	
	
	private final int MSG_Data_READY = 2;
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:
				// Null means the view was just created, so the result becomes the adapter's
				// backing list. Otherwise the new page is appended and the adapter redraws.
				if (alliance_Data == null) {
					alliance_Data = allianceData.getUserInfoData();
					mAdapter = new UserInfoAllianceListAdapter(getActivity() , alliance_Data,
							R.layout.alliance_source_list_item, new int[]{
							R.id.list_goods_image,R.id.gongsimingcheng,
							R.id.kuaidigongsi,R.id.yangjingli,
							R.id.dianhua, R.id.dizhi, 
							R.id.boda_lywl}, true);
					allianceListView.setAdapter(mAdapter);
				} else {
					alliance_Data.addAll(allianceData.getUserInfoData());
					mAdapter.reloadData(alliance_Data);
					mAdapter.notifyDataSetChanged();
				}
				break;
			}
		}
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_alliance_litte, null);
		this.view = view;
		// Cleared so that when onCreateView runs again for the same fragment, loading starts over
		// at page 1 with a new adapter instead of adding to the old rows.
		alliance_Data = null;
		page = 1;
		// The request starts before the list view is found. The result is handled later on the
		// main thread, after this method returns.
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
		url = "http://www.freight-portal.example/MobileAPI/SearchUserInfo?"+
				"page="+ page+"&pagesize="+ pageSize
				+ "&type="+ type;
		getZxzc(url);
	}

	private void getZxzc(String url) {
		allianceData = new Task_GetAlliances(mHandler, getActivity(), url);
		allianceData.execute();
	}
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
		// While the last request is unfinished, only the footer is reset and page stays the same,
		// so that page is asked for again on the next pull.
		if (allianceData != null && allianceData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		page = page + 1;
		url = "http://www.freight-portal.example/MobileAPI/SearchUserInfo?"+
				"page="+ page+"&pagesize="+ pageSize
				+ "&type="+ type;
		getZxzc(url);
		// Stops the footer right away; the new rows appear later, when mHandler appends them.
		onLoad();
	}
	protected void initView() {
		allianceListView.setPullLoadEnable(true);
		allianceListView.setPullRefreshEnable(false);
		allianceListView.setXListViewListener(this);
	}
}
