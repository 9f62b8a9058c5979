/*
 * Shows the details of one express-delivery outlet, received as a serializable "express" intent
 * extra, and offers route navigation, dialing, adding to a circle and saving to favorites.
 * onCreate registers a refresh receiver and binds the views. initView then reads the extra and
 * calls displayShopInfo, which turns numeric codes into labels. Depending on LoginActivity.ISLOGIN
 * at that moment, displayShopInfo wires the action buttons either to background tasks or to a
 * login prompt. The tasks are handed mHandler, whose message codes 4 and 5 read the task results
 * back and show a toast. A "刷新列表" broadcast re-runs displayShopInfo, and parse turns a stored
 * contact string into one dialable number.
 */
package com.brirelix.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.brirelix.R;
import com.brirelix.adapter.ExpressListAdapter;
import com.brirelix.entity.Expresss;
import com.brirelix.task.Task_GetExpresss;
import com.brirelix.task.Task_joinCircle;
import com.brirelix.task.Task_joinCollection;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.CommonTools;
import com.brirelix.widgets.XListView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExpressActivity extends BaseActivity {
	
	/**
	 * Each of these views is looked up by the same id that the list adapter in mHandler receives,
	 * in the same order; title is found separately in onCreate.
	 */
	private TextView 
	productName, //快递网点名称
	doorPickup, //上门取件
	regionName, //快递网点所属区域
	category, //类别
	companyType, //所属快递公司
	scope, //服务范围
	address, //网点位置
	companyName, //公司名称
	contactPerson, //联系人
	phone, //联系电话
	releaseTime, //发表时间
	title;

	private ImageView shoucang_image;
	
	/**
	 * The outlet being shown; it is set only in initView and stays null until an "express" extra
	 * is read, which the navigation click and the receiver both check.
	 */
	private Expresss expresss;
	private Button btn_dj;
	private Button btn_bd;
	private Button btn_back;
	
	/**
	 * Accumulated list rows; null means no page has arrived yet, which is how mHandler decides
	 * between creating the adapter and appending.
	 */
	private List<Expresss> express_Data;
	private Task_GetExpresss task_getExpress;
	private Task_joinCollection task_joinCollection;
	private Task_joinCircle task_joinCircle;
	
	private XListView expressListView;
	private ExpressListAdapter mAdapter;
	
	/**
	 * Gate checked before starting a join or favorite request; while it is false those clicks do
	 * nothing.
	 */
	private boolean flag = true;
	private final int MSG_Data_READY = 2;
	
	/**
	 * The no-argument Handler binds to the looper of the thread constructing the activity, so the
	 * toasts and adapter updates below run on that thread.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case MSG_Data_READY:
					// First page: builds the adapter over the layout and the eleven field ids,
					// then attaches it; every later page takes the else branch.
					if (express_Data == null) {
						express_Data = task_getExpress.getExpressData();					
						mAdapter = new ExpressListAdapter(ExpressActivity.this, express_Data, 
								R.layout.activity_express_source_details, new int[] {
								R.id.kuaidiwangdianmingcheng,
								R.id.shangmenqujian,
								R.id.kuaidiwangdiansuoshuquyu,
								R.id.leibie,
								R.id.suoshukuaidigongsi,
								R.id.fuwufanwei,
								R.id.wangdianweizhi,
								R.id.gongsimingcheng,
								R.id.lianxiren,
								R.id.lianxidianhua,
								R.id.fabiaoshijian 
								},true);
						expressListView.setAdapter(mAdapter);
					} else {					
						// Appends the new page to the existing list and hands the whole list back
						// to the adapter, so earlier rows stay in place.
						express_Data.addAll(task_getExpress.getExpressData());
						mAdapter.reloadData(express_Data);
						mAdapter.notifyDataSetChanged();
					}
					break;
				case 4: //收藏结果
					// Any response text containing "true" counts as success; anything else is
					// reported as already saved.
					if (task_joinCollection.getData().contains("true")) {
						CommonTools.showShortToast(ExpressActivity.this, "收藏成功");
					} else {
						CommonTools.showShortToast(ExpressActivity.this, "您已收藏该信息");
					}
					break;
				case 5: //添加结果
					// Same rule for the circle request: a response containing "true" is success,
					// anything else is shown as already added.
					if (task_joinCircle.getData().contains("true")) {
						CommonTools.showShortToast(ExpressActivity.this, "添加成功");
					} else {
						CommonTools.showShortToast(ExpressActivity.this, "您已添加该信息");
					}
					break;
			}
		}
	};

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate and also runs when initView finished early,
		// since registration happened before that check.
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_express_source_details);
		
		/*注册广播*/
		IntentFilter intentFilter = new IntentFilter("刷新列表");
		// Each delivery of this custom action re-renders the outlet while the receiver stays
		// registered.
		registerReceiver(broadcastReceiver, intentFilter);
		
		title = (TextView) findViewById(R.id.title);
		// Must run before initView, because displayShopInfo writes into these views and wires
		// these buttons.
		findViewById();
		initView();
		// The header text comes from a static field of IndexActivity, read once when this screen
		// is created.
		title.setText(IndexActivity.titlt);
	}


	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void findViewById() {
		productName = (TextView)findViewById(R.id.kuaidiwangdianmingcheng);
		doorPickup = (TextView)findViewById(R.id.shangmenqujian);
		regionName = (TextView)findViewById(R.id.kuaidiwangdiansuoshuquyu);
		category = (TextView)findViewById(R.id.leibie);
		companyType = (TextView)findViewById(R.id.suoshukuaidigongsi);
		scope = (TextView)findViewById(R.id.fuwufanwei);
		address = (TextView)findViewById(R.id.wangdianweizhi);
		companyName = (TextView)findViewById(R.id.gongsimingcheng);
		contactPerson = (TextView)findViewById(R.id.lianxiren);
		phone = (TextView)findViewById(R.id.lianxidianhua);
		releaseTime = (TextView)findViewById(R.id.fabiaoshijian); 
		btn_dj = (Button)findViewById(R.id.jiehuo);
		btn_bd = (Button)findViewById(R.id.boda);
		btn_back = (Button)findViewById(R.id.head_left);
		shoucang_image = (ImageView)findViewById(R.id.shoucang_image);

		/*设置按钮的高亮*/
		btn_dj.setOnTouchListener( new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.setBackgroundResource(R.drawable.soucangimage);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				v.setBackgroundResource(R.drawable.soucang1image);
				} 
				// Returning false leaves the event unconsumed, so the button still gets its click
				// after the background swap.
				return false;
			}
		});   
		btn_bd.setOnTouchListener( new View.OnTouchListener() {
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				v.setBackgroundResource(R.drawable.bodaimage);
			} else if (event.getAction() == MotionEvent.ACTION_UP) {
				v.setBackgroundResource(R.drawable.boda1image);
				} 
				return false;
			}
		});  
	}

	@Override
	protected void initView() {
		// Without this extra nothing is displayed and the three action buttons get no click
		// listeners, but back and navigation are still wired below.
		if(getIntent().getExtras().containsKey("express"))
		{
			expresss = (Expresss)getIntent().getSerializableExtra("express");
			
			// A null deserialized value closes the screen before any listener is attached.
			if(expresss==null)
			{
				CommonTools.showShortToast(this, "亲，加载失败了");
				finish();
				return;
			}
			displayShopInfo();
		}
		
		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				int key =arg0.getId();
				switch (key) {
					case R.id.head_left:
						finish();
						break;				
				}
			}
		});
		/*线路导航，根据已知坐标，获取经纬度，跳转到导航页面*/
		findViewById(R.id.xianludaohang).setOnClickListener(new View.OnClickListener() {	
			@Override
			public void onClick(View arg0) {
				// Coordinates count as usable only when mapX is non-empty; mapY is sent as "lat"
				// and mapX as "lng".
				if (expresss != null && expresss.getMapX() != null && !expresss.getMapX().equals("")) {
					Intent intent = new Intent(ExpressActivity.this, RoutePlanSearchActivity.class);
					intent.putExtra("lat",expresss.getMapY());
					intent.putExtra("lng",expresss.getMapX());
					startActivity(intent);
				} else {
					Toast.makeText(ExpressActivity.this, "商家暂未提供位置信息", Toast.LENGTH_LONG).show();
				}
			}
		});
	}
	
	/**
	 * 显示快递网点信息
	 */
	private void displayShopInfo() {
		productName.setText(expresss.getNameCHN());		
		// 1 means yes and 2 means no. Any other code leaves the view's previous text untouched, as
		// do unmatched ESType and ESCompany codes below.
		if (expresss.getIsShangMen() == 1)
		{
			doorPickup.setText("是");
		} else if (expresss.getIsShangMen() == 2)
		{
			doorPickup.setText("否");
		}
		
		regionName.setText(expresss.getESRegionName());
		if (expresss.getESType() == 1) {
			category.setText("国内快递");
		} else if (expresss.getESType() == 2) {
			category.setText("国际快递");
		} else if (expresss.getESType() == 3) {
			category.setText("同城快递");
		}
		// Codes 1 to 21 map to fixed names, with 4 meaning no restriction and 21 meaning other.
		if (expresss.getESCompany() == 1) //快递公司
		{
			companyType.setText("圆通快递");
		} else if (expresss.getESCompany() == 2)
		{
			companyType.setText("中通快递");
		} else if (expresss.getESCompany() == 3)
		{
			companyType.setText("顺丰快递");
		} else if (expresss.getESCompany() == 4)
		{
			companyType.setText("不限");
		} else if (expresss.getESCompany() == 5)
		{
			companyType.setText("申通快递");
		} else if (expresss.getESCompany() == 6)
		{
			companyType.setText("汇通快递");
		} else if (expresss.getESCompany() == 7)
		{
			companyType.setText("韵达快递");
		} else if (expresss.getESCompany() == 8)
		{
			companyType.setText("优速快递");
		} else if (expresss.getESCompany() == 9)
		{
			companyType.setText("全峰快递");
		} else if (expresss.getESCompany() == 10)
		{
			companyType.setText("快捷快递");
		} else if (expresss.getESCompany() == 11)
		{
			companyType.setText("汇强快递");
		} else if (expresss.getESCompany() == 12)
		{
			companyType.setText("国通快递");
		} else if (expresss.getESCompany() == 13)
		{
			companyType.setText("天天快递");
		} else if (expresss.getESCompany() == 14)
		{
			companyType.setText("源伟丰速递");
		} else if (expresss.getESCompany() == 15)
		{
			companyType.setText("FedEx联邦中国");
		} else if (expresss.getESCompany() == 16)
		{
			companyType.setText("佳吉快运");
		} else if (expresss.getESCompany() == 17)
		{
			companyType.setText("能达速递");
		} else if (expresss.getESCompany() == 18)
		{
			companyType.setText("德邦物流");
		} else if (expresss.getESCompany() == 19)
		{
			companyType.setText("EMS快递");
		} else if (expresss.getESCompany() == 20)
		{
			companyType.setText("飞马快递");
		} else if (expresss.getESCompany() == 21)
		{
			companyType.setText("其他快递");
		} 
		
		scope.setText(expresss.getESScope());
		
		address.setText(expresss.getESAddress());
		
		// Only null is shown as an individual user; an empty string is displayed as is.
		if (expresss.getCompanyName() == null)
		{
			companyName.setText("个人用户");
		} else {
			companyName.setText(expresss.getCompanyName());
		}
		
		contactPerson.setText(expresss.getPerson());
		// Logged-in users see the full number. Otherwise a number longer than 7 characters keeps
		// its first 7 plus "****", e.g. "13812345678" becomes "1381234****"; shorter or null
		// numbers leave the field unchanged.
		if (LoginActivity.ISLOGIN) {
			phone.setText(expresss.getPersonTel());
		} else if(expresss.getPersonTel() != null && expresss.getPersonTel().length() > 7){
			String temp = expresss.getPersonTel().substring(0, 7) + "****";
			System.out.println("$$$$$$" + temp);
			phone.setText(temp);
		}
		// Keeps the first 10 characters, so the release time must be non-null and at least 10
		// characters long.
		releaseTime.setText(expresss.getReleaseTime().substring(0, 10));
		
		// Login state is read here, not at click time, so after logging in the buttons only change
		// when a refresh broadcast re-runs this method.
		if (LoginActivity.ISLOGIN) {
			btn_bd.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				/*
				 * 拨打联系电话
				 */
				if (expresss.getPersonTel() == null || expresss.getPersonTel().equals("")) {
					CommonTools.showShortToast(ExpressActivity.this, "没有电话，请联系客服");
				} else {			
					// parse picks one number and spaces are stripped before building the tel: URI;
					// ACTION_DIAL opens the dialer with the number without placing the call.
					Uri uri = Uri.parse("tel:" + parse(expresss.getPersonTel()).replace(" ", ""));
					Intent it = new Intent(Intent.ACTION_DIAL, uri);
					startActivity(it);
					}
				}
			});

			btn_dj.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {		
					// The outlet identifier goes as a string along with "4"; case 5 of mHandler
					// reads this task's result.
					if (flag) {//标志位
						task_joinCircle = new Task_joinCircle(expresss.getIdentifier() + "", "4",
								mHandler, ExpressActivity.this);
						task_joinCircle.execute();
					}
				}
			});
			
			shoucang_image.setOnClickListener(new View.OnClickListener() {
	
				@Override
				public void onClick(View arg0) {
					if (flag) {//标志位
						task_joinCollection = new Task_joinCollection (expresss.getIdentifier() + "", "4",
								mHandler, ExpressActivity.this);
						task_joinCollection.execute();
					}
				} 
			});
		} else {
			// Without login all three actions show the same dialog: the positive button opens
			// LoginActivity and the negative one just dismisses it.
			btn_bd.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
					ExpressActivity.this);
					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录",
						new DialogInterface.OnClickListener() {
									
							@Override
							public void onClick(DialogInterface dialog,
								int which) {
								startActivity(new Intent(
								ExpressActivity.this,
								LoginActivity.class));
								}
						});
						builder.create().show();
				}
			});
			btn_dj.setOnClickListener(new View.OnClickListener() {
			
				@Override
				public void onClick(View arg0) {
					AlertDialog.Builder builder = new AlertDialog.Builder(ExpressActivity.this);
					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录",new DialogInterface.OnClickListener() {
									
						@Override
						public void onClick(DialogInterface dialog,int which) {
							startActivity(new Intent(ExpressActivity.this, LoginActivity.class));
						}
					});
					builder.create().show();
					}
				});
			shoucang_image.setOnClickListener(new View.OnClickListener() {
		
				@Override
				public void onClick(View arg0) {
					AlertDialog.Builder builder = new AlertDialog.Builder(ExpressActivity.this);
					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录",new DialogInterface.OnClickListener() {
				
						@Override
						public void onClick(DialogInterface dialog,int which) {
							startActivity(new Intent(ExpressActivity.this,LoginActivity.class));
						}
					});
					builder.create().show();
					} 
				});
			}
	}
	
	/**
	 * 对电话进行解析，输入多个号码时取第二个号码
	 * @param phoneStr 电话号码
	 * @return 返回拨号号码
	 */
	public static String parse(String phoneStr) {
		// Null and inputs of 12 characters or fewer come back unchanged.
		String phone = phoneStr;
		if (phone == null) {
			return null;
		} else {
			if (phone.length() > 12) {
				// The whole input must be a run of digits and hyphens, at least one separator
				// (whitespace, '|', '/' or carriage return), then a second run, which is captured;
				// three numbers fail the match and the input is returned as is.
				Pattern ptn = Pattern
						.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");//[\s|/]空格
				Matcher mth = ptn.matcher(phone);
				if (mth.matches()) {
					String s = mth.group(1);
					if (s == null) {
						phone = s;
					} else if (!s.startsWith("400") && s.length() > 7) {
						phone = s.substring(0, Math.min(11, s.length()));
					} else {
						phone = s;
					}
				}
			}
		}
		return phone;
	}
	
	public static void main(String[] args) {
		// Prints parse of exactly one command-line argument; any other argument count prints
		// nothing.
		if (args.length == 1) {
			System.out.println(parse(args[0]));
		}
	}
	
	/*广播接收器*/
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
		// Re-rendering needs a loaded outlet; it also rebinds the action buttons for the current
		// login state.
		if (expresss != null) {
			displayShopInfo();
		}
		}
	};
	
	@Override
	protected void onStart() {
		super.onStart();
	}
}
