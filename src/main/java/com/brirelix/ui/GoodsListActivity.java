/*
 * Shows goods-source search results as a paged list loaded from a web API. onCreate either fetches
 * page 1 at once with the default, empty criteria (when IndexActivity.isOne is set, which it then
 * clears) or reads the criteria from the launching Intent in initData. Both paths pass a query URL
 * to getGood, which runs a Task_GetGoods that reports back through mHandler. The handler builds
 * the adapter on the first result and appends each later page, while onLoadMore advances page and
 * requests the next one. good_Data, mAdapter, page and the criteria fields are shared by all these
 * steps.
 */
package com.brirelix.ui;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.brirelix.ui2.LuYinActivity;
import com.brirelix.widgets.XListView;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.List;

/**
 * 货源列表页
 *
 */
public class GoodsListActivity extends BaseActivity implements XListView.IXListViewListener
{

	private XListView goodListView;
	/**
	 * Stays null until the first result arrives, and the handler uses that null to choose between
	 * creating the adapter and appending.
	 */
	private List<Goods> good_Data;
	private GoodListAdapter mAdapter;
	/**
	 * Holds the most recent fetch task: onLoadMore checks its status and the handler reads its
	 * list.
	 */
	private Task_GetGoods goodData;
	private final int MSG_Data_READY = 2;
		//调整加载条目数量，以及页数的设定
	private int pageSize = 10;
	/**
	 * One-based page number written into the query; only onLoadMore raises it.
	 */
	private int page = 1;
	
	private ImageView zanwujieguo;
	
	  /**
	   * Search criteria: the ints stay 0 and the strings stay "" unless initData fills them from
	   * the Intent.
	   */
	  private int ProvinceId;

      private   int CityId;

      private    int CountyId;

       private  int  ProvinceId2;

      private    int CityId2;

      private    int  CountyId2;
      
      private String xiaozhong = "";
      
      private String dazhong = "";
      
      private String xiaoti = "";
      
      private String dati = "";
      
      private String areaIdStr2 = "";
      
      private String vnameIdStr = "";
      
      private String  gnameIdStr = "";
     
      private String url ="";
      
      StringBuffer  buffUrl;
      
      private TextView tit;
      
      private Button btn_back;
      
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	
	    
		// Built from the field defaults, so this query carries page=1, pageSize=10, zero area ids
		// and empty text values; only the isOne branch below uses it.
		url = "http://www.logistics.example/MobileAPI/WlGoodsSourceInfoList?page="+page+"&pageSize="+pageSize+
		"&vname="+vnameIdStr+"&gname="+gnameIdStr+"&ProvinceId="+ProvinceId+"&CityId="+CityId+"&CountyId="+CountyId+
	       "&ProvinceId2="+ProvinceId2+"&CityId2="+CityId2+"&CountyId2="+CountyId2+"&Num1="+xiaozhong+"&Num2="+dazhong+"&Num11="+xiaoti+"&Num12="+dati+"&keys="+areaIdStr2;
		
	
		
		// getGood runs before setContentView, which works because messages sent to mHandler are
		// handled on the main looper, so none can run before onCreate returns and the views are
		// bound.
		if(IndexActivity.isOne == true){
			
			IndexActivity.isOne = false;
		    getGood(url);
		}else{
			
			initData();
		}
		
		setContentView(R.layout.activity_goods_source_list);
		
		
		System.out.println(url);
		
		
		//注册广播
		IntentFilter intentFilter = new IntentFilter("刷新列表");
		// Any "刷新列表" broadcast redraws the rows. The receiver is unregistered in onDestroy.
		registerReceiver(broadcastReceiver, intentFilter);

