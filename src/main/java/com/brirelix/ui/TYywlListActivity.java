/*
 * Lists UserInfo records from a paged remote search with type 7, keyed by an encoded address and a
 * county id from the launching intent. getZxzc runs each fetch as a Task_GetAlliances and forwards
 * its reply to mHandler. The first reply creates the adapter and any empty-result image, and later
 * replies append to alliance_Data. Pulling the footer advances page and fetches again, and tapping
 * a row opens ZhanTingActivity with that record's Identifier. A broadcast with the action 刷新列表
 * redraws the list between onCreate and onDestroy.
 */
package com.brirelix.ui;

import android.annotation.SuppressLint;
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

public class TYywlListActivity extends BaseActivity implements XListView.IXListViewListener {
	private XListView allianceListView;
	private View view;

	private UserInfoAllianceListAdapter mAdapter;
	private List<UserInfo> alliance_Data;
	private Task_GetAlliances allianceData;
	private ProgressDialog progressWin;
	private Button btn_back;
	private TextView title;
	/*
	 * 分页的初始数值
	 */
	private int pageSize = 10;
	private int type = 7;
	private int page = 1;
	private int CountyId2;
	private String areaIdStr2 = "";
	StringBuffer buffUrl;
	/**
	 * Built at instance creation, giving page 1, 10 rows, type 7, empty keys and area1 0. initData
	 * and onLoadMore rebuild it from the current fields.
	 */
	private String url = "http://api.freight.example/MobileAPI/SearchUserInfo?page=" + page + "&pagesize=" + pageSize
			+ "&type=" + type + "&keys=" + areaIdStr2 + "&area1=" + CountyId2;
	private final int MSG_Data_READY = 0x2;
	private ImageView zanwujieguo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FindQiYeActivity.isOne acts as a one-shot static flag: the launch that finds it set
		// clears it and uses the default query, while every other launch reads its filters through
		// initData.
		if (FindQiYeActivity.isOne) {
			FindQiYeActivity.isOne = false;
			getZxzc(url);
		} else {
			/* 增加筛选条件 */
			initData();
		}
		setContentView(R.layout.activity_alliance_litte);
		IntentFilter intentFilter = new IntentFilter("刷新列表");
		// Paired with the unregister call in onDestroy, so the receiver is registered only while
		// this activity exists.
		registerReceiver(broadcastReceiver, intentFilter);
		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				openActivity(SearchTYywlActivity.class);
				finish();
			}
		});
		findViewById();
		// title is assigned inside findViewById, so this must come after that call.
		title.setText(FindQiYeActivity.titlt);
		initView();
	}

	@Override
	protected void onDestroy() {

		unregisterReceiver(broadcastReceiver);

		super.onDestroy();

	}

	/*
	 * 以下部分是广播的实例化
	 */
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Until the first reply creates the adapter there is nothing to redraw. Afterwards the
			// list is only redrawn from its current data and nothing is fetched.
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
		}
	};

	@Override
	protected void findViewById() {
		allianceListView = (XListView) findViewById(R.id.alliance_litte);
		allianceListView.setDividerHeight(0);
		title = (TextView) findViewById(R.id.title);
		btn_back = (Button) findViewById(R.id.head_left);
		progressWin = new ProgressDialog(TYywlListActivity.this);
		zanwujieguo = (ImageView) findViewById(R.id.zanwujieguo_iv);
	}

	private void initData() {
		/*
		 * 获取筛选条件
		 */
		areaIdStr2 = Uri.encode(getIntent().getStringExtra("address2"));
		Intent data = getIntent();
		this.CountyId2 = data.getExtras().getInt("County2");
		url = "http://api.freight.example/MobileAPI/SearchUserInfo?page=" + page + "&pagesize=" + pageSize + "&type=" + type
				+ "&keys=" + areaIdStr2 + "&area1=" + CountyId2;
		getZxzc(url);

	}

	@SuppressLint("HandlerLeak")
	private void getZxzc(String url) {
		// The one-element array lets the anonymous Handler name its own task. Before forwarding
		// each message it sets allianceData to that task, so mHandler appends that task's results
		// even if a later pull replaced allianceData.
		final Task_GetAlliances[] task = new Task_GetAlliances[1];
		task[0] = new Task_GetAlliances(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				allianceData = task[0];
				mHandler.handleMessage(msg);
			}
		}, TYywlListActivity.this, url);
		allianceData = task[0];
		allianceData.execute();
	}

	@SuppressLint("HandlerLeak")
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:
				// Only the first reply creates the adapter and may swap the list for the
				// empty-result image. Every later reply is appended and the adapter is reloaded
				// with the grown list.
				if (alliance_Data == null) {
					alliance_Data = allianceData.getUserInfoData();
					mAdapter = new UserInfoAllianceListAdapter(TYywlListActivity.this, alliance_Data,
							R.layout.alliance_source_list_item, new int[] { R.id.list_goods_image, R.id.gongsimingcheng,
									R.id.kuaidigongsi, R.id.yangjingli, R.id.dianhua, R.id.dizhi, R.id.boda_lywl },
							true);
					allianceListView.setAdapter(mAdapter);
					if (alliance_Data.size() == 0) {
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
		allianceListView.setPullLoadEnable(true);
		allianceListView.setPullRefreshEnable(false);
		allianceListView.setXListViewListener(this);
		allianceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				Intent intent = new Intent(TYywlListActivity.this, ZhanTingActivity.class);
				// List positions run one ahead of the data index, so arg2 of 1 opens
				// alliance_Data.get(0).
				intent.putExtra("Identifier", alliance_Data.get(arg2 - 1).getIdentifier());
				startActivity(intent);

			}
		});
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
		// page advances on every pull, with no check for a running task, so two quick pulls from
		// page 1 request pages 2 and 3.
		page++;
		url = "http://api.freight.example/MobileAPI/SearchUserInfo?page=" + page + "&pagesize=" + pageSize + "&type=" + type
				+ "&keys=" + areaIdStr2 + "&area1=" + CountyId2;// 翻页请求地址
		getZxzc(url);
		onLoad();
	}

}
