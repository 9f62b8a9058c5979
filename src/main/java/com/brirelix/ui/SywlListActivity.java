/*
 * Shows a paged list of user records fetched by Task_GetAlliances from a search URL, adding each
 * later page as the user pulls up to load more. onCreate starts the first request with the default
 * URL when FindQiYeActivity.isOne is set, or otherwise with the area and keyword from the intent.
 * Results come back through mHandler as MSG_Data_READY. The handler builds the adapter on the
 * first result and appends later ones, while onLoadMore advances page only when no earlier task is
 * still running. A static parse helper pulls one phone number out of a two-number string.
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

public class SywlListActivity extends BaseActivity implements
		XListView.IXListViewListener {

	private Button btn_back;
	private int pageSize = 10;
	private int type = 30;
	private int page = 1;
	private String areaIdStr2 = "";
	private int CountyId2;
	/**
	 * Built during field initialisation, so it holds page 1, empty keys and area1 0; initData and
	 * onLoadMore rebuild it after those fields change.
	 */
	private String url = "http://www.portal.example/MobileAPI/SearchUserInfo?page="
			+ page + "&pagesize=" + pageSize + "&type=" + type + "&keys="
			+ areaIdStr2 + "&area1=" + CountyId2;
	private XListView allianceListView;
	private TextView title; // 标题
	private UserInfo userInfos;
	private Task_GetAlliances allianceData;
	private List<UserInfo> alliance_Data;
	private UserInfoAllianceListAdapter mAdapter;

	private ProgressDialog progressWin;

	private ImageView zanwujieguo;
	private final int MSG_Data_READY = 2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The flag is cleared so that the next creation reads the intent instead; this path
		// requests page=1&pagesize=10&type=30&keys=&area1=0.
		if (FindQiYeActivity.isOne) {
			FindQiYeActivity.isOne = false;
			// The request starts before setContentView, but mHandler runs on the main thread, so
			// its messages are handled only after onCreate returns and the views are found.
			getZxzc(url);
		} else {
			initData();

		}
		setContentView(R.layout.activity_alliance_litte);
		// 注册 刷新广播
		IntentFilter intentFilter = new IntentFilter("刷新列表");
		// Registered here and unregistered in onDestroy. Each broadcast redraws the list.
		registerReceiver(broadcastReceiver, intentFilter);
		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The search screen receives the same type, and this list closes.
						startActivity(new Intent(SywlListActivity.this, SearchTYsgsActivity.class).putExtra("type", type));
						finish();
					}
				});
		findViewById();
		initView();
		title.setText(FindQiYeActivity.titlt);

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
		Intent data = getIntent();
		// The "County2" value is read from the extras bundle; the address is URL-encoded so spaces
		// and non-ASCII text survive in the keys parameter.
		CountyId2 = data.getExtras().getInt("County2");
		areaIdStr2 = Uri.encode(getIntent().getStringExtra("address2"));
		url = "http://www.portal.example/MobileAPI/SearchUserInfo?page=" + page
				+ "&pagesize=" + pageSize + "&type=" + type + "&keys="
				+ areaIdStr2 + "&area1=" + CountyId2;
		getZxzc(url);
	}

	/**
	 * Each call replaces allianceData with a new task; the handler and onLoadMore always read the
	 * newest one.
	 */
	private void getZxzc(String url) {
		allianceData = new Task_GetAlliances(mHandler, SywlListActivity.this,
				url);
		allianceData.execute();
	}

	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Before the first result there is no adapter, so a broadcast at that point does
			// nothing.
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
		}
	};

	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case MSG_Data_READY:
				// The first result creates the adapter; later results, from load-more,
				// are appended to the same list.
				if (alliance_Data == null) {

					alliance_Data = allianceData.getUserInfoData();

					// 创建adapter
					mAdapter = new UserInfoAllianceListAdapter(
							SywlListActivity.this, alliance_Data,
							R.layout.alliance_source_list_item, new int[] {
									R.id.list_goods_image, R.id.gongsimingcheng,
									R.id.kuaidigongsi, R.id.yangjingli,
									R.id.dianhua, R.id.dizhi, R.id.boda_lywl }, // UI组件
							true);

					// 设置adaper
					allianceListView.setAdapter(mAdapter);
					// The empty-result image is shown only for the first result; an empty later
					// page just adds nothing.
					if (alliance_Data.size() == 0) {
						allianceListView.setVisibility(View.GONE);
						zanwujieguo.setVisibility(View.VISIBLE);
					}

				} else {

					alliance_Data.addAll(allianceData.getUserInfoData());
					mAdapter.reloadData(alliance_Data);
					mAdapter.notifyDataSetChanged(); // 更新列表的适配器
				}

				break;
			}

		}
	};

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
		// While the previous task is pending or running, only the footer is reset and page is not
		// advanced, so this screen sends one request at a time.
		if (allianceData != null && allianceData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}

		// After the first page, the next pull asks for page=2 with the same keys, type and area.
		page++;
		url = "http://www.portal.example/MobileAPI/SearchUserInfo?page=" + page
				+ "&pagesize=" + pageSize + "&type=" + type + "&keys="
				+ areaIdStr2 + "&area1=" + CountyId2;
		getZxzc(url);
		// The footer is reset right away rather than when the data arrives.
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
		// 设置下拉不刷新
		allianceListView.setPullRefreshEnable(false);
		allianceListView.setXListViewListener(this);
		allianceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				Intent intent = new Intent(SywlListActivity.this,
						ZhanTingActivity.class);
				// position - 1 maps the list row to the data index, so row 1 opens the first
				// record.
				intent.putExtra("Identifier", alliance_Data.get(position - 1)
						.getIdentifier());
				startActivity(intent);

			}
		});
	}

	public static String parse(String numbers) {
		/*
		 * 电话号码 
		 * 1、以 数字-数字 组成
		 * 2、用空格或者 / 或者回车 分割开
		 * 
		 * 正则表达式匹配有分割条件的数字， group(1)即可取出分割后的号码
		 */

		if (numbers == null)
			return null;

		// Strings of 12 characters or fewer are returned unchanged; longer ones are split only if
		// the whole string matches.
		if (numbers.length() > 12) {

			// Inside the character class, | and / are literal, so the separator is any run of
			// whitespace, '|', '/' or carriage return. The string must be exactly two numbers, and
			// group 1 is the second.
			Pattern ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");

			Matcher mth = ptn.matcher(numbers);

			if (mth.matches()) {
				String n = mth.group(1);
				if (n == null)
					return n;

				// A number starting with 400 or of at most 7 characters is kept whole; others are
				// cut to 11 characters, so "010-1234567 / 12345678901234" gives "12345678901".
				if (n.startsWith("400") || n.length() <= 7)
					return n;
				else
					// 中国电话一共是 11位
					return n.substring(0, Math.min(11, n.length()));
			}
		}
		// Reached for short strings and for any string the pattern does not match.
		return numbers;
	}

	public static void main(String[] args) {
		// Runs parse on a single command-line argument; any other argument count prints nothing.
		if (args.length == 1) {
			System.out.println(parse(args[0]));
		}

	}

	@Override
	public void onStart() {
		super.onStart();

	}
}
