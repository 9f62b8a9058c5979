/*
 * Fetches and pages entries from the portal's SearchUserInfo API. Each request is run by a
 * Task_GetAlliances task that reports to mHandler. The first result binds an adapter, and footer
 * pulls append further pages. Filters come either from defaults, when FindQiYeActivity's isOne
 * flag is set, or from the intent's county id and keyword. A receiver registered in onCreate and
 * removed in onDestroy redraws the current rows, and tapping a row opens ZhanTingActivity with
 * that entry's Identifier.
 */
package com.brirelix.ui;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.UserInfoAllianceListAdapter;
import com.brirelix.entity.UserInfo;
import com.brirelix.task.Task_GetAlliances;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.widgets.XListView;

import java.util.Date;
import java.util.List;

/**
 * Paged list of user entries with type=15, filtered by keyword and county. A broadcast can trigger
 * a redraw.
 */
public class THydlListActivity extends BaseActivity implements XListView.IXListViewListener {

	private XListView allianceListView;
	private UserInfoAllianceListAdapter mAdapter;
	private Task_GetAlliances allianceData;
	private List<UserInfo> alliance_Data;
	private ProgressDialog progressWin;
	private int pageSize = 10;
	/**
	 * Every request sends this type value, and the other parameters only narrow the results within
	 * it.
	 */
	private int type = 15;
	private int page = 1;
	private String areaIdStr2 = "";
	private int CountyId2;
	private TextView title;
	
	private Button btn_back;
	private View view;
	private ImageView zanwujieguo;
	
	StringBuffer  buffUrl ;
	/**
	 * Built at construction with page=1, an empty keyword and county id 0; this is the request
	 * used when isOne is set.
	 */
	private String url = "http://www.logistics-portal.example/MobileAPI/SearchUserInfo?page="+page+"&pagesize="+pageSize+"&type="+type+"&keys="+areaIdStr2+"&area1="+CountyId2;


	/**
	 * The receiver is registered at the end of onCreate, and this call removes it before the
	 * activity is torn down. The two calls must stay paired, because unregistering a receiver that
	 * was never registered throws.
	 */
	@Override
	protected void onDestroy() {
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The static flag is cleared after being read, so only the first screen that sees it set
		// uses the default request.
		if (FindQiYeActivity.isOne) {
			FindQiYeActivity.isOne=false;
			getZxzc(url);
		} else {
			initData();
		}
		setContentView(R.layout.activity_alliance_litte);
		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openActivity(SearchTHydlActivity.class);
				finish();
			}
		});
		findViewById();
		title.setText(FindQiYeActivity.titlt);
		initView();

		// Senders must use exactly this action string for the list to redraw.
		IntentFilter intentFilter = new IntentFilter("刷新列表");
		registerReceiver(broadcastReceiver, intentFilter);
	}

	@Override
	protected void findViewById() {
		allianceListView = (XListView) findViewById(R.id.alliance_litte);
		allianceListView.setDividerHeight(0);//去掉下划线
		title = (TextView)findViewById(R.id.title);
		btn_back = (Button)findViewById(R.id.head_left);
		progressWin = new ProgressDialog(this);
		zanwujieguo = (ImageView) findViewById(R.id.zanwujieguo_iv);
	}

	private void initData() {
		Intent intent=getIntent();
		CountyId2=intent.getExtras().getInt("County2");
		// getInt gives 0 when County2 is absent. The keyword is escaped with Uri.encode, and it is
		// the only value here that needs escaping.
		areaIdStr2 = Uri.encode(getIntent().getStringExtra("address2"));
		url = "http://www.logistics-portal.example/MobileAPI/SearchUserInfo?page="+page+"&pagesize="+pageSize+"&type="+type+"&keys="+areaIdStr2+"&area1="+CountyId2;
		getZxzc(url);
	}
	private void getZxzc(String url){
		allianceData = new Task_GetAlliances(mHandler, this, url);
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
		// A pull while a request is still running only stops the footer. page is not advanced, so
		// the unfinished page is not skipped.
		if (allianceData != null && allianceData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// For example, after the first ten entries, one pull sets page to 2 and repeats the same
		// keyword and county id.
		page++;
		url = "http://www.logistics-portal.example/MobileAPI/SearchUserInfo?page="+page+"&pagesize="+pageSize+"&type="+type+"&keys="+areaIdStr2+"&area1="+CountyId2;
		getZxzc(url);
		onLoad();
	}
	
	private final int MSG_Data_READY = 2;
	public Handler mHandler = new Handler() {
		

		@Override
		public void handleMessage(Message m) {
			super.handleMessage(m);
			switch (m.what) {
			case MSG_Data_READY:
				// alliance_Data is null only before the first result. That result binds the
				// adapter and shows the empty image if it holds no entries, and later results are
				// appended and redrawn.
				if (alliance_Data == null) {
					alliance_Data = allianceData.getUserInfoData();
					mAdapter = new UserInfoAllianceListAdapter(THydlListActivity.this, alliance_Data, R.layout.alliance_source_list_item, new int[]{
							R.id.list_goods_image,
							R.id.gongsimingcheng,
							R.id.kuaidigongsi,
							R.id.yangjingli,
							R.id.dianhua,
							R.id.dizhi,
							R.id.boda_lywl
					}, true);
					allianceListView.setAdapter(mAdapter);
					
					if(alliance_Data.size()==0){
						allianceListView.setVisibility(View.GONE);
						zanwujieguo.setVisibility(View.VISIBLE);
					}
				} else {
					alliance_Data.addAll(allianceData.getUserInfoData());
					mAdapter.reloadData(alliance_Data);
					mAdapter.notifyDataSetChanged();
				}
				
				break;
			};
		}
	};
	
	@Override
	protected void initView() {
		btn_back.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				int key = v.getId();
				switch(key) {
					case R.id.head_left:
						finish();
						break;
				}
			}
		});
		allianceListView.setPullLoadEnable(true);
		allianceListView.setPullRefreshEnable(false);	
		allianceListView.setXListViewListener(this); 
		allianceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {				
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent(THydlListActivity.this,ZhanTingActivity.class);
				// Position arg2 maps to index arg2 - 1, so the first data row is at position 1.
				intent.putExtra("Identifier", alliance_Data.get(arg2 - 1).getIdentifier());
				startActivity(intent);
			}
		});
	}
	/**
	 * The receiver only redraws rows that are already loaded, without fetching again. Before the
	 * first result arrives, mAdapter is null and the broadcast has no effect.
	 */
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context arg0, Intent arg1) {
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
		}

	};
	
}
