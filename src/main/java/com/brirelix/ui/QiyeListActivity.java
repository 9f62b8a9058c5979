/*
 * Shows a paged list of company entries from the SearchUserInfo endpoint, filtered by a keyword
 * and a county id read from the launching Intent. onCreate starts a Task_GetAlliances bound to
 * mHandler. The first MSG_Data_READY builds the adapter around the returned list, and later ones
 * append to that same list. onLoadMore advances page and starts the next task only after the
 * previous one has FINISHED. A static parse helper, which main can run, extracts the second
 * digit-and-hyphen run from a longer number string.
 */
package com.brirelix.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;

import com.brirelix.R;
import com.brirelix.adapter.UserInfoAllianceListAdapter;
import com.brirelix.entity.UserInfo;
import com.brirelix.task.Task_GetAlliances;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.widgets.XListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QiyeListActivity extends BaseActivity implements XListView.IXListViewListener {
	private XListView allianceListView;
	private UserInfoAllianceListAdapter mAdapter;

	private Task_GetAlliances allianceData;

	private ProgressDialog progressWin;// 进度条
	private List<UserInfo> alliance_Data;
	private Button btn_back;
	StringBuffer buffUrl;// url
	// 分页相关数据
	private int pageSize = 10;
	private int page = 1;
	private int CountyId2;
	private String areaIdStr2 = "";
	private UserInfo userInfos;
	private ImageView zanwujieguo;
	/**
	 * Built at construction from the defaults declared above, so it reads page=1&pagesize=10 with
	 * keys left blank and area1=0; only the first-visit path in onCreate sends it unchanged.
	 */
	private String url = "http://www.wuliu.example/MobileAPI/SearchUserInfo?page="
			+ page + "&pagesize=" + pageSize + "&keys=" + areaIdStr2+"&area1="+CountyId2;

	private final int MSG_Data_READY = 2;

	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case MSG_Data_READY:
				// alliance_Data stays null until the first page arrives, so this check alone
				// decides between building the adapter and appending a later page.
				if (alliance_Data == null) {// 刚初始化时，创建Adapter
					alliance_Data = allianceData.getUserInfoData();
					mAdapter = new UserInfoAllianceListAdapter(
							QiyeListActivity.this, alliance_Data,
							R.layout.alliance_source_list_item, new int[] {
									R.id.list_goods_image, R.id.gongsimingcheng,
									R.id.kuaidigongsi, R.id.yangjingli,
									R.id.dianhua, R.id.dizhi, R.id.boda_lywl },
							true);
					allianceListView.setAdapter(mAdapter);
					// Only the first page can swap the list for the no-result image; an empty
					// later page just appends nothing.
					if (alliance_Data.size() == 0) {// 数据为零
						allianceListView.setVisibility(View.GONE);
						zanwujieguo.setVisibility(View.VISIBLE);
					}
				} else {// 下滑加载数据
					// Appends into the list object taken from the first task, which the adapter
					// already holds, then hands it back and redraws.
					alliance_Data.addAll(allianceData.getUserInfoData());
					mAdapter.reloadData(alliance_Data);
					mAdapter.notifyDataSetChanged();
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// FindQiYeActivity.isOne is a shared static flag: the first visit clears it and loads the
		// default url, while every later creation reads the filter extras in initData instead.
		if (FindQiYeActivity.isOne) {// 如果是首次进入
			FindQiYeActivity.isOne = false;// 改变其值
			// The fetch starts before setContentView, but handleMessage runs on the main thread
			// and cannot run until onCreate returns, by which time the views below are bound.
			getZxzc(url);
		} else {// 否则按照传进来的参数进行获取
			initData();
		}
		setContentView(R.layout.activity_alliance_litte);
		System.out.println(url);
		// 搜索按钮监听事件
		findViewById(R.id.sousuojiemian).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						openActivity(SearchTLywlActivity.class);
						// Finishing here means backing out of the search screen does not return to
						// this list.
						QiyeListActivity.this.finish();
					}
				});
		// Must follow setContentView, because the lookups inside return null before a layout is
		// set.
		findViewById();// 初始化组件
		initView();// 初始化视图
	}

	@Override
	protected void findViewById() {
		allianceListView = (XListView) findViewById(R.id.alliance_litte);
		allianceListView.setDividerHeight(0);// java 代码可以实现分割线
		progressWin = new ProgressDialog(this);
		btn_back = (Button) findViewById(R.id.head_left);// 获取按钮组件
		zanwujieguo = (ImageView) findViewById(R.id.zanwujieguo_iv);
	}

	private void initData() {
		// 获取其它界面传递的参数
		Intent data = getIntent();// 获取包含数据的Intent对象
		// Bundle.getInt yields 0 when the County2 extra is absent, which is then sent as area1=0.
		CountyId2 = data.getExtras().getInt("County2");
		areaIdStr2 = getIntent().getStringExtra("address2");
		url = "http://www.wuliu.example/MobileAPI/SearchUserInfo?page="
				+ page + "&pagesize=" + pageSize + "&keys=" + encodeKeys(areaIdStr2)+"&area1="+CountyId2;
		getZxzc(url); // 获取详细信息数据
	}

	/**
	 * 获取网络数据
	 * 
	 * @param url
	 *            抓取URL
	 */
	private static String encodeKeys(String keys) {
		// String.valueOf turns a null keyword into the text "null" before encoding; spaces become
		// '+', so "a b" is sent as "a+b".
		try {
			return URLEncoder.encode(String.valueOf(keys), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Falls back to the raw, unencoded text if the charset is rejected.
			return String.valueOf(keys);
		}
	}

	private void getZxzc(String url) {// 抓数据
		allianceData = new Task_GetAlliances(mHandler, this, url);
		allianceData.execute();// 开始执行自定义的AsyntTask
	}

	// 刷新数据
	public void onRefresh() {
	}

	/**
	 * 加载数据完成
	 */
	private void onLoad() {
		allianceListView.stopRefresh();
		allianceListView.stopLoadMore();
		// 当前时间
		Date d = new Date();
		allianceListView.setRefreshTime(d.toString());
	}

	@Override
	public void onLoadMore() {
		// While the previous task is still pending or running, the request is dropped and only the
		// footer is stopped, so page never advances twice for one outstanding fetch.
		if (allianceData != null && allianceData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// After the first page, page becomes 2 and the rebuilt url asks for page=2&pagesize=10
		// with the same encoded keyword and county.
		page++;
		url = "http://www.wuliu.example/MobileAPI/SearchUserInfo?page="
				+ page + "&pagesize=" + pageSize + "&keys=" + encodeKeys(areaIdStr2)+"&area1="+CountyId2;
		getZxzc(url);
		// The footer is stopped as soon as the task starts, not when its data arrives.
		onLoad();
	}

	@Override
	protected void initView() {

		btn_back.setOnClickListener(new View.OnClickListener() {// 返回按钮监听事件
					@Override
					public void onClick(View arg0) {
						switch (arg0.getId()) {
						case R.id.head_left:
							QiyeListActivity.this.finish();
							break;
						}
					}
				});

		// Only loading more at the bottom is enabled; pull-to-refresh is off, matching the empty
		// onRefresh.
		allianceListView.setPullLoadEnable(true);
		allianceListView.setPullRefreshEnable(false);
		allianceListView.setXListViewListener(this);
		// 物流圈列表点击监听
		allianceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
					Intent intent = new Intent(QiyeListActivity.this,
							ZhanTingActivity.class);
					// The click position is shifted down by one before indexing alliance_Data, so
					// position 1 opens the first entry's Identifier.
					intent.putExtra(
							"Identifier",
							alliance_Data.get(arg2 - 1)
									.getIdentifier());
					startActivity(intent);
			}
		});
	}
	/**
	 * Returns null for null, and returns input of 12 characters or fewer unchanged. Longer input
	 * must match as a whole: a digit/hyphen run, separators (whitespace, '|' or '/'), then a
	 * second run that is captured. Input that does not match comes back unchanged.
	 */
	public static String parse(String numbers){
		if(numbers == null){
			numbers = null;
		}else if(numbers.length()>12 ){//如果电话号码含有其它特殊电话号码进行提取
			Pattern ptn=Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
			Matcher mth=ptn.matcher(numbers);
			if(mth.matches()){
			String n =  mth.group(1);
			if(n == null){
				numbers = null;
			}else if(n.startsWith("400")){
				numbers = n;
			}else if(n.length()>7){//如果电话首位重复或者电话号码过长进行提取
				numbers = n.substring(0, Math.min(11, n.length()));
			}else{
				numbers = n;
			}
			}
		}
		return numbers;
	}

	/**
	 * Prints parse of exactly one command-line argument; any other argument count prints nothing.
	 */
	public static void main(String[] args){
		if(args.length==1){
		System.out.println(parse(args[0]));
		}
		}
	@Override
	public void onStart(){
		super.onStart();
	}
	}