		// Search replaces this screen with the search page and finishes it, so the result list
		// does not stay behind it.
		findViewById(R.id.sousuojiemian).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				openActivity(SearchGoodsActivity.class);
				finish();
			}
		});
		findViewById();
		initView();
		
		// The title comes from IndexActivity's static field and must be set after findViewById has
		// bound tit.
		tit.setText(IndexActivity.titlt);
		
		findViewById(R.id.fabuyuyin).setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The voice page's source type and prompt texts are written to LuYinActivity's
				// static fields before it is opened.
				LuYinActivity.sourcetype="3";
				LuYinActivity.log1 = "请按住，发布您的车源";
				LuYinActivity.log2 = "例如，13米半挂求路北到北京货源";
				openActivity(LuYinActivity.class);
			}
			
		});
		
		
	}

	/**
	 * 货源搜索结果
	 * */
	
	private void initData(){
		    // Missing string extras come back as null; enc later turns them into empty query
		    // values.
		    xiaozhong = getIntent().getStringExtra("xiaozhongs");
		    
		      dazhong = getIntent().getStringExtra("dazhongs");
		    
		      xiaoti = getIntent().getStringExtra("xiaotis");;
		    
		      dati = getIntent().getStringExtra("datis");;
		    
		      areaIdStr2 = getIntent().getStringExtra("address2");;
		   
		      Intent data = this.getIntent();
		      // getInt yields 0 for a missing key, which matches the defaults used in the isOne
		      // branch.
		      this.ProvinceId = data.getExtras().getInt("Province");
		      this.CityId = data.getExtras().getInt("City");
		      this.CountyId = data.getExtras().getInt("County");
		      this.ProvinceId2 = data.getExtras().getInt("Province2");
		      this.CityId2 = data.getExtras().getInt("City2");
		      this.CountyId2 = data.getExtras().getInt("County2");
		
		    
		    
		 vnameIdStr = getIntent().getStringExtra("cartype");
		
		
		 gnameIdStr  = getIntent().getStringExtra("goodtype");
		
		 // Unlike the default query, each text value here goes through enc, so spaces and
		 // non-ASCII characters are percent-encoded.
		 url = "http://www.logistics.example/MobileAPI/WlGoodsSourceInfoList?page="+page+"&pageSize="+pageSize+
					"&vname="+enc(vnameIdStr)+"&gname="+enc(gnameIdStr)+"&ProvinceId="+ProvinceId+"&CityId="+CityId+"&CountyId="+CountyId+
				       "&ProvinceId2="+ProvinceId2+"&CityId2="+CityId2+"&CountyId2="+CountyId2+"&Num1="+enc(xiaozhong)+"&Num2="+enc(dazhong)+"&Num11="+enc(xiaoti)+"&Num12="+enc(dati)+"&keys="+enc(areaIdStr2);
		
		getGood(url);
		
	}
	private void getGood(String url)
	{
		System.out.println(url);
		// A new task is made for each request because an AsyncTask can be executed only once;
		// goodData keeps the latest one for onLoadMore and the handler.
		goodData = new Task_GetGoods(mHandler,GoodsListActivity.this,url);
		goodData.execute();
		
	
	}

	@Override
	protected void findViewById()
	{
		tit = (TextView)findViewById(R.id.title);
		goodListView = (XListView)findViewById(R.id.goodsSourceList_List);
		
		zanwujieguo = (ImageView)findViewById(R.id.zanwujieguo_iv);
		// 隐藏分割线
		goodListView.setDividerHeight(0);
		ProgressDialog dia = new ProgressDialog(this);
		
		btn_back = (Button)findViewById(R.id.head_left);
		
	}


	@Override
	protected void initView()
	{
		
		btn_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				int key = v.getId();
		    	switch (key) {
				case R.id.head_left:
					 finish();
					break;
                default:
					break;
				}
			}
		});
		
		// Only pull-up loading is on and pull-to-refresh is off, so onRefresh has no work to do.
		goodListView.setPullLoadEnable(true);
		goodListView.setPullRefreshEnable(false);
		goodListView.setXListViewListener(this);
		goodListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Bundle bundle =new Bundle();
				// One is subtracted from the list position to index good_Data, so position 1 opens
				// the first goods item, which is passed to GoodActivity as the serializable "good"
				// extra.
				bundle.putSerializable("good",(Serializable) (good_Data.get(position-1)));
                openActivity(GoodActivity.class, bundle);
		    }
		});
	
	}

	@Override
	public void onRefresh()
	{

	}

	/**
	 * Ends both the refresh and load-more indicators and stamps the header with the current time
	 * from Date.toString.
	 */
	private void onLoad()
	{
		goodListView.stopRefresh();
		goodListView.stopLoadMore();
		Date d = new Date();
		goodListView.setRefreshTime(d.toString());
	}

	/**
	 * Percent-encodes a query value as UTF-8, so "a b" becomes "a+b"; null becomes "", and if the
	 * charset were rejected the raw text is returned.
	 */
	private static String enc(String s)
	{
		if (s == null)
			return "";
		try
		{
			return URLEncoder.encode(s, "UTF-8");
		}
		catch (UnsupportedEncodingException e)
		{
			return s;
		}
	}

	
	@Override
	public void onLoadMore()
	{
		// While the previous fetch is still pending or running, only the indicators are reset and
		// page is left unchanged, so requests never overlap and no page is skipped.
		if (goodData != null && goodData.getStatus() != AsyncTask.Status.FINISHED)
		{
			onLoad();
			return;
		}
		
		// Example: after the first load page is 1, so this request asks for page=2 with the same
		// criteria.
		page = page+1;
		//每次页数增值一，将值加到URL中传到网络请求
		url = "http://www.logistics.example/MobileAPI/WlGoodsSourceInfoList?page="+page+"&pageSize="+pageSize+
				"&vname="+enc(vnameIdStr)+"&gname="+enc(gnameIdStr)+"&ProvinceId="+ProvinceId+"&CityId="+CityId+"&CountyId="+CountyId+
			       "&ProvinceId2="+ProvinceId2+"&CityId2="+CityId2+"&CountyId2="+CountyId2+"&Num1="+enc(xiaozhong)+"&Num2="+enc(dazhong)+"&Num11="+enc(xiaoti)+"&Num12="+enc(dati)+"&keys="+enc(areaIdStr2);
				getGood(url);
		onLoad();
		
	}

	public Handler mHandler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what)
			{
				case MSG_Data_READY:
				{
					// A null list means this is the first result, so the adapter is created once
					// here. Every later result is appended instead.
					if (null == good_Data)
					{
						good_Data = goodData.getGoodData();
						//数据适配
						mAdapter = new GoodListAdapter(GoodsListActivity.this, good_Data, R.layout.goods_source_list_item, new int[] { R.id.GoodsSourceItem_Start, R.id.GoodsSourceItem_End,
								R.id.GoodsSourceItem_GoodsName, R.id.GoodsSourceItem_GoodsWeight, R.id.GoodsSourceItem_GoodsType, R.id.GoodsSourceItem_Contacts,
								R.id.GoodsSourceItem_Contacts_Phone, R.id.GoodsSourceItem_PublishDate, R.id.GoodsSourceItem_CallPhone_But }, true);

						goodListView.setAdapter(mAdapter);
						// An empty first result hides the list and shows the no-results image
						// instead.
						if(good_Data.size()==0){
							//判断是不是有搜索结果
							System.out.println(good_Data.size());
							
							goodListView.setVisibility(View.GONE);
							
							zanwujieguo.setVisibility(View.VISIBLE);
						}
					}
					else
					{
						// Later pages are appended to the same list, which is handed to the
						// adapter again before the rows are redrawn.
						good_Data.addAll(goodData.getGoodData());
						mAdapter.reloadData(good_Data);
						mAdapter.notifyDataSetChanged();
					}
					break;
				}
			}
		}
	};
                     
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver()
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{
			// 刷新列表：登录后重画，显示完整号码
			if (mAdapter != null)
				mAdapter.notifyDataSetChanged();
		}
	};

	@Override
	protected void onDestroy()
	{
		// Unregisters the receiver registered in onCreate so it does not outlive the activity.
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}
}
