/*
 * Runs a form for publishing a freight-source listing, filled from text fields, a transport-type
 * spinner, server-fed list dialogs and two province/city/county wheel popups. Each picker writes
 * its chosen label into a button and stores its numeric identifier in a field of the activity. The
 * submit handler reads those fields when the user presses it. It builds one query-string request
 * and hands it with mHandler to Task_PublishedSources, and mHandler shows the outcome or closes
 * the screen. Login state comes from the static LoginActivity.userInfo, and location comes from
 * the static HomeActivity fields weizhi, isshangchuan, lng and lat, which the location button
 * toggles.
 */
package com.brirelix.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowManager.LayoutParams;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brirelix.R;
import com.brirelix.adapter.DialogAdapter;
import com.brirelix.entity.AddressData;
import com.brirelix.entity.Area;
import com.brirelix.entity.Car;
import com.brirelix.entity.Good;
import com.brirelix.entity.Preiseinheit;
import com.brirelix.entity.XuanZeLianXiRen;
import com.brirelix.entity.indate;
import com.brirelix.task.Task_PublishedSources;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;
import com.brirelix.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * 发布货运源信息界面
 *
 */
public class PublishedSourcesActivity extends BaseActivity{
	private EditText Qsrhpmc;		//货物名称
	private EditText Qsrhwzl;		//货物重量
	private EditText Qsrhwtj;		//货物体积
	private EditText Qsrqwjg;		//期望价格
	private EditText Qsrfhdz;		//发货地址
	private EditText Qsrshdz;		//收货地址
	private EditText Qsrlxr;		//联系人
	private EditText Qsrlxfs;		//联系方式
	private EditText Qsrccyq;		//车长要求
	private EditText Bz;			//备注
	private Button btn_psc;			//发布
	private Button btn_back;		//后退
	private Button btn_goodtype;	//货物类型
	private Button btn_cartype;		//汽车类型
	private Button btn_youxiaoqi;		//有效期
	private Button btn_yuandun;		//元/吨
	private Button btn_xuanzelianxiren;		//选择联系人
	/**
	 * Stays 0 until an item is picked in the contact dialog; the submit handler uses 0 versus
	 * non-zero to choose which request form it builds.
	 */
	private int btn_xuanzelianxirenId;		//	选择联系人ID
	private Spinner sp_yunshuleixing;	//运输类型
	/**
	 * This and the following type ids keep their default 0 until the matching list dialog sets
	 * them, so a picker the user never opens sends 0 in the request.
	 */
	private int hwlxId;/*上传货物类型*/
	private int carTypeId;/*上传车型类型*/
	private int yxqId;/*上传有效期类型*/
	private int ydId;/*上传元/吨类型*/
	/**
	 * Derived from the spinner position plus one, so the first entry gives 1 and the second gives
	 * 2.
	 */
	private int yslxId;/*上传运输类型*/
	private LinearLayout lianxiren;  	//	联系人LinearLayout
	private LinearLayout lianxirenfangshi; 	//	联系方式LinearLayout
	/**
	 * Written only by the area list dialogs of CarTypeAsyncTasks and CarTypeAsyncTaskss, not by
	 * the wheel popups.
	 */
	private int sendareaId;/*上传发货区域*/
	private int receiveId;/*上传收货区域*/
	/**
	 * Backs the transport-type spinner with the yslx labels.
	 */
	private ArrayAdapter<String> adapter;

	/**
	 * Percent-encodes one form value as UTF-8 so it can be placed in the query string, for example
	 * "a b" becomes "a+b" and each Chinese character becomes three %XX groups. The catch only
	 * satisfies the checked exception and returns the text unchanged.
	 */
	private static String enc(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}

	/**
	 * 接受发送货源返回的Message值
	 */
	@SuppressLint("HandlerLeak")
	private Handler mHandler=new Handler(){

		// Result codes: what 1 shows a success toast and closes the activity, what 2 shows a
		// failure toast with the "message" entry of the message bundle appended, and any other
		// value is ignored.
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==1){
				Toast.makeText(PublishedSourcesActivity.this, "发布货源成功", 1000).show();
				finish();
			}else if(msg.what==2){
				Toast.makeText(PublishedSourcesActivity.this, "发送货源失败，请重新尝试发送"+msg.getData().get("message"), 1000).show();
			}
		};
	};
	/*运输类型*/

	private static final String[] yslx = {
			"\t\t\t整车"	,
			"\t\t\t零担"
	};
/*----------------------------------------------------*/	
	//地址定位 发货地址
	private int ProvinceId; //省编号
	/**
	 * CityId and CountyId are assigned together with ProvinceId, only when OK is pressed in the
	 * sending-area wheel popup; before that they go out as 0.
	 */
	private int CityId; //市编号
	private int CountyId; //县编号

//	测试弹出框
	private Button Fhdssqy;	//发货地所属区域
	private Button Shdssqy;	//收货地所属区域
	/**
	 * Screen size captured at the end of onCreate; both wheel popups use it for their width and
	 * height and for their vertical offset.
	 */
	int width,height;
	RelativeLayout test_pop_layout;
	private TextView tv;

	//地址定位 收货地址
	private int ProvinceId2; //省编号
	/**
	 * Like CityId and CountyId, but filled by the OK button of the receiving-area popup.
	 */
	private int CityId2; //市号
	private int CountyId2; //县编号
	/**
	 * These views are re-looked-up each time a popup is built, so they always point at the most
	 * recently created popup.
	 */
	private TextView tv_one;
	private Button button_ok_one;
	private Button button_ok;
