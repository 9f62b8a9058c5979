/*
 * Shows a paged list of distribution-center entries fetched from a web API and filtered by values
 * passed in the launching Intent. onCreate either starts the first request with the field's
 * default URL, when IndexActivity.isOne is set (it clears the flag), or builds a filtered URL in
 * initData. Each request runs as a Task_GetGives that is given mHandler, and the handler reads the
 * task's results on MSG_Data_READY. The first reply creates the adapter and later replies are
 * appended, while onLoadMore advances page to fetch the next page. A broadcast receiver registered
 * in onCreate and removed in onDestroy redraws the rows.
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

import com.brirelix.R;
import com.brirelix.adapter.GiveListAdapter;
import com.brirelix.entity.Area;
import com.brirelix.entity.Gives;
import com.brirelix.entity.Pslb;
import com.brirelix.task.Task_GetAreas;
import com.brirelix.task.Task_GetGives;
import com.brirelix.task.Task_GetPslb;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.ui2.LuYinActivity;
import com.brirelix.widgets.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class GivesListActivity extends BaseActivity implements
		XListView.IXListViewListener {
	/**
	 * Both go into every request URL; page starts at 1 and only onLoadMore raises it.
	 */
	private int pageSize = 10;
	private int page = 1;
	/**
	 * URL-encoded filter values taken from the Intent in initData; they stay empty strings when
	 * initData is skipped.
	 */
	private String areaIdStr = "";
	private String areaIdStr2 = "";
	private String vnameIdStr = "";
	private String gnameIdStr = "";
	private boolean landmarkloadFlag;
	private boolean categoryloadFlag;
	/**
	 * Stays null until the first reply arrives; the handler uses that null to tell the first page
	 * from later ones, and item clicks index into it.
	 */
	private List<Gives> give_Data;
	private List<Area> landmark_Datas = new ArrayList<Area>();
	private List<Pslb> category_Datas = new ArrayList<Pslb>();
	private List<String> landmarkList = new ArrayList<String>();
	private List<String> categoryList = new ArrayList<String>();
	private ArrayAdapter<String> landmarkAdapter;
	private ArrayAdapter<String> categoryAdapter;
	private GiveListAdapter mAdapter;
	private XListView giveListView;
	private ProgressDialog progressWin;
	/**
	 * Holds the most recent request only: each getGive call replaces it, and both onLoadMore and
	 * the handler read from it.
	 */
	private Task_GetGives giveData;
	private Task_GetAreas landmarkData;
	private Task_GetPslb categoryData;
	private ImageView zanwujieguo;
	private String landmarkUrl = "http://www.freight.example/MobileAPI/GetArea?Parent_ID=401";
	private String categoryUrl = "http://www.freight.example/MobileAPI/DictServerType?Identifier=&ServerType=&TheState=";
	private Spinner landmarkSpinner;
	private Spinner categorySpinner;
	StringBuffer buffUrl;
	private Button btn_back;
	/**
	 * Built during field initialisation from the empty defaults above, so it asks for page 1 with
	 * blank filters unless initData or onLoadMore rebuilds it.
	 */
	private String url = "http://www.freight.example/MobileAPI/DistributionCenterList?page="
			+ page
			+ "&pageSize="
			+ pageSize
			+ "&vtypes="
			+ "&ServerTypeName="
			+ gnameIdStr
			+ "&keys="
			+ areaIdStr2
			+ "&area="
			+ "&areaname=" + vnameIdStr;
	/**
	 * Message codes compared against msg.what; the switch below acts only on MSG_Data_READY.
	 */
	private final int MSG_Data_READY = 2, MSG_Category_READY = 4,
			MSG_LandMark_READY = 5;
	public Handler mHandler = new Handler() {// 更新UI
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					switch (msg.what) {
					case MSG_Data_READY:
						// First page: build the adapter around the returned list and attach it to
						// the list view.
						if (give_Data == null) {
							give_Data = giveData.getGiveData();

							mAdapter = new GiveListAdapter(
									GivesListActivity.this,
									give_Data,
									R.layout.gives_source_list_item,
									new int[] { R.id.gongsimingcheng,
											R.id.leixing, R.id.fuwuquyu,
											R.id.dizhi1, R.id.lianxiren,
											R.id.dianhua, R.id.fabiaoshijian,
											R.id.GoodsSourceItem_CallPhone_But },
									true);
							giveListView.setAdapter(mAdapter);
							// An empty first page hides the list and shows the placeholder image
							// instead.
							if (give_Data.size() == 0) {
								giveListView.setVisibility(View.GONE);
								zanwujieguo.setVisibility(View.VISIBLE);
							}
						} else {
							// Later pages are appended to the same list, and the adapter is
							// reloaded with it before redrawing.
							give_Data.addAll(giveData.getGiveData());
							mAdapter.reloadData(give_Data);
							mAdapter.notifyDataSetChanged();
						}

						break;
					}

				}
			};

	@Override
	protected void onDestroy() {
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	/**
	 * Redraws the rows, which show the full numbers once logged in.
	 */
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		public void onReceive(Context arg0, Intent arg1) {
			// mAdapter is null until the first page arrives, so a broadcast received before then
			// does nothing.
			if (mAdapter != null) {
				mAdapter.notifyDataSetChanged();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The static flag is consumed once; this path also skips initData, so the category and
		// landmark tasks are not started.
		if (IndexActivity.isOne) {
			IndexActivity.isOne = false;
			getGive(url);

		} else {
			initData();
		}
		setContentView(R.layout.activity_give_source_list);
		// Any broadcast carrying this action string triggers the row redraw above.
		IntentFilter i = new IntentFilter("刷新列表");
		registerReceiver(broadcastReceiver, i);
		findViewById(R.id.fabuyuyin).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// These static fields on LuYinActivity are set before it opens, to give it
						// a source type and two prompt texts.
						LuYinActivity.sourcetype = "8";
						LuYinActivity.log1 = "请按住，发布您的配送中心需求";
						LuYinActivity.log2 = "例如，我有药品，找路北区药品配送中心帮我配送";
						openActivity(LuYinActivity.class);
					}
				});
		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openActivity(SearchGivesActivity.class);
				// The search screen replaces this one rather than stacking above it.
				finish();
			}
		});
		// Must run before initView, which uses btn_back and giveListView that are assigned here.
		findViewById();
		initView();
	}

	private void initData() {
		// Extras are encoded before concatenation: address2 goes into keys, cartype into areaname
		// and goodtype into ServerTypeName.
		areaIdStr2 = Uri.encode(getIntent().getStringExtra("address2"));
		vnameIdStr = Uri.encode(getIntent().getStringExtra("cartype"));
		gnameIdStr = Uri.encode(getIntent().getStringExtra("goodtype"));
		url = "http://www.freight.example/MobileAPI/DistributionCenterList?page="
				+ page
				+ "&pageSize="
				+ pageSize
				+ "&vtypes="
				+ "&ServerTypeName="
				+ gnameIdStr
				+ "&keys="
				+ areaIdStr2
				+ "&area="
				+ "&areaname=" + vnameIdStr;
		getGive(url);
		getCategory();
		getLandMark();
	}

	private void getLandMark() {
		landmarkData = new Task_GetAreas(mHandler, landmarkUrl);
		landmarkData.execute();
	}

	private void getCategory() {
		categoryData = new Task_GetPslb(mHandler, categoryUrl);
		categoryData.execute();
	}

	private void getGive(String url) {
		giveData = new Task_GetGives(mHandler, this, url);
		giveData.execute();
	}

	@Override
	protected void findViewById() {
		giveListView = (XListView) this.findViewById(R.id.giveSourceList_List);
		giveListView.setDividerHeight(0);
		progressWin = new ProgressDialog(this);
		btn_back = (Button) findViewById(R.id.head_left);
		zanwujieguo = (ImageView) findViewById(R.id.zanwujieguo_iv);
		
	}

	@Override
	protected void initView() {
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int id = v.getId();
				switch (id) {
				case R.id.head_left:
					finish();
					break;

				default:
					break;
				}

			}
		});
		// Only load-more is enabled, so the empty onRefresh has nothing to do here.
		giveListView.setPullLoadEnable(true);
		giveListView.setPullRefreshEnable(false);
		giveListView.setXListViewListener(this);
		giveListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Bundle bundle = new Bundle();
				// The clicked position is shifted down by one before indexing, e.g. position 1
				// opens give_Data.get(0), and the entry is passed under the key "give".
				bundle.putSerializable("give", (Serializable) give_Data.get(arg2 - 1));
				openActivity(GiveActivity.class, bundle);

			}
		});
	}

	@Override
	public void onRefresh() {

	}

	@Override
	public void onLoadMore() {
		// While the previous request is still running, only the footer is reset and page is left
		// unchanged, so repeated pulls do not skip pages.
		if (giveData != null && giveData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// For example, after the first page, page becomes 2 and the URL asks for
		// page=2&pageSize=10 with the same filters.
		page++;
		url = "http://www.freight.example/MobileAPI/DistributionCenterList?page="
				+ page
				+ "&pageSize="
				+ pageSize
				+ "&vtypes="
				+ "&ServerTypeName="
				+ gnameIdStr
				+ "&keys="
				+ areaIdStr2 + "&area=" + "&areaname=" + vnameIdStr;
		getGive(url);
		// The footer is stopped as soon as the request starts, not when its data arrives.
		onLoad();
	}

	private void onLoad() {
		// Resets both the header and footer states and stamps the refresh time using
		// Date.toString.
		giveListView.stopRefresh();
		giveListView.stopLoadMore();
		Date d = new Date();
		giveListView.setRefreshTime(d.toString());
	}
}
