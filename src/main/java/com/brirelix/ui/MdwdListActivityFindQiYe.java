/*
 * Lists user info records from the SearchUserInfo endpoint with type 16, filtered by an encoded
 * keyword and a county id from the intent, and opens a ZhanTingActivity for a tapped row. getZxzc
 * starts a Task_GetAlliances whose reply passes through a per-task handler into mHandler. The
 * first reply builds the adapter and shows the no-result image when it is empty, and later replies
 * append to it. Each pull-up increments page and fetches the next page, and a "刷新列表" broadcast
 * redraws the rows.
 */
package com.brirelix.ui;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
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

public class MdwdListActivityFindQiYe extends BaseActivity implements XListView.IXListViewListener{
	private Button btn_back;
	 StringBuffer buffUrl;
	 private View view;
	private ProgressDialog progressWin;
	private TextView  title;
	private int pageSize = 10;
	private int type = 16;
	private int page=1;
	private ImageView zanwujieguo;
	private int CountyId2;
	private String areaIdStr2 = "";
	private XListView allianceListView;
	/**
	 * Built at construction from page 1, pageSize 10, type 16 and the initial filter fields;
	 * CountyId2 has not been assigned yet, so it is 0 here and the URL carries area1=0.
	 */
	private String url = "http://www.freight.example/MobileAPI/SearchUserInfo?page="+page+"&pagesize="+pageSize+"&type="+type+"&keys="+areaIdStr2+"&area1="+CountyId2;
	private UserInfoAllianceListAdapter mAdapter;
	private List<UserInfo> alliance_Data;
	private Task_GetAlliances allianceData;
	private final int MSG_Data_READY = 2;

	public  Handler mHandler = new Handler(){
		public void handleMessage(Message msg){
			super.handleMessage(msg);
			switch(msg.what){
				case MSG_Data_READY:
					
					// The first reply creates the adapter, and an empty first page hides the list
					// and shows the no-result image.
					if (alliance_Data == null) {
						alliance_Data = allianceData.getUserInfoData();						
						mAdapter = new UserInfoAllianceListAdapter(MdwdListActivityFindQiYe.this, alliance_Data, R.layout.alliance_source_list_item,
								new int[] {R.id.list_goods_image,R.id.gongsimingcheng,R.id.kuaidigongsi,R.id.yangjingli,R.id.dianhua,R.id.dizhi,R.id.boda_lywl},true);						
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
			
			default:
			break;
	}
	}
	};
	@Override
	protected void onDestroy() {
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// With FindQiYeActivity's static flag set, the flag is cleared and the construction-time
		// URL is fetched unchanged; otherwise initData reads the filters from the intent.
		if(FindQiYeActivity.isOne){
			FindQiYeActivity.isOne=false;
			getZxzc(url);
		}
		else{
		initData();
		}
		setContentView(R.layout.activity_alliance_litte);
		IntentFilter intentFilter = new IntentFilter("刷新列表");  // 动态注册广播
		registerReceiver(broadcastReceiver, intentFilter); // 注册广播
		System.out.println(url);
		this.findViewById(R.id.sousuojiemian).setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				MdwdListActivityFindQiYe.this.openActivity(SearchMdwdListActivityFindQiYe.class);
				MdwdListActivityFindQiYe.this.finish();
			}
		});
		findViewById();
		// title is assigned in findViewById, so that call has to come first.
		title.setText(FindQiYeActivity.titlt); 
		initView();
	}
	
	@Override
	protected void findViewById() {
		allianceListView = (XListView)findViewById(R.id.alliance_litte);
		allianceListView.setDividerHeight(0);
		title=(TextView)findViewById(R.id.title);
		btn_back = (Button)findViewById(R.id.head_left);
		progressWin = new ProgressDialog(this);
		zanwujieguo = (ImageView)findViewById(R.id.zanwujieguo_iv);
	}

	private void initData() {
		 Intent data = getIntent();           
		 // Bundle.getInt returns 0 when County2 is absent, and that 0 then goes into area1.
		 CountyId2 = data.getExtras().getInt("County2"); 
		areaIdStr2 = Uri.encode(getIntent().getStringExtra("address2"));
		url = "http://www.freight.example/MobileAPI/SearchUserInfo?page="+page+"&pagesize="
				+pageSize+"&type="+type+"&keys="+areaIdStr2+"&area1="+CountyId2;
		getZxzc(url);				
	}
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}
	};
	private void getZxzc(String url) {
		// Each task gets its own handler, which points allianceData at that task before its reply is read.
		final Task_GetAlliances[] task = new Task_GetAlliances[1];
		Handler taskHandler = new Handler() {
			public void handleMessage(Message msg) {
				allianceData = task[0];
				// Calls mHandler's handleMessage directly on this thread instead of posting to it,
				// so allianceData still points at the replying task when it is read.
				mHandler.handleMessage(msg);
			}
		};
		task[0] = new Task_GetAlliances(taskHandler, this, url);
		// Also set here so allianceData refers to the newest task before any reply arrives.
		allianceData = task[0];
		task[0].execute();		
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
		// Each pull advances page, for example from 1 to 2, and starts a new task at once. Every
		// reply repoints allianceData first, so its rows are appended in the order the replies
		// arrive.
		page++;
		url = "http://www.freight.example/MobileAPI/SearchUserInfo?page="+page+"&pagesize="
			+pageSize+"&type="+type+"&keys="+areaIdStr2+"&area1="+CountyId2;
		getZxzc(url);
		onLoad();	
	}

	@Override
	protected void initView() {
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int key=v.getId();  
		        switch (key) {  
		        case R.id.head_left:  
		        	MdwdListActivityFindQiYe.this.finish();
		            break;                  
		        }  			
			}
		});
     allianceListView.setPullLoadEnable(true);
     allianceListView.setPullRefreshEnable(false);
     allianceListView.setXListViewListener(this);
     allianceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> arg0, View arg1, int position,
                long arg3) {
          Intent intent = new Intent(MdwdListActivityFindQiYe.this,ZhanTingActivity.class);
           // Positions are taken as one ahead of the alliance_Data index, so position 1 opens
           // element 0, and that record's Identifier is passed as an extra.
           intent.putExtra("Identifier", alliance_Data.get(position-1).getIdentifier());
        MdwdListActivityFindQiYe.this.startActivity(intent);
        }
    }); 
	}

}