/*----------------------------------------------------*/	
	private Button weizhixinxi;//上传位置
	
	/**
	 * Binding views and attaching listeners happen here. The screen size is read afterwards, which
	 * is enough because it is only used once a popup button is clicked.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_published_sources_details);
		
		// Starts every new form with location sharing switched off, so coordinates are only sent
		// after the user turns it on here.
		HomeActivity.isshangchuan = false;
//		上传位置信息Button事件
		
		weizhixinxi = (Button)findViewById(R.id.scwzxx);
		// If no position text is available it shows a failure message and leaves the flag as it
		// is. Otherwise each click flips between showing the position text with the flag set, and
		// the plain label with the flag cleared.
		weizhixinxi.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				if(HomeActivity.weizhi == null||HomeActivity.weizhi.equals("")){
					weizhixinxi.setText("定位失败，请稍后重试！");
				}else{
					if(!HomeActivity.isshangchuan){
						weizhixinxi.setText(HomeActivity.weizhi);
						HomeActivity.isshangchuan = true;
					}else{
						weizhixinxi.setText("上传位置信息");
						HomeActivity.isshangchuan = false;
					}
				}
			}
		});
		
		// Must run before initView, because initView attaches listeners to the views that this
		// call assigns.
		findViewById();
		initView();
		
		
//		测试弹出框	
		Display display = getWindowManager().getDefaultDisplay();
		width = display.getWidth();
		height = display.getHeight();
	}

	/**
	 * Binds every form widget from activity_published_sources_details into the fields used by the
	 * listeners and the submit handler.
	 */
	@Override
	protected void findViewById() {
		Qsrhpmc  = (EditText) findViewById(R.id.qingshuruhuopinmingcheng);
		Qsrhwzl  = (EditText) findViewById(R.id.qingshuruhuowuzhongliang);
		Qsrhwtj  = (EditText) findViewById(R.id.qingshuruhuowutiji);
		Qsrqwjg  = (EditText) findViewById(R.id.qingshuruqiwangjiage);
		Qsrfhdz  = (EditText) findViewById(R.id.qingshurufahuodizhi);
		Qsrshdz  = (EditText) findViewById(R.id.qingshurushouhuodizhi);
		Qsrlxr   = (EditText) findViewById(R.id.qingshurulianxiren);
		Qsrlxfs  = (EditText) findViewById(R.id.qingshurulianxifangshi);
		Qsrccyq  = (EditText) findViewById(R.id.qingshuruchechangyaoqiu);
		Bz       =(EditText)findViewById(R.id.beizhu);
		btn_psc  = (Button)findViewById(R.id.Published_sources_Confirm);
		btn_back = (Button)findViewById(R.id.head_left);
		btn_goodtype  = (Button)findViewById(R.id.huopinleixing);  
		btn_cartype   = (Button)findViewById(R.id.cheliangyaoqiuleixing);
		Fhdssqy = (Button)findViewById(R.id.fahuodisuoshuquyu);
		Shdssqy = (Button)findViewById(R.id.shouhuodisuoshuquyu);
		btn_youxiaoqi  = (Button)findViewById(R.id.youxiaoqi);  
		btn_yuandun   = (Button)findViewById(R.id.yuandun);
		sp_yunshuleixing = (Spinner) findViewById(R.id.yunshuleixing);
		test_pop_layout=(RelativeLayout)findViewById(R.id.test_pop_layout);
		btn_xuanzelianxiren = (Button)findViewById(R.id.xuanzelianxiren);
		lianxiren  =(LinearLayout)findViewById(R.id.lianxiren);
		lianxirenfangshi = (LinearLayout)findViewById(R.id.lianxirenfangshi);
	}

	/**
	 * Logged-in users have their contact name and phone rows hidden, since the contact comes from
	 * the picker or the account instead. Then every button and the spinner get their handlers.
	 */
	@Override
	protected void initView() {
		if(LoginActivity.userInfo!=null)
		{
			lianxiren  .setVisibility(View.GONE);
			lianxirenfangshi  .setVisibility(View.GONE);
		}
//		 上传
		btn_psc.setOnClickListener(new OnClickListener(){
			// Order matters: all raw values are read first, then checked for guests, then encoded,
			// and one of three request forms is built from the picker ids and the location flag.
			@Override
			public void onClick(View v) {
				
				/**
				 * 获取EditText中的内容
				 */
				String nameCHN = Qsrhpmc.getText().toString();			// 货物名称
				String goodsWeight=Qsrhwzl.getText().toString();  	// 货物重量
				String GoodsBulk   =Qsrhwtj.getText().toString();		// 货物体积  
				String price   =Qsrqwjg.getText().toString();			// 期望价格
				String sendAddress= Fhdssqy.getText().toString();			// 发货地所属区域
				String sendAddressxiangxi=Qsrfhdz.getText().toString();			//	发货地址详细
//				收货
				String receiveAddress = Shdssqy.getText().toString();			// 收货地所属区域
				String receiveAddressxiangxi=Qsrshdz.getText().toString();			//	收货地址详细
				String customPerson=Qsrlxr.getText().toString();  // 联系人
				String customPersonTel=Qsrlxfs.getText().toString();			// 联系方式
				String length=Qsrccyq.getText().toString();		// 车长要求
				String  goodsDescription = Bz.getText().toString();			//备注
				
				String GoodsType  =btn_goodtype.getText().toString();   		// 货物类型
				String requirementVehicleType =btn_cartype.getText().toString(); // 车型要求
				String validity =btn_youxiaoqi.getText().toString(); 		//  有效期
				String unit   =btn_yuandun.getText().toString(); 			//  元/吨
				// The spinner adapter is attached later in initView, before any click can happen,
				// so a selected item exists by the time this runs.
				String TransferType   =sp_yunshuleixing. getSelectedItem().toString(); 		//  运输类型
				/**
		    	 * 不登陆情况下，校验所填内容
		    	 * */
		    	if (LoginActivity.userInfo==null) {
		    		if(StringUtils.isEmpty(customPerson)) {
		    			Toast.makeText(PublishedSourcesActivity.this, "联系人不能为空！", 1000).show();
		    			return;
		    		} else if(StringUtils.isEmpty(customPersonTel)) {
		    			Toast.makeText(PublishedSourcesActivity.this, "联系电话不能为空！", 1000).show();
		    			return;
		    		}
		    	}
		    	
		    	// Encoding happens after validation so the emptiness checks see the raw text;
		    	// numeric ids are appended as plain integers and are not encoded.
		    	nameCHN = enc(nameCHN);
		    	goodsWeight = enc(goodsWeight);
		    	GoodsBulk = enc(GoodsBulk);
		    	price = enc(price);
		    	sendAddressxiangxi = enc(sendAddressxiangxi);
		    	receiveAddressxiangxi = enc(receiveAddressxiangxi);
		    	customPerson = enc(customPerson);
		    	customPersonTel = enc(customPersonTel);
		    	length = enc(length);
		    	goodsDescription = enc(goodsDescription);
		    	
		    	// 上传位置信息且“选择联系人”不为空
		    	if (HomeActivity.isshangchuan && btn_xuanzelianxirenId!=0) {
		    		// identifier, GoodsType2 and GoodsType3 are sent empty. sendAddress and
		    		// receiveAddress carry the detailed address text, and the region and
		    		// Province/City/County ids come from the pickers.
		    		String url = "http://www.freight-app.example/MobileAPI/WlGoodsSourceInfoSave?identifier=&"
		    					+ "nameCHN=" + nameCHN
		    					+ "&goodsWeight=" + goodsWeight 
		    					+ "&GoodsBulk=" + GoodsBulk 
		    					+ "&price=" + price
		    					+ "&sendAddress=" + sendAddressxiangxi
		    					+ "&receiveAddress=" + receiveAddressxiangxi
		    					+ "&GoodsType=" + hwlxId 
		    					+ "&GoodsType3=" + ""
		    					+ "&requirementVehicleType=" + carTypeId 
		    					+ "&GoodsType2=" + ""
		    					+ "&IsLongTime=" + yxqId 
		    					+ "&unittype=" + ydId 
		    					+ "&TransferType=" + yslxId 
		    					+ "&sendRegion=" + sendareaId 
		    					+ "&receiveRegion=" + receiveId 
		    					+ "&customPerson=" + customPerson
		    					+ "&customPersonTel=" + customPersonTel
		    					+ "&ProvinceId=" + ProvinceId
		    					+ "&CityId=" + CityId
		    					+ "&CountyId=" + CountyId
		    					+ "&ProvinceId2=" + ProvinceId2
		    					+ "&CityId2=" + CityId2
		    					+ "&CountyId2=" + CountyId2  
		    					+ "&length=" + length
		    					+ "&goodsDescription=" + goodsDescription
		    					+ "&CompanyName=" + LoginActivity.userInfo.getCompany()
		    					+ "&personid=" + btn_xuanzelianxirenId
		    					+ "&userId=" + LoginActivity.userInfo.getIdentifier()
		    					+ "&x=" + HomeActivity.lng
		    					+ "&y=" + HomeActivity.lat;
		    		// mHandler is passed to the task, and its handleMessage reacts to the result
		    		// codes 1 and 2.
		    		new Task_PublishedSources(PublishedSourcesActivity.this, mHandler, url).execute();
		    		
		    	} else if (btn_xuanzelianxirenId!=0) {
		    		// 发送请求获取数据
		    		String url = "http://www.freight-app.example/MobileAPI/WlGoodsSourceInfoSave?identifier=&"
		    					+ "nameCHN=" + nameCHN
		    					+ "&goodsWeight=" + goodsWeight 
		    					+ "&GoodsBulk=" + GoodsBulk 
		    					+ "&price=" + price
		    					+ "&sendAddress=" + sendAddressxiangxi
		    					+ "&receiveAddress=" + receiveAddressxiangxi
		    					+ "&GoodsType=" + hwlxId 
		    					+ "&GoodsType3=" + ""
		    					+ "&requirementVehicleType=" + carTypeId 
		    					+ "&GoodsType2=" + ""
		    					+ "&IsLongTime=" + yxqId 
		    					+ "&unittype=" + ydId 
		    					+ "&TransferType=" + yslxId 
		    					+ "&sendRegion=" + sendareaId 
		    					+ "&receiveRegion=" + receiveId 
		    					+ "&customPerson=" + customPerson
		    					+ "&customPersonTel=" + customPersonTel
		    					+ "&ProvinceId=" + ProvinceId
		    					+ "&CityId=" + CityId
		    					+ "&CountyId=" + CountyId
		    					+ "&ProvinceId2=" + ProvinceId2
		    					+ "&CityId2=" + CityId2
		    					+ "&CountyId2=" + CountyId2  
		    					+ "&length=" + length
		    					+ "&goodsDescription=" + goodsDescription
		    					+ "&CompanyName=" + LoginActivity.userInfo.getCompany()
			    				+ "&personid=" + btn_xuanzelianxirenId
			    				+ "&userId=" + LoginActivity.userInfo.getIdentifier();
		    		// Same task launch as in the first form; only the URL differs.
		    		new Task_PublishedSources(PublishedSourcesActivity.this, mHandler, url).execute();
		    					
		    	} else if (btn_xuanzelianxirenId==0){
		    		// Third form, for the remaining case with no contact picked. Guests send a
		    		// fixed personal-user company name and no userId, while logged-in users get
		    		// their company followed by "&userId=" inside the same expression. Coordinates
		    		// are appended only when isshangchuan is set; for example, a guest with
		    		// location off produces a URL ending in CompanyName=个人用户.
		    		String url = "http://www.freight-app.example/MobileAPI/WlGoodsSourceInfoSave?identifier=&"
							+ "nameCHN=" + nameCHN
							+ "&goodsWeight=" + goodsWeight 
							+ "&GoodsBulk=" + GoodsBulk 
							+ "&price=" + price
							+ "&sendAddress=" + sendAddressxiangxi
							+ "&receiveAddress=" + receiveAddressxiangxi
							+ "&GoodsType=" + hwlxId 
							+ "&GoodsType3=" + ""
							+ "&requirementVehicleType=" + carTypeId 
							+ "&GoodsType2=" + ""
							+ "&IsLongTime=" + yxqId 
							+ "&unittype=" + ydId 
							+ "&TransferType=" + yslxId 
							+ "&sendRegion=" + sendareaId 
							+ "&receiveRegion=" + receiveId 
							+ "&customPerson=" + customPerson
							+ "&customPersonTel=" + customPersonTel
							+ "&ProvinceId=" + ProvinceId
							+ "&CityId=" + CityId
							+ "&CountyId=" + CountyId
							+ "&ProvinceId2=" + ProvinceId2
							+ "&CityId2=" + CityId2
							+ "&CountyId2=" + CountyId2  
							+ "&length=" + length
							+ "&goodsDescription=" + goodsDescription
							+ "&CompanyName="+ (LoginActivity.userInfo == null ? "个人用户" : LoginActivity.userInfo.getCompany() + "&userId=" + LoginActivity.userInfo.getIdentifier())
							+ (HomeActivity.isshangchuan ? "&x=" + HomeActivity.lng + "&y=" + HomeActivity.lat : "");
		    		new Task_PublishedSources(PublishedSourcesActivity.this, mHandler, url).execute();
	    		
	    		}
				
			}
		});
		
/**
 *运输下拉框类型
 */
		sp_yunshuleixing.setPrompt("运输类型");
		// The leading tabs in yslx indent the labels inside the spinner rows.
		adapter=new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, yslx);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_yunshuleixing.setAdapter(adapter);
		sp_yunshuleixing.setOnItemSelectedListener(new OnItemSelectedListener()
		{

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				// arg2 is the zero-based position: 0 (整车) stores 1 and 1 (零担) stores 2. The
				// spinner typically reports its initial selection, so 1 is usually set without any
				// user action.
				arg0.setVisibility(View.VISIBLE);
//				运输类型：1.整车 2.零担
				yslxId=arg2+1;	
				
			}
			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
					   
			}
		});
		
		
		/**
 *选择联系人
 */
		btn_xuanzelianxiren   .setOnClickListener(new OnClickListener()
		{

			// Guests get a prompt that can open LoginActivity. Logged-in users start the contact
			// download, which needs userInfo for its user id.
			@Override
			public void onClick(View v) {
				if (LoginActivity.userInfo==null) {
					AlertDialog.Builder builder = new AlertDialog.Builder(PublishedSourcesActivity.this);
					builder.setTitle("提示");
					builder.setMessage("登录后才可选择联系人，请您先登录！");
					builder.setNegativeButton("不登录", null);
					// Only starts LoginActivity; this form is not refreshed here, so a contact can
					// be picked after coming back only if userInfo is then set.
					builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							// 需要跳转到登录界面
							Intent i = new Intent(PublishedSourcesActivity.this, LoginActivity.class);
							startActivity(i);
						}
					});
					builder.create().show();
				}else{
					new XuanZeLianXiRenAsyncTask().execute();
				}
				

			}

	
		});
