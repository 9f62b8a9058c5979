/*
 * Shows a paged list of user records fetched by Task_GetAlliances from a search URL built from
 * page, page size, a fixed type, an encoded keyword and an area id. onCreate either fetches at
 * once with the URL built from the field defaults, when FindQiYeActivity.isOne is set (and clears
 * that flag), or first reads keyword and area from the launching intent. The task is given
 * mHandler, whose MSG_Data_READY case builds the adapter from the first batch and appends each
 * later batch that onLoadMore requests. A "刷新列表" broadcast only redraws the current adapter.
 * parse, run by main, picks one phone number out of a string.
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

public class TeShuWuLiu extends BaseActivity implements XListView.IXListViewListener {

	private Task_GetAlliances allianceData;
	private XListView allianceListView;
	private UserInfoAllianceListAdapter mAdapter;
	private List<UserInfo> alliance_Data;
	private ProgressDialog progressWin;
	private TextView title;
	private Button btn_back;
	private UserInfo userInfos;
	private int CountyId2;
	private ImageView zanwujieguo;
	private int pageSize = 10;
	private int type = 25;
	private int page = 1;
	private String areaIdStr2 = "" ;
	/**
	 * Built once at construction from the defaults, so page is 1, keys is empty and area1 is 0;
	 * later field changes don't reach it, which is why initData and onLoadMore rebuild the whole
	 * string.
	 */
	private String url = "http://www.logistics.example/MobileAPI/SearchUserInfo?" + "page=" + page
			+ "&pagesize=" + pageSize + "&type=" + type + "&keys=" + areaIdStr2
			+ "&area1=" + CountyId2;
	StringBuffer buffUrl;

	private final int MSG_Data_READY = 2;

	@Override
	protected void onDestroy() {// 注销刷新列表的广播
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The fetch starts before setContentView and findViewById, so the handler's use of
		// allianceListView relies on its message being handled only after onCreate has returned.
		if (FindQiYeActivity.isOne) {
			FindQiYeActivity.isOne = false;
			getZxzc(url);
		} else {
			initData();
		}
		
		setContentView(R.layout.activity_alliance_litte);
		// Must stay paired with the unregisterReceiver in onDestroy, which throws if the receiver
		// was never registered.
		IntentFilter intentFilter = new IntentFilter("刷新列表");
		registerReceiver(broadcastReceiver, intentFilter);
		
		System.out.println(url);
		
         findViewById(R.id.sousuojiemian).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openActivity(SearchTswlActivity.class);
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
		// 地址
		CountyId2 = data.getExtras().getInt("County2");
		areaIdStr2 = Uri.encode(getIntent().getStringExtra("address2"));
		url = "http://www.logistics.example/MobileAPI/SearchUserInfo?" + "page="
				+ page + "&pagesize=" + pageSize + "&type=" + type + "&keys="
				+ areaIdStr2 + "&area1=" + CountyId2;
		getZxzc(url);
	}

	private void getZxzc(String url) {

		allianceData = new Task_GetAlliances(mHandler, this, url);
		allianceData.execute();
		
	}

	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case MSG_Data_READY:
				// The first batch creates the adapter. Later batches, from load-more,
				// are appended to the same list.
				if (alliance_Data == null) {
					alliance_Data = allianceData.getUserInfoData();
					mAdapter = new UserInfoAllianceListAdapter(
							TeShuWuLiu.this, alliance_Data,
							R.layout.alliance_source_list_item, new int[] {
									R.id.list_goods_image,
									R.id.gongsimingcheng, R.id.kuaidigongsi,
									R.id.yangjingli, R.id.dianhua, R.id.dizhi,R.id.boda_lywl },
							true);
					allianceListView.setAdapter(mAdapter);
					 // Only the first batch can switch to the empty-result image; an empty later
					 // page just appends nothing.
					 if (alliance_Data.size()==0) {
						 allianceListView.setVisibility(View.GONE);
						 zanwujieguo.setVisibility(View.VISIBLE);
					}
				}else {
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

	private void onLoad() {
		allianceListView.stopRefresh();
		allianceListView.stopLoadMore();
		Date d = new Date();
		allianceListView.setRefreshTime(d.toString());
	}

	@Override
	public void onLoadMore() {
		// While the previous page's task is pending or running, the request is ignored and page is
		// not advanced; onLoad still stops the footer animation.
		if (allianceData != null && allianceData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}

		// Example: from page 1 this builds page=2 with the same keys and area1, and the new rows
		// are appended in mHandler.
		page++;
		url = "http://www.logistics.example/MobileAPI/SearchUserInfo?" + "page="
				+ page + "&pagesize=" + pageSize + "&type=" + type + "&keys="
				+ areaIdStr2 + "&area1=" + CountyId2;
		getZxzc(url);
		// Stops the footer right after the task is started, not when its data arrives.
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
				}

			}
		});

		allianceListView.setPullLoadEnable(true);
		allianceListView.setPullRefreshEnable(false);
		allianceListView.setXListViewListener(this);
		allianceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(TeShuWuLiu.this,
						ZhanTingActivity.class);
				intent.putExtra("Identifier",
						alliance_Data.get(position - 1).getIdentifier());
				startActivity(intent);

			}
		});

	}

	/**
	 * null returns null and strings of up to 12 characters come back unchanged. A longer string
	 * that is wholly two digit-and-dash runs split by whitespace, '|', '/' or CR yields the second
	 * run. That run is kept whole if it starts with "400", otherwise cut to at most 11 characters
	 * when longer than 7. Example: "0571-8888888 13912345678901" gives "13912345678". Anything not
	 * matching comes back whole.
	 */
	public static String parse(String numbers) {
		String finalNumber;
		if (numbers == null) {
			finalNumber = null;
		} else if (numbers.length() <= 12) {
			finalNumber = numbers; // 少于等于12位，不做截取
		} else {
			// 两个号码以空白或分隔符隔开时，取第二个号码
			Pattern ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
			Matcher mth = ptn.matcher(numbers);
			if (mth.matches()) {
				String n = mth.group(1);
				if (n == null) {
					finalNumber = n;
				} else {
					if (n.startsWith("400")) {
						finalNumber = n;
					} else {
						if (n.length() > 7) {
							finalNumber = n.substring(0, Math.min(11, n.length()));
							return finalNumber;
						} else {
							finalNumber = n;
						}
					}
				}
			} else {
				finalNumber = numbers;
			}
		}
		return finalNumber;
	}

	public static void main(String[] args) {
		// Prints only when exactly one argument is given.
		if (args.length == 1) {
			System.out.println(parse(args[0]));
		}
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// mAdapter is null until the first batch arrives. The broadcast only redraws existing
			// rows and fetches nothing.
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
		}
	};

}
