/*
 * Shows a paged list of user entries fetched from the SearchUserInfo endpoint with type 21,
 * filtered by a county id and an encoded address read from the launching intent. Each fetch runs
 * as a Task_GetAlliances built around mHandler. When a message whose what is 2 reaches the
 * handler, the first result creates the adapter and later results are appended to the same list.
 * onLoadMore raises page and starts a new task only after the last one has finished. A "刷新列表"
 * broadcast redraws the rows already loaded without fetching again.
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

public class QiCheWeiXiuChang extends BaseActivity implements XListView.IXListViewListener {

	private Button btn_back;
	private TextView title;

	/**
	 * Stays null until the first batch is handled. That null check is what separates creating the
	 * adapter from appending, so it must not be filled in earlier.
	 */
	private List<UserInfo> alliance_Data;

	private XListView allianceListView;
	private UserInfoAllianceListAdapter mAdapter;
	private ProgressDialog progressWin;
	private Task_GetAlliances allianceData;
	private UserInfo userInfos;
	private ImageView zanwujieguo;
	private int pageSize = 10;
	private int type = 21;
	/**
	 * The first request asks for page 1, and each successful onLoadMore adds one.
	 */
	private int page = 1;
	private int CountyId2;
	private String areaIdStr2 = "";
	/**
	 * Built when the instance is constructed, using the values declared above it at that moment:
	 * page 1, pagesize 10, type 21 and area1 0. It is used as is only on the
	 * FindQiYeActivity.isOne path.
	 */
	private String url = "http://www.freight-app.example/MobileAPI/SearchUserInfo?page="
			+ page + "&pagesize=" + pageSize + "&type=" + type + "&keys="
			+ areaIdStr2 + "&area1=" + CountyId2;

	StringBuffer buffUrl;

	/** 数据加载完毕 */
	private final int MSG_Data_READY = 2;

	/** 处理异步消息的Handler */
	public Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);

			switch (msg.what) {

			case MSG_Data_READY:
				// The adapter wraps the list returned by the first task, so later appends extend
				// that same list.
				if (alliance_Data == null) {
					alliance_Data = allianceData.getUserInfoData();
					mAdapter = new UserInfoAllianceListAdapter(
							QiCheWeiXiuChang.this, alliance_Data,
							R.layout.alliance_source_list_item, new int[] {
									R.id.list_goods_image, R.id.gongsimingcheng,
									R.id.kuaidigongsi, R.id.yangjingli,
									R.id.dianhua, R.id.dizhi, R.id.boda_lywl },
							true);
					allianceListView.setAdapter(mAdapter);
					// An empty first batch hides the list and shows the placeholder image. Empty
					// later pages change nothing visible.
					if (alliance_Data.size() == 0) {
						allianceListView.setVisibility(View.GONE);
						zanwujieguo.setVisibility(View.VISIBLE);
					}

				} else {
					// Each later page is added to the end, for example rows 11 to 20 for page 2.
					// The adapter then gets the full list back and redraws.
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
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Broadcasts that arrive before any data has been loaded find no adapter and are
			// skipped.
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
		}
	};

	@Override
	protected void onDestroy() {
		// Undoes the registration made in onCreate before the activity is torn down.
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// Clearing the static flag limits the default-URL fetch to this one launch. Launches
		// without the flag take their filter from the intent in initData.
		if (FindQiYeActivity.isOne) {
			FindQiYeActivity.isOne = false;
			getZxzc(url);
		} else {
			initData();
		}
		
		setContentView(R.layout.activity_alliance_litte);
		IntentFilter intentFilter = new IntentFilter("刷新列表");
		// 注册
		registerReceiver(broadcastReceiver, intentFilter);
		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						// The search screen replaces this one on the back stack, because this
						// activity finishes itself.
						openActivity(SearchQcwxcActivity.class);
						finish();
					}
				});
		// Assigns the view fields that initView and the title line below rely on.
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
		// A missing "County2" extra reads as 0, so the request carries area1=0.
		CountyId2 = data.getExtras().getInt("County2");
		String address2 = getIntent().getStringExtra("address2");
		// A missing "address2" extra gives an empty keys value. Otherwise the address is
		// percent-encoded so that spaces and non-ASCII text can sit in the query string.
		areaIdStr2 = address2 == null ? "" : Uri.encode(address2);
		url = "http://www.freight-app.example/MobileAPI/SearchUserInfo?page=" + page
				+ "&pagesize=" + pageSize + "&type=" + type + "&keys="
				+ areaIdStr2 + "&area1=" + CountyId2;
		getZxzc(url);
	}

	private void getZxzc(String url) {
		// A new task is created per request, and allianceData always points at the latest one,
		// which the handler reads.
		allianceData = new Task_GetAlliances(mHandler, this, url);
		allianceData.execute();
	}

	/**
	 * 下拉刷新操作
	 */
	@Override
	public void onRefresh() {

	}

	/**
	 * Stops both list indicators and shows the current time, in Date.toString form, as the last
	 * refresh time.
	 */
	private void onLoad() {
		allianceListView.stopRefresh();
		allianceListView.stopLoadMore();
		Date d = new Date();
		allianceListView.setRefreshTime(d.toString());
	}

	/**
	 * 加载更多操作
	 */
	@Override
	public void onLoadMore() {
		// Any task not yet FINISHED blocks a new request, so the page counter cannot run ahead of
		// the data. Repeated pulls during one load only close the footer.
		if (allianceData != null && allianceData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		page++;
		url = "http://www.freight-app.example/MobileAPI/SearchUserInfo?page=" + page
				+ "&pagesize=" + pageSize + "&type=" + type + "&keys="
				+ areaIdStr2 + "&area1=" + CountyId2;

		// 联网拉取数据
		getZxzc(url);
		// The footer closes as soon as the request is sent, not when its rows arrive.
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
		// Pull-to-refresh stays off, matching the empty onRefresh; only load-more is used.
		allianceListView.setPullRefreshEnable(false);
		allianceListView.setXListViewListener(this);

		allianceListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,
							int arg2, long arg3) {
						Intent intent = new Intent(QiCheWeiXiuChang.this,
								ZhanTingActivity.class);
						// The position is offset by one: position 1 maps to alliance_Data index 0,
						// position 2 to index 1.
						intent.putExtra("Identifier",
								alliance_Data.get(arg2 - 1).getIdentifier());
						startActivity(intent);
					}
				});

	}

	/**
	 * A null input comes back as null, and inputs of 12 characters or fewer are returned as given.
	 * Longer input that fully matches "digits/hyphens, separators, digits/hyphens" is reduced to
	 * the second run. Input that does not match is returned unchanged.
	 */
	public static String parse(String numbers) {
		if (numbers == null) {
			numbers = null;
		} else if (numbers.length() > 12) {
			Pattern ptn = Pattern
					.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
			Matcher mth = ptn.matcher(numbers);
			if (mth.matches()) {
				String n = mth.group(1);
				if (n == null) {
					numbers = n;
				} else if (!n.startsWith("400") && n.length() > 7) {
					numbers = n.substring(0, Math.min(11, n.length()));
				} else {
					numbers = n;
				}
			}
		}

		return numbers;
	}

	public static void main(String[] args) {
		// Prints the parsed value for exactly one argument and ignores any other argument count.
		if (args.length == 1) {
			System.out.println(parse(args[0]));
		}
	}

	@Override
	public void onStart() {
		super.onStart();

	}

}