/**
 *物品类型
 */
		btn_goodtype   .setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v) 
			{
				// Fetches the goods types and shows them in a list dialog that sets btn_goodtype
				// and hwlxId.
				new GoodTypeAsyncTask().execute();
			}
		});
		
		btn_youxiaoqi   .setOnClickListener(new OnClickListener()
		{


			@Override
			public void onClick(View v) 
			{
				// The validity picker uses GoodTypeAsyncTasks, which fills btn_youxiaoqi and
				// yxqId.
				new GoodTypeAsyncTasks().execute();
			}
		});
		
		btn_yuandun   .setOnClickListener(new OnClickListener()
		{


			@Override
			public void onClick(View v) 
			{
				// The price-unit picker uses GoodTypeAsyncTaskss, which fills btn_yuandun and
				// ydId.
				new GoodTypeAsyncTaskss().execute();
			}
		});

/**
 *车型要求类型
 */
		btn_cartype   .setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v) 
				{
				// Fetches the vehicle types and fills btn_cartype and carTypeId from the chosen
				// row.
				new CarTypeAsyncTask().execute();
				}
		});
		
/**
 *发货地所属区域
 */
		Fhdssqy   .setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v) 
				{
					// A new wheel popup is built on every click. It is shown at the bottom centre
					// of test_pop_layout's window with a y offset of minus the screen height.
					PopupWindow popupWindow = makePopupWindow(PublishedSourcesActivity.this);
					int location[] = new int[2];
					test_pop_layout.getLocationOnScreen(location);
					popupWindow.showAtLocation(test_pop_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, -height);
				}
		});
