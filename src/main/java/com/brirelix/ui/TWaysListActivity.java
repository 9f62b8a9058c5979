/*
 * Shows Ways entries from a paged remote query, filtered by origin and destination province, city
 * and county ids and a type name. onCreate starts the first fetch, either with default parameters
 * or with filters read from the launching intent, and then builds the views. Each fetch runs as a
 * Task_GetWays whose reply reaches mHandler as MSG_Data_READY. The first reply creates the adapter
 * and later replies append to way_Data, so page, the filter fields and url must stay in step
 * across calls. Pulling the footer loads the next page, and tapping a row opens WayActivity with
 * that entry.
 */
package com.brirelix.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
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
import com.brirelix.adapter.WayListAdapter;
import com.brirelix.entity.Ways;
import com.brirelix.task.Task_GetWays;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.widgets.XListView;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class TWaysListActivity extends BaseActivity implements XListView.IXListViewListener {
	private XListView wayListView;
	private WayListAdapter mAdapter;
	private List<Ways> way_Data;
	private Task_GetWays wayData;
	private ProgressDialog progressWin;
	private Button btn_back;

	/* 分页的初始数值 */
	private int pageSize = 10;
	private int page = 1;
	private int ProvinceId;
	private int CityId;
	private int CountyId;
	private int ProvinceId2;
	private int CityId2;
	private int CountyId2;
	private String areaIdStr = "";
	private String areaIdStr2 = "";
	private String vnameIdStr = "";
	StringBuffer buffUrl;
	/**
	 * Built once when the instance is created, after page and pageSize are already set, so the
	 * default query asks for page 1 of 10 rows with empty area and type parameters and every id
	 * sent as 0. initData and onLoadMore later reassign it from the current field values.
	 */
	private String url = "http://api.freight.example/MobileAPI/LogisticsRailwayList?page=" + page + "&pageSize=" + pageSize
			+ "&area1=" + areaIdStr + "&area2=" + areaIdStr2 + "&rtype=" + "&TypeName=" + vnameIdStr + "&ProvinceId="
			+ ProvinceId + "&CityId=" + CityId + "&CountyId=" + CountyId + "&ProvinceId2=" + ProvinceId2 + "&CityId2="
			+ CityId2 + "&CountyId2=" + CountyId2;
	// MSG_ID
	private final int MSG_Data_READY = 0x2;
	TextView tit;
	private ImageView zanwujieguo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// IndexActivity.isOne acts as a one-shot static flag: the launch that finds it set clears
		// it and fetches the default query, while every other launch reads its filters through
		// initData.
		if (IndexActivity.isOne) {
			IndexActivity.isOne = false;
			getWay(url);
		} else {
			/* 增加筛选条件 */
			initData();
		}

		// The fetch is already started here, but mHandler is bound to the main thread's looper, so
		// no reply can be handled before onCreate returns and the views below are assigned.
		setContentView(R.layout.activity_way_source_list);
		tit = (TextView) findViewById(R.id.title);
		tit.setText(IndexActivity.titlt);
		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				openActivity(SearchWayActivity.class);
				finish();
				onDestroy();
			}
		});
		findViewById();
		initView();

	}

	private void initData() {
		/*
		 * 获取筛选条件
		 */
		Intent data = getIntent();
		// Bundle.getInt yields 0 for an absent key, which is the same id value the default query
		// sends.
		this.ProvinceId = data.getExtras().getInt("Province");
		this.CityId = data.getExtras().getInt("City");
		this.CountyId = data.getExtras().getInt("County");
		this.ProvinceId2 = data.getExtras().getInt("Province2");
		this.CityId2 = data.getExtras().getInt("City2");
		this.CountyId2 = data.getExtras().getInt("County2");
		vnameIdStr = getIntent().getStringExtra("cartype");
		url = "http://api.freight.example/MobileAPI/LogisticsRailwayList?page=" + page + "&pageSize=" + pageSize
				+ "&area1=" + areaIdStr + "&area2=" + areaIdStr2 + "&rtype=" + "&TypeName=" + vnameIdStr
				+ "&ProvinceId=" + ProvinceId + "&CityId=" + CityId + "&CountyId=" + CountyId + "&ProvinceId2="
				+ ProvinceId2 + "&CityId2=" + CityId2 + "&CountyId2=" + CountyId2;
		getWay(url);
	}

	/**
	 * Each call replaces wayData with a new task, and mHandler reads its results from whichever
	 * task wayData holds when the message arrives.
	 */
	private void getWay(String url) {
		wayData = new Task_GetWays(mHandler, TWaysListActivity.this, url);
		wayData.execute();
	}

	@Override
	protected void findViewById() {
		wayListView = (XListView) findViewById(R.id.waysSourceList_List);
		wayListView.setDividerHeight(0);
		progressWin = new ProgressDialog(this);
		btn_back = (Button) findViewById(R.id.head_left);
		zanwujieguo = (ImageView) findViewById(R.id.zanwujieguo_iv);
	}

	@SuppressLint("HandlerLeak")
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// The first reply creates the adapter, binding eight view ids per row, and an empty
			// first page hides the list and shows the empty-result image. Later replies are
			// appended to the same list and the adapter is reloaded with it.
			case MSG_Data_READY:
				if (way_Data == null) {
					way_Data = wayData.getWayData();
					mAdapter = new WayListAdapter(TWaysListActivity.this, way_Data, R.layout.way_source_list_item,
							new int[] { R.id.WaysSourceItem_Start, R.id.WaysSourceItem_End,
									R.id.WaysSourceItem_WaysName, R.id.WaysSourceItem_WaysdizhiName,
									R.id.WaysSourceItem_Contacts, R.id.WaysSourceItem_Contacts_Phone,
									R.id.WaysSourceItem_PublishDate, R.id.WaysSourceItem_CallPhone_But },
							true);
					wayListView.setAdapter(mAdapter);
					if (way_Data.size() == 0) {
						wayListView.setVisibility(View.GONE);
						zanwujieguo.setVisibility(View.VISIBLE);
					}
				} else {
					way_Data.addAll(wayData.getWayData());
					mAdapter.reloadData(way_Data);
					mAdapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
			}
		};
	};

	@Override
	protected void initView() {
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
		/* 列表Item的初始化 */
		wayListView.setPullLoadEnable(true);
		// Pull-to-refresh is off, so onRefresh stays empty and only the load-more footer triggers
		// further fetches.
		wayListView.setPullRefreshEnable(false);
		wayListView.setXListViewListener(this);
		wayListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int position, long arg3) {
				Bundle bundle = new Bundle();
				// List positions run one ahead of the data index, so position 1 opens
				// way_Data.get(0).
				bundle.putSerializable("way", (Serializable) way_Data.get(position - 1));
				openActivity(WayActivity.class, bundle);

			}
		});

	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		// While the previous task has not finished, a pull only closes the footer and leaves page
		// as is, so a second pull during the page-2 fetch does not jump to page 3.
		if (wayData != null && wayData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// The first accepted pull moves page from 1 to 2; the filters captured by initData are
		// reused unchanged in the rebuilt query.
		page++;
		url = "http://api.freight.example/MobileAPI/LogisticsRailwayList?page=" + page + "&pageSize=" + pageSize
				+ "&area1=" + areaIdStr + "&area2=" + areaIdStr2 + "&rtype=" + "&TypeName=" + vnameIdStr
				+ "&ProvinceId=" + ProvinceId + "&CityId=" + CityId + "&CountyId=" + CountyId + "&ProvinceId2="
				+ ProvinceId2 + "&CityId2=" + CityId2 + "&CountyId2=" + CountyId2;// 翻页请求地址
		getWay(url);
		onLoad();
	}

	/**
	 * Closes both list indicators and sets the list's refresh label to the current time.
	 */
	private void onLoad() {
		wayListView.stopRefresh();
		wayListView.stopLoadMore();
		Date d = new Date();
		wayListView.setRefreshTime(d.toString());
	}

}
