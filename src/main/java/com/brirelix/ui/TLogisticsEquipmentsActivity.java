/*
 * Shows a grid of equipment items fetched page by page from a list endpoint, filtered by province,
 * city and county ids and a keyword from the launching intent. Each fetch runs in a new
 * Task_GetWlsbs that reports back through mHandler. The first nonempty result builds the grid
 * adapter, and later results are spliced into the same wlsb_Data list. Once the grid exists,
 * wlsb_Data keeps a trailing null entry that the adapter shows as its footer row; each load
 * removes it, appends the new page and adds it back. Scrolling the grid to its end or tapping the
 * footer calls loadMoreData, which shares the page counter with the list view's onLoadMore.
 */
package com.brirelix.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.brirelix.R;
import com.brirelix.adapter.WlsbListAdapter;
import com.brirelix.entity.Wlsbs;
import com.brirelix.task.Task_GetWlsbs;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.widgets.XListView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/***
 * 物流设备(列表)
 * */
public class TLogisticsEquipmentsActivity extends BaseActivity implements
		XListView.IXListViewListener, View.OnClickListener {

	private static int refreshCnt = 1; // 刷新计数
	protected boolean arealoadFlag;
	private XListView wlsbListView; // 物流设备列表
	private Task_GetWlsbs wlsbData; // 获取物流设备数据的任务

	private WlsbListAdapter mAdapter; // 适配器
	private ProgressDialog progressWin;

	private Button btn_back;

	private GridView grid_goods_gridview;// gridview控件

	// 地址信息
	private int ProvinceId2;
	private int CityId2;
	private int CountyId2;
	
	private int ProvinceId;
	private int CityId;
	private int CountyId;
	
	private String areaIdStr2 = ""; // 最后地区多选结果

	// 分页信息
	private int page = 1;
	// 商品信息
	private List<Wlsbs> wlsb_Data = new ArrayList<Wlsbs>();
	
	private List<String> list = new ArrayList<String>();

	private int pageSize = 10;

	private int start = 1;
	private Handler mHandler;

	private final int MSG_Data_LOADLING = 1; // 商品(列表)数据加载中
	private final int MSG_Data_READY = 2; // 商品(列表) 数据已是最新状态
	private final int MSG_Area_READY = 3; // 地址区域设置完毕

	// 是否显示gridview
	private boolean isLoadGrid = true;

	/**
	 * Built at construction with page 1, pageSize 10 and all three area ids 0; it is used
	 * unchanged only when the IndexActivity flag is set.
	 */
	private String url = "http://www.logistics-hub.example/MobileAPI/WlshebeiList?page="
			+ page + "&pageSize=" + pageSize + "&Keys=" + areaIdStr2
			+ "&ProvinceId=" + ProvinceId + "&CityId=" + CityId + "&CountyId="
			+ CountyId;

	/**
	 * Reads the three area ids and the keyword from the intent, which must carry extras because
	 * getExtras() is dereferenced; missing ids read as 0. It then rebuilds the URL and starts the
	 * first fetch.
	 */
	private void initData() {

		Intent data = getIntent();
		
		ProvinceId = data.getExtras().getInt("Province");
		CityId = data.getExtras().getInt("City");
		CountyId = data.getExtras().getInt("County");
		
		areaIdStr2 = getIntent().getStringExtra("address2");

		isLoadGrid = true;
		url = "http://www.logistics-hub.example/MobileAPI/WlshebeiList?page=" + page
				+ "&pageSize=" + pageSize + "&Keys=" + areaIdStr2
				+ "&ProvinceId=" + ProvinceId + "&CityId="
				+ CityId + "&CountyId=" + CountyId;

		getZxzc();

	}

	// 异步取得数据
	private void getZxzc() {
		// A new task is created on every call, and the handler reads the latest result through
		// wlsbData.
		wlsbData = new Task_GetWlsbs(mHandler, this, url);
		wlsbData.execute();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created before any fetch starts because getZxzc passes mHandler to the task; creating it
		// later would hand the task null.
		mHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				// Every message is treated as a data result, since msg.what is not checked;
				// isLoadGrid is set true at declaration and in initData, so the grid is shown and
				// the list view hidden.
				if (!isLoadGrid) { // gridview未显示
				} else {
					grid_goods_gridview.setVisibility(View.VISIBLE); // 显示gridview
					wlsbListView.setVisibility(View.GONE);
					// A null mAdapter marks the first load: the task's list is adopted directly,
					// and if it is nonempty initGridView appends the footer null to it, so that
					// list must accept additions; an empty first result leaves the grid with no
					// adapter.
					if (mAdapter == null) {
						wlsb_Data = wlsbData.getWlsbData();
						if (wlsb_Data != null && wlsb_Data.size() != 0) {
							initGridView();
						}
					} else {
						// Traced with 10 items plus the footer null (size 11): the null is removed
						// (10), a page of 10 is appended (20) and a new null is added (21) before
						// the adapter reloads.
						if (wlsb_Data != null && wlsb_Data.size() != 0) {
							onCompletedSucceed(); // 移除末尾的空对象
							wlsb_Data.addAll(wlsbData.getWlsbData());
							wlsb_Data.add(null);// 添加一个空对象用于显示footerView
							mAdapter.reLoadData(wlsb_Data);
							mAdapter.notifyDataSetChanged();
						}else {
							// Shows a borderless dialog whose only content is a layout with the
							// no-result drawable as its background.
							LinearLayout zanwujieguo = new LinearLayout(TLogisticsEquipmentsActivity.this);
							zanwujieguo.setBackgroundResource(R.drawable.zanwujieguo);
							AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(TLogisticsEquipmentsActivity.this);
							AlertDialog mAlertDialog = dialogBuilder.create();
							mAlertDialog.setView(zanwujieguo, 0, 0, 0, 0);
							mAlertDialog.show();
						}
					}
				}
			}
		};
		
		// A static one-shot flag: when set, it is cleared and the field-initialized URL is
		// fetched; otherwise the intent supplies the filters.
		if (IndexActivity.isOne) {
			IndexActivity.isOne = false;
			getZxzc();
		} else {
			initData();
		}
		
		setContentView(R.layout.activity_logistics_equipment);
		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						openActivity(SearchLogisticsEquipmentActivity.class);
						finish();
						onDestroy();
					}
				});
		findViewById();

		initView();
	}

	@Override
	protected void findViewById() {
		wlsbListView = (XListView) this.findViewById(R.id.logistics_equipment);
		wlsbListView.setDividerHeight(0);
		progressWin = new ProgressDialog(this);
		btn_back = (Button) findViewById(R.id.head_left);
		
		grid_goods_gridview = (GridView) this.findViewById(R.id.goods_gridview_id);
	}

	@Override
	public void onRefresh() {
	}

	private void onLoad() {
		wlsbListView.stopRefresh();
		wlsbListView.stopLoadMore();
		Date d = new Date();
		wlsbListView.setRefreshTime(d.toString());
	}

	@Override
	public void onLoadMore() {

		// Shares page with loadMoreData, so both paths advance the same counter.
		page++;
		url = "http://www.logistics-hub.example/MobileAPI/WlshebeiList?page=" + page
				+ "&pageSize=" + pageSize + "&Keys=" + areaIdStr2
				+ "&ProvinceId=" + ProvinceId + "&CityId="
				+ CityId + "&CountyId=" + CountyId;

		getZxzc();

		onLoad();

	}

	@Override
	protected void initView() {

		grid_goods_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view,
					int position, long arg3) {
				Bundle bundle = new Bundle();
				// position indexes wlsb_Data directly, since a GridView adds no header rows.
				bundle.putSerializable("wlsb", wlsb_Data.get(position));
				openActivity(LogisticsEquipmentsInsidePageActivity.class,
						bundle);
			}
		});

		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				int key = arg0.getId();
				switch (key) {
				case R.id.head_left:
					finish();
					break;
				}
			}
		});

	}

	// 初始化gridview
	private void initGridView() {
		// This null is the footer entry the adapter renders; onCompletedSucceed removes it before
		// each append.
		wlsb_Data.add(null);// 添加一个空对象
		mAdapter = new WlsbListAdapter(this, wlsb_Data,
				R.layout.custom_index_premiums, new int[] {
						R.id.index_gallery_item_image, R.id.shangpinming,
						R.id.shangpinjiage, R.id.shangpinjiagedanwei,
						R.id.shangpinguige, R.id.shangjiamingcheng });
		// Footer clicks are routed to this activity's onClick.
		mAdapter.setOnFooterViewClickListener(this);// 设置FooterView的点击监听器
		grid_goods_gridview.setAdapter(mAdapter);

		grid_goods_gridview.setOnScrollListener(new AbsListView.OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Loads more only when scrolling has stopped with the last item visible and the
				// footer not in status 2, which loadMoreData sets as loading; repeated idle events
				// therefore do not start parallel fetches.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
					if (view.getLastVisiblePosition() == view.getCount() - 1) {
						// 未处于加载状态
						if (mAdapter.getFooterView().getStatus() != 2) {
							loadMoreData();// 加载更多数据
						}
					}
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});
	}

	// 加载更多数据
	private void loadMoreData() {
		if (mAdapter != null) {
			// The footer is marked as loading before the request, so the scroll listener and the
			// footer click ignore further triggers.
			mAdapter.setFooterViewStatus(2); // 加载中
		}
		// get data from server

		page++;
		url = "http://www.logistics-hub.example/MobileAPI/WlshebeiList?page=" + page
				+ "&pageSize=" + pageSize + "&Keys=" + areaIdStr2
				+ "&ProvinceId=" + ProvinceId + "&CityId="
				+ CityId + "&CountyId=" + CountyId;

		getZxzc();
	}

	// 移除末尾用于显示footerView的空对象
	public void onCompletedSucceed() {
		// remove(Object) drops the first element equal to its argument, so with a single trailing
		// null the footer entry is the one removed; an empty list is left alone.
		if (wlsb_Data.size() > 0) {
			wlsb_Data.remove(wlsb_Data.get(wlsb_Data.size() - 1));
		}
	}

	@Override
	protected void openActivity(String pAction, Bundle pBundle) {
		// Builds an intent from the action string and attaches the bundle only when one is given.
		Intent intent = new Intent(pAction);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {

		// A footer tap loads more only while the footer reports status 1, so a footer already set
		// to status 2 is ignored.
		case R.id.foot_view_layout:
			if (mAdapter != null
					&& mAdapter.getFooterView().getStatus() == 1) {
				{
					loadMoreData();
				}
			}
			break;
		}
	}

}
