/*
 * Fragment that pages GoodsMasters records from the GoodsMasterList2 endpoint, asking for ten per
 * request and sending only page and pageSize. Each request's Task_GetHzzys gets its own wrapping
 * handler. Before passing the message on to mHandler, that handler points hzzyData back at its own
 * task, so the shared first-page and append logic reads data from the task that produced it.
 * onLoadMore starts a request on every pull, so several tasks can run at once, and each result
 * stays tied to its own task.
 */
package com.brirelix.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.brirelix.R;
import com.brirelix.adapter.HzzyListAdapter;
import com.brirelix.entity.GoodsMasters;
import com.brirelix.task.Task_GetHzzys;
import com.brirelix.widgets.XListView;

import java.util.Date;
import java.util.List;

public class HzzysListActivity extends Fragment implements XListView.IXListViewListener {
	private XListView allianceListView;
	private HzzyListAdapter mAdapter;
	private Button btn_back;
	private ProgressDialog progressWin;
	private Task_GetHzzys hzzyData;
	private List<GoodsMasters>goodsMaster_Data;
	private int pageSize = 10;
	private int page = 1;
	private String areaIdStr = "";
	private String areaIdStr2 = "";
	private String vnameIdStr = "";
	private String gnameIdStr = "";
	private View view;
	StringBuffer buffUrl;
	/**
	 * Starts at page 1 with pageSize 10; initData and onLoadMore rebuild it.
	 */
	private String url = "http://www.freight-portal.example/MobileAPI/GoodsMasterList2?page="+page+"&pageSize="+pageSize;
	private final int MSG_Data_READY = 2;
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:
				// Null marks the first result since onCreateView, which builds the adapter; every
				// later result is appended in the order the messages arrive.
				if (goodsMaster_Data == null) {
					goodsMaster_Data = hzzyData.getGoodsMasterData();
					mAdapter = new HzzyListAdapter(getActivity() , goodsMaster_Data,
							R.layout.hzzys_source_list_item, new int[]{
							R.id.huozhumingcheng,
							R.id.huozhuleixing,R.id.lianxiren,
							R.id.lianxifangshi, R.id.huozhudizhi, 
							R.id.WaysSourceItem_CallPhone_But}, true);
					allianceListView.setAdapter(mAdapter);
				} else {
					goodsMaster_Data.addAll(hzzyData.getGoodsMasterData());
					mAdapter.reloadData(goodsMaster_Data);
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
		// Reset so a recreated view starts from page 1 with a new adapter.
		goodsMaster_Data = null;
		page = 1;
		initData();
		findViewById();
		initView();
		return view;
	}
	
	private void initData() {
		areaIdStr2 = getActivity().getIntent().getStringExtra("address2");
		url = "http://www.freight-portal.example/MobileAPI/GoodsMasterList2?page="+page+"&pageSize="+pageSize;
		getMoney(url);
	}


	private void getMoney(String url) {
		// A one-element array lets the anonymous handler below refer to the task it is being
		// passed to, which a plain local variable could not do before it is assigned.
		final Task_GetHzzys[] task = new Task_GetHzzys[1];
		task[0] = new Task_GetHzzys(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Points hzzyData back at this handler's own task, so mHandler reads this task's
				// data even if a newer task has since replaced the field.
				hzzyData = task[0];
				// Calls mHandler.handleMessage directly, so the message is handled right away on
				// this wrapper's thread instead of being queued a second time.
				mHandler.handleMessage(msg);
			}
		}, getActivity(), url);
		hzzyData = task[0];
		hzzyData.execute();
	}
	
	protected void findViewById() {
		allianceListView = (XListView) view.findViewById(R.id.alliance_litte);
		progressWin = new ProgressDialog(getActivity());
	}
	
	protected void initView() {
		allianceListView.setPullLoadEnable(true);
		allianceListView.setPullRefreshEnable(false);
		allianceListView.setXListViewListener(this);
	}
	@Override
	public void onRefresh() {
		
	}
	@Override
	public void onLoadMore() {
		// Unlike the other lists, this advances the page with no check for a request in progress.
		// Two quick pulls ask for pages 2 and 3 together.
		page = page + 1;
		url = "http://www.freight-portal.example/MobileAPI/GoodsMasterList2?page="+page+"&pageSize="+pageSize;
		getMoney(url);
		// Ends the footer's loading state at once; rows are added when the wrapped handler
		// delivers the result.
		onLoad();
	}
	private void onLoad() {
		allianceListView.stopRefresh();
		allianceListView.stopLoadMore();
		Date d = new Date();
		allianceListView.setRefreshTime(d.toString());
	}
	
}