/**
 *收货地所属区域
 */
		Shdssqy   .setOnClickListener(new OnClickListener()
		{

			@Override
			public void onClick(View v) 
				{
					// Same as the sending popup but built by makePopupWindow_one, so it writes the
					// receiving label and the *2 ids.
					PopupWindow popupWindow = makePopupWindow_one(PublishedSourcesActivity.this);
					int location[] = new int[2];
					test_pop_layout.getLocationOnScreen(location);
					popupWindow.showAtLocation(test_pop_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,-height);
				}
		});
		btn_back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Only the head_left id is handled, and it closes the form without submitting.
				int key = arg0.getId();
				switch(key){
				case R.id.head_left:
					finish();
					break;
				}
			}
		});
	}

	/**
	 * Shared by all three wheels of the sending popup. While a wheel is being dragged, onChanged
	 * skips its refresh, and the dependent wheel is rebuilt once in onScrollingFinished instead of
	 * on every step.
	 */
	private boolean scrolling = false;
	/**
	 * Builds the sending-area picker: a province wheel drives the city wheel, and the city wheel
	 * drives the county wheel. tv previews the current path, and OK copies names and ids out of
	 * AddressData.
	 */
	private PopupWindow makePopupWindow(Context cx) {
		
		PopupWindow window = new PopupWindow(cx);
		View contentView;
		LayoutInflater mLayoutInflater = LayoutInflater.from(this);
		contentView = mLayoutInflater.inflate(R.layout.cities_layout, null);
		// 设置SelectPicPopupWindow的View
		window.setContentView(contentView);
		tv = (TextView) contentView.findViewById(R.id.tv_cityName);
		//------------------------------------------------------------------
		WheelView country = (WheelView) contentView.findViewById(R.id.country);
		// Three provinces are visible at once; the city and county wheels get their adapters only
		// later, from the update methods.
		country.setVisibleItems(3);
		country.setViewAdapter(new CountryAdapter(this));


		// 获取整数组
		final String cities[][] = AddressData.CITIES;
		// The arrays are indexed in parallel: CITIES[p][c] and COUNTIES[p][c][k] line up with
		// P_ID[p], C_ID[p][c] and C_C_ID[p][c][k], which the OK handler reads.
		final String ccities[][][] = AddressData.COUNTIES;

		// 城市
		final WheelView city = (WheelView) contentView.findViewById(R.id.city);
		city.setVisibleItems(0);
		
		
		
		// Handles changes that are not drags, such as taps and the programmatic selection below,
		// by rebuilding the city list for the new province.
		country.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (!scrolling) {
					updateCities(city, cities, newValue);
				}
			}
		});

		country.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				scrolling = true;
			}

			public void onScrollingFinished(WheelView wheel) {
				scrolling = false;
				// Refreshes from the final province after a drag, then shows just the province
				// name in the preview.
				updateCities(city, cities, country.getCurrentItem());
				tv.setText(AddressData.PROVINCES[country.getCurrentItem()]);
			}
		});
		

		final WheelView ccity = (WheelView) contentView.findViewById(R.id.ccity); // 县
		ccity.setVisibleItems(0);
		// Rebuilding the counties needs both the current province index and the new city index.
		city.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (!scrolling) {
					updatecCities(ccity, ccities, country.getCurrentItem(), newValue);
				}
			}
		});

		city.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				scrolling = true;
			}

			public void onScrollingFinished(WheelView wheel) {
				scrolling = false;
				updatecCities(ccity, ccities, country.getCurrentItem(),
						city.getCurrentItem());
				// The preview shows province-city; the county is added when the county wheel
				// stops.
				tv.setText(AddressData.PROVINCES[country.getCurrentItem()]+"-"+AddressData.CITIES[country.getCurrentItem()][city.getCurrentItem()]);
			}
		});
		ccity.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				scrolling = true;
			}

			// The county wheel has no dependent wheel, so its scroll end only updates the preview.
			public void onScrollingFinished(WheelView wheel) {
				scrolling = false;
				tv.setText(AddressData.PROVINCES[country.getCurrentItem()]+"-"+AddressData.CITIES[country.getCurrentItem()][city.getCurrentItem()]+"-"+
						AddressData.COUNTIES[country.getCurrentItem()][city.getCurrentItem()][ccity.getCurrentItem()]);
			}

			
		});

		// Selecting province index 1 changes the wheel away from its starting item 0, which fires
		// the changing listener and fills the city wheel before the popup is shown.
		country.setCurrentItem(1);
		
		button_ok   =(Button) contentView.findViewById(R.id.button_ok);
		button_ok.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The label and the three ids are read from the same wheel indices, so the name
				// shown always matches the ids sent.
				Fhdssqy	.	setText(AddressData.PROVINCES[country.getCurrentItem()]+"-"+AddressData.CITIES[country.getCurrentItem()][city.getCurrentItem()]+"-"+
						AddressData.COUNTIES[country.getCurrentItem()][city.getCurrentItem()][ccity.getCurrentItem()]);
				window.dismiss();
				
				// These stay as they were until OK is pressed; dismissing the popup by touching
				// outside keeps the earlier values.
				ProvinceId = AddressData.P_ID[country.getCurrentItem()];
				CityId = AddressData.C_ID[country.getCurrentItem()][city.getCurrentItem()];
				CountyId = AddressData.C_C_ID[country.getCurrentItem()][city.getCurrentItem()][ccity.getCurrentItem()];
			
			}
		});
		// 设置SelectPicPopupWindow的宽高 
        window.setWidth(width);
        // Full screen width and half its height. Being focusable and outside-touchable lets a
        // touch outside close the popup without changing anything.
        window.setHeight(height/2);
	      //设置SelectPicPopupWindow弹出窗体可点击
        window.setFocusable(true);
        window.setTouchable(true);
	    window.setOutsideTouchable(true);//点击空白地方也可以使popuwindow消失
		return window;
      
       
    }

	/**
	 * Updates the city wheel
	 */
	private void updateCities(WheelView city, String cities[][], int index) {
		// A new adapter is built for each province, and the middle city is selected: 7 cities
		// select index 3, 6 select index 3, and a single city selects index 0.
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this,
				cities[index]);
		adapter.setTextSize(18);
		city.setViewAdapter(adapter);
		// Changing the city index here fires the city wheel's changing listener when the index
		// differs, and that listener rebuilds the counties.
		city.setCurrentItem(cities[index].length / 2);
	
	}

	/**
	 * Updates the county wheel
	 */
	private void updatecCities(WheelView city, String ccities[][][], int index,
			int index2) {
		// Works like updateCities one level down, using the county list at [province][city] and
		// selecting its middle entry.
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this,
				ccities[index][index2]);
		adapter.setTextSize(18);
		city.setViewAdapter(adapter);
		city.setCurrentItem(ccities[index][index2].length / 2);
	}
	
	/**
	 * 收货地所属区域
	 */
	private boolean scrolling_one = false;
	/**
	 * The receiving-area picker mirrors makePopupWindow, but uses its own layout ids, its own
	 * scrolling_one flag and its own update methods, and writes Shdssqy and ProvinceId2, CityId2
	 * and CountyId2.
	 */
	private PopupWindow makePopupWindow_one(Context cx) {

		PopupWindow window = new PopupWindow(cx);
		View contentView;
		LayoutInflater mLayoutInflater = LayoutInflater.from(this);
		contentView = mLayoutInflater.inflate(R.layout.cities_layout_one, null);
		// 设置SelectPicPopupWindow的View
		window.setContentView(contentView);
		// tv_one previews the receiving path, just as tv does for the sending popup.
		tv_one = (TextView) contentView.findViewById(R.id.tv_cityName_one);
		//------------------------------------------------------------------
		WheelView country = (WheelView) contentView.findViewById(R.id.country_one);
		country.setVisibleItems(3);
		country.setViewAdapter(new CountryAdapter_one(this));


		// 获取整数组
		final String cities[][] = AddressData.CITIES;
		final String ccities[][][] = AddressData.COUNTIES;

		// 城市
		final WheelView city = (WheelView) contentView.findViewById(R.id.city_one);
		city.setVisibleItems(0);

		country.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// scrolling_one is kept separate from scrolling so the two popups do not suppress
				// each other's refreshes.
				if (!scrolling_one) {
					updateCities_one(city, cities, newValue);
				}
			}
		});

		country.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				scrolling_one = true;
			}

			public void onScrollingFinished(WheelView wheel) {
				scrolling_one = false;
				updateCities_one(city, cities, country.getCurrentItem());
				tv_one.setText(AddressData.PROVINCES[country.getCurrentItem()]);
			}
		});


		final WheelView ccity = (WheelView) contentView.findViewById(R.id.ccity_one); // 县
		ccity.setVisibleItems(0);
		city.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (!scrolling_one) {
					updatecCities_one(ccity, ccities, country.getCurrentItem(), newValue);
				}
			}
		});

		city.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				scrolling_one = true;
			}

			public void onScrollingFinished(WheelView wheel) {
				scrolling_one = false;
				updatecCities_one(ccity, ccities, country.getCurrentItem(),
						city.getCurrentItem());
				tv_one.setText(AddressData.PROVINCES[country.getCurrentItem()]+"-"+AddressData.CITIES[country.getCurrentItem()][city.getCurrentItem()]);
			}
		});
		ccity.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				scrolling_one = true;
			}

			public void onScrollingFinished(WheelView wheel) {
				scrolling_one = false;
				tv_one.setText(AddressData.PROVINCES[country.getCurrentItem()]+"-"+AddressData.CITIES[country.getCurrentItem()][city.getCurrentItem()]+"-"+
						AddressData.COUNTIES[country.getCurrentItem()][city.getCurrentItem()][ccity.getCurrentItem()]);
			}


		});

		// Starts on province index 1 like the sending popup, which fills the city wheel through
		// the changing listener.
		country.setCurrentItem(1);
		
		button_ok_one   =(Button) contentView.findViewById(R.id.button_ok_one);
		button_ok_one.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The receiving label and ids come from the same three wheel indices.
				Shdssqy.setText(AddressData.PROVINCES[country.getCurrentItem()]+"-"+AddressData.CITIES[country.getCurrentItem()][city.getCurrentItem()]+"-"+
						AddressData.COUNTIES[country.getCurrentItem()][city.getCurrentItem()][ccity.getCurrentItem()]);
				window.dismiss();
				
				ProvinceId2 = AddressData.P_ID[country.getCurrentItem()];
				CityId2 = AddressData.C_ID[country.getCurrentItem()][city.getCurrentItem()];
				CountyId2 = AddressData.C_C_ID[country.getCurrentItem()][city.getCurrentItem()][ccity.getCurrentItem()];
				
			}
		});
		// 设置SelectPicPopupWindow的宽高 
		window.setWidth(width);
		// Sized the same as the sending popup: full width and half the screen height.
		window.setHeight(height/2);
	      //设置SelectPicPopupWindow弹出窗体可点击
		window.setFocusable(true);
		window.setTouchable(true);
	    window.setOutsideTouchable(true);//点击空白地方也可以使popuwindow消失
		return window;


	}

	/**
	 * Updates the city wheel
	 */
	private void updateCities_one(WheelView city, String cities[][], int index) {
		// Same middle-selection rule as updateCities, used only by the receiving popup.
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this,
				cities[index]);
		adapter.setTextSize(18);
		city.setViewAdapter(adapter);
		city.setCurrentItem(cities[index].length / 2);

	}

	/**
	 * Updates the county wheel
	 */
	private void updatecCities_one(WheelView city, String ccities[][][], int index,
			int index2) {
		// County counterpart for the receiving popup; it selects the middle of
		// COUNTIES[index][index2].
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this,
				ccities[index][index2]);
		adapter.setTextSize(18);
		city.setViewAdapter(adapter);
		city.setCurrentItem(ccities[index][index2].length / 2);
	}
	
	/**
	 * Adapter for provinces
	 */
	private class CountryAdapter extends AbstractWheelTextAdapter {
		// Province names
		private String countries[] = AddressData.PROVINCES;

		/**
		 * Constructor
		 */
		protected CountryAdapter(Context context) {
			// NO_RESOURCE is passed for the text view, so setItemTextResource below sets the
			// country_name view that shows each province name.
			super(context, R.layout.country_layout, NO_RESOURCE);

			setItemTextResource(R.id.country_name);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			// Returns the view from the base class unchanged.
			View view = super.getItem(index, cachedView, parent);
			return view;
		}

		@Override
		public int getItemsCount() {
			// The item count and the texts both come from AddressData.PROVINCES, so wheel index p
			// matches P_ID[p].
			return countries.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return countries[index];
		}
	}


	/**
	 * Same province adapter, used by the receiving popup.
	 */
	private class CountryAdapter_one extends AbstractWheelTextAdapter {
		// Province names
		private String countries[] = AddressData.PROVINCES;

		/**
		 * Constructor
		 */
		protected CountryAdapter_one(Context context) {
			super(context, R.layout.country_layout, NO_RESOURCE);

			setItemTextResource(R.id.country_name);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			View view = super.getItem(index, cachedView, parent);
			return view;
		}

		@Override
		public int getItemsCount() {
			return countries.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return countries[index];
		}
	}
