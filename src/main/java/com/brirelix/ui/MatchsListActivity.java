/*
 * Shows a paged list of matches from the DistributionStationList endpoint and lets the user open
 * one, publish a voice request or go to search. Each fetch builds a URL from page, pageSize and
 * two encoded intent extras, then runs a Task_GetMatchs that reports back through mHandler. The
 * first reply creates the adapter and later replies append to the same list. Pulling up in the
 * XListView advances page and starts the next fetch, and a "刷新列表" broadcast only redraws the
 * current rows.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.MatchListAdapter;
import com.brirelix.entity.Area;
import com.brirelix.entity.Matchs;
import com.brirelix.task.Task_GetAreas;
import com.brirelix.task.Task_GetMatchs;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.ui2.LuYinActivity;
import com.brirelix.widgets.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MatchsListActivity extends BaseActivity implements XListView.IXListViewListener{

	private Button btn_back;
	private int btn_cartypeId;
	private Spinner landmarkSpinner;
	 StringBuffer buffUrl;
	private ProgressDialog progressWin;
	private ImageView zanwujieguo;
	private TextView  title;
	private int pageSize = 10;
	private int page=1;
	private String areaIdStr = "";
	private String areaIdStr2 = "";
	private String vnameIdStr = "";
	private String gnameIdStr = "";
	private Task_GetAreas landmarkData;
	private XListView matchListView;
	private List<Area> landmark_Datas = new ArrayList<Area>();
	private List<String> landmarkList = new ArrayList<String>();
	private boolean landmarkloadFlag;
	private ArrayAdapter<String> landmarkAdapter;
	private String landmarkUrl = "http://www.freight.example/MobileAPI/GetArea?Parent_ID=401";
	/**
	 * Field initializers run in declaration order, so this first URL is built with page 1,
	 * pageSize 10 and the initial filter fields; later fetches rebuild it from the current fields.
	 */
	private String url = "http://www.freight.example/MobileAPI/DistributionStationList?page="+page+"&pageSize="+pageSize+"&keys="+areaIdStr2+"&areaname="+vnameIdStr;
	private MatchListAdapter mAdapter;
	private List<Matchs> match_Data;
	private Task_GetMatchs matchData;

	private final int MSG_Data_READY = 2;
	private final int MSG_LandMark_READY = 5;

	/**
	 * Created during construction on the main thread, so replies are handled there and cannot run
	 * before onCreate returns; that is why fetching before the views are looked up still finds
	 * matchListView assigned.
	 */
	public  Handler mHandler = new Handler(){
		public void handleMessage(Message msg){
			super.handleMessage(msg);
			switch(msg.what){
				case MSG_Data_READY:
					// A null list marks the first reply for this screen: the adapter is built once
					// around match_Data, and an empty first page swaps the list for the no-result
					// image.
					if (match_Data == null) {
						match_Data = matchData.getMatchData();						
						mAdapter = new MatchListAdapter(MatchsListActivity.this, match_Data, R.layout.match_source_list_item,
								new int[] {R.id.gongsimingcheng,R.id.gongsidizhi,R.id.lianxiren,R.id.dianhua,R.id.fabiaoshijian,R.id.GoodsSourceItem_CallPhone_But},true);						
						matchListView.setAdapter(mAdapter);						
						if(match_Data.size()==0){
							matchListView.setVisibility(View.GONE);
							zanwujieguo.setVisibility(View.VISIBLE);
						}
					} else {
						// Later pages are appended to the same list. matchData refers to the task
						// started last, so the rows read here belong to the latest request.
						match_Data.addAll(matchData.getMatchData());
						mAdapter.reloadData(match_Data);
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
		// Pairs with the registration in onCreate, so the receiver does not stay registered after
		// the activity is destroyed.
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);	
		// When IndexActivity's static flag is set, it is cleared and the default URL is fetched
		// without reading intent extras or loading landmarks; otherwise initData builds the URL
		// from the extras.
		if(IndexActivity.isOne){
		IndexActivity.isOne=false;
		getMatch(url);
		}
		else{
		initData();
		}
		setContentView(R.layout.activity_match_source_list);
		IntentFilter intentFilter = new IntentFilter("刷新列表");  // 动态注册广播
		registerReceiver(broadcastReceiver, intentFilter); // 注册广播
		
		this.findViewById(R.id.fabuyuyin).setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				LuYinActivity.sourcetype="6";
				LuYinActivity.log1="请按住，发布您的配货需求";
				LuYinActivity.log2="例如，有2吨焊丝，需要从路北区配货到北京，要求运价便宜";
				MatchsListActivity.this.openActivity(LuYinActivity.class);
			}
		});
		title =(TextView) findViewById(R.id.title); 
		System.out.println(url);
		this.findViewById(R.id.sousuojiemian).setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				MatchsListActivity.this.openActivity(SearchMatchsActivity.class);
				// Finishing here replaces this list with the search screen instead of leaving it
				// underneath.
				MatchsListActivity.this.finish();
			}
		});
		findViewById();					
		initView();
		title.setText(IndexActivity.titlt); 
		
	
	}

	private void initData() {
		// Uri.encode percent-encodes the extras so they can be placed directly in the query
		// string.
		areaIdStr2 = Uri.encode(getIntent().getStringExtra("address2"));
		vnameIdStr = Uri.encode(getIntent().getStringExtra("cartype"));
		url = "http://www.freight.example/MobileAPI/DistributionStationList?page="+page+"&pageSize="
		+pageSize+"&keys="+areaIdStr2+"&areaname="+vnameIdStr;		
		getMatch(url);
		getLandMark();		
	}
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

	@Override
	public void onReceive(Context context, Intent intent) {
		// 登录后重画，显示完整号码
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}
	};
	private void getLandMark() {
		landmarkData = new Task_GetAreas(mHandler,landmarkUrl);
		landmarkData.execute();		
	}
	private void getMatch(String url) {
		matchData = new Task_GetMatchs(mHandler, this, url);
		matchData.execute();
	}
	

	@Override
	protected void findViewById() {
		matchListView = (XListView)findViewById(R.id.matchSourceList_List);
		matchListView.setDividerHeight(0);
		progressWin = new ProgressDialog(this);
		btn_back = (Button)findViewById(R.id.head_left);
		zanwujieguo = (ImageView)findViewById(R.id.zanwujieguo_iv);
	}

	@Override
	protected void initView() {
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int key=v.getId();  
		        switch (key) {  
		        case R.id.head_left:  
		        	MatchsListActivity.this.finish();
		            break;                  
		        }  
				
			}
		});

       // Only pull-up loading is enabled, because onRefresh does nothing.
       matchListView.setPullLoadEnable(true);
       matchListView.setPullRefreshEnable(false);
       matchListView.setXListViewListener(this);
       matchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
   		@Override
   		public void onItemClick(AdapterView<?> arg0, View arg1, int position,
   				long arg3) {
   			Bundle bundle = new Bundle();
   			// List positions are treated as one ahead of match_Data indices, so position 1 opens
   			// element 0, and the match is passed to MatchActivity as a Serializable extra.
   			bundle.putSerializable("match", (Serializable) match_Data.get(position-1));
   			MatchsListActivity.this.openActivity(MatchActivity.class,bundle);
   		}
   	});	
	}

	@Override
	public void onRefresh() {	
	}
	@Override
	public void onLoadMore() {
		// While the previous task has not finished, page is left unchanged so no page is requested
		// twice; onLoad still stops the footer animation.
		if (matchData != null && matchData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// For example, after page 1 the next request asks for page=2&pageSize=10 with the same
		// keys and areaname.
		page++;
		url = "http://www.freight.example/MobileAPI/DistributionStationList?page="+page+"&pageSize="
			+pageSize+"&keys="+areaIdStr2+"&areaname="+vnameIdStr;
		getMatch(url);	
		onLoad();
	}
	private void onLoad() {
		matchListView.stopRefresh();
		matchListView.stopLoadMore();
		Date d = new Date();
		matchListView.setRefreshTime(d.toString());
	}
}
