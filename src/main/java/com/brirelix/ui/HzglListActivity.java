/*
 * Fragment that pages Hzgls records from the GoodsMasterList endpoint, asking for ten per request
 * and sending MasterType and areas empty. onCreateView resets the list and page, starts the page-1
 * request, and then looks up the list view and sets up pull-to-load. Each Task_GetHzgls result
 * reaches mHandler, which builds the adapter on the first page and appends later pages. The two
 * openActivity helpers start another screen by class or by action, copying an optional bundle into
 * the intent.
 */
package com.brirelix.ui;

import android.app.ProgressDialog;
import android.content.Intent;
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
import com.brirelix.adapter.HzglListAdapter;
import com.brirelix.entity.Hzgls;
import com.brirelix.task.Task_GetHzgls;
import com.brirelix.widgets.XListView;

import java.util.Date;
import java.util.List;

//货主管理--列表
public class HzglListActivity extends Fragment implements XListView.IXListViewListener {
	private XListView hzglListView;
	private HzglListAdapter mAdapter;
	private Button btn_back;
	private ProgressDialog progressWin;
	private Task_GetHzgls hzglData;
	private List<Hzgls>hzgl_Data;
	private int pageSize = 10;
	private int type = 1;
	private int page = 1;
	private String areaIdStr2 = "";
	private View view;
	StringBuffer buffUrl;
	/**
	 * Starts at page 1 with pageSize 10; initData and onLoadMore rebuild it with the same fixed
	 * empty filters.
	 */
	private String url = "http://www.freight-portal.example/MobileAPI/GoodsMasterList?"+
			"page="+ page+"&pageSize="+ pageSize
			+ "&MasterType=&areas=";

	private final int MSG_Data_READY = 2;
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:
				// Null marks the first page since onCreateView; later results are appended to the
				// same list and the adapter is reloaded.
				if (hzgl_Data == null) {
					hzgl_Data = hzglData.getHzglData();
					mAdapter = new HzglListAdapter(getActivity() , hzgl_Data,
							R.layout.logisticsmanagement_source_list_item, new int[]{
							R.id.gongsimingcheng,R.id.quyu,
							R.id.peihuozhandian,R.id.huowuleixing,
							R.id.lianxiren, R.id.lianxidianhua, 
							R.id.dizhi}, true);
					hzglListView.setAdapter(mAdapter);
				} else {
					hzgl_Data.addAll(hzglData.getHzglData());
					mAdapter.reloadData(hzgl_Data);
					mAdapter.notifyDataSetChanged();
				}
				break;
			}
		}
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.activity_hzgl, null);
		this.view = view;
		// Reset so a recreated view starts from page 1 with a fresh adapter, rather than adding to
		// rows from an earlier view.
		hzgl_Data = null;
		page = 1;
		// The request runs ahead of the view lookup; mHandler only touches hzglListView once the
		// result arrives, after this method has returned.
		initData();
		findViewById();
		initView();
		return view;
	}
	private void findViewById() {
		hzglListView = (XListView) view.findViewById(R.id.hzgl);
		progressWin = new ProgressDialog(getActivity());
	}
	
	private void initData() {
		areaIdStr2 = getActivity().getIntent().getStringExtra("address2");
		url = "http://www.freight-portal.example/MobileAPI/GoodsMasterList?"+
				"page="+ page+"&pageSize="+ pageSize
				+ "&MasterType=&areas=";
		getZxzc(url);
	}

	private void getZxzc(String url) {
		hzglData = new Task_GetHzgls(mHandler, getActivity(), url);
		hzglData.execute();
	}
	@Override
	public void onRefresh() {
		
	}
	private void onLoad() {
		hzglListView.stopRefresh();
		hzglListView.stopLoadMore();
		Date d = new Date();
		hzglListView.setRefreshTime(d.toString());
	}
	@Override
	public void onLoadMore() {
		// A request still in progress blocks a new one; page is not advanced, so the next pull
		// retries the same page.
		if (hzglData != null && hzglData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		page = page + 1;
		url = "http://www.freight-portal.example/MobileAPI/GoodsMasterList?"+
				"page="+ page+"&pageSize="+ pageSize
				+ "&MasterType=&areas=";
		getZxzc(url);
		// Ends the footer's loading state at once; rows are added when mHandler gets the result.
		onLoad();
	}
	protected void initView() {
		hzglListView.setPullLoadEnable(true);
		hzglListView.setPullRefreshEnable(false);
		hzglListView.setXListViewListener(this);
	}
	/**
	 * Starts the given activity class from the hosting activity. A null bundle adds no extras.
	 */
	protected void openActivity(Class<?> pClass, Bundle pBundle) {
		Intent intent = new Intent(getActivity(), pClass);
		if (pBundle != null) { 
			intent.putExtras(pBundle); 
		}
		startActivity(intent);
	}
	
	/**
	 * Same as the class version, but resolves the target through an intent action string.
	 */
	protected void openActivity(String pAction, Bundle pBundle) {
		Intent intent = new Intent(pAction); 
		if (pBundle != null) { 
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}
}
