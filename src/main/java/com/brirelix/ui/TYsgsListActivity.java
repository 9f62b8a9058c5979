/*
 * Lists UserInfo records from a paged remote search with type 4, keyed by an encoded address and a
 * county id from the launching intent. getZxzc runs each fetch as a Task_GetAlliances and forwards
 * its reply to mHandler. The first reply creates the adapter, and later replies append to
 * alliance_Data. Pulling the footer advances page and fetches again, and tapping a row opens
 * ZhanTingActivity with that record's Identifier. A broadcast with the action 刷新列表 redraws the
 * list while the activity is alive. The static parse helper and its main entry point stand apart
 * from the activity.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TYsgsListActivity extends BaseActivity implements XListView.IXListViewListener {
	private XListView allianceListView;
	private UserInfoAllianceListAdapter mAdapter;
	private List<UserInfo> alliance_Data;
	private UserInfo userInfos;
	/**
	 * Points at the task whose results mHandler reads; getZxzc resets it to the task that posted
	 * each message.
	 */
	private Task_GetAlliances allianceData;
	private ProgressDialog progressWin;
	private Button btn_back;
	private TextView title;

	/*
	 * 分页的初始数值
	 */
	private int pageSize = 10;
	private int type = 4;
	private int page = 1;
	private int CountyId2;
	private String areaIdStr2 = "";
	StringBuffer buffUrl;
	/**
	 * Built at instance creation, giving page 1, 10 rows, type 4, empty keys and area1 0. initData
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
		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				openActivity(SearchTYsgsActivity.class);
				finish();
			}
		});
		findViewById();
		initView();
		// title is only assigned inside findViewById, so this line must follow that call.
		title.setText(FindQiYeActivity.titlt);
		IntentFilter intentFilter = new IntentFilter("刷新列表");
		// Registered here and unregistered in onDestroy, which pairs the receiver with the
		// activity's lifetime.
		registerReceiver(broadcastReceiver, intentFilter);

	}

	@Override
	protected void onDestroy() {

		unregisterReceiver(broadcastReceiver);

		super.onDestroy();

	}

	@Override
	protected void findViewById() {
		allianceListView = (XListView) findViewById(R.id.alliance_litte);
		allianceListView.setDividerHeight(0);
		progressWin = new ProgressDialog(this);
		btn_back = (Button) findViewById(R.id.head_left);
		title = (TextView) findViewById(R.id.title);
		zanwujieguo = (ImageView) findViewById(R.id.zanwujieguo_iv);
	}

	private void initData() {
		/*
		 * 获取筛选条件
		 */
		Intent data = getIntent();
		this.CountyId2 = data.getExtras().getInt("County2");
		// The address text is percent-encoded because it goes into the keys query parameter;
		// County2 reads as 0 when it is absent.
		areaIdStr2 = Uri.encode(getIntent().getStringExtra("address2"));
		url = "http://api.freight.example/MobileAPI/SearchUserInfo?page=" + page + "&pagesize=" + pageSize + "&type=" + type
				+ "&keys=" + areaIdStr2 + "&area1=" + CountyId2;
		getZxzc(url);
	}

	@SuppressLint("HandlerLeak")
	private void getZxzc(String url) {
		// A one-element array lets the anonymous Handler refer to the task it is passed to. On
		// each message it first points allianceData at that task, so mHandler reads the results of
		// the task that posted even if a later pull has already replaced allianceData.
		final Task_GetAlliances[] task = new Task_GetAlliances[1];
		task[0] = new Task_GetAlliances(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				allianceData = task[0];
				mHandler.handleMessage(msg);
			}
		}, TYsgsListActivity.this, url);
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
				// The first reply creates the adapter and may show the empty-result image. Every
				// later reply is appended.
				if (alliance_Data == null) {
					alliance_Data = allianceData.getUserInfoData();
					mAdapter = new UserInfoAllianceListAdapter(TYsgsListActivity.this, alliance_Data,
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
				Intent intent = new Intent(TYsgsListActivity.this, ZhanTingActivity.class);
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
		// No running task is checked here, so each pull advances page and starts another request;
		// two quick pulls from page 1 request pages 2 and 3.
		page++;
		url = "http://api.freight.example/MobileAPI/SearchUserInfo?page=" + page + "&pagesize=" + pageSize + "&type=" + type
				+ "&keys=" + areaIdStr2 + "&area1=" + CountyId2;// 翻页请求地址
		getZxzc(url);
		onLoad();
	}

	// 以下部分是广播的实例化;
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// The adapter does not exist until the first reply arrives. When it does exist, the
			// list is only redrawn from its current data and nothing is fetched.
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
		}

	};

	/**
	 * Returns the input unchanged when it has 12 characters or fewer, or when it fails to match
	 * the whole pattern, and returns null for null. A longer input made of two digit-and-dash
	 * groups, split by whitespace, '|' or '/', yields the second group. That group is kept whole
	 * if it starts with 400 or has at most 7 characters, and otherwise is cut to 11 characters;
	 * "010-1234567 12345678901234" gives "12345678901".
	 */
	public static String parse(String numbers) {

		String ret = numbers;

		if (numbers == null) {

			ret = null;

		}

		else if (numbers.length() > 12) {

			// 两段号码时取第二段
			Pattern ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");

			Matcher mth = ptn.matcher(numbers);

			if (mth.matches()) {

				String n = mth.group(1);

				if (n == null) {

					ret = n;

				}

				else if (n.startsWith("400") || n.length() <= 7) {

					ret = n;

				}

				else {

					ret = n.substring(0, Math.min(11, n.length()));

				}
			}
		}
		return ret;

	}

	/**
	 * Prints parse of a single command-line argument; any other argument count prints nothing.
	 */
	public static void main(String[] args) {

		if (args.length == 1) {

			System.out.println(parse(args[0]));

		}

	}

	@Override
	public void onStart() {
		super.onStart();
	}

}
