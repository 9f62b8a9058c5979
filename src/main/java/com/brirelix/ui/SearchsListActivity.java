/*
 * Shows a paged list of search results for a keyword passed in by the caller, and opens a detail
 * screen for a tapped result. The keyword is URL-encoded into a list address, and a
 * Task_GetSearchs job fetches one page. mHandler then builds the adapter for the first page or
 * appends later pages to search_Data. Pulling up for more raises the page number and starts a new
 * fetch only once the previous one has finished. Tapping a row reads its type code and identifier,
 * and one of nine AsyncTask classes downloads that detail list, parses it with Gson and passes its
 * first entry to a detail activity.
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
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brirelix.R;
import com.brirelix.adapter.SearchListAdapter;
import com.brirelix.entity.Cars;
import com.brirelix.entity.Expresss;
import com.brirelix.entity.Gives;
import com.brirelix.entity.Goods;
import com.brirelix.entity.Gvzs;
import com.brirelix.entity.Houses;
import com.brirelix.entity.Matchs;
import com.brirelix.entity.Moneys;
import com.brirelix.entity.Searchs;
import com.brirelix.entity.Ways;
import com.brirelix.task.Task_GetSearchs;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.widgets.XListView;

import com.google.gson.JsonParseException;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Date;
import java.util.List;

/**
 * 搜索结果
 * 源列表页
 */
