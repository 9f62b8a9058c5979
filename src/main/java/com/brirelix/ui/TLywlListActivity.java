/*
 * Shows a paged list of type 2 user records from the SearchUserInfo endpoint, filtered by a
 * keyword and a county id taken from the launching Intent. When the static FindQiYeActivity.isOne
 * flag is set, it instead fetches once with the field defaults and clears the flag. Each fetch
 * runs a Task_GetAlliances that reports back through mHandler: the first reply builds the adapter,
 * and later replies append to the same list. Pulling to load more raises page and fetches again.
 * Tapping a row opens ZhanTingActivity with that record's Identifier.
 */
package com.brirelix.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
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
import com.brirelix.adapter.UserInfoAllianceListAdapter;
import com.brirelix.entity.UserInfo;
import com.brirelix.task.Task_GetAlliances;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.CommonTools;
import com.brirelix.widgets.XListView;

import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TLywlListActivity extends BaseActivity implements XListView.IXListViewListener {
	private UserInfo userInfos;

	private Button btn_boda_lywl;//拨打电话
	
	private Button btn_back;//返回
	
	private TextView tit;
	
	private int pageSize = 10;
	private ImageView zanwujieguo;
	private ProgressDialog progressWin;
	private final int MSG_Data_READY = 2;

	private UserInfoAllianceListAdapter mAdapter;
	private XListView allianceListView;
	private Task_GetAlliances allianceData;
	private List<UserInfo> alliance_Data;

	private int type = 2;//查询类型
	private int page = 1;//分页
	private int CountyId2;//区县编号
	private String areaIdStr2 = "";//搜索关键词
	
	StringBuffer buffUrl;
	//搜索数据访问的网址
	private String url = "http://www.logistics.example/MobileAPI/SearchUserInfo?page=" + page + "&pagesize=" + pageSize + "&type="+ type+"&keys="+areaIdStr2+"&area1="+CountyId2;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The flag is cleared here, so a later launch reads the Intent extras unless something
		// sets the flag again.
		if (FindQiYeActivity.isOne) {
			FindQiYeActivity.isOne = false;
			// The fetch starts before the views are looked up. Messages posted to mHandler are
			// handled on the main thread after onCreate returns, and by then findViewById has run.
			getZxzc(url);
		} else {
			initData();
		}
		setContentView(R.layout.activity_alliance_litte);
		
		System.out.println(url);
		findViewById(R.id.sousuojiemian).setOnClickListener(
				new View.OnClickListener() {
					
					@Override
					public void onClick(View arg0) {
						openActivity(SearchTLywlActivity.class);
						
						finish();
					}
				});
		findViewById();
		initView();
		// tit is only assigned in findViewById, so this line must come after that call.
		tit.setText(IndexActivity.titlt);

	}

	@Override
	protected void findViewById() {
		allianceListView = (XListView) findViewById(R.id.alliance_litte);
		allianceListView.setDividerHeight(0);

		progressWin = new ProgressDialog(this);
		
		btn_boda_lywl=(Button) findViewById(R.id.boda_lywl);
		
		btn_back=(Button) findViewById(R.id.head_left);
		
		tit=(TextView) findViewById(R.id.title);
		
		zanwujieguo=(ImageView) findViewById(R.id.zanwujieguo_iv); 
	}
	
	private void initData(){
		Intent data = getIntent();
		// The launching Intent must carry extras. If the County2 key is absent, getInt reads it as
		// 0.
		CountyId2 = data.getExtras().getInt("County2");
		// Uri.encode percent-escapes the keyword so spaces and Chinese text stay intact inside the
		// query string.
		areaIdStr2 = Uri.encode(getIntent().getStringExtra("address2"));
		 url = "http://www.logistics.example/MobileAPI/SearchUserInfo?page=" + page + "&pagesize=" + pageSize + "&type="+ type+"&keys="+areaIdStr2+"&area1="+CountyId2;
		getZxzc(url);
	}
	
	private void getZxzc(String url) {
		// A new task is created on every call because an AsyncTask instance can execute only once.
		// allianceData always refers to the latest task, which is the one the handler reads and
		// onLoadMore checks.
		allianceData = new Task_GetAlliances(mHandler, this, url);
		allianceData.execute();
	}

	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:

				// A null list marks the first page. Later pages are appended to this list and
				// passed back through reloadData.
				if (alliance_Data == null) {
					alliance_Data = allianceData.getUserInfoData();
					mAdapter = new UserInfoAllianceListAdapter(
							TLywlListActivity.this, alliance_Data,
							R.layout.alliance_source_list_item, new int[] {
									R.id.list_goods_image, R.id.gongsimingcheng,
									R.id.kuaidigongsi, R.id.yangjingli,
									R.id.dianhua, R.id.dizhi, R.id.boda_lywl}, true);

					allianceListView.setAdapter(mAdapter);
					
					// Only an empty first page swaps the list for the no-result image. An empty
					// later page just adds nothing.
					if (alliance_Data.size() == 0) {

						allianceListView.setVisibility(View.GONE);
						
						zanwujieguo.setVisibility(View.VISIBLE);

					}
					
				} else {
					alliance_Data.addAll(allianceData.getUserInfoData());
					mAdapter.reloadData(alliance_Data);
					mAdapter.notifyDataSetChanged();
				}

				break;
			}

		}
	};

	@Override
	public void onRefresh() {
	}

	/**
	 * Ends both of XListView's indicators and sets the current time as the refresh label. Callers
	 * run it right after starting a fetch, not when the fetch completes.
	 */
	private void onLoad() {
		allianceListView.stopRefresh();
		allianceListView.stopLoadMore();
		Date d = new Date();
		allianceListView.setRefreshTime(d.toString());
	}

	@Override
	public void onLoadMore() {
		// While the previous task is still running, page is not advanced and no new request
		// starts; only the footer is reset.
		if (allianceData != null && allianceData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// From page 1 this builds a URL with page=2&pagesize=10, keeping the same keyword and
		// county.
		page = page + 1;
		url = "http://www.logistics.example/MobileAPI/SearchUserInfo?page=" + page + "&pagesize=" + pageSize + "&type="+ type+"&keys="+areaIdStr2+"&area1="+CountyId2;
		getZxzc(url);
		onLoad();
	}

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
		
		allianceListView.setPullLoadEnable(true);
		allianceListView.setPullRefreshEnable(false);
		allianceListView.setXListViewListener(this);
		allianceListView
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {

					@Override
					public void onItemClick(
							android.widget.AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent(TLywlListActivity.this,
								ZhanTingActivity.class);
						// The click position is one past the data index because of the list's
						// header row, so position 1 maps to alliance_Data index 0.
						intent.putExtra("Identifier", alliance_Data.get(position-1).getIdentifier());
						startActivity(intent);
					}
				});
		
		displayShopInfo();
	}
	

	// 负责拨打商家电话按钮的交互
		
		private void displayShopInfo() {
			// A null or empty telephone shows a toast. Otherwise the number is trimmed by parse
			// and passed to ACTION_DIAL, which opens the dialer with the number filled in but does
			// not place the call.
			btn_boda_lywl.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (userInfos.getTelephone() == null || userInfos.getTelephone().equals("")) {
						CommonTools.showShortToast(TLywlListActivity.this,
								"没有商家电话，请联系客服");
					} else {
						// Spaces left in the parsed number are removed from the tel: URI.
						Uri uri = Uri.parse("tel:"
								+ parse(userInfos.getTelephone()).replace(" ", ""));
						Intent it = new Intent(Intent.ACTION_DIAL, uri);
						startActivity(it);
					}
					
				}
			});
		}
		
		/**
		 * 从较长的号码文本中取出分隔符后的号码,非400号码最多取11位
		 */
		public static String parse(String telNum) {
			// Null comes back as null. Text of 12 characters or fewer, and longer text that does
			// not fit the pattern, comes back unchanged.
			if (telNum == null) {
				telNum = null;
			} else if (telNum.length() > 12) {
				// 可接受多个号码,取分隔符后的号码
				Pattern ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
				Matcher mth = ptn.matcher(telNum);
				if (mth.matches()) {
					String n = mth.group(1);
					if (n == null) {
						telNum = n;
					} else if (!n.startsWith("400") && n.length() > 7) {
						telNum = n.substring(0, Math.min(11, n.length()));
					} else {
						telNum = n;
					}
				}
			}
			return telNum;
		}

		/**
		 * Prints parse's result for a single command-line argument. Any other number of arguments
		 * prints nothing.
		 */
		public static void main(String[] args) {
			if (args.length == 1) {
				System.out.println(parse(args[0]));
			}
		}
		
		@Override
		public void onStart() {
			super.onStart();
		}
	}
