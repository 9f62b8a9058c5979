/*
 * A fragment that fetches a paged list of user records (type 7) from a search endpoint and shows
 * them in an XListView that can load more pages. onCreateView resets the list and page counter,
 * starts the first fetch, binds the list view and registers itself as the list's listener.
 * Task_GetAlliances reports back through mHandler: the first result builds the adapter, and later
 * results are appended to the same list. onLoadMore advances the page and starts a new task only
 * when the previous one has finished.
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

public class YywlListActivity extends Fragment implements XListView.IXListViewListener{
	private View view;
	private XListView allianceListView;
	private List<UserInfo> alliance_Data;
	private UserInfoAllianceListAdapter mAdapter;
	private Button btn_back;
	private ProgressDialog progressWin;
	private Task_GetAlliances allianceData;
	private int pageSize = 10;
	private int type=7;
	private int page =1;
	private String areaIdStr2="";
	StringBuffer buffUrl ;
	/**
	 * The initializer takes page's value at construction, so the URL does not follow later changes
	 * to page; initData and onLoadMore rebuild it.
	 */
	private String url = "http://www.logistics.example/MobileAPI/SearchUserInfo?page=" + page + "&pagesize="+ pageSize+"&type="+ type ;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_alliance_litte, null);
		this.view=view;
		// Clearing the list and resetting page to 1 makes the handler treat the next result as a
		// fresh first page and build a new adapter when the view is recreated.
		alliance_Data = null;
		page = 1;
		initData();
		findViewById();
		initView();
		return view;
	}
	private void findViewById() {
		allianceListView = (XListView)view.findViewById(R.id.alliance_litte);
		progressWin = new ProgressDialog(getActivity());
	}
	private void initData() {
		areaIdStr2 = getActivity().getIntent().getStringExtra("address2");
		url =  "http://www.logistics.example/MobileAPI/SearchUserInfo?page=" + page + "&pagesize="+ pageSize+"&type="+ type ;
	    getZxzc(url);
	    }
	
	private void getZxzc(String url) {
		allianceData = new Task_GetAlliances(mHandler, getActivity(), url);
		allianceData.execute();
	}
	
	private final int MSG_Data_READY = 2;
	 
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg){
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:
				// A null list marks the first result: the adapter is built on that list object, so
				// later pages are appended to it and then pushed with reloadData and
				// notifyDataSetChanged.
				if (alliance_Data == null) {
					alliance_Data = allianceData.getUserInfoData();
					mAdapter = new UserInfoAllianceListAdapter(getActivity(),alliance_Data, R.layout.alliance_source_list_item, 
							new int[] { R.id.list_goods_image, R.id.gongsimingcheng,R.id.kuaidigongsi,R.id.yangjingli,R.id.dianhua,R.id.dizhi,R.id.boda_lywl },true);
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
		// A task that has not finished means a page is still in flight, so only the footer is
		// stopped and page is left unchanged; a second pull while page 2 loads keeps page at 2.
		if (allianceData != null && allianceData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// After the first load page is 1; the first pull makes it 2 and the URL becomes
		// page=2&pagesize=10&type=7.
		page++;
		url =  "http://www.logistics.example/MobileAPI/SearchUserInfo?page=" + page + "&pagesize="+ pageSize+"&type="+ type ;
		getZxzc(url);
		// The footer is stopped right after the task starts, before its data arrives.
		onLoad();
	}
	protected void initView() {
		allianceListView.setPullLoadEnable(true);
		// Only load-more is enabled, which matches the empty onRefresh.
		allianceListView.setPullRefreshEnable(false);
		allianceListView.setXListViewListener(this);
	}
}
