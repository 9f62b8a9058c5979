/*
 * Shows a paged list of Matchs records from the DistributionStationList endpoint, filtered by a
 * keyword and a cartype value taken from the launching Intent. When the static IndexActivity.isOne
 * flag is set, it uses the field defaults instead and clears the flag. Each fetch runs a
 * Task_GetMatchs that answers through mHandler. The first answer builds a MatchListAdapter, and
 * later answers append pages to the same list. Tapping a row hands that Matchs object to
 * MatchActivity as a Serializable.
 */
package com.brirelix.ui;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.MatchListAdapter;
import com.brirelix.entity.Area;
import com.brirelix.entity.Matchs;
import com.brirelix.task.Task_GetAreas;
import com.brirelix.task.Task_GetMatchs;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.widgets.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 配货信息列表类
 */
public class TMatchsListActivity extends BaseActivity implements
		XListView.IXListViewListener {
	private TextView title;
	private Button btn_back;
	private MatchListAdapter mAdapter;
	private XListView matchListView;
	private ProgressDialog progressWin;
	/**配货数据访问类定义**/
	private Task_GetMatchs matchData;
	private List<Matchs> match_Data;
	StringBuffer buffUrl;
	private int pageSize = 10;
	private int page = 1;
	private String areaIdStr = "";
	private String areaIdStr2 = "";
	private String vnameIdStr = "";
	private String gnameIdStr = "";
	private ImageView zanwujieguo;
	/** 地址选择 **/
	private Spinner landmarkSpinner;
	/** 地址选择的适器 **/
	private ArrayAdapter<String> landmarkAdapter;
	/** 地址选择 数据类 **/
	private Task_GetAreas landmarkData;
	/** 记录是否在加载数据中 **/
	private boolean landmarkloadFlag;
	/** 地址选择 **/
	private List<Area> landmark_Datas = new ArrayList<Area>();
	private List<String> landmarkList = new ArrayList<String>();
	/** 地址选择访问网址 **/
	private String landmarkUrl = "http://www.logistics.example/MobileAPI/GetArea?Parent_ID=401";
	// 搜索数据访问的网址
	private String url = "http://www.logistics.example/MobileAPI/DistributionStationList?page="
			+ page 
			+ "&pageSize=" 
			+ pageSize
			+ "&keys="
			+ areaIdStr2
			+ "&areaname="
			+ vnameIdStr;
	private int btn_cartypeId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		//如果 isOne 为真则直接按默认网址获取数据,否则从 Intent 中读取搜索条件后获取
		if (IndexActivity.isOne) {
			// Clearing the flag makes a later launch read the Intent extras unless the flag is set
			// again.
			IndexActivity.isOne = false;	
			// Messages posted to mHandler are handled on the main thread only after onCreate
			// returns, so the list view set up below exists before results are shown.
			getMatch(url);			
		} else {
			initData();
		}
		setContentView(R.layout.activity_match_source_list);
		/* 主标题引用TextView */
		title = (TextView) findViewById(R.id.title);
		
		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(
				new View.OnClickListener() {
					

					@Override
					public void onClick(View arg0) {
						openActivity(SearchMatchsActivity.class);
						
						finish();
						
						onDestroy();

					}
				});
		
		findViewById();
		initView();
		title.setText(IndexActivity.titlt);
	}
	/**
	 * 读取 Intent 中的搜索条件并获取数据
	 */
	private void initData() {
		// Both values are percent-escaped for the query string. The cartype extra is sent as the
		// areaname parameter.
		areaIdStr2 = Uri.encode(getIntent().getStringExtra("address2"));
		vnameIdStr = Uri.encode(getIntent().getStringExtra("cartype"));
		// Rebuilt here because the field's initial URL was put together from empty defaults before
		// the extras were read.
		url = "http://www.logistics.example/MobileAPI/DistributionStationList?page="
				+ page 
				+ "&pageSize=" 
				+ pageSize
				+ "&keys="
				+ areaIdStr2
				+ "&areaname="
				+ vnameIdStr;
		getMatch(url);
	}
	
	
	private void getMatch(String url) {
		// A new task is needed for each page because an AsyncTask can execute only once. matchData
		// always holds the latest task, which the handler reads and onLoadMore checks.
		matchData = new Task_GetMatchs(mHandler, this, url);
		matchData.execute();
	}
	/**
	 * 绑定控件
	 */
	@Override
	protected void findViewById() {
		matchListView = (XListView) findViewById(R.id.matchSourceList_List);// 列表
		matchListView.setDividerHeight(0);
		progressWin = new ProgressDialog(this);
		btn_back =  (Button) findViewById(R.id.head_left);// 返回按钮

		zanwujieguo=(ImageView) findViewById(R.id.zanwujieguo_iv); 
	
	}
	/**
	 * 设置控件事件
	 */
	@Override
	protected void initView() {
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				final int key = v.getId();
	        	switch (key) {

	        	case R.id.head_left:
	        		finish();
	        		break;
	        	}
			}
		});
		// Only loading more is enabled. New pages come from onLoadMore, while onRefresh is left
		// empty.
		matchListView.setPullLoadEnable(true);
		matchListView.setPullRefreshEnable(false);
		matchListView.setXListViewListener(this);
		matchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Bundle bundle = new Bundle();// 新建消息携带对象
				// 向消息携带对象中放入当前位置的配货信息
				bundle.putSerializable("match",
						(Serializable) match_Data.get(position - 1));
				openActivity(MatchActivity.class, bundle);// 切换到详情界面并同时传入信息携带对象。

			}
		});

	}

	/**
	 * * 历史数据
	 */
	private final int MSG_Data_READY = 2;

	private final int MSG_LandMark_READY = 5;
	/**
	 * Only the MSG_Data_READY code is acted on. Any other message gets just the base Handler
	 * handling.
	 */
	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {

			case MSG_Data_READY:// 历史数据请求
				// A null list means this is the first page, so the adapter is created around it.
				// Later replies take the else branch and append.
				if (match_Data == null) {
					match_Data = matchData.getMatchData();
					mAdapter = new MatchListAdapter(TMatchsListActivity.this,
							match_Data, R.layout.match_source_list_item,
							new int[] { R.id.gongsimingcheng, R.id.gongsidizhi,
									R.id.lianxiren, R.id.dianhua,
									R.id.fabiaoshijian,
									R.id.GoodsSourceItem_CallPhone_But }, true);
					
					matchListView.setAdapter(mAdapter);
					
					// Only an empty first page hides the list and shows the no-result image. An
					// empty later page leaves the list as it is.
					if (match_Data.size() == 0) {

						matchListView.setVisibility(View.GONE);
						
						zanwujieguo.setVisibility(View.VISIBLE);

					
				}
				} else {
					// New rows go to the end of the existing list, and reloadData then hands the
					// grown list back to the adapter.
					match_Data.addAll(matchData.getMatchData());
					mAdapter.reloadData(match_Data);
					mAdapter.notifyDataSetChanged();// 刷新列表
					
				}
				break;
			}
		}
	};

	@Override
	public void onRefresh() {
	}

	@Override
	public void onLoadMore() {
		// If the previous fetch is still running, page is not advanced, so no page number is
		// skipped. Only the footer state is reset.
		if (matchData != null && matchData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// From page 1 this requests page=2&pageSize=10 with the same keys and areaname.
		page = page + 1;
		url = "http://www.logistics.example/MobileAPI/DistributionStationList?page="
				+ page 
				+ "&pageSize=" 
				+ pageSize
				+ "&keys="
				+ areaIdStr2
				+ "&areaname="
				+ vnameIdStr;
		getMatch(url);
		onLoad();
	}

	/**
	 * Stops both XListView indicators and labels the list with the current time. It runs right
	 * after a fetch starts, not when the data arrives.
	 */
	private void onLoad() {
		matchListView.stopRefresh();
		matchListView.stopLoadMore();
		Date d = new Date();
		matchListView.setRefreshTime(d.toString());
	}

}
