/*
 * Lists user entries of search type 19 from the SearchUserInfo endpoint, one page of 10 at a time.
 * onCreate starts a Task_GetAlliances for page 1, and that task reports back through mHandler. The
 * handler builds the adapter on the first result and appends each later page to the same list.
 * onLoadMore advances page and starts the next task only once the previous one has finished. A
 * broadcast with action "刷新列表" redraws the rows, and tapping a row opens ZhanTingActivity with
 * that entry's Identifier.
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

public class JiaQiZhan extends BaseActivity implements XListView.IXListViewListener {
	private final int MSG_Data_READY = 2;
	private int pageSize = 10;
	private int type = 19;
	private int page = 1;
	private ProgressDialog progressWin;
	StringBuffer buffUrl;
	private int CountyId2;
	private String areaIdStr2 = "";
	/**
	 * Fields initialise in declaration order, so this default sees page 1, pageSize 10, type 19,
	 * an empty key and CountyId2 still 0. That gives ...?page=1&pagesize=10&type=19&keys=&area1=0
	 * until initData or onLoadMore rebuilds it.
	 */
	private String url = "http://www.freight.example/MobileAPI/SearchUserInfo?page="
			+ page + "&pagesize=" + pageSize + "&type=" + type
			+ "&keys=" + areaIdStr2 + "&area1=" + CountyId2;
	private Task_GetAlliances allianceData;
	private List<UserInfo> alliance_Data;
	private Button btn_back;
	private ImageView zanwujieguo;
	private TextView title;
	private XListView allianceListView;
	private UserInfoAllianceListAdapter mAdapter;
	private UserInfo userInfos;

	public JiaQiZhan() {
		super();
	}

	/**
	 * Reacts only to message code 2 and takes its rows from allianceData, the most recently
	 * started task.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// The first result builds the adapter. Any later result, from load-more,
			// is appended to the same list.
			case MSG_Data_READY: {
				if (alliance_Data == null) {
					alliance_Data = allianceData.getUserInfoData();
					mAdapter = new UserInfoAllianceListAdapter(
							JiaQiZhan.this,
							alliance_Data,
							R.layout.alliance_source_list_item,
							new int[] { R.id.list_goods_image,
									R.id.gongsimingcheng, R.id.kuaidigongsi,
									R.id.yangjingli, R.id.dianhua, R.id.dizhi,
									R.id.boda_lywl }, true);
					allianceListView.setAdapter(mAdapter);
					// Only an empty first page hides the list and shows the no-result image; empty
					// later pages leave the view as it is.
					if(alliance_Data.size()==0){
						allianceListView.setVisibility(View.GONE);
						zanwujieguo.setVisibility(View.VISIBLE);
					}

				} else {
					alliance_Data.addAll(allianceData.getUserInfoData());
					mAdapter.reloadData(alliance_Data);
					mAdapter.notifyDataSetChanged();
				}
			}
				break;
			}
		}
	};

	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// A broadcast can arrive before the first page has built the adapter, hence the null
			// check; it only redraws and starts no request.
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
		}
	};

	protected void onDestroy() {
		unregisterReceiver(broadcastReceiver); // 注销广播
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When isOne is set, it is cleared and the default URL is fetched without reading extras;
		// otherwise initData builds the URL from them. The fetch starts before the views exist, so
		// its result must be handled after findViewById has run.
		if (FindQiYeActivity.isOne) {
			FindQiYeActivity.isOne = false;
			getZxzc(url);
		} else {
			initData();
		}

		setContentView(R.layout.activity_alliance_litte);

		IntentFilter intentFilter = new IntentFilter("刷新列表");
		JiaQiZhan.this.registerReceiver(broadcastReceiver, intentFilter);

		System.out.println(url);

		findViewById(R.id.sousuojiemian).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						openActivity(SearchJqzActivity.class);
						finish();
					}
				});

		findViewById();
		initView();
		title.setText(FindQiYeActivity.titlt);
	}

	@Override
	protected void findViewById() {
		allianceListView = (XListView) this.findViewById(R.id.alliance_litte);
		allianceListView.setDividerHeight(0);
		progressWin = new ProgressDialog(this);
		btn_back = (Button) this.findViewById(R.id.head_left);
		title = (TextView) this.findViewById(R.id.title);
		zanwujieguo = (ImageView) this.findViewById(R.id.zanwujieguo_iv);
	}

	private void initData() {
		Intent data = getIntent();
		CountyId2 = data.getExtras().getInt("County2");
		areaIdStr2 = Uri.encode(getIntent().getStringExtra("address2"));
		url = "http://www.freight.example/MobileAPI/SearchUserInfo?page="
				+ page + "&pagesize=" + pageSize + "&type=" + type
				+ "&keys=" + areaIdStr2 + "&area1=" + CountyId2;
		getZxzc(url);
	}

	private void getZxzc(String url) {
		allianceData = new Task_GetAlliances(mHandler, this, url);
		allianceData.execute();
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
		// While the previous page request has not finished, the footer is closed and no request is
		// made, so page never advances twice for one response.
		if (allianceData != null && allianceData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		page++;
		url = "http://www.freight.example/MobileAPI/SearchUserInfo?page="
				+ page + "&pagesize=" + pageSize + "&type=" + type
				+ "&keys=" + areaIdStr2 + "&area1=" + CountyId2;
		getZxzc(url);
		// onLoad runs right after the task starts, so the footer stops before the data arrives and
		// shows the current time as refresh time.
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
					JiaQiZhan.this.finish();
					break;
				}
			}
		});
		allianceListView.setPullLoadEnable(true);
		allianceListView.setPullRefreshEnable(false);
		allianceListView.setXListViewListener(this);

		allianceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {


			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent(JiaQiZhan.this,
						ZhanTingActivity.class);
				// The clicked position is shifted by one, so position 1 reads alliance_Data index
				// 0.
				intent.putExtra("Identifier", alliance_Data.get(arg2-1).getIdentifier());
				JiaQiZhan.this.startActivity(intent);

			}
		});
	}

	// Picks the second number out of a string holding two phone numbers.
	public static String parse(String numbers) {
		if (numbers == null) {
			return null;
		}
		// Strings of 12 characters or fewer are treated as one number and come back unchanged.
		if (numbers.length() <= 12)
			return numbers;

		// The whole string must fit: digits or hyphens, one or more separators (whitespace, '|',
		// '/' or carriage return), then the captured second run. For "0571-88886666 13912345678",
		// group 1 is "13912345678".
		Pattern ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
		Matcher mth = ptn.matcher(numbers);
		if (mth.matches()) {
			String n = mth.group(1);
			if (n == null)
				return n;
			// Groups starting with 400 and groups of 7 characters or fewer keep their full length;
			// any other group is cut to its first 11 characters.
			if (n.startsWith("400"))
				return n;
			if (n.length() <= 7)
				return n;
			return n.substring(0, Math.min(11, n.length()));
		}
		return numbers;
	}

	public static void main(String[] args) {
		if (args.length == 1)
			System.out.println(parse(args[0]));
	}

	@Override
	public void onStart() {
		super.onStart();
	}
}
