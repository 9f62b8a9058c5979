/*
 * Shows a paged list of goods-source entries fetched from the logistics portal's list API,
 * filtered by the search screen's cargo, vehicle, area and size values. A request starts from
 * onCreate and runs as a Task_GetGoods task. That task reports back through mHandler with what ==
 * 2. The first result creates the adapter and binds it. Each later page, requested by pulling the
 * list footer (onLoadMore), is appended to the same good_Data list. Tapping a row opens
 * GoodActivity with the matching Goods object.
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
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.GoodListAdapter;
import com.brirelix.entity.Goods;
import com.brirelix.task.Task_GetGoods;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.widgets.XListView;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class TGoodsListActivity extends BaseActivity implements XListView.IXListViewListener {

	private TextView tit;
	private Button btn_back;
	
	private ProgressDialog progressWin;
	private XListView goodListView;
	private GoodListAdapter mAdapter;
	private Task_GetGoods goodData;
	private List<Goods> good_Data;
	/**
	 * pageSize stays 10 and page starts at 1; page changes only in onLoadMore, which raises it by
	 * one before each further request.
	 */
	private int pageSize = 10;
	private int page = 1;
	private String areaIdStr = "";
	private String areaIdStr2 = "";
	
	private int ProvinceId;
	private int CityId;
	private int CountyId;
	private int CountyId2;
	private int ProvinceId2;
	private int CityId2;
	private String xiaozhong = "",dazhong = "",xiaoti = "",dati = "";

	private final int MSG_Data_READY = 2;
	StringBuffer buffUrl;
	private ImageView zanwujieguo;
	private String vnameIdStr = "";//车类型
	private String gnameIdStr = "";//货类型
	/**
	 * This string is built when the instance is constructed, so it holds page=1, 0 for every area
	 * id and empty strings for the other filters. It is only used as is when the index screen's
	 * isOne flag is set.
	 */
	private String url = "http://www.logistics-portal.example/MobileAPI/WlGoodsSourceInfoList?page="+page+"&pageSize="+pageSize+"&vname="+vnameIdStr+"&gname="+gnameIdStr+"&ProvinceId="+ProvinceId+"&CityId="+CityId+"&CountyId="+CountyId+"&ProvinceId2="+ProvinceId2+"&CityId2="+CityId2+"&CountyId2="+CountyId2+"&Num1="+xiaozhong+"&Num2="+dazhong+"&Num11="+xiaoti+"&Num12="+dati;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// isOne is a static flag that this screen clears once read. When it is set, the default
		// URL is fetched and no intent extras are read. Otherwise initData reads the extras and
		// builds a filtered URL.
		if (IndexActivity.isOne) {
			IndexActivity.isOne=false;
			getGood(url);
		} else {
			initData();
		}
		// The fetch starts before the layout exists. mHandler is created on the main thread, so
		// its message can only be handled after onCreate returns, by which time the views used
		// there have been found.
		setContentView(R.layout.activity_goods_source_list);
		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				openActivity(SearchGoodsActivity.class);
				finish();
				onDestroy();
			}
		});
		findViewById();
		initView();		
		tit.setText(IndexActivity.titlt);
	}
	
	@Override
	protected void findViewById() {
		tit = (TextView)findViewById(R.id.title);;
		goodListView = (XListView) findViewById(R.id.goodsSourceList_List);
		goodListView.setDividerHeight(0);
		new ProgressDialog(this);
		btn_back = (Button)findViewById(R.id.head_left);
		zanwujieguo = (ImageView) findViewById(R.id.zanwujieguo_iv);
	}

	private void initData() {
		xiaozhong=getIntent().getStringExtra("xiaozhongs");
		dazhong=getIntent().getStringExtra("dazhongs");
		xiaoti=getIntent().getStringExtra("xiaotis");
		dati=getIntent().getStringExtra("datis");
		Intent intent=getIntent();
		ProvinceId=intent.getExtras().getInt("Province");
		CityId=intent.getExtras().getInt("City");
		CountyId=intent.getExtras().getInt("County");
		ProvinceId2=intent.getExtras().getInt("Province2");
		CityId2=intent.getExtras().getInt("City2");
		CountyId2=intent.getExtras().getInt("County2");
		vnameIdStr = getIntent().getStringExtra("cartype");
		gnameIdStr = getIntent().getStringExtra("goodtype");
		// Values go into the query without URL encoding. Any string extra that is absent is null,
		// and concatenation turns it into the text "null".
		url = "http://www.logistics-portal.example/MobileAPI/WlGoodsSourceInfoList?page="+page+"&pageSize="+pageSize+"&vname="+vnameIdStr+"&gname="+gnameIdStr+"&ProvinceId="+ProvinceId+"&CityId="+CityId+"&CountyId="+CountyId+"&ProvinceId2="+ProvinceId2+"&CityId2="+CityId2+"&CountyId2="+CountyId2+"&Num1="+xiaozhong+"&Num2="+dazhong+"&Num11="+xiaoti+"&Num12="+dati;
		getGood(url);
	}
	
	private void getGood(String url){
		System.out.println(url);
		goodData = new Task_GetGoods(mHandler, this, url);
		goodData.execute();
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
		goodListView.setPullLoadEnable(true);
		goodListView.setPullRefreshEnable(false);	
		goodListView.setXListViewListener(this); 
		goodListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {				
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
				Bundle bundle = new Bundle();
				// The list position is shifted down by one, so position 1 maps to good_Data index
				// 0 and position 0 is not a data row.
				bundle.putSerializable("good", (Serializable) good_Data.get(arg2-1));
				openActivity(GoodActivity.class,bundle);
			}
		});
	}

	@Override
	public void onRefresh() {
		
	}
	private void onLoad() {
		goodListView.stopRefresh(); 
		goodListView.stopLoadMore();
		Date d = new Date();
		goodListView.setRefreshTime(d.toString());
	}
	
	@Override
	public void onLoadMore() {
				// If the previous fetch has not finished, the footer is stopped and page is left
				// unchanged. This keeps a second request from skipping a page or being appended
				// out of order.
				if (goodData != null && goodData.getStatus() != AsyncTask.Status.FINISHED) {
					onLoad();
					return;
				}
				// After the first page, one pull gives page=2, so the rebuilt URL asks for entries
				// 11 to 20 with the same filters.
				page++;
				url = "http://www.logistics-portal.example/MobileAPI/WlGoodsSourceInfoList?page="+page+"&pageSize="+pageSize+"&vname="+vnameIdStr+"&gname="+gnameIdStr+"&ProvinceId="+ProvinceId+"&CityId="+CityId+"&CountyId="+CountyId+"&ProvinceId2="+ProvinceId2+"&CityId2="+CityId2+"&CountyId2="+CountyId2+"&Num1="+xiaozhong+"&Num2="+dazhong+"&Num11="+xiaoti+"&Num12="+dati;
				getGood(url);
				// The footer is stopped right after the task starts, without waiting for its
				// result.
				onLoad();
	}
	
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message m) {
			super.handleMessage(m);
			switch (m.what) {
			case MSG_Data_READY:
				// good_Data is null only until the first result arrives. That branch creates and
				// binds the adapter, and every later result is appended to the existing list
				// instead.
				if (good_Data == null) {
				good_Data = goodData.getGoodData();
				mAdapter = new GoodListAdapter(TGoodsListActivity.this, good_Data, R.layout.goods_source_list_item,
						new int[] { R.id.GoodsSourceItem_Start,
								R.id.GoodsSourceItem_End,
								R.id.GoodsSourceItem_GoodsName,
								R.id.GoodsSourceItem_GoodsWeight,
								R.id.GoodsSourceItem_GoodsType,
								R.id.GoodsSourceItem_Contacts,
								R.id.GoodsSourceItem_Contacts_Phone,
								R.id.GoodsSourceItem_PublishDate,
								R.id.GoodsSourceItem_CallPhone_But }, true);
				goodListView.setAdapter(mAdapter);

				// The empty-result image is shown only when the first page is empty. An empty
				// later page just appends nothing.
				if (good_Data.size() == 0) {
					goodListView.setVisibility(View.GONE);
					zanwujieguo.setVisibility(View.VISIBLE);
				}
				} else {
				good_Data.addAll(goodData.getGoodData());
				mAdapter.reloadData(good_Data);
				mAdapter.notifyDataSetChanged();
			}

			}
			;
		}
	};
}