public class SearchsListActivity extends BaseActivity implements XListView.IXListViewListener{
	/**
	 * Stays null until the first page arrives. The handler uses that null to tell the first page
	 * from later ones, and later pages are appended to this same list object.
	 */
	private List<Searchs> search_Data;		//数据集合
	private XListView searchListView;
	private SearchListAdapter mAdapter ;
	private Task_GetSearchs searchData;
	/**
	 * Page size and page number sent in every list request. The page number starts at 1 and grows
	 * by one each time onLoadMore is allowed to fetch.
	 */
	private int pageSize = 10;
	private int page = 1;
	/**
	 * Holds the keyword after URL encoding, and is reused unchanged for every page request.
	 */
	private String areaIdStr2 = "";
	/**
	 * Rebuilt in initData and onLoadMore from the current page and keyword, because this first
	 * value is computed before any keyword has been read.
	 */
	private String url = "http://www.logistics-api.example/MobileAPI/SearchList?page="+page+"&pageSize="+pageSize+"&keys="+areaIdStr2;
	/**
	 * The only message code the handler reacts to; any other code falls through and is ignored.
	 */
	private final int MSG_Data_READY = 2;	
	private Button btn_back;
	/**
	 * Each of these lists keeps the last detail list parsed for one result type, and only its
	 * first entry is ever passed on to a detail screen.
	 */
	private List<Gives> peisongzhongxin;
	private List<Expresss> kuaidiwangdian;
	private List<Moneys> wuliujinrong;
	private List<Gvzs> wuliuyuanqu;
	private List<Matchs> peihuozhandian;
	private List<Ways> wuliuzhuanxian;
	private List<Houses> houses;
	private List<Cars> cheyuanxinxi;
	private List<Goods> huoyuanxinxi;
	private ProgressDialog progressWin;
	StringBuffer buffUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first fetch starts here, before the layout is set. The views are then looked up
		// while the request is already in flight, and the handler relies on searchListView being
		// assigned by the time its message is handled.
		this.initData();
		setContentView(R.layout.activity_search_source_list);
		this.findViewById();
		initView();
	}

   //初始化数据
	private void initData(){
		// A missing extra becomes the text "null" through String.valueOf before encoding, so the
		// request then searches for that word.
		this.areaIdStr2 = encodeKeys(getIntent().getStringExtra("address2"));
		url = "http://www.logistics-api.example/MobileAPI/SearchList?page="+page+"&pageSize="+pageSize+"&keys="+areaIdStr2;
		getSearch(url);
	}

	/**
	 * Encodes the keyword as UTF-8 for use in a query string; for example "a b" becomes "a+b".
	 * Every Java platform must support UTF-8, so the fallback to the raw text is not reached in
	 * practice.
	 */
	private static String encodeKeys(String keys) {
		try {
			return URLEncoder.encode(String.valueOf(keys), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return keys;
		}
	}

	//定义Handler
	public Handler mHandler = new Handler() {		
		// Created while the activity is being constructed, so it runs on the main thread and may
		// touch the list view and adapter directly.
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:
				// First page: wraps the fetched list in a new adapter, together with the item
				// layout and the six text view ids it fills.
				if(search_Data == null){
				    search_Data = searchData.getSearchData();
				    mAdapter = new SearchListAdapter(SearchsListActivity.this,search_Data,
						R.layout.searchs_source_list_item,
						new int[] {R.id.xinxibiaoti_search,R.id.mingcheng_search,R.id.dizhi_search,R.id.lianxiren_search,R.id.lianxidianhua_search,
						    R.id.shijian_search},true);
					searchListView.setAdapter(mAdapter);					
				}else{
					// Later pages are appended to the shared list, which is then handed back to
					// the adapter before redrawing. With a page size of 10, the second page leaves
					// 20 rows.
					search_Data.addAll(searchData.getSearchData());
					mAdapter.reloadData(search_Data);
					mAdapter.notifyDataSetChanged();
				}				
				break;
			default:
				break;
			}
		}
	};
	

	//获取搜索页面数据
	private void getSearch(String url) {
		// Creates a new task for each request. The field keeps only the latest one, which
		// onLoadMore checks for status and the handler reads results from.
		this.searchData = new Task_GetSearchs(mHandler, SearchsListActivity.this,url);
		this.searchData.execute();	
	}

	@Override
	protected void findViewById() {
		this.searchListView = (XListView)findViewById(R.id.searchSourceList_List);
		new ProgressDialog(SearchsListActivity.this);
		this.btn_back = (Button)findViewById(R.id.head_left);
	}


	@Override
	protected void initView() {
		this.btn_back.setOnClickListener(new BtnClickListener());
		// Only pull-up loading is enabled; pull-down refresh is switched off, which leaves
		// onRefresh empty.
		this.searchListView.setPullLoadEnable(true);
		this.searchListView.setPullRefreshEnable(false);
		this.searchListView.setXListViewListener(this);
		this.searchListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The row position is one ahead of the index in search_Data, so position 1 maps to
				// the first result.
				String logisticsType = search_Data.get(position-1).getLogisticsType();
				int Identifier = search_Data.get(position-1).getIdentifier();
				// The type code picks both the detail endpoint and the task that parses its reply.
				// A code outside 2 to 10 does nothing when tapped.
				if(logisticsType.equals("2")){
					new MyTask2().execute("http://www.logistics-api.example/MobileAPI/WarehouseList?Identifier="+Identifier);		
				}else if(logisticsType.equals("3")){
					new MyTask3().execute("http://www.logistics-api.example/MobileAPI/DistributionCenterList?Identifier="+Identifier);						
				}else if(logisticsType.equals("4")){
					new MyTask4().execute("http://www.logistics-api.example/MobileAPI/ExpressStationList?Identifier="+Identifier);		
				}else if(logisticsType.equals("5")){
					new MyTask5().execute("http://www.logistics-api.example/MobileAPI/LogisticsFinanceList?Identifier="+Identifier);		
				}else if(logisticsType.equals("6")){
					new MyTask6().execute("http://www.logistics-api.example/MobileAPI/LogisticsParkList?Identifier="+Identifier);		
				}else if(logisticsType.equals("7")){
					new MyTask7().execute("http://www.logistics-api.example/MobileAPI/DistributionStationList?Identifier="+Identifier);								
				}else if(logisticsType.equals("8")){
					new MyTask8().execute("http://www.logistics-api.example/MobileAPI/WlGoodsSourceInfoList?Identifier="+Identifier);								
				}else if(logisticsType.equals("9")){
					new MyTask9().execute("http://www.logistics-api.example/MobileAPI/SearchWlVehicleSourceInfo?Identifier="+Identifier);				
				}else if(logisticsType.equals("10")){
					new MyTask10().execute("http://www.logistics-api.example/MobileAPI/LogisticsRailwayList?Identifier="+Identifier);								
				}
			}		
		});		
	}
	
	
	
	//返回按钮
	private class BtnClickListener implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			 // Only the header's left button is wired to this listener, and it closes the screen.
			 int btnId = v.getId();
			 switch (btnId) {
			 case R.id.head_left:
				 SearchsListActivity.this.finish();
				 break;
			 default:
				break;
			}
		}
	}
	
	/**
	 * Shared by all the parse methods. It returns Gson's result for the given generic list type,
	 * or null when the text is not valid JSON for that type, so a parse failure is handled just
	 * like a failed download.
	 */
	private <T> List<T> parseList(Gson gson, String jsonData, Type listType) {
		try {
			return gson.fromJson(jsonData, listType);
		} catch (JsonParseException e) {
			return null;
		}
	}

	//仓储
	public List<Houses> parse2(String jsonData) {
        // The anonymous TypeToken subclass keeps the element type, which a plain List.class would
        // lose at runtime. Every parse method below follows the same pattern for its own entity
        // type.
        Type listType = new TypeToken<List<Houses>>() {
        }.getType();
        Gson gson = new Gson();
        List<Houses> users = parseList(gson, jsonData, listType);
        return users;
    }
	
	//配送中心
	public List<Gives> parse3(String jsonData) {
        Type listType = new TypeToken<List<Gives>>() {
        }.getType();
        Gson gson = new Gson();
        List<Gives> users = parseList(gson, jsonData, listType);
        return users;
    }
	
    //快递网点
	public List<Expresss> parse4(String jsonData) {
        Type listType = new TypeToken<List<Expresss>>() {
        }.getType();
        Gson gson = new Gson();
        List<Expresss> users = parseList(gson, jsonData, listType);
        return users;
    }

    //物流金融
	public List<Moneys> parse5(String jsonData) {
        Type listType = new TypeToken<List<Moneys>>() {
        }.getType();
        Gson gson = new Gson();
        List<Moneys> users = parseList(gson, jsonData, listType);
        return users;
    }
	
	//物流园区
	public List<Gvzs> parse6(String jsonData) {
        Type listType = new TypeToken<List<Gvzs>>() {
        }.getType();
        Gson gson = new Gson();
        List<Gvzs> users = parseList(gson, jsonData, listType);
        return users;
    }
	
	//配货站点
	public List<Matchs> parse7(String jsonData) {
        Type listType = new TypeToken<List<Matchs>>() {
        }.getType();
        Gson gson = new Gson();
        List<Matchs> users = parseList(gson, jsonData, listType);
        return users;
    }
	
	//货源信息
	public List<Goods> parse8(String jsonData) {
        Type listType = new TypeToken<List<Goods>>() {
        }.getType();
        Gson gson = new Gson();
        List<Goods> users = parseList(gson, jsonData, listType);
        return users;
    }

	// 车源信息
	public List<Cars> parse9(String jsonData) {
		Type listType = new TypeToken<List<Cars>>() {
       }.getType();
       Gson gson = new Gson();
       List<Cars> users = parseList(gson, jsonData, listType);
       return users;
    }
	
	// 物流专线
	public List<Ways> parse10(String jsonData) {
		Type listType = new TypeToken<List<Ways>>() {
       }.getType();
       Gson gson = new Gson();
       List<Ways> users = parseList(gson, jsonData, listType);
       return users;
    }
	
	//仓储
    class MyTask2 extends AsyncTask<String, Void, String>{
    	@Override
    	protected String doInBackground(String... params) {
    		// Runs on a worker thread. The reply text, or null, is handed to onPostExecute on the
    		// main thread.
    		return NearbyActivity3.getHttpData(params[0]);
    	}	
    	@Override
    	protected void onPostExecute(String result) {
    			// A null reply skips parsing. A null reply, an empty list and unparsable text all
    			// end in the same network error toast.
    			houses = result != null ? parse2(result) : null;
    			if(houses != null && !houses.isEmpty()){
    				Intent houseintent = new Intent(SearchsListActivity.this,HouseActivity.class);
    				Bundle bundle = new Bundle();
    				// Only the first record is sent to the detail screen; any further records in
    				// the reply are dropped.
    				bundle.putSerializable("house", (Serializable)houses.get(0));
    				houseintent.putExtras(bundle);
    				startActivity(houseintent);
    			}else{
    				Toast.makeText(SearchsListActivity.this, "网络连接错误，请稍后重试！", Toast.LENGTH_LONG).show();
                }
    		super.onPostExecute(result);
    	}	
     }
    
  //配送中心
    class MyTask3 extends AsyncTask<String, Void, String>{
    	@Override
    	protected String doInBackground(String... params) {
    		return NearbyActivity3.getHttpData(params[0]);
    	}	
    	@Override
    	protected void onPostExecute(String result) {
    			// Same flow as the warehouse task, but it uses the distribution center list, the
    			// key "give" and GiveActivity.
    			peisongzhongxin = result != null ? parse3(result) : null;
    			if(peisongzhongxin != null && !peisongzhongxin.isEmpty()){
    				Intent giveintent = new Intent(SearchsListActivity.this,GiveActivity.class);
    				Bundle bundle = new Bundle();
    				bundle.putSerializable("give", (Serializable)peisongzhongxin.get(0));
    				giveintent.putExtras(bundle);
    				startActivity(giveintent);
    			}else{
    				Toast.makeText(SearchsListActivity.this, "网络连接错误，请稍后重试！", Toast.LENGTH_LONG).show();
                }
    		super.onPostExecute(result);
    	}	
     }
    
  //快递网点
    class MyTask4 extends AsyncTask<String, Void, String>{
    	@Override
    	protected String doInBackground(String... params) {
    		return NearbyActivity3.getHttpData(params[0]);
    	}	
    	@Override
    	protected void onPostExecute(String result) {
    			// Express station replies follow the same pattern: an empty or failed result shows
    			// the toast, and otherwise the first record opens ExpressActivity.
    			kuaidiwangdian = result != null ? parse4(result) : null;
    			if(kuaidiwangdian != null && !kuaidiwangdian.isEmpty()){
    				Intent expressintent = new Intent(SearchsListActivity.this,ExpressActivity.class);
    				Bundle bundle = new Bundle();
    				bundle.putSerializable("express", (Serializable)kuaidiwangdian.get(0));
    				expressintent.putExtras(bundle);
    				startActivity(expressintent);
    			}else{
    				Toast.makeText(SearchsListActivity.this, "网络连接错误，请稍后重试！", Toast.LENGTH_LONG).show();
                }
    		super.onPostExecute(result);
    	}	
     }  

  //物流金融
    class MyTask5 extends AsyncTask<String, Void, String>{
    	@Override
    	protected String doInBackground(String... params) {
    		return NearbyActivity3.getHttpData(params[0]);
    	}	
    	@Override
    	protected void onPostExecute(String result) {
    			// Finance detail parsed into Moneys; only a non-empty list leads to MoneyActivity.
    			wuliujinrong = result != null ? parse5(result) : null;
    			if(wuliujinrong != null && !wuliujinrong.isEmpty()){
    				Intent moneyintent = new Intent(SearchsListActivity.this,MoneyActivity.class);
    				Bundle bundle = new Bundle();
    				bundle.putSerializable("money", (Serializable)wuliujinrong.get(0));
    				moneyintent.putExtras(bundle);
    				startActivity(moneyintent);
    			}else{
    				Toast.makeText(SearchsListActivity.this, "网络连接错误，请稍后重试！", Toast.LENGTH_LONG).show();
                }
    		super.onPostExecute(result);
    	}	
     }  
    
  //物流园区
    class MyTask6 extends AsyncTask<String, Void, String>{
    	@Override
    	protected String doInBackground(String... params) {
    		return NearbyActivity3.getHttpData(params[0]);
    	}	
    	@Override
    	protected void onPostExecute(String result) {
    			// Park detail parsed into Gvzs; the first record is passed under "gvz" to
    			// SjwlyqActivity.
    			wuliuyuanqu = result != null ? parse6(result) : null;
    			if(wuliuyuanqu != null && !wuliuyuanqu.isEmpty()){
    				Intent gvzsintent = new Intent(SearchsListActivity.this,SjwlyqActivity.class);
    				Bundle bundle = new Bundle();
    				bundle.putSerializable("gvz", (Serializable)wuliuyuanqu.get(0));
    				gvzsintent.putExtras(bundle);
    				startActivity(gvzsintent);
    			}else{
    				Toast.makeText(SearchsListActivity.this, "网络连接错误，请稍后重试！", Toast.LENGTH_LONG).show();
                }
    		super.onPostExecute(result);
    	}	
     }
    
  //配货站点
    class MyTask7 extends AsyncTask<String, Void, String>{
    	@Override
    	protected String doInBackground(String... params) {
    		return NearbyActivity3.getHttpData(params[0]);
    	}	
    	@Override
    	protected void onPostExecute(String result) {
    			// Distribution station detail parsed into Matchs; the first record opens
    			// MatchActivity.
    			peihuozhandian = result != null ? parse7(result) : null;
    			if(peihuozhandian != null && !peihuozhandian.isEmpty()){
    				Intent matchintent = new Intent(SearchsListActivity.this,MatchActivity.class);
    				Bundle bundle = new Bundle();
    				bundle.putSerializable("match", (Serializable)peihuozhandian.get(0));
    				matchintent.putExtras(bundle);
    				startActivity(matchintent);
    			}else{
    				Toast.makeText(SearchsListActivity.this, "网络连接错误，请稍后重试！", Toast.LENGTH_LONG).show();
                }
    		super.onPostExecute(result);
    	}	
     }
    
  //货源信息
    class MyTask8 extends AsyncTask<String, Void, String>{
    	@Override
    	protected String doInBackground(String... params) {
    		return NearbyActivity3.getHttpData(params[0]);
    	}	
    	@Override
    	protected void onPostExecute(String result) {
    			// Goods source detail parsed into Goods; the first record is passed under "good"
    			// to GoodActivity.
    			huoyuanxinxi = result != null ? parse8(result) : null;
    			if(huoyuanxinxi != null && !huoyuanxinxi.isEmpty()){
    				Intent goodsintent = new Intent(SearchsListActivity.this,GoodActivity.class);
    				Bundle bundle = new Bundle();
    				bundle.putSerializable("good", (Serializable)huoyuanxinxi.get(0));
    				goodsintent.putExtras(bundle);
    				startActivity(goodsintent);
    			}else{
    				Toast.makeText(SearchsListActivity.this, "网络连接错误，请稍后重试！", Toast.LENGTH_LONG).show();
                }
    		super.onPostExecute(result);
    	}	
     }
    
	//车源信息
    class MyTask9 extends AsyncTask<String, Void, String>{
    	@Override
    	protected String doInBackground(String... params) {
    		return NearbyActivity3.getHttpData(params[0]);
    	}	
    	@Override
    	protected void onPostExecute(String result) {
    			// Vehicle source detail parsed into Cars; the first record opens CarActivity.
    			cheyuanxinxi = result != null ? parse9(result) : null;
    			if(cheyuanxinxi != null && !cheyuanxinxi.isEmpty()){
    				Intent carintent = new Intent(SearchsListActivity.this,CarActivity.class);
    				Bundle bundle = new Bundle();
    				bundle.putSerializable("car", (Serializable)cheyuanxinxi.get(0));
    				carintent.putExtras(bundle);
    				startActivity(carintent);
    			}else{
    				Toast.makeText(SearchsListActivity.this, "网络连接错误，请稍后重试！", Toast.LENGTH_LONG).show();
                }
    		super.onPostExecute(result);
    	}	
     }

	/**
	 * Left empty, since pull-down refresh is turned off in initView.
	 */
	@Override
	public void onRefresh() {
		
	}
   
	@Override
	public void onLoadMore() {
		// While the last fetch is still pending or running, its page has not been added yet. The
		// request is skipped and only the footer is reset, so two pages cannot be appended out of
		// order.
		if(searchData != null && searchData.getStatus() != AsyncTask.Status.FINISHED){
			onLoad();
			return;
		}
		// For example, page goes from 1 to 2 and the address asks for page=2&pageSize=10 with the
		// same keyword.
		page ++;
			url = "http://www.logistics-api.example/MobileAPI/SearchList?page="+page+"&pageSize="+pageSize+"&keys="+areaIdStr2;
			getSearch(url);
		    // The footer is stopped right away rather than when the data arrives; the new rows
		    // appear later through the handler.
		    onLoad();
	}
	
	//刷新时间
	private void onLoad() {
		// Stops both the header and footer indicators, then stamps the current time, in Date's
		// default text form, as the refresh time.
		this.searchListView.stopRefresh();
		this.searchListView.stopLoadMore();
		Date d = new Date();
		searchListView.setRefreshTime(d.toString());
	}  
	
	//物流专线
    class MyTask10 extends AsyncTask<String, Void, String>{
    	@Override
    	protected String doInBackground(String... params) {
    		return NearbyActivity3.getHttpData(params[0]);
    	}	
    	@Override
    	protected void onPostExecute(String result) {
    			// Railway line detail parsed into Ways; the first record is passed under "way" to
    			// WayActivity, and anything else shows the toast.
    			wuliuzhuanxian = result != null ? parse10(result) : null;
    			if(wuliuzhuanxian != null && !wuliuzhuanxian.isEmpty()){
    				Intent wayintent = new Intent(SearchsListActivity.this,WayActivity.class);
    				Bundle bundle = new Bundle();
    				bundle.putSerializable("way", (Serializable)wuliuzhuanxian.get(0));
    				wayintent.putExtras(bundle);
    				startActivity(wayintent);
    			}else{
    				Toast.makeText(SearchsListActivity.this, "网络连接错误，请稍后重试！", Toast.LENGTH_LONG).show();
                }
    		super.onPostExecute(result);
    	}	
     }
}