// 汽车类型
	class CarTypeAsyncTask extends	AsyncTask<Integer, Integer, List<Car>>	{
		/**
		 * Runs off the UI thread: fetches the vehicle-type JSON through HttpTools and parses it
		 * into Car objects with the project JSON helper.
		 */
		@Override
		protected List<Car> doInBackground(Integer... params) {
			//	获取网络请求数据，也就是json格式，然后封装
			String jsonString=HttpTools.getData("http://www.freight-app.example/MobileAPI/DictVehicleType?Identifier=&VehicleType=&TheState");
			System.out.println(jsonString);
			//解析json数据
			List<Car> list=	JSON.parseArray(jsonString,Car.class);
			return list;
		}

		@Override
		protected void onPostExecute(final List<Car> tempList) {
			// Nothing is shown if no list came back, or if the activity is finishing, since a
			// dialog cannot be attached to a closing window.
			if (tempList == null || isFinishing()) {
				return;
			}
			//创建出布局
			View view=LayoutInflater.from(PublishedSourcesActivity.this).inflate(R.layout.searchgoods_dialog, null);
			// 找到弹出框中的listview
			ListView listview=(ListView) view.findViewById(R.id.cartype_list);
			
			//定义数据集合
			List<String> list = new ArrayList<String>();
			//获取数据
			for (Car car : tempList) {
				
				// The name list is built in the same order as tempList, so the clicked row
				// position indexes tempList directly.
				list.add(car.getVehicleType());
			
			
			}
			//创建dialog对象
			final Dialog dialog=new Dialog(PublishedSourcesActivity.this, R.style.CustomDialog);
			
			//创建adapter对象
			DialogAdapter adapter=new DialogAdapter(PublishedSourcesActivity.this,list);
			//加载adapter对象
			listview.setAdapter(adapter);
			//设置事件
			listview.setOnItemClickListener(new OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
					
					//关dialog
					dialog.dismiss();
					//按钮赋值
					btn_cartype.setText(tempList.get(arg2).getVehicleType());
					// The row position arg2 selects the Car whose identifier is later sent as
					// requirementVehicleType.
					carTypeId =tempList.get(arg2).getIdentifier();
				}});
			
			// The dialog gets its content first, then the window is sized to 80% of the screen in
			// each direction before show(). For example, a 1080×1920 screen gives 864×1536.
			dialog.setContentView(view);
			//获取当前activity的管理器
			WindowManager wm=(WindowManager) PublishedSourcesActivity.this.getBaseContext().getSystemService(Context.WINDOW_SERVICE);
			//获取到屏幕的宽度
			int width=wm.getDefaultDisplay().getWidth();
			//获取到屏幕的高度
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow(); 
			LayoutParams p = dialogWindow.getAttributes(); 
		
			p.width = (int)(width * 0.8);
			p.height = (int)(height * 0.8);  // 高度设置为屏幕的0.8 
			dialogWindow.setAttributes(p);
		
			//显示dialog
			dialog.show();
		
		}
	}
	//	发货地所属区域
	class CarTypeAsyncTasks extends	AsyncTask<Integer, Integer, List<Area>>	{
		/**
		 * Fetches an area list with the same dialog pattern as the other pickers; the chosen area
		 * sets the Fhdssqy text and sendareaId.
		 */
		@Override
		protected List<Area> doInBackground(Integer... params) {
			//	获取网络请求数据，也就是json格式，然后封装
			String jsonString=HttpTools.getData("http://www.freight-app.example/MobileAPI/GetArea?Parent_ID=401");
			System.out.println(jsonString);
			//解析json数据
			List<Area> list=	JSON.parseArray(jsonString,Area.class);
			return list;
		}

		@Override
		protected void onPostExecute(final List<Area> tempList) {
			// Same guard as the other list tasks.
			if (tempList == null || isFinishing()) {
				return;
			}
			//创建出布局
			View view=LayoutInflater.from(PublishedSourcesActivity.this).inflate(R.layout.searchgoods_dialog, null);
			// 找到弹出框中的listview
			ListView listview=(ListView) view.findViewById(R.id.cartype_list);
			
			//定义数据集合
			List<String> list = new ArrayList<String>();
			//获取数据
			for (Area area : tempList) {
				
				list.add(area.getAreaName());
			
			
			}
			//创建dialog对象
			final Dialog dialog=new Dialog(PublishedSourcesActivity.this, R.style.CustomDialog);
			
			//创建adapter对象
			DialogAdapter adapter=new DialogAdapter(PublishedSourcesActivity.this,list);
			//加载adapter对象
			listview.setAdapter(adapter);
			//设置事件
			listview.setOnItemClickListener(new OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
					//关dialog
					dialog.dismiss();
					//按钮赋值
					Fhdssqy.setText(tempList.get(arg2).getAreaName());
					// Only sendareaId is set here; ProvinceId, CityId and CountyId keep whatever
					// the wheel popup stored.
					sendareaId =tempList.get(arg2).getIdentifier();
				}});
			
			dialog.setContentView(view);
			//获取当前activity的管理器
			WindowManager wm=(WindowManager) PublishedSourcesActivity.this.getBaseContext().getSystemService(Context.WINDOW_SERVICE);
			//获取到屏幕的宽度
			int width=wm.getDefaultDisplay().getWidth();
			//获取到屏幕的高度
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow(); 
			LayoutParams p = dialogWindow.getAttributes(); 
		
			p.width = (int)(width * 0.8);
			p.height = (int)(height * 0.8);  // 高度设置为屏幕的0.8 
			dialogWindow.setAttributes(p);
		
			//显示dialog
			dialog.show();
		
		}
	}
	//	收货地所属区域
	class CarTypeAsyncTaskss extends	AsyncTask<Integer, Integer, List<Area>>	{
		/**
		 * Same request as CarTypeAsyncTasks, but the choice goes to the receiving button and
		 * receiveId.
		 */
		@Override
		protected List<Area> doInBackground(Integer... params) {
			//	获取网络请求数据，也就是json格式，然后封装
			String jsonString=HttpTools.getData("http://www.freight-app.example/MobileAPI/GetArea?Parent_ID=401");
			System.out.println(jsonString);
			//解析json数据
			List<Area> list=	JSON.parseArray(jsonString,Area.class);
			return list;
		}

		@Override
		protected void onPostExecute(final List<Area> tempList) {
			if (tempList == null || isFinishing()) {
				return;
			}
			//创建出布局
			View view=LayoutInflater.from(PublishedSourcesActivity.this).inflate(R.layout.searchgoods_dialog, null);
			// 找到弹出框中的listview
			ListView listview=(ListView) view.findViewById(R.id.cartype_list);
			
			//定义数据集合
			List<String> list = new ArrayList<String>();
			//获取数据
			for (Area area : tempList) {
				
				list.add(area.getAreaName());
			
			}
			//创建dialog对象
			final Dialog dialog=new Dialog(PublishedSourcesActivity.this, R.style.CustomDialog);
			
			//创建adapter对象
			DialogAdapter adapter=new DialogAdapter(PublishedSourcesActivity.this,list);
			//加载adapter对象
			listview.setAdapter(adapter);
			//设置事件
			listview.setOnItemClickListener(new OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
					//关dialog
					dialog.dismiss();
					//按钮赋值
					Shdssqy.setText(tempList.get(arg2).getAreaName());
					// receiveId goes out as receiveRegion in every request form.
					receiveId =tempList.get(arg2).getIdentifier();
				}});
			
			dialog.setContentView(view);
			//获取当前activity的管理器
			WindowManager wm=(WindowManager) PublishedSourcesActivity.this.getBaseContext().getSystemService(Context.WINDOW_SERVICE);
			//获取到屏幕的宽度
			int width=wm.getDefaultDisplay().getWidth();
			//获取到屏幕的高度
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow(); 
			LayoutParams p = dialogWindow.getAttributes(); 
		
			p.width = (int)(width * 0.8);
			p.height = (int)(height * 0.8);  // 高度设置为屏幕的0.8 
			dialogWindow.setAttributes(p);
		
			//显示dialog
			dialog.show();
		
		}
	}
	//	元/吨
	class GoodTypeAsyncTaskss extends	AsyncTask<Integer, Integer, List<Preiseinheit>>	{
		/**
		 * Fetches the price units and lists them by unit name.
		 */
		@Override
		protected List<Preiseinheit> doInBackground(Integer... params) {
			//	获取网络请求数据，也就是json格式，然后封装
			String jsonString=HttpTools.getData("http://www.freight-app.example/MobileAPI/DictPriceUnit?Type=VehicleSourceInfo");
			System.out.println(jsonString);
			//解析json数据
			List<Preiseinheit> list=	JSON.parseArray(jsonString,Preiseinheit.class);
			return list;
		}

		@Override
		protected void onPostExecute(final List<Preiseinheit> tempList) {
			if (tempList == null || isFinishing()) {
				return;
			}
			//创建出布局
			View view=LayoutInflater.from(PublishedSourcesActivity.this).inflate(R.layout.searchgoods_dialog, null);
			// 找到弹出框中的listview
			ListView listview=(ListView) view.findViewById(R.id.cartype_list);
			
			//定义数据集合
			List<String> list = new ArrayList<String>();
			//获取数据
			for (Preiseinheit preiseinheit : tempList) {
				
				list.add(preiseinheit.getUnitName());
			
			
			}
			//创建dialog对象
			final Dialog dialog=new Dialog(PublishedSourcesActivity.this, R.style.CustomDialog);
			
			//创建adapter对象
			DialogAdapter adapter=new DialogAdapter(PublishedSourcesActivity.this,list);
			//加载adapter对象
			listview.setAdapter(adapter);
			//设置事件
			listview.setOnItemClickListener(new OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
					//关dialog
					dialog.dismiss();
					//按钮赋值
					btn_yuandun.setText(tempList.get(arg2).getUnitName());
					// ydId is sent as unittype.
					ydId =tempList.get(arg2).getIdentifier();
				}});
			
			dialog.setContentView(view);
			//获取当前activity的管理器
			WindowManager wm=(WindowManager) PublishedSourcesActivity.this.getBaseContext().getSystemService(Context.WINDOW_SERVICE);
			//获取到屏幕的宽度
			int width=wm.getDefaultDisplay().getWidth();
			//获取到屏幕的高度
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow(); 
			LayoutParams p = dialogWindow.getAttributes(); 
		
			p.width = (int)(width * 0.8);
			p.height = (int)(height * 0.8);  // 高度设置为屏幕的0.8 
			dialogWindow.setAttributes(p);
		
			//显示dialog
			dialog.show();
		
		}
	}
	//	货物类型
	class GoodTypeAsyncTask extends	AsyncTask<Integer, Integer, List<Good>>	{
		/**
		 * Fetches the goods-type dictionary; the chosen identifier is sent as GoodsType.
		 */
		@Override
		protected List<Good> doInBackground(Integer... params) {
			//	获取网络请求数据，也就是json格式，然后封装
			String jsonString=HttpTools.getData("http://www.freight-app.example/MobileAPI/DictGoodsType?Identifier=&GoodsTypeName=&TheState=");
			System.out.println(jsonString);
			//解析json数据
			List<Good> list=	JSON.parseArray(jsonString,Good.class);
			return list;
		}

		@Override
		protected void onPostExecute(final List<Good> tempList) {
			if (tempList == null || isFinishing()) {
				return;
			}
			//创建出布局
			View view=LayoutInflater.from(PublishedSourcesActivity.this).inflate(R.layout.searchgoods_dialog, null);
			// 找到弹出框中的listview
			ListView listview=(ListView) view.findViewById(R.id.cartype_list);
			
			//定义数据集合
			List<String> list = new ArrayList<String>();
			//获取数据
			for (Good good : tempList) {
				
				list.add(good.getGoodsTypeName());
			
			
			}
			//创建dialog对象
			final Dialog dialog=new Dialog(PublishedSourcesActivity.this, R.style.CustomDialog);
			
			//创建adapter对象
			DialogAdapter adapter=new DialogAdapter(PublishedSourcesActivity.this,list);
			//加载adapter对象
			listview.setAdapter(adapter);
			//设置事件
			listview.setOnItemClickListener(new OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
					//关dialog
					dialog.dismiss();
					//按钮赋值
					btn_goodtype.setText(tempList.get(arg2).getGoodsTypeName());
					// hwlxId comes from the same tempList position as the name shown on the
					// button.
					hwlxId =tempList.get(arg2).getIdentifier();
				}});
			
			dialog.setContentView(view);
			//获取当前activity的管理器
			WindowManager wm=(WindowManager) PublishedSourcesActivity.this.getBaseContext().getSystemService(Context.WINDOW_SERVICE);
			//获取到屏幕的宽度
			int width=wm.getDefaultDisplay().getWidth();
			//获取到屏幕的高度
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow(); 
			LayoutParams p = dialogWindow.getAttributes(); 
		
			p.width = (int)(width * 0.8);
			p.height = (int)(height * 0.8);  // 高度设置为屏幕的0.8 
			dialogWindow.setAttributes(p);
		
			//显示dialog
			dialog.show();
		
		}
	}
	//	有效期
	class GoodTypeAsyncTasks extends	AsyncTask<Integer, Integer, List<indate>>	{
		/**
		 * Fetches the validity options. Unlike the other pickers, its id is read with getId.
		 */
		@Override
		protected List<indate> doInBackground(Integer... params) {
			//	获取网络请求数据，也就是json格式，然后封装
			String jsonString=HttpTools.getData("http://www.freight-app.example/MobileAPI/isLongTime");
			System.out.println(jsonString);
			//解析json数据
			List<indate> list=	JSON.parseArray(jsonString,indate.class);
			return list;
		}

		@Override
		protected void onPostExecute(final List<indate> tempList) {
			if (tempList == null || isFinishing()) {
				return;
			}
			//创建出布局
			View view=LayoutInflater.from(PublishedSourcesActivity.this).inflate(R.layout.searchgoods_dialog, null);
			// 找到弹出框中的listview
			ListView listview=(ListView) view.findViewById(R.id.cartype_list);
			
			//定义数据集合
			List<String> list = new ArrayList<String>();
			//获取数据
			for (indate validityItem : tempList) {
				
				list.add(validityItem.getName());
			
			
			}
			//创建dialog对象
			final Dialog dialog=new Dialog(PublishedSourcesActivity.this, R.style.CustomDialog);
			
			//创建adapter对象
			DialogAdapter adapter=new DialogAdapter(PublishedSourcesActivity.this,list);
			//加载adapter对象
			listview.setAdapter(adapter);
			//设置事件
			listview.setOnItemClickListener(new OnItemClickListener()
			{
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
					//关dialog
					dialog.dismiss();
					//按钮赋值
					btn_youxiaoqi.setText(tempList.get(arg2).getName());
					// yxqId is sent as IsLongTime.
					yxqId =tempList.get(arg2).getId();
				}});
			
			dialog.setContentView(view);
			//获取当前activity的管理器
			WindowManager wm=(WindowManager) PublishedSourcesActivity.this.getBaseContext().getSystemService(Context.WINDOW_SERVICE);
			//获取到屏幕的宽度
			int width=wm.getDefaultDisplay().getWidth();
			//获取到屏幕的高度
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow(); 
			LayoutParams p = dialogWindow.getAttributes(); 
		
			p.width = (int)(width * 0.8);
			p.height = (int)(height * 0.8);  // 高度设置为屏幕的0.8 
			dialogWindow.setAttributes(p);
		
			//显示dialog
			dialog.show();
		
		}
	}
	/*
	 * 选择联系人Asynctask
	 */
		class XuanZeLianXiRenAsyncTask extends	AsyncTask<Integer, Integer, List<XuanZeLianXiRen>>	{
		/**
		 * Reads LoginActivity.userInfo on the background thread. The click handler starts this
		 * task only when userInfo is non-null.
		 */
		@Override
		protected List<XuanZeLianXiRen> doInBackground(Integer... params) {
			//	获取网络请求数据，也就是json格式，然后封装
			String jsonString=HttpTools.getData("http://www.freight-app.example/MobileAPI/LinkMethodList?userId="+LoginActivity.userInfo.getIdentifier());
			System.out.println(jsonString);
			//解析json数据
			List<XuanZeLianXiRen> list=	JSON.parseArray(jsonString,XuanZeLianXiRen.class);
			return list;
		}

			@Override
			protected void onPostExecute(final List<XuanZeLianXiRen> tempList) {
				// Same guard as the other list tasks before any dialog is built.
				if (tempList == null || isFinishing()) {
					return;
				}
				//创建出布局
				View view=LayoutInflater.from(PublishedSourcesActivity.this).inflate(R.layout.searchgoods_dialog, null);
				// 找到弹出框中的listview
				ListView listview=(ListView) view.findViewById(R.id.cartype_list);

				//定义数据集合
				List<String> list = new ArrayList<String>();
				//获取数据
				for (XuanZeLianXiRen contact : tempList) {

					// Contacts are listed by getCompellation, in tempList order.
					list.add(contact.getCompellation());


				}
				//创建dialog对象
				final Dialog dialog=new Dialog(PublishedSourcesActivity.this, R.style.CustomDialog);

				//创建adapter对象
				DialogAdapter adapter=new DialogAdapter(PublishedSourcesActivity.this,list);
				//加载adapter对象
				listview.setAdapter(adapter);
				//设置事件
				listview.setOnItemClickListener(new OnItemClickListener()
				{
					@Override
					public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) {
						//关dialog
						dialog.dismiss();
						//按钮赋值
						btn_xuanzelianxiren.setText(tempList.get(arg2).getCompellation());
						// A non-zero identifier here moves the next submit into the first or
						// second request form, and adds personid to the request.
						btn_xuanzelianxirenId =tempList.get(arg2).getIdentifier();
					}});

				dialog.setContentView(view);
				//获取当前activity的管理器
				WindowManager wm=(WindowManager) PublishedSourcesActivity.this.getBaseContext().getSystemService(Context.WINDOW_SERVICE);
				//获取到屏幕的宽度
				int width=wm.getDefaultDisplay().getWidth();
				//获取到屏幕的高度
				int height = wm.getDefaultDisplay().getHeight();
				Window dialogWindow = dialog.getWindow();
				LayoutParams p = dialogWindow.getAttributes();

				// Same 80% sizing as the other list dialogs.
				p.width = (int)(width * 0.8);
				p.height = (int)(height * 0.8);  // 高度设置为屏幕的0.8
				dialogWindow.setAttributes(p);

				//显示dialog
				dialog.show();

			}
		}
	
}
