/*
 * Lists UserInfo entries from the SearchUserInfo endpoint with type 18, ten per page, and opens
 * ZhanTingActivity for the tapped one. onCreate starts a Task_GetAlliances on either the default
 * url or a url built from the County2 and address2 extras. Its MSG_Data_READY reaches mHandler,
 * which binds a new adapter on the first result and appends each later page to the same list.
 * Pulling up triggers onLoadMore, which advances page and starts the next task from the same query
 * fields. The static parse, callable through main, returns the second number of a combined phone
 * string.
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

public class WuLiuYuanQu extends BaseActivity implements XListView.IXListViewListener {

	private Button btn_back;
	private XListView allianceListView;
	private ImageView zanwujieguo;

	private Task_GetAlliances allianceData; // 异步线程
	private List<UserInfo> alliance_Data; // 数据源
	private UserInfoAllianceListAdapter mAdapter;

	private TextView title;

	private UserInfo userInfos;
	// 加载Dialog
	private ProgressDialog progressWin;
	StringBuffer buffUrl;

	/**
	 * 最新业务加载&刷新&查询数据
	 */
	private int pageSize = 10;
	private int type = 18;
	private int page = 1;
	private int CountyId2;
	private String areaIdStr2 = "";
	/**
	 * Built after the fields above are set in declaration order, giving
	 * ...?page=1&pagesize=10&type=18&keys=&area1=0. Only the isOne branch of onCreate sends it as
	 * is.
	 */
	private String url = "http://www.logistics.example/MobileAPI/SearchUserInfo?" + "page=" + page + "&pagesize="
			+ pageSize + "&type=" + type + "&keys=" + areaIdStr2 + "&area1="
			+ CountyId2;
	private final int MSG_Data_READY = 2; // 数据加载完毕

	/**
	 * Bound to the main thread because it is created with no Looper during construction, so data
	 * messages wait until onCreate finishes and the views exist.
	 */
	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

			case MSG_Data_READY:
				// The first result creates the adapter over the task's list. Later results (next
				// pages) are appended to that same list and never replace
				// it.
				if (alliance_Data == null) {
					alliance_Data = allianceData.getUserInfoData();
					mAdapter = new UserInfoAllianceListAdapter(
							WuLiuYuanQu.this,
							alliance_Data,
							R.layout.alliance_source_list_item,
							new int[] { R.id.list_goods_image,
									R.id.gongsimingcheng, R.id.kuaidigongsi,
									R.id.yangjingli, R.id.dianhua, R.id.dizhi,
									R.id.boda_lywl }, true);
					allianceListView.setAdapter(mAdapter);
					// Only the first result can show the empty-result image; an empty later page
					// just adds nothing.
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
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// isOne is a static flag read once. A set flag is cleared and the default query runs;
		// otherwise the intent's extras shape the query.
		if (FindQiYeActivity.isOne) {
			FindQiYeActivity.isOne = false;
			getZxzc(url);
		} else {
			initData();
		}
		setContentView(R.layout.activity_alliance_litte);

		// Each "刷新列表" broadcast redraws the list. The receiver must be unregistered in
		// onDestroy.
		IntentFilter intentFilter = new IntentFilter("刷新列表");
		registerReceiver(broadcastReceiver, intentFilter);
		System.out.println(url);
		
		findViewById(R.id.sousuojiemian).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				openActivity(SearchWlyqActivity.class);
				finish();
			}
		});

		findViewById();

		initView();

		title.setText(FindQiYeActivity.titlt);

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
		// getExtras() must not be null, and a missing County2 yields 0. Uri.encode turns a space
		// in address2 into %20.
		CountyId2 = data.getExtras().getInt("County2");
		areaIdStr2 = Uri.encode(getIntent().getStringExtra("address2"));

		url = "http://www.logistics.example/MobileAPI/SearchUserInfo?" + "page=" + page + "&pagesize="
				+ pageSize + "&type=" + type + "&keys=" + areaIdStr2
				+ "&area1=" + CountyId2;
		getZxzc(url);
	}

	private void getZxzc(String url) {
		allianceData = new Task_GetAlliances(mHandler, WuLiuYuanQu.this, url);
		allianceData.execute();

	}



	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Broadcasts that arrive before the first result are ignored, because mAdapter is
			// still null.
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
		}
	};

	@Override
	protected void onDestroy() {
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	@Override
	public void onRefresh() {

	}

	/**
	 * Called on every load-more, whether a task was started or skipped, to stop both indicators
	 * and stamp the current time.
	 */
	private void onLoad() {
		allianceListView.stopRefresh();
		allianceListView.stopLoadMore();
		Date d = new Date();
		allianceListView.setRefreshTime(d.toString());
	}

	@Override
	public void onLoadMore() {
		// A task still PENDING or RUNNING blocks a new request; only the indicator is stopped and
		// page is unchanged.
		if (allianceData != null && allianceData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}

		// page is bumped before the result is known, so starting from 1 the second accepted pull
		// requests page=3.
		page++;
		url = "http://www.logistics.example/MobileAPI/SearchUserInfo?" + "page=" + page + "&pagesize="
				+ pageSize + "&type=" + type + "&keys=" + areaIdStr2
				+ "&area1=" + CountyId2;
		getZxzc(url);
		onLoad();
	}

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
		allianceListView.setPullLoadEnable(true);
		allianceListView.setPullRefreshEnable(false);
		allianceListView.setXListViewListener(this);
		allianceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent(WuLiuYuanQu.this,
						ZhanTingActivity.class);
				// Position 1 maps to alliance_Data index 0, because the position is reduced by
				// one.
				intent.putExtra("Identifier",
						alliance_Data.get(arg2 - 1).getIdentifier());
				startActivity(intent);
			}
		});
	}

	// 从号码串中取出第二个号码，非400号码最多保留11位
	public static String parse(String numbers) {
		if (numbers == null) {
			return null;
		}
		// Returns the input unchanged when it is 12 characters or shorter or doesn't fully match
		// the pattern: a digit/dash run, then spaces, '|', '/' or CR, then a captured digit/dash
		// run.
		if (numbers.length() > 12) {
			Pattern ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
			Matcher mth = ptn.matcher(numbers);
			if (mth.matches()) {
				String n = mth.group(1);
				if (n == null) {
					return n;
				}
				// 400 numbers and captures of up to 7 characters stay whole; others keep their
				// first 11 characters, e.g. "010-1234567/4008001234" gives "4008001234".
				if (n.startsWith("400") || n.length() <= 7) {
					return n;
				}
				return n.substring(0, Math.min(11, n.length()));
			}
		}
		return numbers;
	}

	/**
	 * 命令行测试parse
	 * 
	 * @param arg
	 */
	public static void main(String[] arg) {
		if (arg.length != 1) {
			return;
		}

		System.out.println(parse(arg[0]));
	}

	@Override
	public void onStart() {
		super.onStart();
		
	
	}
}
