/*
 * Lists search results for user entries, ten per page, in an XListView that loads further pages
 * when pulled up. onCreate starts a Task_GetAlliances request, using either the default request
 * built at field initialisation or the county and address passed in the intent. The task is handed
 * mHandler; message 2 creates the adapter on its first arrival and appends to alliance_Data on
 * later ones. onLoadMore advances page and starts another task only once the previous one has
 * finished. A broadcast receiver registered in onCreate and removed in onDestroy redraws the list,
 * and parse is a static helper that picks one phone number from a combined string.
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PeiHuoZhanDian extends BaseActivity implements XListView.IXListViewListener {

	private ImageView zanwujieguo;
	private XListView allianceListView;
	private UserInfo userInfos;
	private List<UserInfo> alliance_Data;
	private Task_GetAlliances allianceData;
	private ProgressDialog progressWin;
	private Button btn_back;
	private TextView title;
	private UserInfoAllianceListAdapter mAdapter;

	StringBuffer buffUrl;

	/**
	 * 条目条数,类型,页数
	 */
	private int pageSize = 10, type = 9, page = 1;
	private final int MSG_Data_READY = 2;
	private String areaIdStr2 = "";
	private int CountyId2;
	/**
	 * Built when the object is created, so it holds page 1, page size 10, type 9, empty keys and
	 * area1 0, because CountyId2 still has its default value.
	 */
	private String url = "http://www.logistics-portal.example/MobileAPI/SearchUserInfo?" + "page=" + page + "&pagesize=" + pageSize
			+ "&type=" + type + "&keys=" + areaIdStr2 + "&area1=" + CountyId2;;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The isOne flag is used once: when set, it is cleared and the default request runs.
		// Otherwise the intent's county and address drive the search.
		if (FindQiYeActivity.isOne) {
			FindQiYeActivity.isOne = false;
			getZxzc(url);
		} else {
			initData();
		}

		// The request starts before the layout is set, but a message posted to mHandler is handled
		// only after onCreate returns. By then findViewById has assigned the views.
		setContentView(R.layout.activity_alliance_litte);
		System.out.println(url);

		findViewById(R.id.sousuojiemian).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				openActivity(SearchPhzdActivity.class);
				// The search screen replaces this one rather than stacking on top of it.
				finish();
			}
		});

		findViewById();

		initView();
		title.setText(FindQiYeActivity.titlt);
		// Any broadcast with this action makes the receiver below redraw the list.
		IntentFilter intentFilter = new IntentFilter("刷新列表");
		registerReceiver(broadcastReceiver, intentFilter);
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
		Intent data = getIntent();
		// getExtras() must be non-null here; a missing "County2" reads as 0.
		CountyId2 = data.getExtras().getInt("County2");
		// The address is URL-encoded because it goes into the keys query parameter.
		areaIdStr2 = Uri.encode(getIntent().getStringExtra("address2"));
		url = "http://www.logistics-portal.example/MobileAPI/SearchUserInfo?" + "page=" + page + "&pagesize=" + pageSize + "&type=" + type
				+ "&keys=" + areaIdStr2 + "&area1=" + CountyId2;
		getZxzc(url);
	}

	private void getZxzc(String url) {

		allianceData = new Task_GetAlliances(mHandler, this, url);
		allianceData.execute();
	}

	public Handler mHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:
				// Only the first batch creates the adapter; later batches go through the else
				// branch.
				if (alliance_Data == null) {
					// 第一次进来的时候数据为空，赋值
					alliance_Data = allianceData.getUserInfoData();
					mAdapter = new UserInfoAllianceListAdapter(PeiHuoZhanDian.this, alliance_Data,
							R.layout.alliance_source_list_item, new int[] { R.id.list_goods_image, R.id.gongsimingcheng,
									R.id.kuaidigongsi, R.id.yangjingli, R.id.dianhua, R.id.dizhi, R.id.boda_lywl },
							true);
					allianceListView.setAdapter(mAdapter);

					// An empty first batch hides the list and shows the no-results image instead.
					if (alliance_Data.size() == 0) {
						allianceListView.setVisibility(View.GONE);
						zanwujieguo.setVisibility(View.VISIBLE);
					}
				} else {
					// Later pages are appended, so the adapter keeps every row loaded so far.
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
	public void onRefresh() {

	}

	/**
	 * Ends the pull-up and pull-down indicators and stamps the header with the current time.
	 */
	private void onLoad() {

		allianceListView.stopRefresh();
		allianceListView.stopLoadMore();
		Date d = new Date();
		allianceListView.setRefreshTime(d.toString());
	}

	@Override
	public void onLoadMore() {
		// While the previous task is pending or running, a pull-up only stops the indicator, so
		// pages are never requested in parallel.
		if (allianceData != null && allianceData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// For example, after the first page loads, the first pull-up asks for page 2 with the same
		// keys and area.
		page++;
		url = "http://www.logistics-portal.example/MobileAPI/SearchUserInfo?" + "page=" + page + "&pagesize=" + pageSize + "&type=" + type
				+ "&keys=" + areaIdStr2 + "&area1=" + CountyId2;
		getZxzc(url);
		// Stops the indicator right after starting the task; new rows appear when message 2
		// arrives.
		onLoad();

	}

	@Override
	protected void initView() {
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int key = v.getId();
				switch (key) {
				case R.id.head_left:
					finish();
					break;

				default:
					break;
				}
			}
		});
		allianceListView.setPullLoadEnable(true);
		// Only pull-up loading is active, which is why onRefresh has no body.
		allianceListView.setPullRefreshEnable(false);
		allianceListView.setXListViewListener(this);

		allianceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(PeiHuoZhanDian.this, ZhanTingActivity.class);
				// 列表带有头部视图，位置需减一
				intent.putExtra("Identifier", alliance_Data.get(position - 1).getIdentifier());
				startActivity(intent);
			}
		});

	}

	/**
	 * Strings of 12 characters or fewer, and longer ones that do not match, come back unchanged.
	 * Null gives null.
	 */
	public static String parse(String numbers) {
		String n;
		if (numbers == null)
			return null;
		if (numbers.length() > 12) {
			// Two runs of digits and hyphens separated by whitespace, '|', '/' or '\r'; group 1 is
			// the second run.
			Pattern ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
			Matcher mth = ptn.matcher(numbers);
			if (mth.matches()) {
				n = mth.group(1);
				if (n == null)
					return n;
				if (n.startsWith("400"))
					return n;
				// Numbers starting with 400 are kept whole, and any other number is cut to 11
				// characters. For example, "021-5550100 138000000001" yields "13800000000".
				return n.length() > 11 ? n.substring(0, 11) : n;
			}
		}
		return numbers;
	}

	/**
	 * Prints the parse result for a single command-line argument and does nothing otherwise.
	 */
	public static void main(String[] args) {
		if (args.length == 1) {
			System.out.println(PeiHuoZhanDian.parse(args[0]));
		}

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		// Unregistering before super mirrors the registration in onCreate.
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A broadcast can arrive before the first batch has created the adapter.
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
		}
	};

}
