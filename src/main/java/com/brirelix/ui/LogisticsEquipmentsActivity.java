/*
 * Shows logistics equipment listings in a paged grid, filtered by province, city and county ids
 * and a keyword from the launching Intent. getZxzc starts a Task_GetWlsbs that reports through
 * mHandler. The first reply builds the grid or shows the empty-result image, and later replies are
 * appended. The data list ends with one null entry, which onCompletedSucceed removes before a page
 * is added and the handler puts back after. Scrolling to the last cell or tapping the footer calls
 * loadMoreData, while a "刷新列表" broadcast only redraws the current data.
 */
package com.brirelix.ui;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.WlsbListAdapter;
import com.brirelix.entity.Wlsbs;
import com.brirelix.task.Task_GetWlsbs;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.ui2.LuYinActivity;
import com.brirelix.widgets.XListView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LogisticsEquipmentsActivity extends BaseActivity implements XListView.IXListViewListener, View.OnClickListener{

	private int ProvinceId;
	private int CityId;
	private int CountyId;

	private XListView wlsbListView;
	private WlsbListAdapter mAdapter;
	private Task_GetWlsbs wlsbData;
	
	private GridView grid_goods_gridview;
	private Button btn_back;
	private TextView title;
	
	protected boolean arealoadFlag;
	private String areaIdStr2 = "";// 区域Id
	
	private int page = 1;
	private List<Wlsbs> wlsb_Data = new ArrayList<Wlsbs>();
	private int pageSize = 10;
	private ImageView zanwujieguo;
	
	
	/**
	 * Built from field defaults (page 1, empty keyword, ids 0). This is the URL used when onCreate
	 * takes the IndexActivity.isOne path and skips initData.
	 */
	private String url = "http://www.logistics.example/MobileAPI/WlshebeiList?page="+page
							+ "&pageSize=" + pageSize
							+ "&Keys=" + areaIdStr2
							+ "&ProvinceId="+ProvinceId
							+"&CityId="+CityId
							+"&CountyId="+CountyId;
	
	/**
	 * Created in onCreate before any request, because each task receives this handler when it is
	 * constructed.
	 */
	private Handler mHandler; 
	@Override
	protected void onDestroy() {
		// Paired with the registerReceiver call in onCreate.
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}
	private boolean isLoadGrid = true;

	/**
	 * 初始化数据
	 */
	private void initData() {
		Intent data = getIntent();
		// getExtras() must not be null; getInt returns 0 for a missing id.
		ProvinceId = data.getExtras().getInt("Province");
		CityId = data.getExtras().getInt("City");
		CountyId = data.getExtras().getInt("County");
		areaIdStr2 = Uri.encode(this.getIntent().getStringExtra("address2"));
		isLoadGrid = true;
		url = "http://www.logistics.example/MobileAPI/WlshebeiList?page="+page
				+ "&pageSize=" + pageSize
				+ "&Keys=" + areaIdStr2
				+ "&ProvinceId="+ProvinceId
				+"&CityId="+CityId
				+"&CountyId="+CountyId;

		getZxzc();
	}
	
	/**
	 * 根据条件获取数据
	 * 
	 */
	private void getZxzc() {
		// Each request uses a new task object, since an AsyncTask can be executed only once.
		wlsbData = new Task_GetWlsbs(mHandler, this, url);
		System.out.println(url);
		wlsbData.execute();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 mHandler = new Handler(){
			 
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					if(isLoadGrid){
						grid_goods_gridview.setVisibility(View.VISIBLE);
						wlsbListView.setVisibility(View.GONE);
						// mAdapter stays null after an empty first reply, so the next reply is
						// again treated as a first one.
						if(mAdapter == null){
							// The task's list replaces the initially empty ArrayList.
							wlsb_Data =wlsbData.getWlsbData();
							
							if(wlsb_Data != null && wlsb_Data.size() != 0){
								initGridView();
							}else{
								zanwujieguo.setVisibility(View.VISIBLE);
							}
						}else{
							// For later pages, drop the trailing null, append the page, then
							// restore the null so the list again ends with it.
							onCompletedSucceed();
							wlsb_Data.addAll(wlsbData.getWlsbData());
							wlsb_Data.add(null);
							mAdapter.reLoadData(wlsb_Data);
							mAdapter.notifyDataSetChanged();
						}
					}
				}
			 
		 };
		 
		// When IndexActivity.isOne is set, the flag is cleared and the default URL is fetched
		// without reading the extras.
		if (IndexActivity.isOne) {
			IndexActivity.isOne = false;
			getZxzc();
		}else {
			initData();
		}  
        
       
		// Views are bound after the request starts; the reply is handled on the main thread only
		// after onCreate returns.
		setContentView(R.layout.activity_logistics_equipment);
		
		//监听刷新列表的广播
		 IntentFilter intentFilter = new IntentFilter("刷新列表");  
		 // Any "刷新列表" broadcast redraws the grid.
		 registerReceiver(broadcastReceiver, intentFilter);  
		
		//按钮
		findViewById(R.id.fabuyuyin).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// LuYinActivity reads these static fields, so they are set before it opens.
				LuYinActivity.sourcetype = "1";
				LuYinActivity.log1 = "请按住，发布您的设备需求";
				LuYinActivity.log2 = "例如，找唐山市玉田塑料托盘生产企业";
				openActivity(LuYinActivity.class);
			}
		});
		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				openActivity(SearchLogisticsEquipmentActivity.class);
				// This screen closes as the search screen opens.
				finish();
			}
		});
		
		findViewById();
		initView();
		title.setText(IndexActivity.titlt);
		
	}
	
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

       @Override  
       public void onReceive(Context context, Intent intent) { 
    	   // Before the grid's first adapter exists, the broadcast does nothing.
    	   if (mAdapter != null) {
    		   mAdapter.notifyDataSetChanged();
    	   }
        }  
  } ;

	@Override
	protected void findViewById() {
		 wlsbListView = (XListView) findViewById(R.id.logistics_equipment);
		 wlsbListView.setDividerHeight(0);
		 new ProgressDialog(this);
		 btn_back = (Button) findViewById(R.id.head_left);

		grid_goods_gridview = (GridView) findViewById(R.id.goods_gridview_id);
		title = (TextView) findViewById(R.id.title);
		zanwujieguo = (ImageView) findViewById(R.id.zanwujieguo_iv); 
		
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
			// Advances the page and fetches without checking whether a request is in progress and
			// without setting the footer status.
			page++;
			url = "http://www.logistics.example/MobileAPI/WlshebeiList?page="+page
			+ "&pageSize=" + pageSize
			+ "&Keys=" + areaIdStr2
			+ "&ProvinceId="+ProvinceId
			+"&CityId="+CityId
			+"&CountyId="+CountyId;
			getZxzc();
			onLoad();
	}



	@Override
	protected void initView() {
		
		grid_goods_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Bundle bundle = new Bundle();
				// Grid positions index wlsb_Data directly, with no header offset.
				bundle.putSerializable("wlsb", (Serializable) wlsb_Data.get(position));
				openActivity(LogisticsEquipmentsInsidePageActivity.class, bundle);
			}
		});
		
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				final int key = view.getId();
				switch (key) {
				
				case R.id.head_left:
					finish();
					break;
				
				}                
			}
			
		});
	}
	private void initGridView() {
		// The null added here is the trailing entry that the handler and onCompletedSucceed keep
		// at the end of the list.
		wlsb_Data.add(null);
		mAdapter = new WlsbListAdapter(this,wlsb_Data, 
				R.layout.custom_index_premiums, new int[] { R.id.index_gallery_item_image, 
				R.id.shangpinming, R.id.shangpinjiage,R.id.shangpinjiagedanwei, R.id.shangpinguige, R.id.shangjiamingcheng });
		mAdapter.setOnFooterViewClickListener(this);
		grid_goods_gridview.setAdapter(mAdapter);
		grid_goods_gridview.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
				// Fires when scrolling stops with the last cell visible. Footer status 2 blocks a
				// second request while one is loading.
				if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE
						&& view.getLastVisiblePosition() == view.getCount() - 1) {
					// 状态2：正在加载
					if (mAdapter.getFooterView().getStatus() != 2) {
						loadMoreData();
					}
				}
				
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				
			}
		});
	}
	private void loadMoreData() {
		if (mAdapter != null) {
			// Setting status 2 before the request keeps the scroll listener from starting another
			// fetch.
			mAdapter.setFooterViewStatus(2);
		}
		page++;
		url = "http://www.logistics.example/MobileAPI/WlshebeiList?page="+page
		+ "&pageSize=" + pageSize
		+ "&Keys=" + areaIdStr2
		+ "&ProvinceId="+ProvinceId
		+"&CityId="+CityId
		+"&CountyId="+CountyId;
		getZxzc();
	}
	public void onCompletedSucceed() {
		
		if (wlsb_Data.size() > 0) {
			// remove(Object) deletes the first element equal to the last one, which is not
			// necessarily the element at the last index.
			wlsb_Data.remove(wlsb_Data.get(wlsb_Data.size() - 1));
		}
	}
	
	/**
	 * Starts an activity by action string, attaching the bundle's extras when one is given.
	 */
	@Override
	protected void openActivity(String pAction, Bundle pBundle) {
		
		Intent intent = new Intent(pAction);
		if (pBundle != null) {
			intent.putExtras(pBundle);
		}
		startActivity(intent);
	}


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.foot_view_layout:
			// A footer tap loads more only when the footer's status is 1.
			if (mAdapter != null && mAdapter.getFooterView().getStatus() == 1) {
				loadMoreData();
			}
			break;

		default:
			break;
		}
	}

}
