/*
 * Shows a paged list of finance entries loaded from a web endpoint and opens a detail screen for a
 * tapped row. onCreate starts a Task_GetMoneys built with mHandler and a query URL, which holds
 * the page, page size and three encoded filters. The task reports back through mHandler: the first
 * MSG_Data_READY creates the adapter, and later ones append to money_Data. onLoadMore advances
 * page, rebuilds url and starts the next task. The handler uses moneyListView and zanwujieguo, so
 * findViewById must have bound them before a result arrives.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.MoneyListAdapter;
import com.brirelix.entity.Area;
import com.brirelix.entity.Jrcplx;
import com.brirelix.entity.Moneys;
import com.brirelix.task.Task_GetAreas;
import com.brirelix.task.Task_GetJrcplx;
import com.brirelix.task.Task_GetMoneys;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.ui2.LuYinActivity;
import com.brirelix.widgets.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MoneysListActivity extends BaseActivity implements XListView.IXListViewListener{
	
	private Button btn_back;
	private int pageSize = 10;
	private int page = 1;

	private String areaIdStr = "";
	private String areaIdStr2 = "";
	private String landmarkUrl = "http://www.wuliu.example/MobileAPI/GetArea?Parent_ID=401";

	private XListView moneyListView;
	private MoneyListAdapter mAdapter;
	private ProgressDialog progressWin;
	private List<Moneys> money_Data;
	private Task_GetMoneys moneyData;
	private Spinner landmarkSpinner;
	private ArrayAdapter<String> landmarkAdapter;
	

	private List<Area> landmark_Datas = new ArrayList<Area>();
	private List<Jrcplx> category_Datas = new ArrayList<Jrcplx>();
	private Task_GetAreas landmarkData;
	private boolean landmarkloadFlag;
	private List<String> landmarkList = new ArrayList<String>();
	private Spinner categorySpinner;
	private ArrayAdapter<String> categoryAdapter;
	
	private Task_GetJrcplx categoryData;
	private boolean categoryloadFlag;
	private List<String> categoryList = new ArrayList<String>();
	private String vnameIdStr = "";
	private String gnameIdStr = "";
	private int ftypeId;
	private String categoryUrl = "http://www.wuliu.example/MobileAPI/DictFinaceType";
	/**
	 * Field initializers run in declaration order, so this uses page 1, pageSize 10 and the three
	 * filter strings, which are still empty here; initData or onLoadMore rebuilds it later with
	 * real values.
	 */
	private String url = "http://www.wuliu.example/MobileAPI/LogisticsFinanceList?page="
			+ page + "&pageSize=" + pageSize + "&keys=" + areaIdStr2 + "&areanme="
			+ vnameIdStr + "&FinanceTypeName=" + gnameIdStr;
	private ImageView zanwujieguo;
	
	private final int MSG_Data_READY = 2;
	private final int MSG_Category_READY = 4;
	private final int MSG_LandMark_READY = 5;

	@Override
	protected void onDestroy() {		
		// Removes the receiver that onCreate registers, so each register has a matching
		// unregister.
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The static flag is cleared on first use, so only that launch loads the default url.
		// Later launches read their filters from the intent in initData.
		if (IndexActivity.isOne){
			IndexActivity.isOne=false;
			getMoney(url);
		}else{
			initData();
		}
		setContentView(R.layout.activity_money_source_list);
		// Only broadcasts with this exact action string reach broadcastReceiver.
		IntentFilter i = new IntentFilter("刷新列表");
		registerReceiver(broadcastReceiver, i);
		findViewById(R.id.fabuyuyin).setOnClickListener(
			new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Sets these static fields on LuYinActivity before opening it, so that screen
					// reads them when it starts.
					LuYinActivity.sourcetype = "10";				
					LuYinActivity.log1 = "请按住，发布您的金融需求";
					LuYinActivity.log2 = "例如，车险到期，找路北区保险公司上车险";
					openActivity(LuYinActivity.class);
				}
			});		
		title = (TextView) findViewById(R.id.title);
		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				openActivity(SearchMoneysActivity.class);
				// Finishes this list after opening the search screen, so it is not left on the
				// back stack.
				finish();
			}

		});
		findViewById();
		initView();	
		title.setText(IndexActivity.titlt);
	}

	private TextView title;
	/**
	 * Each extra is passed through Uri.encode before it is put in the query, so spaces and
	 * non-ASCII text are escaped. The URL is built with whatever page value is current, which is 1
	 * on a fresh screen.
	 */
	private void initData() {
		areaIdStr2 = Uri.encode(getIntent().getStringExtra("address2"));
		vnameIdStr = Uri.encode(getIntent().getStringExtra("jigousuozaidi"));
		gnameIdStr = Uri.encode(getIntent().getStringExtra("jigouleixing"));
		url = "http://www.wuliu.example/MobileAPI/LogisticsFinanceList?page="
				+ page + "&pageSize=" + pageSize + "&keys=" + areaIdStr2 + "&areanme="
				+ vnameIdStr + "&FinanceTypeName=" + gnameIdStr;
		getMoney(url);
	}
	
	/**
	 * Replaces moneyData with a new task each time, so the handler and onLoadMore always check the
	 * latest request.
	 */
	private void getMoney(String url){
		moneyData = new Task_GetMoneys(mHandler, this, url);
	    moneyData.execute();
	}
	
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {		
			super.handleMessage(msg);

			switch (msg.what) {
				// Reads its result from moneyData, so it assumes the message belongs to the task
				// stored there. MSG_Category_READY and MSG_LandMark_READY have no case here and
				// are ignored.
				case MSG_Data_READY:
					// A null money_Data means this is the first page. That page creates the
					// adapter and later pages reuse it.
					if (money_Data == null) {
						money_Data = moneyData.getMoneyData();
						mAdapter = new MoneyListAdapter(MoneysListActivity.this, money_Data,
							R.layout.moneys_source_list_item, new int[] { R.id.gongsimingcheng,
									R.id.jinrongleixing,R.id.jigou,R.id.gongsidizhi,R.id.lianxiren,R.id.dianhua, R.id.fabiaoshijian,
									R.id.GoodsSourceItem_CallPhone_But }, true);
						moneyListView.setAdapter(mAdapter);
						
						// An empty first page hides the list and shows the zanwujieguo image
						// instead.
						if(money_Data.size()==0){
							moneyListView.setVisibility(View.GONE);
							zanwujieguo.setVisibility(View.VISIBLE);
						}
						
						
					} else {
						// Appends the new page to the rows already shown rather than replacing
						// them, then gives the adapter the combined list.
						money_Data.addAll(moneyData.getMoneyData());
						mAdapter.reloadData(money_Data);
						mAdapter.notifyDataSetChanged();
					}	
					
				break;

			}
		}
	};
	@Override
	protected void findViewById() {
		moneyListView = (XListView) findViewById(R.id.moneySourceList_List);
		moneyListView.setDividerHeight(0);
		
		progressWin = new ProgressDialog(this);
		btn_back = (Button) findViewById(R.id.head_left);
		zanwujieguo=(ImageView) findViewById(R.id.zanwujieguo_iv);
		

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
		moneyListView.setPullLoadEnable(true);
		// Only pull-to-load-more is enabled; onRefresh is left empty to match.
		moneyListView.setPullRefreshEnable(false);
		moneyListView.setXListViewListener(this);
		moneyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Bundle bundle = new Bundle();
				// The tap position is one ahead of the data index, so position 1 opens money_Data
				// entry 0.
				bundle.putSerializable("money", (Serializable) money_Data.get(position - 1));
				openActivity(MoneyActivity.class, bundle);
			}
		});
	}


	@Override
	public void onRefresh() {
		
	}

	@Override
	public void onLoadMore() {
		// While a request is still running, this only stops the load-more indicator and returns.
		// page is not advanced, so no page is skipped.
		if (moneyData != null && moneyData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// For example, page goes from 1 to 2 and the query becomes page=2&pageSize=10 with the
		// same filters.
		page++;
		url = "http://www.wuliu.example/MobileAPI/LogisticsFinanceList?page="
				+ page + "&pageSize=" + pageSize + "&keys=" + areaIdStr2 + "&areanme="
				+ vnameIdStr + "&FinanceTypeName=" + gnameIdStr;
		getMoney(url);
		// Stops the indicators at once, without waiting for the task's result.
		onLoad();
	}

	private void onLoad() {
		moneyListView.stopRefresh();
		moneyListView.stopLoadMore();

		Date d = new Date();
		moneyListView.setRefreshTime((d).toString());
	}

	
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver(){
		@Override
		public void onReceive(Context context, Intent intent) {
			// mAdapter stays null until the first page arrives, so a broadcast before then does
			// nothing.
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
		}
		
	};
}
