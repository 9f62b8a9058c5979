/*
 * Shows a paged list of warehouse listings from the portal's WarehouseList endpoint, asking for
 * ten rows per request. onCreate either fetches page 1 with empty filters or first copies the
 * search filters from the launching intent into the query. In the first case it uses
 * IndexActivity.isOne to decide, and clears that flag. Each request runs in a Task_GetHouses that
 * reports back through mHandler, where the first result creates the adapter and each load-more
 * result is appended to house_Data. A broadcast makes the rows redraw, and tapping a row opens
 * HouseActivity with that Houses entry.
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
import com.brirelix.adapter.HouseListAdapter;
import com.brirelix.entity.Houses;
import com.brirelix.task.Task_GetHouses;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.ui2.LuYinActivity;
import com.brirelix.widgets.XListView;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class HousesListActivity extends BaseActivity implements XListView.IXListViewListener {
	private XListView houseListView;
	private HouseListAdapter mAdapter;
	private Button btn_back;
	private ProgressDialog progressWin;
	private Task_GetHouses houseData;
	private List<Houses>house_Data;
	/**
	 * Declared before url, so url's initializer sees page 1 and pageSize 10.
	 */
	private int pageSize = 10;
	private int page = 1;
	private TextView title;
	StringBuffer buffUrl;
	private String areaIdStr = "";
	private String areaIdStr2 = "";
	private String vnameIdStr = "";
	private String gnameIdStr = "";
	private String num1 = "";
	private String num2 = "";
	private String num11 = "";
	private String num12 = "";
	private ImageView zanwujieguo;
	/**
	 * Built once when the activity is constructed, from the field defaults, so every filter
	 * parameter is empty here. initData and onLoadMore rebuild it with the same parameter order.
	 */
	private String url = "http://www.freight-portal.example/MobileAPI/WarehouseList?"+
			"page=" + page 
			+ "&pageSize=" + pageSize 
			+ "&areaId=" + areaIdStr 
			+ "&areaname=" + vnameIdStr
			+ "&vtypes=" + areaIdStr
			+ "&TypeName=" + gnameIdStr
			+ "&keys=" + areaIdStr2
			+ "&num1=" + num1
			+ "&num2=" + num11
			+ "&num11=" + num2
			+ "&num12=" + num12;
	/**
	 * The only message code mHandler acts on; a message with any other what is ignored.
	 */
	private final int MSG_Data_READY = 2;
	   /**
	    * Redraws the rows, which show the full numbers once logged in.
	    */
	   BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
	        @Override
	        public void onReceive(Context context, Intent intent) {
	            // mAdapter stays null until the first page arrives, so a broadcast received before
	            // then does nothing.
	            if (mAdapter != null) {
	                mAdapter.notifyDataSetChanged();
	            }
	        }
	    };
	/**
	 * Created on the main thread along with the activity, so results are handled there. A null
	 * house_Data marks the first page. Later pages are added to the same list and the existing
	 * adapter is reloaded.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:
				if (house_Data == null) {
					// houseData is whichever task getHouse started last, so its data is the page
					// being delivered.
					house_Data = houseData.getHouseData();
					mAdapter = new HouseListAdapter(HousesListActivity.this , house_Data,
							R.layout.house_source_list_item, new int[]{
									R.id.kufangmingcheng, R.id.kufangguishu,
									R.id.kufangweizhi,R.id.lianxiren,R.id.dianhua,
									R.id.fabiaoshijian, R.id.WaysSourceItem_CallPhone_But,
									R.id.mianji}, true);
					houseListView.setAdapter(mAdapter);
					// Checked only for the first page. An empty later page just adds nothing and
					// leaves the list visible.
					if (house_Data.size()==0) {
						houseListView.setVisibility(View.GONE);
						zanwujieguo.setVisibility(View.VISIBLE);
					}
				} else {
					house_Data.addAll(houseData.getHouseData());
					mAdapter.reloadData(house_Data);
					mAdapter.notifyDataSetChanged();
				}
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
		if (IndexActivity.isOne) {
			IndexActivity.isOne = false;
			// url still holds its field default here, so this fetch carries no filters.
			getHouse(url);
		} else {
			initData();
		}
		// The request is started before the layout is set. Its result reaches mHandler as a later
		// main-thread message, after onCreate has looked up the views.
		setContentView(R.layout.activity_house_source_list);
		
		IntentFilter intentFilter =   
	            new IntentFilter("刷新列表");  
		// Paired with the unregister in onDestroy.
		registerReceiver(broadcastReceiver, intentFilter);
		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				openActivity(SearchHousesActivity.class);
				// Finishing here makes the search screen replace this list instead of stacking on
				// top of it.
				finish();
			}
		});
		
		title = (TextView)findViewById(R.id.title);
		title.setText(IndexActivity.titlt);
		findViewById();
		initView();
		findViewById(R.id.fabuyuyin).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// openActivity passes only the class, so the recording screen's source type and
				// its two prompt texts are handed over through static fields set just before it
				// opens.
				LuYinActivity.sourcetype="4";
				LuYinActivity.log1="请按住，发布您的仓库需求";
				LuYinActivity.log2="例如，求租路北区长宁道附近2000平方米仓库";
				openActivity(LuYinActivity.class);
			}
		});
		
	}
	private void initData() {
		// Each filter extra is URL-encoded so spaces and non-ASCII text stay intact in the query
		// string. areaIdStr is never read from the intent and stays empty.
		areaIdStr2 = Uri.encode(getIntent().getStringExtra("address2"));
		vnameIdStr = Uri.encode(getIntent().getStringExtra("cangkusuozaidi"));
		gnameIdStr = Uri.encode(getIntent().getStringExtra("cangkuleixing"));
		num1 = Uri.encode(getIntent().getStringExtra("num"));
		num2 = Uri.encode(getIntent().getStringExtra("nums"));
		num11 = Uri.encode(getIntent().getStringExtra("numss"));
		num12 = Uri.encode(getIntent().getStringExtra("numssss"));
		url = "http://www.freight-portal.example/MobileAPI/WarehouseList?"+
				"page=" + page 
				+ "&pageSize=" + pageSize 
				+ "&areaId=" + areaIdStr 
				+ "&areaname=" + vnameIdStr
				+ "&vtypes=" + areaIdStr
				+ "&TypeName=" + gnameIdStr
				+ "&keys=" + areaIdStr2
				+ "&num1=" + num1
				+ "&num2=" + num11
				+ "&num11=" + num2
				+ "&num12=" + num12;
		getHouse(url);
	}

	/**
	 * Replaces houseData with a fresh task; mHandler reads whatever task is in this field when the
	 * message arrives.
	 */
	private void getHouse(String url) {

		houseData = new Task_GetHouses(mHandler, HousesListActivity.this, url);
		houseData.execute();
	}

	@Override
	protected void findViewById() {
		houseListView = (XListView) findViewById(R.id.housesSourceList_List);
		houseListView.setDividerHeight(0);
		new ProgressDialog(this);
		btn_back = (Button) findViewById(R.id.head_left);
		zanwujieguo = (ImageView) findViewById(R.id.zanwujieguo_iv);
		
		
	}

	@Override
	protected void initView() {

		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				int key = arg0.getId();
				switch (key) {
				case R.id.head_left:// 返回按钮
					finish();
					break;
				}
			}
		});
		houseListView.setPullLoadEnable(true);
		// Pull-down refresh is turned off, and onRefresh is left empty to match.
		houseListView.setPullRefreshEnable(false);
		houseListView.setXListViewListener(this);
		houseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
				Bundle bundle = new Bundle();
				// The list position is offset by one, so the row at position 1 maps to house_Data
				// index 0.
				bundle.putSerializable("house", (Serializable) house_Data.get(position-1));
				openActivity(HouseActivity.class, bundle);
			}
		});
	}
	@Override
	public void onRefresh() {		
	}

	@Override
	public void onLoadMore() {
		// Increments before the rebuild. With pageSize 10, the first load-more asks for page=2,
		// which holds rows 11–20. While a request is still pending, nothing new is started.
		if (houseData != null && houseData.getStatus() != AsyncTask.Status.FINISHED) {
			// Only resets the footer and leaves page unchanged, so the next pull asks for the same
			// page again.
			onLoad();
			return;
		}
		page = page + 1;
		url = "http://www.freight-portal.example/MobileAPI/WarehouseList?"+
				"page=" + page 
				+ "&pageSize=" + pageSize 
				+ "&areaId=" + areaIdStr 
				+ "&areaname=" + vnameIdStr
				+ "&vtypes=" + areaIdStr
				+ "&TypeName=" + gnameIdStr
				+ "&keys=" + areaIdStr2
				+ "&num1=" + num1
				+ "&num2=" + num11
				+ "&num11=" + num2
				+ "&num12=" + num12;
		getHouse(url);
		// Runs right after the request starts, so the footer stops loading before the rows arrive;
		// they show up when mHandler appends them.
		onLoad();
	}

	/**
	 * Resets both the header and footer states and stamps the refresh time with the current Date
	 * text.
	 */
	private void onLoad() {
		houseListView.stopRefresh();
		houseListView.stopLoadMore();
		Date d = new Date();
		houseListView.setRefreshTime(d.toString());
	}

	
}
