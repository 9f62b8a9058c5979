/*
 * Shows a paged list of warehouse entries from the portal's WarehouseList API, filtered by
 * location, warehouse type, keyword and four numeric range values from the search screen. Each
 * fetch runs as a Task_GetHouses task that reports to mHandler. The first result creates and binds
 * the adapter, and pages loaded from the list footer are appended to house_Data. When the screen
 * starts from intent extras, it also starts two lookup tasks, for areas and warehouse categories.
 * Tapping a row opens HouseActivity with that Houses object.
 */
package com.brirelix.ui;

import android.app.ProgressDialog;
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
import com.brirelix.adapter.HouseListAdapter;
import com.brirelix.entity.Area;
import com.brirelix.entity.Cklx;
import com.brirelix.entity.Houses;
import com.brirelix.task.Task_GetAreas;
import com.brirelix.task.Task_GetCklx;
import com.brirelix.task.Task_GetHouses;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.widgets.XListView;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class THousesListActivity extends BaseActivity implements XListView.IXListViewListener {

	private XListView houseListView;
	private HouseListAdapter mAdapter;
	private Task_GetHouses houseData;
	private List<Houses> house_Data;
	private ProgressDialog progressWin;
	private int pageSize = 10;
	private int page = 1;
	private String areaIdStr = "";
	private String areaIdStr2 = "";
	private String vnameIdStr = ""; //存库所在地
	private String gnameIdStr = ""; //仓库类型
	private Button btn_back;
	private TextView title;
	private  String num1 = "";
	private  String num2 = "";
	private  String num11 = "";
	private  String num12 = "";
	//存库类型下拉列表
	private List<Area> landmark_Datas = new ArrayList<Area>();
	private List<Cklx> category_Datas = new ArrayList<Cklx>();
	private List<String> landmarkList = new ArrayList<String>();
	private List<String> categoryList = new ArrayList<String>();
	private Spinner landmarkSpinner;
	private Spinner categorySpinner;
	private boolean landmarkloadFlag;
	private boolean categoryloadFlag;
	private ArrayAdapter<String> landmarkAdapter;
	private ArrayAdapter<String> categoryAdapter;
	
	/**
	 * Both lookup URLs are fixed and do not change with the user's filters.
	 */
	private String landmarkUrl = "http://www.logistics-portal.example/MobileAPI/"
			+ "GetArea?Parent_ID=401";
	private String categoryUrl = "http://www.logistics-portal.example/MobileAPI/"
			+ "DictWarehouseTypeClass?Identifier=&WarehouseType=&TheState=";
	private Task_GetAreas landmarkData;
	private Task_GetCklx categoryData;
	private ImageView zanwujieguo;
	
	StringBuffer  buffUrl ;
	/**
	 * This string is evaluated at construction, with page=1 and every filter empty and unencoded.
	 * The query sends num11 under the name num2 and num2 under num11, and initData and onLoadMore
	 * keep that same mapping.
	 */
	private String url = "http://www.logistics-portal.example/MobileAPI/WarehouseList?page="+page+"&pageSize="+pageSize+"&areaId=&areaname="+vnameIdStr+"&vtypes=&TypeName="+gnameIdStr+"&keys="+areaIdStr2+"&num1="+num1+"&num2="+num11+"&num11="+num2+"&num12="+num12;
	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		// When the static isOne flag is set, it is cleared and the default URL is fetched without
		// reading extras. Otherwise initData builds the query from the search screen's extras.
		if (IndexActivity.isOne) {
			IndexActivity.isOne=false;
			getHouse(url);
		} else {
			initData();
		}
		// The fetch is started before setContentView. Its handler runs on the main thread, so
		// results are handled only after onCreate has found the views.
		setContentView(R.layout.activity_house_source_list);
		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openActivity(SearchHousesActivity.class);
				finish();
				onDestroy();
			}
		});
		title = (TextView)findViewById(R.id.title);
		title.setText(IndexActivity.titlt);
		findViewById();
		initView();
	}
	
	@Override
	protected void findViewById() {
		houseListView = (XListView) findViewById(R.id.housesSourceList_List);
		houseListView.setDividerHeight(0);
		progressWin = new ProgressDialog(this);
		btn_back = (Button)findViewById(R.id.head_left);		
		zanwujieguo = (ImageView) findViewById(R.id.zanwujieguo_iv);
	}

	private void initData() {
		areaIdStr2 = getIntent().getStringExtra("address2");//关键词
		vnameIdStr = getIntent().getStringExtra("cangkusuozaidi");//存库所在地
		gnameIdStr = getIntent().getStringExtra("cangkuleixing");//仓库类型
		num1=getIntent().getStringExtra("num");
		num2=getIntent().getStringExtra("nums");
		num11=getIntent().getStringExtra("numss");
		num12=getIntent().getStringExtra("numsss");
		// Each value goes through enc, so a keyword with spaces or non-ASCII text becomes
		// percent-encoded UTF-8. An absent extra is null and is sent as the text "null".
		url = "http://www.logistics-portal.example/MobileAPI/WarehouseList?page="+page+"&pageSize="+pageSize+"&areaId=&areaname="+enc(vnameIdStr)+"&vtypes=&TypeName="+enc(gnameIdStr)+"&keys="+enc(areaIdStr2)+"&num1="+enc(num1)+"&num2="+enc(num11)+"&num11="+enc(num2)+"&num12="+enc(num12);
		getHouse(url);
		//加载筛选条件
		getCategory();
		getLandMark();
	}
	private void getLandMark() {
		landmarkData = new Task_GetAreas(mHandler, landmarkUrl);
		landmarkData.execute();
	}

	private void getCategory() {
		categoryData = new Task_GetCklx(mHandler, categoryUrl);
		categoryData.execute();
	}

	/**
	 * String.valueOf turns null into "null" before encoding. If the UTF-8 charset were not
	 * supported, the unencoded text would be returned instead.
	 */
	private static String enc(String s) {
		try {
			return URLEncoder.encode(String.valueOf(s), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return String.valueOf(s);
		}
	}

	private void getHouse(String url){
		houseData = new Task_GetHouses(mHandler, this, url);
		houseData.execute();
	}

	@Override
	protected void initView() {
		btn_back.setOnClickListener(new View.OnClickListener() {				
			@Override
			public void onClick(View v) {
				int key = v.getId();
				switch(key) {
					case R.id.head_left:
						finish();
						break;
				}
			}
		});
		houseListView.setPullLoadEnable(true);
		houseListView.setPullRefreshEnable(false);	
		houseListView.setXListViewListener(this); 
		houseListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {				
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Bundle bundle = new Bundle();
				// arg2 - 1 shifts the list position so that position 1 reads house_Data index 0.
				bundle.putSerializable("house", (Serializable) house_Data.get(arg2-1));
				openActivity(HouseActivity.class,bundle);
			}
		});
	}

	@Override
	public void onRefresh() {
		
	}
	
	@Override
	public void onLoadMore() {
		// A pull while the previous task is still running only stops the footer and leaves page
		// unchanged, so no page is skipped or fetched twice.
		if (houseData != null && houseData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// Each pull that passes the guard requests the next ten entries; for example, the first
		// pull asks for page=2 with the same encoded filters.
		page++;
		url = "http://www.logistics-portal.example/MobileAPI/WarehouseList?page="+page+"&pageSize="+pageSize+"&areaId=&areaname="+enc(vnameIdStr)+"&vtypes=&TypeName="+enc(gnameIdStr)+"&keys="+enc(areaIdStr2)+"&num1="+enc(num1)+"&num2="+enc(num11)+"&num11="+enc(num2)+"&num12="+enc(num12);
		getHouse(url);
		// The footer is stopped at once, while the new request is still in flight.
		onLoad();
	}
	
	private void onLoad() {
		houseListView.stopRefresh();
		houseListView.stopLoadMore();
		Date d = new Date();
		houseListView.setRefreshTime(d.toString());
	}

	private final int MSG_Data_READY = 2;
	private final int MSG_Category_READY = 4;
	private final int MSG_LandMark_READY = 5;
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message m) {
			super.handleMessage(m);
			switch (m.what) {
			case MSG_Data_READY:
				// The first result creates and binds the adapter. Later results are appended,
				// reloaded into the adapter and redrawn.
				if (house_Data == null) {
					house_Data = houseData.getHouseData();
					mAdapter = new HouseListAdapter(THousesListActivity.this, house_Data, R.layout.house_source_list_item, new int[]{
							R.id.kufangmingcheng,
							R.id.kufangguishu,
							R.id.kufangweizhi,
							R.id.lianxiren,
							R.id.dianhua,
							R.id.fabiaoshijian,
							R.id.WaysSourceItem_CallPhone_But,
							R.id.mianji
					}, true);
					houseListView.setAdapter(mAdapter);
					System.out.println(""+house_Data.size())	;
					// The empty-result image replaces the list only when the first page is empty.
					// Later empty pages leave the list visible.
					if(house_Data.size()==0){
						houseListView.setVisibility(View.GONE);
						zanwujieguo.setVisibility(View.VISIBLE);
					}
				} else {
					house_Data.addAll(houseData.getHouseData());
					mAdapter.reloadData(house_Data);
					mAdapter.notifyDataSetChanged();
				}
				
				break;
			};
		}
	};
	
}
