/*
 * Lists type 14 user records from the SearchUserInfo endpoint page by page, filtered by a keyword
 * and a county id from the launching Intent. When the static FindQiYeActivity.isOne flag is set,
 * it instead fetches once with the field defaults and clears the flag. Task_GetAlliances reports
 * each page through mHandler, which creates the adapter on the first reply and appends later
 * pages. A receiver registered in onCreate and unregistered in onDestroy redraws the current rows
 * without fetching again. Row taps open ZhanTingActivity with the record's Identifier.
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
 * The same user-info search as the type=2 list, but with type=14, plus redrawing when a "刷新列表"
 * broadcast arrives.
 */
public class TQtwlListActivity extends BaseActivity implements
		XListView.IXListViewListener {

	private int pageSize = 10;
	private ProgressDialog progressWin;
	private ImageView zanwujieguo;
	private final int MSG_Data_READY = 2;

	/** 列表适配器 **/
	private UserInfoAllianceListAdapter mAdapter;
	private XListView allianceListView;// 列表视图
	private Task_GetAlliances allianceData;
	private List<UserInfo> alliance_Data;

	private int type = 14;// 查询类型
	private int page = 1;// 分页
	private Button btn_back;// 返回
	private int CountyId2;// 区县Id
	private String areaIdStr2 = "";// 搜索关键词
	private View view;
	
	private TextView title;
	StringBuffer buffUrl;
	// 搜索数据访问的网址
	private String url = "http://www.logistics.example/MobileAPI/SearchUserInfo?page="
			+ page + "&pagesize=" + pageSize
			+ "&type=" + type + "&keys=" + areaIdStr2 + "&area1=" + CountyId2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 如果 isOne 为真就直接按默认网址获取数据；否则从 Intent 中读取搜索条件后获取
		if (FindQiYeActivity.isOne) {
			FindQiYeActivity.isOne = false;
			// Results reach mHandler on the main thread after onCreate returns, so the views
			// looked up below are ready when the list is filled.
			getZxzc(url);
		} else {
			initData();
		}
		setContentView(R.layout.activity_alliance_litte);
		// 注册
		IntentFilter intentFilter = new IntentFilter("刷新列表");
		// Registered here and unregistered in onDestroy. The two calls must stay paired, because
		// unregistering a receiver that was never registered throws IllegalArgumentException.
		registerReceiver(broadcastReceiver, intentFilter);
		
		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						openActivity(SearchTQtwlActivity.class);
						finish();
					}
				});
		findViewById();
		/* 主标题文字设置 */
		title.setText(FindQiYeActivity.titlt);
		initView();
	}

	/**
	 * 绑定控件
	 */
	@Override
	protected void findViewById() {
		allianceListView = (XListView) findViewById(R.id.alliance_litte);// 列表视图
		allianceListView.setDividerHeight(0);
		
		title = (TextView) findViewById(R.id.title);// 主标题
		
		btn_back=(Button) findViewById(R.id.head_left);// 返回

		progressWin = new ProgressDialog(this);
		
		zanwujieguo=(ImageView) findViewById(R.id.zanwujieguo_iv); 
	}

	/**
	 * 读取 Intent 中的搜索条件并联网获取数据
	 */
	private void initData() {
		Intent data = getIntent();
		// The Intent must carry an extras Bundle. If the County2 key is missing, getInt returns 0.
		CountyId2 = data.getExtras().getInt("County2");

		// The keyword is percent-escaped so it can be placed directly into the query string.
		areaIdStr2 = Uri.encode(getIntent().getStringExtra("address2"));
		url = "http://www.logistics.example/MobileAPI/SearchUserInfo?page=" + page
				+ "&pagesize=" + pageSize + "&type=" + type + "&keys=" + areaIdStr2
				+ "&area1=" + CountyId2;
		getZxzc(url);
	}

	/**
	 * @param url
	 */
	private void getZxzc(String url) {
		// A fresh task is needed for each request because an AsyncTask runs once. allianceData
		// keeps the latest task for the handler and onLoadMore.
		allianceData = new Task_GetAlliances(mHandler, this, url);
		allianceData.execute();

	}

	/**
	 * 数据加载完成后更新列表
	 */
	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:

				// A null list marks the first reply, which creates the adapter. Every later reply
				// appends instead.
				if (alliance_Data == null) {
					alliance_Data = allianceData.getUserInfoData();
					mAdapter = new UserInfoAllianceListAdapter(
							TQtwlListActivity.this, alliance_Data,
							R.layout.alliance_source_list_item, new int[] {
									R.id.list_goods_image, R.id.gongsimingcheng,
									R.id.kuaidigongsi, R.id.yangjingli,
									R.id.dianhua, R.id.dizhi, R.id.boda_lywl },
							true);
					allianceListView.setAdapter(mAdapter);
					
					// An empty first page replaces the list with the no-result image. Empty later
					// pages change nothing.
					if (alliance_Data.size() == 0) {

						allianceListView.setVisibility(View.GONE);
						
						zanwujieguo.setVisibility(View.VISIBLE);

					}
				} else {
					// Later pages are added to the end of the held list, which is then passed back
					// to the adapter.
					alliance_Data.addAll(allianceData.getUserInfoData());
					mAdapter.reloadData(alliance_Data);// 刷新数据
					mAdapter.notifyDataSetChanged();// 刷新列表
				}
				break;
			}
		}
	};

	/**
	 * 退出时撤销广播注册
	 */
	@Override
	protected void onDestroy() {
		// The receiver is removed before the base teardown, matching the registration in onCreate.
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	@Override
	public void onRefresh() {
	}

	/**
	 * Ends the refresh and load-more indicators and stamps the current time. It is called as soon
	 * as a fetch is started.
	 */
	private void onLoad() {
		allianceListView.stopRefresh();
		allianceListView.stopLoadMore();
		Date d = new Date();
		allianceListView.setRefreshTime(d.toString());
	}

	/**
	 * 加载下一页
	 */
	@Override
	public void onLoadMore() {
		// While the previous task is still running, the request is dropped and page keeps its
		// value. Only the footer is reset.
		if (allianceData != null && allianceData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// From page 1 this builds page=2&pagesize=10&type=14, with the same keys and area1.
		page = page + 1;
		url = "http://www.logistics.example/MobileAPI/SearchUserInfo?page=" + page
				+ "&pagesize=" + pageSize + "&type=" + type + "&keys=" + areaIdStr2
				+ "&area1=" + CountyId2;
		getZxzc(url);
		onLoad();
	}

	@Override
	protected void initView() {
		/* 返回按钮点击 */
		btn_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 final int key = v.getId();
			        switch (key) {
			        case R.id.head_left:
			            finish();
			            break;
			        }
				
			}
		});

		allianceListView.setPullLoadEnable(true);
		allianceListView.setPullRefreshEnable(false);
		allianceListView.setXListViewListener(this);

		allianceListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(
							android.widget.AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent(TQtwlListActivity.this,
								ZhanTingActivity.class);
						// The list's header row makes position one greater than the data index, so
						// position 1 reads alliance_Data index 0.
						intent.putExtra("Identifier", alliance_Data.get(position-1).getIdentifier());
						startActivity(intent);
					}
				});
	}

	
	/**
	 * 收到刷新列表广播时重画列表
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

}
