/*
 * Shows search results of type 20 from the SearchUserInfo endpoint as a list that grows by pages
 * of 10. The request URL is built from the County2 and address2 extras, or from defaults when
 * FindQiYeActivity.isOne is set. Each request runs in a Task_GetAlliances whose result arrives at
 * mHandler. The first result becomes the adapter's list, and later pages from onLoadMore are added
 * to it. The search button swaps this screen for SearchJyzActivity, and a row tap opens
 * ZhanTingActivity.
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

public class JiaYouZhan extends BaseActivity implements XListView.IXListViewListener {
	private final int MSG_Data_READY = 2;
	private int pageSize = 10;
	private int type = 20;
	private int page = 1;
	private ProgressDialog progressWin;
	StringBuffer buffUrl;
	private int CountyId2;
	private String areaIdStr2 = "";
	/**
	 * Evaluated at construction while CountyId2 is still 0 and areaIdStr2 is empty, so until it is
	 * rebuilt the query ends in keys=&area1=0.
	 */
	private String url = "http://www.freight.example/MobileAPI/SearchUserInfo?page="
			+ page + "&pagesize=" + pageSize + "&type=" + type
			+ "&keys=" + areaIdStr2 + "&area1=" + CountyId2;
	private Task_GetAlliances allianceData;
	private List<UserInfo> alliance_Data;
	private Button btn_back;
	private TextView title;
	private ImageView zanwujieguo;
	private XListView allianceListView;
	private UserInfoAllianceListAdapter mAdapter;
	private UserInfo userInfos;

	public JiaYouZhan() {
		super();
	}

	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// The first message builds the adapter over the task's list; once alliance_Data is
			// set, each further message appends the newest task's rows and redraws.
			case MSG_Data_READY: {
				if (alliance_Data == null) {
					alliance_Data = allianceData.getUserInfoData();
					mAdapter = new UserInfoAllianceListAdapter(
							JiaYouZhan.this,
							alliance_Data,
							R.layout.alliance_source_list_item,
							new int[] { R.id.list_goods_image,
									R.id.gongsimingcheng, R.id.kuaidigongsi,
									R.id.yangjingli, R.id.dianhua, R.id.dizhi,
									R.id.boda_lywl }, true);
					allianceListView.setAdapter(mAdapter);

					// Only an empty first page swaps the list for the no-result image.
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

	/**
	 * Redraws existing rows when the "刷新列表" broadcast arrives; it does nothing before the adapter
	 * exists.
	 */
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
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
		if (FindQiYeActivity.isOne) {
			FindQiYeActivity.isOne = false;
			getZxzc(url);
		} else {
			initData();
		}

		// The layout is set after the first request has started; findViewById below must run
		// before mHandler gets a result, since the handler uses allianceListView.
		setContentView(R.layout.activity_alliance_litte);

		IntentFilter intentFilter = new IntentFilter("刷新列表");
		JiaYouZhan.this.registerReceiver(broadcastReceiver, intentFilter);

		System.out.println(url);

		findViewById(R.id.sousuojiemian).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						openActivity(SearchJyzActivity.class);
						finish();
					}
				});

		findViewById();
		initView();
		// The title comes from the static titlt field of FindQiYeActivity, not from this
		// activity's intent.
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
		// Uri.encode makes the address usable as the keys query value, for example turning a space
		// into %20.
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
		// AsyncTask status stays PENDING or RUNNING until the task completes, so repeated pulls
		// during a load only close the footer.
		if (allianceData != null && allianceData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// The page counter only rises here, so three accepted pulls from the start request page=4.
		page++;
		url = "http://www.freight.example/MobileAPI/SearchUserInfo?page="
				+ page + "&pagesize=" + pageSize + "&type=" + type
				+ "&keys=" + areaIdStr2 + "&area1=" + CountyId2;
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
					JiaYouZhan.this.finish();
					break;
				}
			}
		});
		allianceListView.setPullLoadEnable(true);
		// Pull-down refresh is off, matching the empty onRefresh; only load-more is wired to this
		// listener.
		allianceListView.setPullRefreshEnable(false);
		allianceListView.setXListViewListener(this);

		allianceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Intent intent = new Intent(JiaYouZhan.this,
						ZhanTingActivity.class);
				intent.putExtra("Identifier", alliance_Data.get(arg2-1).getIdentifier());
				JiaYouZhan.this.startActivity(intent);

			}
		});
	}

	// Picks the second number out of a string holding two phone numbers.
	public static String parse(String numbers) {
		if (numbers == null) {
			return null;
		}
		// Null stays null, and input of 12 characters or fewer is returned as is.
		if (numbers.length() <= 12)
			return numbers;

		// matches() needs the whole string to fit: digits or hyphens, separators from whitespace,
		// '|', '/' or '\r', then the captured digits or hyphens.
		Pattern ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
		Matcher mth = ptn.matcher(numbers);
		if (mth.matches()) {
			String n = mth.group(1);
			if (n == null)
				return n;
			if (n.startsWith("400"))
				return n;
			if (n.length() <= 7)
				return n;
			// Reached for groups longer than 7 characters that do not start with 400;
			// "13800001111222" becomes "13800001111".
			return n.substring(0, Math.min(11, n.length()));
		}
		// Input longer than 12 characters without the two-part shape is returned unchanged.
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
