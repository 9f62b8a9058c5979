/*
 * Loads pages of UserInfo entries through Task_GetAlliances and shows them in an XListView. It
 * starts with the default query when FindQiYeActivity.isOne is set, and otherwise with an encoded
 * address keyword and a county id from the intent. mHandler builds the adapter when the first page
 * arrives and appends later pages to alliance_Data. The receiver registered in onCreate is
 * unregistered in onDestroy, so the two calls must stay paired. Tapping a row opens
 * ZhanTingActivity with that entry's identifier.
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
 * Paged list of user entries requested with type 8 from SearchUserInfo. Besides paging, a
 * broadcast with the action 刷新列表 redraws the list.
 */
public class TGkwlListActivity extends BaseActivity implements XListView.IXListViewListener {
	private TextView title;
	private Button btn_back;
	private XListView allianceListView;
	private UserInfoAllianceListAdapter mAdapter;
	private ProgressDialog progressWin;
	private Task_GetAlliances allianceData;
	private List<UserInfo> alliance_Data;
	private ImageView zanwujieguo;
	// 分页信息
	private int pageSize = 10;
	/**
	 * type stays 8 for every request, pageSize is 10, and page starts at 1 and rises by one per
	 * accepted load-more.
	 */
	private int type = 8;// 请求类型
	private int  page=1;
	private int CountyId2;

	// 网路请求参数
	private String areaIdStr2 = "";
	
	/**
	 * Field initializers run in order, so this default query is built with page=1, pagesize=10,
	 * type=8, an empty keys value and area1=0.
	 */
	private String url="http://www.freight.example/MobileAPI/SearchUserInfo?page="+page+"&pagesize="+pageSize+"&type="+type+"&keys="+areaIdStr2+"&area1="+CountyId2;
	StringBuffer buffUrl;
	private View view;
	private final int MSG_Data_READY = 2;
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			// 数据加载完成后处理
			case MSG_Data_READY:
				// A null alliance_Data means no page has been shown yet, so the task's list
				// becomes the backing list and a new adapter is attached.
				if (alliance_Data == null) {
					alliance_Data = allianceData.getUserInfoData();
					mAdapter = new UserInfoAllianceListAdapter(TGkwlListActivity.this, alliance_Data,
							R.layout.alliance_source_list_item, new int[] { 
									R.id.list_goods_image,
									R.id.gongsimingcheng,
									R.id.kuaidigongsi,
									R.id.yangjingli,
									R.id.dianhua,
									R.id.dizhi,
									R.id.boda_lywl, }, true);
					allianceListView.setAdapter(mAdapter);
					 // Only an empty first page hides the list and shows the no-result image.
					 if (alliance_Data.size()==0){
						 allianceListView.setVisibility(View.GONE);
						 zanwujieguo.setVisibility(View.VISIBLE);
					 }
				} else {
					// Later pages append to the same list before the adapter is reloaded.
					alliance_Data.addAll(allianceData.getUserInfoData());
					mAdapter.reloadData(alliance_Data);
					mAdapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
			}
		}
	};
	/**
	 * Only redraws the current rows from alliance_Data without fetching again, and does nothing
	 * until the first page has created mAdapter.
	 */
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {     
	    @Override
	    public void onReceive(Context context, Intent intent) {
	    	if (mAdapter != null) {
	    		mAdapter.notifyDataSetChanged();
	    	}
	    }    
	};
	@Override
	protected void onDestroy() {
		// Unregisters the receiver that onCreate registers on every creation, so each creation is
		// matched by one removal here.
		this.unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The static flag is cleared so that only this launch uses the default url; otherwise
		// initData reads the search criteria. The request starts before the layout is set, and its
		// result comes back through mHandler.
		if(FindQiYeActivity.isOne){
			FindQiYeActivity.isOne=false;
			getZxzc(url);
		}else{
			initData();
		}
		setContentView(R.layout.activity_alliance_litte);
		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				openActivity(SearchTGkwlActivity.class);
				TGkwlListActivity.this.finish();
			}
		});
		findViewById();
		// title is assigned inside findViewById, so its text can only be set after that call.
		title.setText(FindQiYeActivity.titlt);
		initView();
		// The receiver is registered after the views exist, and onDestroy removes it.
		IntentFilter intentFilter = new IntentFilter("刷新列表");    
        registerReceiver(broadcastReceiver, intentFilter);
	}
	@Override
	protected void findViewById() {
		allianceListView = (XListView) findViewById(R.id.alliance_litte);
		allianceListView.setDividerHeight(0);
		title = (TextView) findViewById(R.id.title);
		btn_back = (Button) findViewById(R.id.head_left);
		progressWin = new ProgressDialog(this);
		zanwujieguo = (ImageView) findViewById(R.id.zanwujieguo_iv);
	}
	
	private void initData() {
		Intent data = getIntent();
		
		CountyId2 = data.getExtras().getInt("County2");
		
		// Uri.encode percent-encodes the address text so that spaces or non-ASCII characters stay
		// valid in the keys parameter. CountyId2 is sent as area1 and reads 0 if the extra is
		// missing.
		areaIdStr2 = Uri.encode(getIntent().getStringExtra("address2"));
		
		url="http://www.freight.example/MobileAPI/SearchUserInfo?page="+page+"&pagesize="+pageSize+"&type="+type+"&keys="+areaIdStr2+"&area1="+CountyId2;
		 getZxzc(url);
	}
	/**
	 * 获取数据
	 */
	private void getZxzc(String url) {

		// Each call replaces allianceData with a new task, which onLoadMore checks for a request
		// still running.
		allianceData = new Task_GetAlliances(mHandler, this, url);

		allianceData.execute();
	}


	@Override
	public void onRefresh() {
	}

	private void onLoad(){

		allianceListView.stopRefresh();
		allianceListView.stopLoadMore();
		
		Date d = new Date();
		allianceListView.setRefreshTime(d.toString());
		
	}


	@Override
	public void onLoadMore() {
		// If the last task has not FINISHED, the pull only closes the indicator, so page does not
		// advance.
		if (allianceData != null && allianceData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// For example, page goes from 1 to 2, and the rebuilt url keeps type, keys and area1 from
		// the first request.
		page++;
		// 网路请求url地址
		url="http://www.freight.example/MobileAPI/SearchUserInfo?page="+page+"&pagesize="+pageSize+"&type="+type+"&keys="+areaIdStr2+"&area1="+CountyId2;
		getZxzc(url);

		// The footer closes immediately; the new rows appear when mHandler appends them.
		onLoad();
	}

	@Override
	protected void initView() {
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				int key = arg0.getId();
				switch (key) {
				case R.id.head_left:
					TGkwlListActivity.this.finish();
					break;
				default:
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
				Intent intent = new Intent(TGkwlListActivity.this, ZhanTingActivity.class);
				// arg2 is one ahead of the data index, so the first data row (arg2 = 1) reads
				// alliance_Data.get(0).
				intent.putExtra("Identifier", alliance_Data.get(arg2-1).getIdentifier());
				startActivity(intent);
			}
		});
	}
}
