/*
 * Shows fare search results page by page from the SearchLookForPrice endpoint, filtered by six
 * integer origin and destination ids and a keyword. onCreate sends either the default page 1 query
 * held in url, when IndexActivity.isOne is set, or one built by initData from the intent with the
 * keyword URL-encoded. It then binds views and buttons. mHandler builds the adapter from the first
 * result and shows the zanwujieguo image if that result is empty, and onLoadMore fetches later
 * pages one task at a time. A "刷新列表" broadcast redraws the rows.
 */
package com.brirelix.ui;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.FareListAdapter;
import com.brirelix.entity.Fares2;
import com.brirelix.task.Task_GetFares;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.ui2.LuYinActivity;
import com.brirelix.widgets.XListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.List;

public class FaresListActivity extends BaseActivity implements
		XListView.IXListViewListener {
  
	StringBuffer buffUrl;
	private Button btn_back; // 导航条上面的返回按钮
	private ImageView zanwujieguo;
	private Task_GetFares fareData;
	private XListView fareListView;

	private List<Fares2> fare_Data;
	private FareListAdapter mAdapter;
	private TextView title;// 显示标题
	private int pageSize = 10;
	private int page = 1;

	/**
	 * The six ids are sent as plain integers. Each stays 0 when the isOne branch runs or its key
	 * is missing from the extras.
	 */
	private int ProvinceId;// 起点省
	private int CityId;// 起点市
	private int CountyId;// 起点县
	private int ProvinceId2;// 终点省
	private int CityId2;// 终点市
	private int CountyId2;// 终点县

	 private String sosuo_key="";
	/**
	 * Evaluated at construction with page 1, pageSize 10, an empty keyword and every id 0, giving
	 * keys=&ProvinceId=0 and so on. onCreate sends it unchanged when isOne is set.
	 */
	private String url = "http://www.freight.example"
			+ "/MobileAPI/SearchLookForPrice?page=" + page + "&pageSize="
			+ pageSize + "&keys=" + sosuo_key + "&ProvinceId=" + ProvinceId
			+ "&CityId=" + CityId + "&CountyId=" + CountyId + "&ProvinceId2="
			+ ProvinceId2 + "&CityId2=" + CityId2 + "&CountyId2=" + CountyId2;

	private final int MSG_Data_READY = 2;

	@Override
	protected void onDestroy() {

		// Balances the registerReceiver call made in onCreate.
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The static flag is cleared on first use, so only that launch takes the default query and
		// later launches read the intent.
		if (IndexActivity.isOne) {
			IndexActivity.isOne = false;
			getWay(url);

		} else {
			initData();
		}

		setContentView(R.layout.activity_fare_source_list);
		IntentFilter intentFilter = new IntentFilter("刷新列表");
		registerReceiver(broadcastReceiver, intentFilter);

		title = (TextView) findViewById(R.id.title);
		System.out.println(url);

		findViewById(R.id.sousuojiemian).setOnClickListener(
				new View.OnClickListener() {
					public void onClick(View arg0) {
						openActivity(SearchFaresActivity.class);
						finish();
					}
				});

		findViewById();
		initView();
		title.setText(IndexActivity.titlt);
		
		findViewById(R.id.fabuyuyin).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// The static LuYinActivity fields are set before it is opened. sourcetype is "1"
				// here, where the express list uses "9".
				LuYinActivity.sourcetype="1";
				LuYinActivity.log1="请按住，发布您的查询需求";
				LuYinActivity.log2="例如，路北区到北京运价是多少";
				openActivity(LuYinActivity.class);
			}
		});

	}

	/**
	 * Bundle.getInt returns 0 for a missing key, so an absent id is sent as 0.
	 */
	private void initData() {
		Intent data = this.getIntent();
		Bundle bundle = data.getExtras();
		ProvinceId = bundle.getInt("Province");
		CityId = bundle.getInt("City");
		CountyId = bundle.getInt("County");
		ProvinceId2 = bundle.getInt("Province2");
		CityId2 = bundle.getInt("City2");
		CountyId2 = bundle.getInt("County2");
		// When "sosuo_keys" is absent the keyword is sent empty.
		sosuo_key=this.getIntent().getStringExtra("sosuo_keys");
		if (sosuo_key == null) {
			sosuo_key = "";
		}

		// The keyword is encoded here and again for every later page in onLoadMore. The ids are
		// integers and go in as they are.
		url = "http://www.freight.example"
				+ "/MobileAPI/SearchLookForPrice?page=" + page + "&pageSize="
				+ pageSize + "&keys=" + encodeKey(sosuo_key) + "&ProvinceId=" + ProvinceId
				+ "&CityId=" + CityId + "&CountyId=" + CountyId
				+ "&ProvinceId2=" + ProvinceId2 + "&CityId2=" + CityId2
				+ "&CountyId2=" + CountyId2;
		getWay(url);
	}

	/**
	 * Encodes as UTF-8 form data, so "a b&c" becomes "a+b%26c". Java requires UTF-8 support, so
	 * the fallback that returns the raw key is not expected to run.
	 */
	private static String encodeKey(String key) {
		try {
			return URLEncoder.encode(key, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return key;
		}
	}

	/**
	 * Each request gets a new task because an AsyncTask runs only once. The task is kept in
	 * fareData, where mHandler reads the result and onLoadMore checks its status.
	 */
	private void getWay(String url) {
		System.out.println(url);
		fareData = new Task_GetFares(mHandler, this, url);
		fareData.execute();

	}

	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// Only the first result decides the empty state. Every later result is appended to
			// fare_Data.
			case MSG_Data_READY:
				if (fare_Data == null) {
					fare_Data = fareData.getFareData();

					mAdapter = new FareListAdapter(FaresListActivity.this,
							fare_Data, R.layout.fare_source_list_item,
							new int[] { R.id.FaresSourceItem_Start,
									R.id.FaresSourceItem_End,
									R.id.FaresSourceItem_huowuType,
									R.id.FaresSourceItem_yunshuType,
									R.id.FaresSourceItem_cheliangType,
									R.id.FaresSourceItem_chechang,
									R.id.FaresSourceItem_FaresMoney,
									R.id.FaresSourceItem_danwei,
									R.id.FaresSourceItem_PublishDate }, true);
					fareListView.setAdapter(mAdapter);
					if(fare_Data.size()==0){
						fareListView.setVisibility(View.GONE);
						zanwujieguo.setVisibility(View.VISIBLE);
					}
				} else {
					// fare_Data is the list the adapter was built with, so addAll grows it in
					// place before reloadData and notifyDataSetChanged redraw it.
					fare_Data.addAll(fareData.getFareData());
					mAdapter.reloadData(fare_Data);
					mAdapter.notifyDataSetChanged();
				}

				break;

			default:
				break;
			}
		}
	};

	/**
	 * Binds the list, back button and empty-result image that initView and mHandler rely on, so it
	 * must run before initView.
	 */
	@Override
	protected void findViewById() {
		fareListView = (XListView) findViewById(R.id.faresSourceList_List);
		fareListView.setDividerHeight(0);
		ProgressDialog progressWin = new ProgressDialog(this);
		btn_back = (Button) findViewById(R.id.head_left);
		zanwujieguo=(ImageView) findViewById(R.id.zanwujieguo_iv);
	}

	@Override
	protected void initView() {
		// 返回的处理
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				int key = arg0.getId();

				switch (key) {
				case R.id.head_left:
					finish();
					break;

				default:
					break;
				}
			}
		});
		
		fareListView.setPullLoadEnable(true);
		fareListView.setPullRefreshEnable(false);
		fareListView.setXListViewListener(this);
	}

	/**
	 * Does nothing; pull-down refresh is disabled in initView.
	 */
	@Override
	public void onRefresh() {

	}

	/**
	 * While the previous task is unfinished, this only stops the footer and leaves page unchanged.
	 * Otherwise page rises by one, to 2 after the first page, and the url is rebuilt with the same
	 * ids and keyword.
	 */
	@Override
	public void onLoadMore() {
		if (fareData != null && fareData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		page++;
		url = "http://www.freight.example"
				+ "/MobileAPI/SearchLookForPrice?page=" + page + "&pageSize="
				+ pageSize + "&keys=" + encodeKey(sosuo_key) + "&ProvinceId=" + ProvinceId
				+ "&CityId=" + CityId + "&CountyId=" + CountyId
				+ "&ProvinceId2=" + ProvinceId2 + "&CityId2=" + CityId2
				+ "&CountyId2=" + CountyId2;

		getWay(url);
		// Runs as soon as the request starts, so the footer stops before the page arrives.
		onLoad();

	}

	private void onLoad() {
		fareListView.stopRefresh();
		fareListView.stopLoadMore();

		Date d = new Date();
		fareListView.setRefreshTime(d.toString());
	}

	/**
	 * Redraws the current rows without fetching. Before the first result mAdapter is null and
	 * nothing happens.
	 */
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}

		}
	};

}
