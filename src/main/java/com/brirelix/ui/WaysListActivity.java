/*
 * Shows a paged list of logistics line offers, filtered by region ids and a price type taken from
 * the launching intent. onCreate either fetches with the default query or reads the filters in
 * initData. Either way, Task_GetWays posts MSG_Data_READY to mHandler. The handler builds the
 * adapter on the first batch and appends every later batch to the same way_Data list. Pulling up
 * the list runs onLoadMore, which raises page and starts a new fetch unless the previous one is
 * still running. A broadcast receiver, registered in onCreate and unregistered in onDestroy, only
 * redraws the current rows.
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
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.WayListAdapter;
import com.brirelix.entity.Way;
import com.brirelix.entity.Ways;
import com.brirelix.task.Task_GetWay;
import com.brirelix.task.Task_GetWays;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.ui2.LuYinActivity;
import com.brirelix.widgets.XListView;
import com.brirelix.widgets.XListView.IXListViewListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class WaysListActivity extends BaseActivity implements IXListViewListener{

	private Button btn_back;
	private WayListAdapter mAdapter;
	private ProgressDialog progressWin;
	private XListView wayListView;
	TextView tit;
	StringBuffer buffUrl;
	private Task_GetWays wayData;
	private List<Ways> way_Data;
	/**
	 * page starts at 1 and is raised only in onLoadMore, with a fixed pageSize of 10. The id
	 * fields stay 0 until initData reads them from the intent extras.
	 */
	private int pageSize = 10, page = 1,ProvinceId,CityId,CountyId,ProvinceId2,CityId2,CountyId2,SCTId;
	private String areaIdStr = "",areaIdStr2 = "",vnameIdStr="",gnameIdStr="",areaIdStr22= "";
	private ImageView zanwujieguo;
	private List<Way> landmark_Datas = new ArrayList<Way>();
	private ArrayAdapter<String> landmarkAdapter;
	private List<String> landmarkList = new ArrayList<String>();
	private Spinner landmarkSpinner;
	/**
	 * Built during field initialization, so it holds page 1, the zero ids and the empty strings
	 * above. onCreate sends it unchanged when IndexActivity.isOne is set; otherwise initData
	 * rebuilds it.
	 */
	private String landmarkIdStr = "", url ="http://www.logistics-app.example/MobileAPI/LogisticsRailwayList?page="+page+"&pageSize="+pageSize+"&area1="+areaIdStr+"&area2="+areaIdStr2+"&PriceType="+SCTId
			+"&ProvinceId="+ProvinceId+"&CityId="+CityId+"&CountyId="+CountyId+"&ProvinceId2="+ProvinceId2+"&CityId2="+CityId2+"&CountyId2="+CountyId2+"&keys="+areaIdStr22;;
	private Task_GetWay landmarkData;
	private boolean landmarkloadFlag;
	/**
	 * Used only by getLandMark as the query for the landmark task.
	 */
	private String landmarkUrl = "http://www.logistics-app.example/MobileAPI/DictLogisticRailwayType?Identifier=&LogisticsRailwayType=&TheState=";
	private final int MSG_LandMark_READY = 5;
	private final int MSG_Data_READY = 2; 
	/**
	 * Receives the fetch results on the main thread. It reads them from whichever Task_GetWays
	 * instance wayData currently holds.
	 */
	public Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {				
				case MSG_Data_READY:					
					// A null way_Data marks the first batch: the fetched list itself becomes the
					// adapter's backing list, bound to the item layout's view ids.
					if(way_Data == null){
						way_Data = wayData.getWayData();
						
						mAdapter = new WayListAdapter(WaysListActivity.this, way_Data, R.layout.way_source_list_item, 
								new int[] { R.id.WaysSourceItem_Start, R.id.WaysSourceItem_End, R.id.WaysSourceItem_WaysName,
						R.id.WaysSourceItem_WaysdizhiName, R.id.WaysSourceItem_Contacts,R.id.WaysSourceItem_Contacts_Phone,
						R.id.WaysSourceItem_PublishDate, R.id.WaysSourceItem_CallPhone_But},true);
						wayListView.setAdapter(mAdapter);
						// Only an empty first page swaps the list for the empty-result image. An
						// empty later page just appends nothing.
						if(way_Data.size()==0){
							wayListView.setVisibility(View.GONE);
							zanwujieguo.setVisibility(View.VISIBLE);
						}
					}else{
						// Each later page extends the same list, so after page 2 with pageSize 10
						// the adapter holds up to 20 rows.
						way_Data.addAll(wayData.getWayData());
						mAdapter.reloadData(way_Data);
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
		// Releases the receiver that onCreate registers, keeping the two calls paired across the
		// activity's lifetime.
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}
	/**
	 * Redraws the rows already held by the adapter and fetches nothing. Before the first batch
	 * arrives mAdapter is null, so the broadcast is ignored.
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
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The static flag is cleared here, so only the first entry after it is set skips initData
		// and uses the default url. That path leaves every filter id at 0.
		if(IndexActivity.isOne){
			IndexActivity.isOne=false;
			getWay(url);
		}else{
			initData();
		}
		// The fetch is started before the layout is set. The handler later uses wayListView, which
		// findViewById() below assigns.
		setContentView(R.layout.activity_way_source_list);
		/*
		 * 注册一个刷新列表的广播
		 * */
		IntentFilter intentFilter = new IntentFilter("刷新列表");
		// Listens for the action named in the filter above; any matching broadcast runs the
		// receiver's redraw.
		registerReceiver(broadcastReceiver, intentFilter);
		
		tit = (TextView) findViewById(R.id.title);
		tit.setText(IndexActivity.titlt);
		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This activity finishes after opening the search screen, so returning from search
				// does not come back to this list.
				openActivity(SearchWayActivity.class);
				WaysListActivity.this.finish();
			}
		});
		findViewById();
		initView();
		
		findViewById(R.id.fabuyuyin).setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
					// The recording screen is configured through its static fields, so they must
					// be set before it is opened.
					LuYinActivity.sourcetype = "5";
					LuYinActivity.log1 = "请按住，发布您的专线需求";
					LuYinActivity.log2 = "例如，有2吨饲料，求路北到广东物流专线";
					openActivity(LuYinActivity.class);
			}
		});
	}
	private void initData() {
		Intent data = getIntent();
		// Assumes the launching intent carries extras. Bundle.getInt returns 0 for any missing
		// key, so an absent filter is sent as 0.
		ProvinceId = data.getExtras().getInt("Province");
		CityId = data.getExtras().getInt("City");
		CountyId = data.getExtras().getInt("County");
		ProvinceId2 = data.getExtras().getInt("Province2");
		CityId2 = data.getExtras().getInt("City2");
		CountyId2 = data.getExtras().getInt("County2");
		SCTId = data.getExtras().getInt("SCT");
		
		// The free-text keyword is URI-encoded before it goes into the keys parameter.
		areaIdStr22 = Uri.encode(getIntent().getStringExtra("address22"));
		url ="http://www.logistics-app.example/MobileAPI/LogisticsRailwayList?page="+page+"&pageSize="+pageSize+"&area1="+areaIdStr+"&area2="+areaIdStr2+"&PriceType="+SCTId
				+"&ProvinceId="+ProvinceId+"&CityId="+CityId+"&CountyId="+CountyId+"&ProvinceId2="+ProvinceId2+"&CityId2="+CityId2+"&CountyId2="+CountyId2+"&keys="+areaIdStr22;
		getWay(url);
		getLandMark();
	}

	private void getLandMark() {
		// The landmark task posts to the same mHandler as the list fetch.
		landmarkData = new Task_GetWay(mHandler, landmarkUrl);
		landmarkData.execute();
	}

	private void getWay(String url) {
		// Each call replaces wayData. The handler reads results from it, and onLoadMore checks its
		// status.
		wayData = new Task_GetWays(mHandler, this, url);
		wayData.execute();
	}
	@Override
	protected void findViewById() {
		wayListView = (XListView) findViewById(R.id.waysSourceList_List);
		wayListView.setDividerHeight(0);
		progressWin = new ProgressDialog(this);
		btn_back = (Button)findViewById(R.id.head_left);
		zanwujieguo = (ImageView)findViewById(R.id.zanwujieguo_iv);
	}

	@Override
	protected void initView() {
		btn_back.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				int key = v.getId();
				switch (key) {
				case R.id.head_left:
					WaysListActivity.this.finish();
					break;
				default:
					break;
				}
			}			
		});
		// Only pull-up loading is enabled, which is why onRefresh can stay empty.
		wayListView.setPullLoadEnable(true);
		wayListView.setPullRefreshEnable(false);
		wayListView.setXListViewListener(this);
		
		wayListView.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Bundle bundle = new Bundle();
				// List positions are one ahead of way_Data indexes, so position 1 opens the first
				// entry.
				bundle.putSerializable("way", (Serializable) way_Data.get(position - 1));
				openActivity(WayActivity.class, bundle);
			}

		});
	}
	
	@Override
	public void onRefresh() {}

	@Override
	public void onLoadMore() {
		// While the previous fetch is still running, this only resets the footer. page is not
		// raised, so one pull cannot skip a page.
		if (wayData != null && wayData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// For example, page goes from 1 to 2, and the rebuilt url asks for rows 11 to 20 with the
		// same filters.
		page ++;
		url ="http://www.logistics-app.example/MobileAPI/LogisticsRailwayList?page="+page+"&pageSize="+pageSize+"&area1="+areaIdStr+"&area2="+areaIdStr2+"&PriceType="+SCTId
				+"&ProvinceId="+ProvinceId+"&CityId="+CityId+"&CountyId="+CountyId+"&ProvinceId2="+ProvinceId2+"&CityId2="+CityId2+"&CountyId2="+CountyId2+"&keys="+areaIdStr22;
		getWay(url);
		// The footer is reset right away instead of waiting for the data; the handler appends the
		// rows whenever they arrive.
		onLoad();
	}
	private void onLoad() {
		wayListView.stopRefresh();
		wayListView.stopLoadMore();
		Date d = new Date();
		wayListView.setRefreshTime(d.toString());
	}
}
