/*
 * Shows a paged list of company entries from the SearchUserInfo endpoint, filtered by a keyword
 * plus province, city and county ids taken from the launching Intent. onCreate starts a
 * Task_GetAlliances that reports through mHandler. The first MSG_Data_READY creates the adapter
 * and shows a placeholder image when nothing came back, and each later message appends a page to
 * the same list. onLoadMore refuses to start a new page while the previous task has not FINISHED.
 * The static parse helper, callable through main, picks the second number out of a combined number
 * string.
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

import com.brirelix.R;
import com.brirelix.adapter.UserInfoAllianceListAdapter;
import com.brirelix.entity.UserInfo;
import com.brirelix.task.Task_GetAlliances;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.widgets.XListView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QiyeListActivitySearch extends BaseActivity implements XListView.IXListViewListener {
	private XListView allianceListView;
	private UserInfoAllianceListAdapter mAdapter;

	private Task_GetAlliances allianceData;

	private ProgressDialog progressWin;// 进度条
	private List<UserInfo> alliance_Data;
	private Button btn_back;
	StringBuffer buffUrl;// url
	// 分页相关数据
	private int pageSize = 10;
	private int page = 1;
	/**
	 * ProvinceId, CityId and CountyId take Java's default of 0; only CountyId2 is set explicitly,
	 * and none of the urls here use it.
	 */
	private int ProvinceId,CityId,CountyId,CountyId2 = 0;
	private String areaIdStr2 = "";
	private UserInfo userInfos;
	private ImageView zanwujieguo;
	/**
	 * Evaluated when the instance is built, so it reads page=1&pagesize=10, blank keys and all
	 * three ids as 0; it is sent as is only on the first visit.
	 */
	private String url = "http://www.wuliu.example/MobileAPI/SearchUserInfo?page="
			+ page + "&pagesize=" + pageSize + "&keys=" + areaIdStr2+"&ProvinceId="+ProvinceId
					+"&CityId="+CityId+
					"&CountyId="+CountyId;

	private final int MSG_Data_READY = 2;

	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case MSG_Data_READY:
				// A null list means no page has arrived yet, so this branch runs once and binds
				// the adapter to the returned list object.
				if (alliance_Data == null) {// 刚初始化时，创建Adapter
					alliance_Data = allianceData.getUserInfoData();
					mAdapter = new UserInfoAllianceListAdapter(
							QiyeListActivitySearch.this, alliance_Data,
							R.layout.alliance_source_list_item, new int[] {
									R.id.list_goods_image, R.id.gongsimingcheng,
									R.id.kuaidigongsi, R.id.yangjingli,
									R.id.dianhua, R.id.dizhi, R.id.boda_lywl },
							true);
					allianceListView.setAdapter(mAdapter);
					// The empty-result image replaces the list only when the very first page is
					// empty.
					if (alliance_Data.size() == 0) {// 数据为零
						allianceListView.setVisibility(View.GONE);
						zanwujieguo.setVisibility(View.VISIBLE);
					}
				} else {// 下滑加载数据
					// Later pages are added into the same list the adapter was built with, then
					// the adapter is reloaded and redrawn.
					alliance_Data.addAll(allianceData.getUserInfoData());
					mAdapter.reloadData(alliance_Data);
					mAdapter.notifyDataSetChanged();
				}
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The static FindQiYeActivity.isOne flag is cleared on the first visit, so later creations
		// go through initData and use the passed filters.
		if (FindQiYeActivity.isOne) {// 如果是首次进入
			FindQiYeActivity.isOne = false;// 改变其值
			// Although this runs before setContentView, handleMessage executes on the main thread
			// only after onCreate returns, so allianceListView and zanwujieguo are assigned by
			// then.
			getZxzc(url);
		} else {// 否则按照传进来的参数进行获取
			initData();
		}
		setContentView(R.layout.activity_alliance_litte);
		System.out.println(url);
		// 搜索按钮监听事件
		findViewById(R.id.sousuojiemian).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View arg0) {
						openActivity(SearchTLywlActivity.class);
						// Closing this screen after opening search keeps only one result list on
						// the back stack.
						QiyeListActivitySearch.this.finish();
					}
				});
		// Has to come after setContentView; before a layout is set, the view lookups return null.
		findViewById();// 初始化组件
		initView();// 初始化视图
	}

	@Override
	protected void findViewById() {
		allianceListView = (XListView) findViewById(R.id.alliance_litte);
		allianceListView.setDividerHeight(0);// java 代码可以实现分割线
		progressWin = new ProgressDialog(this);
		btn_back = (Button) findViewById(R.id.head_left);// 获取按钮组件
		zanwujieguo = (ImageView) findViewById(R.id.zanwujieguo_iv);
	}

	private void initData() {
		// 获取其它界面传递的参数
		Intent data = getIntent();// 获取包含数据的Intent对象
		// getInt returns 0 for any missing key, so an absent province, city or county is sent as
		// 0.
		ProvinceId = data.getExtras().getInt("Province");
		CityId = data.getExtras().getInt("City");
		CountyId = data.getExtras().getInt("County");
		// Kept in encoded form so onLoadMore can splice areaIdStr2 into every later url without
		// encoding again; a null extra becomes the encoded text "null".
		areaIdStr2 = encodeQuery(getIntent().getStringExtra("address2"));
		url = "http://www.wuliu.example/MobileAPI/SearchUserInfo?page="
				+ page + "&pagesize=" + pageSize + "&keys=" + areaIdStr2+"&ProvinceId="+ProvinceId
				+"&CityId="+CityId+
				"&CountyId="+CountyId;
		getZxzc(url); // 获取详细信息数据
	}

	/**
	 * 获取网络数据
	 * 
	 * @param url
	 *            抓取URL
	 */
	private static String encodeQuery(String s) {
		try {
			// Example: "a b" becomes "a+b"; String.valueOf makes a null argument the literal
			// "null" first.
			return URLEncoder.encode(String.valueOf(s), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// If the charset is refused, the text is returned without encoding.
			return String.valueOf(s);
		}
	}

	private void getZxzc(String url) {// 抓数据
		allianceData = new Task_GetAlliances(mHandler, this, url);
		allianceData.execute();// 开始执行自定义的AsyntTask
	}

	// 刷新数据
	public void onRefresh() {
	}

	/**
	 * 加载数据完成
	 */
	private void onLoad() {
		allianceListView.stopRefresh();
		allianceListView.stopLoadMore();
		// 当前时间
		Date d = new Date();
		allianceListView.setRefreshTime(d.toString());
	}

	@Override
	public void onLoadMore() {
		// A task that is pending or running blocks the request; the footer is stopped and page
		// stays unchanged, so one fetch cannot be requested twice.
		if (allianceData != null && allianceData.getStatus() != AsyncTask.Status.FINISHED) {
			onLoad();
			return;
		}
		// From page 1 this moves to page 2, and the url is rebuilt with the stored encoded keyword
		// and the same three ids.
		page++;
		url = "http://www.wuliu.example/MobileAPI/SearchUserInfo?page="
				+ page + "&pagesize=" + pageSize + "&keys=" + areaIdStr2+"&ProvinceId="+ProvinceId
				+"&CityId="+CityId+
				"&CountyId="+CountyId;
		getZxzc(url);
		// Stops the load-more footer immediately after the task is started rather than when
		// results come in.
		onLoad();
	}

	@Override
	protected void initView() {

		btn_back.setOnClickListener(new View.OnClickListener() {// 返回按钮监听事件
					@Override
					public void onClick(View arg0) {
						switch (arg0.getId()) {
						case R.id.head_left:
							QiyeListActivitySearch.this.finish();
							break;
						}
					}
				});

		// Bottom load-more is on and pull-to-refresh is off, so the empty onRefresh is not
		// expected to be triggered by pulling.
		allianceListView.setPullLoadEnable(true);
		allianceListView.setPullRefreshEnable(false);
		allianceListView.setXListViewListener(this);
		// 物流圈列表点击监听
		allianceListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {
					Intent intent = new Intent(QiyeListActivitySearch.this,
							ZhanTingActivity.class);
					// Subtracting one from the position maps list position 1 to alliance_Data
					// index 0 before its Identifier is passed on.
					intent.putExtra(
							"Identifier",
							alliance_Data.get(arg2 - 1)
									.getIdentifier());
					startActivity(intent);
			}
		});
	}
	/**
	 * Null stays null, and anything 12 characters or shorter is returned untouched. Longer text
	 * must fully match a digit/hyphen run, separators (whitespace, '|' or '/'), and a captured
	 * second run; otherwise it is returned untouched.
	 */
	public static String parse(String numbers){
		if(numbers == null){
			numbers = null;
		}else if(numbers.length()>12 ){//如果电话号码含有其它特殊电话号码进行提取
			Pattern ptn=Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
			Matcher mth=ptn.matcher(numbers);
			if(mth.matches()){
			String n =  mth.group(1);
			if(n == null){
				numbers = null;
			}else if(n.startsWith("400")){
				numbers = n;
			}else if(n.length()>7){//如果电话首位重复或者电话号码过长进行提取
				numbers = n.substring(0, Math.min(11, n.length()));
			}else{
				numbers = n;
			}
			}
		}
		return numbers;
	}

	/**
	 * Runs parse on a single command-line argument and prints the result; with any other count it
	 * does nothing.
	 */
	public static void main(String[] args){
		if(args.length==1){
		System.out.println(parse(args[0]));
		}
		}
	
	@Override
	public void onStart(){
		super.onStart();
	}
	}
