/*
 * Shows one job seeker's detail screen. It takes the Rcqzs record passed in the launching intent
 * and turns its numeric codes into Chinese labels in the bound TextViews. It then fetches that
 * seeker's work history over HTTP in an AsyncTask and lists it below the record. onCreate must
 * bind views first, then render, which sets Identifier, and only then start the fetch whose URL
 * uses Identifier. A broadcast with action "刷新列表" renders the stored record again, so a changed
 * LoginActivity.ISLOGIN flag updates phone masking and the dial button's behaviour.
 */
package com.brirelix.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brirelix.R;
import com.brirelix.adapter.RcqzListAdapter;
import com.brirelix.entity.GZJL;
import com.brirelix.entity.Rcqzs;
import com.brirelix.task.Task_GetRcqzs;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.CommonTools;
import com.brirelix.utils.StringUtils;
import com.brirelix.widgets.XListView;

import java.lang.reflect.Type;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public  class RcqzActivity extends BaseActivity {
	
	/**
	 * Unregisters the receiver that onCreate registered, so each registration has one matching
	 * removal when the activity goes away.
	 */
	protected void onDestroy() {
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	};

	/**
	 * Renders the stored record again whenever a "刷新列表" broadcast arrives. The null check skips
	 * the redraw when no record was loaded, because displayShopInfo dereferences rcqzs throughout.
	 */
	BroadcastReceiver broadcastReceiver =  new BroadcastReceiver() {
		
		public void onReceive(Context context, Intent intent) {
			if (rcqzs != null) {
				displayShopInfo();
			}
		}
	};


	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.activity_crqz_source_details);
		// Any broadcast sent with exactly this action string reaches broadcastReceiver until
		// onDestroy unregisters it.
		IntentFilter intentFilter = new IntentFilter("刷新列表");
		registerReceiver(broadcastReceiver, intentFilter);
		gzjlListView = (ListView) findViewById(R.id.gzjl);
		// Must run before initView, because displayShopInfo writes into these TextViews and
		// initView sets a listener on btn_back.
		findViewById();
		// Renders the record and sets Identifier as a side effect, which the work-history request
		// below depends on. If it returns before rendering, Identifier keeps its default 0.
		initView();
		// 加载工作经历
				System.out.println(Identifier);
		// The query value is the Identifier copied from the record in displayShopInfo. The
		// response is handled on the UI thread in MyTask.onPostExecute.
		new MyTask().execute("http://www.jobsite.example/MobileAPI/Hrm_workexperience?Identifier="+Identifier);
	}

	public void finish() {
		super.finish();
	}

	private XListView rcqzListView;
	private List<Rcqzs> rcqz_Data;
	private Rcqzs rcqzs;
	private RcqzListAdapter mAdapter;
	private ListView gzjlListView;
	private Task_GetRcqzs task_getRcqz;
	
	private TextView Xm;
	private TextView Xb;
	private TextView Sg;
	private TextView Tz;
	private TextView Jzd;
	private TextView Jg;
	private TextView Hy;
	private TextView Csrq;
	private TextView Zzmm;
	private TextView Rclx;
	private TextView Bysj;
	private TextView Byyx;
	private TextView Sxzy;
	private TextView Zgxl;
	private TextView Jsjsp;
	private TextView Wyyz;
	private TextView Ywjz;
	private TextView Lx;
	private TextView Qwgzdq;
	private TextView Qwzw;
	private TextView Qwhy;
	private TextView Qwxz;
	private TextView Mq;
	private TextView Zwpj;
	private TextView Lxr;
	private TextView Lxdh;
	private TextView Dz;
	private TextView Drzw;
	private TextView Gsmc;
	private TextView Gsxz;
	private TextView Gzms;
	private TextView Gzsj;
	private TextView Gzsjs;
	private TextView Qzlx;
	private TextView Qzyx;

	private Button btn_back;
	private Button Bd;
	/**
	 * Stays 0 until displayShopInfo copies it from the record. It is read when building the
	 * work-history URL.
	 */
	private int Identifier;
	private ImageView shoucang_image;
	/**
	 * Filled only by MyTask.onPostExecute from the JSON response, and then handed to MyAdapter.
	 */
	private List<GZJL> gzjls;

	private final int MSG_Data_READY = 2;

	/**
	 * On MSG_Data_READY, the first message builds a RcqzListAdapter over the task's data and
	 * attaches it to rcqzListView. Later messages append the new rows to the same list and reload
	 * the adapter. task_getRcqz must already hold data before the message is sent.
	 */
	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:
				if (rcqz_Data == null) {
					rcqz_Data = task_getRcqz.getRcqzData();
					mAdapter = new RcqzListAdapter(RcqzActivity.this, rcqz_Data,
							R.layout.activity_crqz_source_details,
							new int[] { R.id.xingming, R.id.xingbie, R.id.shengao, R.id.tizhong, R.id.juzhudi,
									R.id.jiguan, R.id.hunyin, R.id.chushengriqi, R.id.zhengzhimianmao,
									R.id.rencaileixing, R.id.biyeshijian, R.id.biyeyuanxiao, R.id.suoxuezhuanye,
									R.id.zuigaoxueli, R.id.waiyuyuzhong, R.id.jisuanjishuiping, R.id.youwujiazhao,
									R.id.leixing, R.id.qiwanggongzuodiqu, R.id.qiwangzhiwei, R.id.qiwangxinzi,
									R.id.muqian, R.id.ziwopingjia, R.id.lianxiren, R.id.lianxidianhua, R.id.dizhi },
							true);
					rcqzListView.setAdapter(mAdapter);
				} else {
					// Appends rather than replaces, so each later batch grows the list that the
					// adapter was given.
					rcqz_Data.addAll(task_getRcqz.getRcqzData());
					mAdapter.reloadData(rcqz_Data);
					mAdapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Binds each field TextView to its layout id, plus the back and dial buttons. These must be
	 * set before displayShopInfo writes text into them.
	 */
	protected void findViewById() {
		Xm = (TextView) this.findViewById(R.id.xingming);
		Xb = (TextView) this.findViewById(R.id.xingbie);
		Sg = (TextView) this.findViewById(R.id.shengao);
		Tz = (TextView) this.findViewById(R.id.tizhong);
		Jzd = (TextView) this.findViewById(R.id.juzhudi);
		Jg = (TextView) this.findViewById(R.id.jiguan);
		Hy = (TextView) this.findViewById(R.id.hunyin);
		Csrq = (TextView) this.findViewById(R.id.chushengriqi);
		Zzmm=(TextView) this.findViewById(R.id.zhengzhimianmao);
		Rclx=(TextView) this.findViewById(R.id.rencaileixing);
		Bysj=(TextView) this.findViewById(R.id.biyeshijian);
		Byyx=(TextView) this.findViewById(R.id.biyeyuanxiao);
		Sxzy=(TextView) this.findViewById(R.id.suoxuezhuanye);
		Zgxl=(TextView) this.findViewById(R.id.zuigaoxueli);
		Wyyz=(TextView) this.findViewById(R.id.waiyuyuzhong);
		Jsjsp=(TextView) this.findViewById(R.id.jisuanjishuiping);
		Ywjz = (TextView) this.findViewById(R.id.youwujiazhao);
		Lx=(TextView) this.findViewById(R.id.leixing);
		Qwgzdq=(TextView) this.findViewById(R.id.qiwanggongzuodiqu);
		Qwzw=(TextView) this.findViewById(R.id.qiwangzhiwei);
		Qwhy=(TextView) this.findViewById(R.id.qiwanghangye);
		Qwxz=(TextView) this.findViewById(R.id.qiwangxinzi);
		Mq=(TextView) this.findViewById(R.id.muqian);
		Zwpj=(TextView) this.findViewById(R.id.ziwopingjia);
		Lxr=(TextView) this.findViewById(R.id.lianxiren);
		Lxdh=(TextView) this.findViewById(R.id.lianxidianhua);
		Dz=(TextView) this.findViewById(R.id.dizhi);
		
		btn_back = (Button) findViewById(R.id.head_left);
		
		Bd= (Button) findViewById(R.id.boda);
		// Swaps the dial button's background on press and release to give touch feedback.
		Bd.setOnTouchListener(new View.OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				
				if (event.getAction()==MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.bodaimage);
				}else if (event.getAction()==MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.boda1image);
				}
				// Returning false leaves the event unconsumed, so the click listener set in
				// displayShopInfo still receives the tap.
				return false;
			}
		});


	}

	protected void initView() {

		// Renders only when the launching intent carries an "rcqz" extra. If that extra holds
		// null, a toast is shown and the activity finishes. The early return also skips wiring the
		// back button.
		if (getIntent().getExtras().containsKey("rcqz")) {
			rcqzs = (Rcqzs) getIntent().getSerializableExtra("rcqz");
			if (rcqzs == null) {
				CommonTools.showShortToast(this, "亲，加载失败了");
				finish();
				return;
			}
			displayShopInfo();
		}
		
		btn_back.setOnClickListener(new View.OnClickListener() {
			
			public void onClick(View view) {
				int key = view.getId();
				switch (key) {
				case R.id.head_left:
					finish();
					
					
					break;
				}
			}
		});	
	}
	/**
	 * Copies one Rcqzs into the screen. Each coded field goes through an if-chain, and a code with
	 * no branch leaves that TextView's previous text unchanged. It also picks the dial button's
	 * behaviour from the login state at call time, so each broadcast-triggered call chooses again.
	 */
	private void displayShopInfo() {
		
		Identifier=rcqzs.getIdentifier();
		
		Xm.setText(rcqzs.getRealName());
		// Every value except 2 shows the male label, including 0 and unknown codes.
		if (rcqzs.getSex() != 2) {
			Xb.setText("（男）");
		} else {
			Xb.setText("（女）");
		}
		 // Codes 1 to 8 map to height ranges, and 8 means not filled in. Any other code leaves Sg
		 // as it was.
		 if (rcqzs.getHeight()==1)
		{
			Sg.setText("140CM以下");
		}else if (rcqzs.getHeight()==2)
		{
			Sg.setText("140-150CM");
		}else if (rcqzs.getHeight()==3)
		{
			Sg.setText("150-160CM");
			
		}else if (rcqzs.getHeight()==4)
		{
			Sg.setText("160-170C");
		}else if (rcqzs.getHeight()==5)
		{
			Sg.setText("170-180CM");
		}else if (rcqzs.getHeight()==6)
		{
			Sg.setText("180-190CM");
		}else if (rcqzs.getHeight()==7)
		{
			Sg.setText("190CM以上");
		}else if (rcqzs.getHeight()==8)
		{
			Sg.setText("未填写");
		}
		
		// Codes 1 to 9 map to weight bands, and 9 means not filled in.
		if (rcqzs.getWeight()==1)
		{
			Tz.setText("40Kg以下");
			
		}else if (rcqzs.getWeight()==2)
		{
			Tz.setText("40-50Kg");
		}else if (rcqzs.getWeight()==3)
		{
			Tz.setText("50-60Kg");
		}else if (rcqzs.getWeight()==4)
		{
			Tz.setText("60-70Kg");
		}else if (rcqzs.getWeight()==5)
		{
			Tz.setText("70-80Kg");
		}else if (rcqzs.getWeight()==6)
		{
			Tz.setText("80-90Kg");
		}else if (rcqzs.getWeight()==7)
		{
			Tz.setText("90-100Kg");
		}else if (rcqzs.getWeight()==8)
		{
			Tz.setText("100Kg以上");
		}else if (rcqzs.getWeight()==9)
		{
			Tz.setText("未填写");
		}
		
		Jzd.setText(rcqzs.getCurAddressName());
		Jg.setText(rcqzs.getRegisterAddressName());
		
		// Marital state codes run from 0 to 3. Code 0 is the only place in this method where zero
		// has a label.
		if (rcqzs.getCivilState() ==0) {
			Hy.setText("不限");
		}else if (rcqzs.getCivilState() ==1) {
			Hy.setText("未婚");
		}else if (rcqzs.getCivilState() ==2) {
			Hy.setText("已婚");
		}else if (rcqzs.getCivilState() ==3) {
			Hy.setText("离异");
		}
		
		// Keeps the first seven characters, so a value such as "1990-05-12 00:00:00" shows
		// "1990-05". A birth date shorter than seven characters makes substring throw
		// StringIndexOutOfBoundsException.
		Csrq.setText(rcqzs.getBirthDay().substring(0, 7));
		if (rcqzs.getPolitical() ==1) {
			Zzmm.setText("团员");
		}else if (rcqzs.getPolitical() ==2) {
			Zzmm.setText("党员");
		}else if (rcqzs.getPolitical() ==3) {
			Zzmm.setText("预备团员");
			
		}else if (rcqzs.getPolitical() ==4) {
			Zzmm.setText("无党派");
			
		}else if (rcqzs.getPolitical() ==5) {
			Zzmm.setText("群众");
			
		}
		
		// Unlike the other chains, this one ends in a plain else, so every code other than 1 to 3
		// shows the part-time label.
		if (rcqzs.getPersonType() ==1) {
			Rclx.setText("普通人才");
		}else if (rcqzs.getPersonType() ==2) {
			Rclx.setText("应届毕业生");
		}else if (rcqzs.getPersonType() ==3) {
			Rclx.setText("实习生");
		}else {Rclx.setText("兼职");
		}
		
		// Same seven-character cut as the birth date, with the same length requirement.
		Bysj.setText(rcqzs.getGraduateDate().substring(0, 7));
		Byyx.setText(rcqzs.getGraduateSchool());
		Sxzy.setText(rcqzs.getSpecialityName());
		
		// Education codes 4 and 7 have no branch, so those values leave Zgxl unchanged.
		if (rcqzs.getEducationID() ==1) {
			Zgxl.setText("不限");
		}else if (rcqzs.getEducationID() ==2) {
			Zgxl.setText("初中");
		}else if (rcqzs.getEducationID() ==3) {
			Zgxl.setText("中专");
			
		}else if (rcqzs.getEducationID() ==5) {
			Zgxl.setText("技校");
			
		}else if (rcqzs.getEducationID() ==6) {
			Zgxl.setText("高中");
			
		}else if (rcqzs.getEducationID() ==8) {
			Zgxl.setText("大专");
			
		}else if (rcqzs.getEducationID() ==9) {
			Zgxl.setText("本科");
			
		}else if (rcqzs.getEducationID() ==10) {
			Zgxl.setText("硕士");
			
		}else if (rcqzs.getEducationID() ==11) {
			Zgxl.setText("博士");
			
		}else if (rcqzs.getEducationID() ==12) {
			Zgxl.setText("博士后");
		}
		Wyyz.setText(rcqzs.getForeignLanguage());
		Jsjsp.setText(rcqzs.getComputerLevel());
		// Uses the local isEmpty, so a licence value made only of spaces, tabs or line breaks also
		// shows "未填写".
		if (isEmpty(rcqzs.getDriverLicense())) {
			Ywjz.setText("未填写");
		}else{
			Ywjz.setText(rcqzs.getDriverLicense());
		}
		
		if (rcqzs.getJobType() == 1) {
			Lx.setText("全职");
		} else if (rcqzs.getJobType() == 2) {
			Lx.setText("兼职");
		} else if (rcqzs.getJobType() == 3) {
			Lx.setText("实习");
		}
		
			
			// Only the first comma-separated code decides the region, so "3,5" shows the label for
			// "3" (唐山市). Codes outside 1 to 66 leave Qwgzdq unchanged. This chain is outside the
			// try below, so a null work address throws here.
			if (rcqzs.getWorkAddress().split(",")[0].equals("1")) {
				Qwgzdq.setText("不限");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("2")) {
				Qwgzdq.setText("河北");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("3")) {
				Qwgzdq.setText("唐山市");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("4")) {
				Qwgzdq.setText("路北区");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("5")) {
				Qwgzdq.setText("路南区");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("6")) {
				Qwgzdq.setText("开平区");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("7")) {
				Qwgzdq.setText("古冶区");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("8")) {
				Qwgzdq.setText("丰润区");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("9")) {
				Qwgzdq.setText("遵化市");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("10")) {
				Qwgzdq.setText("丰南区");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("11")) {
				Qwgzdq.setText("曹妃甸区");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("12")) {
				Qwgzdq.setText("滦南县");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("13")) {
				Qwgzdq.setText("滦县");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("14")) {
				Qwgzdq.setText("乐亭县");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("15")) {
				Qwgzdq.setText("玉田县");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("16")) {
				Qwgzdq.setText("迁西县");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("17")) {
				Qwgzdq.setText("迁安市");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("18")) {
				Qwgzdq.setText("芦台开发区");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("19")) {
				Qwgzdq.setText("汉沽管理区");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("20")) {
				Qwgzdq.setText("高新开发区");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("21")) {
				Qwgzdq.setText("曹妃甸工业区");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("22")) {
				Qwgzdq.setText("南堡开发区");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("23")) {
				Qwgzdq.setText("海港开发区");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("24")) {
				Qwgzdq.setText("石家庄");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("25")) {
				Qwgzdq.setText("秦皇岛");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("26")) {
				Qwgzdq.setText("保定");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("27")) {
				Qwgzdq.setText("廊坊");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("28")) {
				Qwgzdq.setText("沧州");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("29")) {
				Qwgzdq.setText("张家口");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("30")) {
				Qwgzdq.setText("衡水");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("31")) {
				Qwgzdq.setText("邢台");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("32")) {
				Qwgzdq.setText("邯郸");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("33")) {
				Qwgzdq.setText("承德");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("34")) {
				Qwgzdq.setText("北京");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("35")) {
				Qwgzdq.setText("天津");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("36")) {
				Qwgzdq.setText("上海");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("37")) {
				Qwgzdq.setText("重庆");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("38")) {
				Qwgzdq.setText("江苏");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("39")) {
				Qwgzdq.setText("浙江");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("40")) {
				Qwgzdq.setText("山东");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("41")) {
				Qwgzdq.setText("辽宁");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("42")) {
				Qwgzdq.setText("河南");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("43")) {
				Qwgzdq. setText("湖北");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("44")) {
				Qwgzdq.setText("湖南");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("45")) {
				Qwgzdq.setText("江西");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("46")) {
				Qwgzdq.setText("安徽");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("47")) {
				Qwgzdq.setText("内蒙古");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("48")) {
				Qwgzdq.setText("吉林");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("49")) {
				Qwgzdq.setText("黑龙江");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("50")) {
				Qwgzdq.setText("山西");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("51")) {
				Qwgzdq.setText("陕西");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("52")) {
				Qwgzdq.setText("四川");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("53")) {
				Qwgzdq.setText("云南");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("54")) {
				Qwgzdq.setText("广西");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("55")) {
				Qwgzdq.setText("青海");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("56")) {
				Qwgzdq.setText("宁夏");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("57")) {
				Qwgzdq.setText("福建");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("58")) {
				Qwgzdq.setText("广东");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("59")) {
				Qwgzdq.setText("海南");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("60")) {
				Qwgzdq.setText("贵州");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("61")) {
				Qwgzdq.setText("西藏");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("62")) {
				Qwgzdq.setText("新疆");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("63")) {
				Qwgzdq.setText("甘肃");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("64")) {
				Qwgzdq.setText("香港");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("65")) {
				Qwgzdq.setText("澳门");
			}else if (rcqzs.getWorkAddress().split(",")[0].equals("66")) {
				Qwgzdq.setText("台湾");
			}

		// Compares the post type as a string code from "1" to "53". Any exception, such as a null
		// post type, is printed and Qwzw keeps its old text, while the rest of the method still
		// runs.
		try {if (rcqzs.getPostType().equals("1")) {
			Qwzw.setText("期望职位类别:销售业务");
		}else if (rcqzs.getPostType().equals("2")) {
			Qwzw.setText("期望职位类别:销售管理");
		}else if (rcqzs.getPostType().equals("3")) {
			Qwzw.setText("期望职位类别:销售支持/商务");
		}else if (rcqzs.getPostType().equals("4")) {
			Qwzw.setText("期望职位类别:客户服务/售前/售后支持");
		}else if (rcqzs.getPostType().equals("5")) {
			Qwzw.setText("期望职位类别:采购/贸易");
		}else if (rcqzs.getPostType().equals("6")) {
			Qwzw.setText("期望职位类别:电子/电器/半导体/仪器仪表");
		}else if (rcqzs.getPostType().equals("7")) {
			Qwzw.setText("期望职位类别:互联网/电子商务/网游");
		}else if (rcqzs.getPostType().equals("8")) {
			Qwzw.setText("期望职位类别:计算机硬件/设备");
		}else if (rcqzs.getPostType().equals("9")) {
			Qwzw.setText("期望职位类别:电信/通信");
		}else if (rcqzs.getPostType().equals("10")) {
			Qwzw.setText("期望职位类别:电子/电气/半导体/仪器仪表");
		}else if (rcqzs.getPostType().equals("11")) {
			Qwzw.setText("期望职位类别:IT支持及其它");
		}else if (rcqzs.getPostType().equals("12")) {
			Qwzw.setText("期望职位类别:建筑装修/市政建设");
		}else if (rcqzs.getPostType().equals("13")) {
			Qwzw.setText("期望职位类别:房地产开发/经纪/中介");
		}else if (rcqzs.getPostType().equals("14")) {
			Qwzw.setText("期望职位类别:物业管理");
		}else if (rcqzs.getPostType().equals("15")) {
			Qwzw.setText("期望职位类别:财务/审计/税务");
		}else if (rcqzs.getPostType().equals("16")) {
			Qwzw.setText("期望职位类别:银行");
		}else if (rcqzs.getPostType().equals("17")) {
			Qwzw.setText("期望职位类别:金融/证券/期货/投资");
		}else if (rcqzs.getPostType().equals("18")) {
			Qwzw.setText("期望职位类别:保险");
		}else if (rcqzs.getPostType().equals("19")) {
			Qwzw.setText("期望职位类别:汽车/摩托车制造");
		}else if (rcqzs.getPostType().equals("20")) {
			Qwzw.setText("期望职位类别:汽车销售与服务");
		}else if (rcqzs.getPostType().equals("21")) {
			Qwzw.setText("期望职位类别:工程机械");
		}else if (rcqzs.getPostType().equals("22")) {
			Qwzw.setText("期望职位类别:生产/加工/制造");
		}else if (rcqzs.getPostType().equals("23")) {
			Qwzw.setText("期望职位类别:交通运输");
		}else if (rcqzs.getPostType().equals("24")) {
			Qwzw.setText("期望职位类别:服装/纺织/食品/饮料");
		}else if (rcqzs.getPostType().equals("25")) {
			Qwzw.setText("期望职位类别:物流/仓储");
		}else if (rcqzs.getPostType().equals("26")) {
			Qwzw.setText("期望职位类别:技工");
		}else if (rcqzs.getPostType().equals("27")) {
			Qwzw.setText("期望职位类别:质控/安防");
		}else if (rcqzs.getPostType().equals("28")) {
			Qwzw.setText("期望职位类别:市场/营销");
		}else if (rcqzs.getPostType().equals("29")) {
			Qwzw.setText("期望职位类别:公关/媒介");
		}else if (rcqzs.getPostType().equals("30")) {
			Qwzw.setText("期望职位类别:美术/设计/创意");
		}else if (rcqzs.getPostType().equals("31")) {
			Qwzw.setText("期望职位类别:广告/会展");
		}else if (rcqzs.getPostType().equals("32")) {
			Qwzw.setText("期望职位类别:传媒/影视/报刊/出版/印刷");
		}else if (rcqzs.getPostType().equals("33")) {
			Qwzw.setText("期望职位类别:生物工程/制药/医疗器械");
		}else if (rcqzs.getPostType().equals("34")) {
			Qwzw.setText("期望职位类别:化工");
		}else if (rcqzs.getPostType().equals("35")) {
			Qwzw.setText("期望职位类别:环境科学/环保");
		}else if (rcqzs.getPostType().equals("36")) {
			Qwzw.setText("期望职位类别:能源/矿产/地质勘查");
		}else if (rcqzs.getPostType().equals("37")) {
			Qwzw.setText("期望职位类别:高级的管理");
		}else if (rcqzs.getPostType().equals("38")) {
			Qwzw.setText("期望职位类别:人力资源");
		}else if (rcqzs.getPostType().equals("39")) {
			Qwzw.setText("期望职位类别:行政/后勤/文秘");
		}else if (rcqzs.getPostType().equals("40")) {
			Qwzw.setText("期望职位类别:咨询/顾问");
		}else if (rcqzs.getPostType().equals("41")) {
			Qwzw.setText("期望职位类别:教育/培训");
		}else if (rcqzs.getPostType().equals("42")) {
			Qwzw.setText("期望职位类别:律师/法务/合规");
		}else if (rcqzs.getPostType().equals("43")) {
			Qwzw.setText("期望职位类别:翻译（口译与笔译）");
		}else if (rcqzs.getPostType().equals("44")) {
			Qwzw.setText("期望职位类别:零售/百货/超市");
		}else if (rcqzs.getPostType().equals("45")) {
			Qwzw.setText("期望职位类别:酒店/餐饮/旅游/娱乐");
		}else if (rcqzs.getPostType().equals("46")) {
			Qwzw.setText("期望职位类别:保健/美容/美发/健身");
		}else if (rcqzs.getPostType().equals("47")) {
			Qwzw.setText("期望职位类别:医疗/护理");
		}else if (rcqzs.getPostType().equals("48")) {
			Qwzw.setText("期望职位类别:保安/家政/普通劳动力");
		}else if (rcqzs.getPostType().equals("49")) {
			Qwzw.setText("期望职位类别:公务员/事业单位/科研机构");
		}else if (rcqzs.getPostType().equals("50")) {
			Qwzw.setText("期望职位类别:农/林/牧/渔业");
		}else if (rcqzs.getPostType().equals("51")) {
			Qwzw.setText("期望职位类别:毕业生/实习生/培训生");
		}else if (rcqzs.getPostType().equals("52")) {
			Qwzw.setText("期望职位类别:兼职/临时");
		}else if (rcqzs.getPostType().equals("53")) {
			Qwzw.setText("期望职位类别:其他");
		}} catch (Exception e) {
			e.printStackTrace();
		}
		
		Qwhy.setText(rcqzs.getPostName());
		
		// Monthly pay codes 1 to 9 are salary bands and 10 means negotiable. Other codes leave
		// Qwxz unchanged.
		if (rcqzs.getMonthlyPay() == 1) {
			Qwxz.setText("300-500 RMB/月");
		}else if (rcqzs.getMonthlyPay() == 2) {
			Qwxz.setText("500-800 RMB/月");
		}else if (rcqzs.getMonthlyPay() == 3) {
			Qwxz.setText("800-1500 RMB/月");
		}else if (rcqzs.getMonthlyPay() ==4) {
			Qwxz.setText("1500-2000 RMB/月");
		}else if (rcqzs.getMonthlyPay() == 5) {
			Qwxz.setText("2000-3500 RMB/月");
		}else if (rcqzs.getMonthlyPay() == 6) {
			Qwxz.setText("3500-5000 RMB/月");
		}else if (rcqzs.getMonthlyPay() == 7) {
			Qwxz.setText("5000-8000 RMB/月");
		}else if (rcqzs.getMonthlyPay() == 8) {
			Qwxz.setText("8000-12000 RMB/月");
		}else if (rcqzs.getMonthlyPay() == 9) {
			Qwxz.setText("12000 RMB/月 以上");
		}else if (rcqzs.getMonthlyPay() == 10) {
			Qwxz.setText("面议");
		}
		
				// Current-state codes 1 to 5 each get a fixed sentence prefixed with "目前状况:".
				if (rcqzs.getCurState()==1) {
					Mq.setText("目前状况:我目前处于离职状态，可立即上岗");
				}else if (rcqzs.getCurState()==2) {
					Mq.setText("目前状况:"+"我目前在职，正考虑换个新环境（如有合适的工作机会，到岗时间一个月左右）");
				}else if (rcqzs.getCurState()==3) {
					Mq.setText("目前状况:"+"我对现有工作还算满意，如有更好的工作机会，我也可以考虑。（到岗时间另议）");
				}else if (rcqzs.getCurState()==4) {
					Mq.setText("目前状况:"+"应届毕业生");
				}else if (rcqzs.getCurState()==5) {
					Mq.setText("目前状况:"+"目前暂无跳槽打算");
				}
		
		// The personal-strengths text is passed through StringUtils.Html2Text before display.
		Zwpj.setText(StringUtils.Html2Text(rcqzs.getPersonalStrong()));
		Lxr.setText(rcqzs.getRealName());
		
		// When logged in, the full telephone is shown. Otherwise only numbers longer than seven
		// characters are shown, masked: "13812345678" becomes "1381234****". A null or shorter
		// number leaves Lxdh as it was.
		if (LoginActivity.ISLOGIN) {
			Lxdh.setText(rcqzs.getTelphone());
		}else{
			if (rcqzs.getTelphone() != null && rcqzs.getTelphone().length()>7) {
				String telNum=rcqzs.getTelphone().substring(0, 7)+"****";
				System.out.println("$$$$$$"+telNum);
				Lxdh.setText(telNum);
			}
		}
		
		// Runs after the telephone block and writes the same TextView. So whenever this block's
		// condition holds, the mobile value is what Lxdh ends up showing. The masking rule is the
		// same seven-character cut.
		if (LoginActivity.ISLOGIN) {
			Lxdh.setText(rcqzs.getMobilePhone());
		} else if (rcqzs.getMobilePhone() != null && rcqzs.getMobilePhone().length() > 7) {
			Lxdh.setText(rcqzs.getMobilePhone().substring(0, 7) + "****");
		}
		Dz.setText(rcqzs.getCurAddressName());

		
		// The listener is chosen once per render from ISLOGIN, so logging in takes effect on the
		// dial button only after displayShopInfo runs again, for example via the "刷新列表" broadcast.
		if (LoginActivity.ISLOGIN) {
			Bd.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// An empty or null mobile number produces a toast instead of opening the
					// dialer.
					if (rcqzs.getMobilePhone() == null || rcqzs.getMobilePhone().equals("")) {
						CommonTools.showShortToast(RcqzActivity.this, "没有电话，请联系客服");
					}else
					{
						// The number first goes through parse, which may pick the second of two
						// numbers, and then has all spaces removed before forming the tel: URI.
						Uri uri = Uri.parse("tel:"+parse(rcqzs.getMobilePhone()).replace(" ", "")); 
						// ACTION_DIAL opens the dialer with the number filled in and does not
						// place the call itself.
						Intent it = new Intent(Intent.ACTION_DIAL, uri); 
						startActivity(it);
					}
					
				}
			});
		}else{
			// Logged-out path: a tap asks whether to log in. The positive button opens
			// LoginActivity, and the negative button has no listener, so it only dismisses the
			// dialog.
			Bd.setOnClickListener(new View.OnClickListener() {

				public void onClick(View view) {

					AlertDialog.Builder builder = new AlertDialog.Builder(
							RcqzActivity.this);
					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									startActivity(new Intent(RcqzActivity.this,
											LoginActivity.class));
								}
							});
					builder.create().show();
				}

			});
		}
				
		

	}

	// 从“号码 分隔符 号码”形式的字符串中取出第二个号码
	public static String parse(String numbers) { 
	// Inputs of 12 characters or fewer are returned unchanged, as are longer inputs the pattern
	// does not fully match. Null returns null.
	String number = null; 

	if (numbers == null) { 
	return null; 
	} 

	if (numbers.length() > 12) { 
	// Matches a run of digits and hyphens, then one or more separators (whitespace, '|', '/' or
	// carriage return), then a second digit-and-hyphen run, which is captured as group 1.
	Pattern ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)"); 
	Matcher mth = ptn.matcher(numbers); 

	// matches() requires the whole string to fit, so trailing text after the second number makes
	// the input come back unchanged.
	if (mth.matches()) { 
	String n = mth.group(1); 

	if (n == null) { 
	return n; 
	} 
	// A number starting with "400", or one of seven characters or fewer, is kept whole.
	if (n.startsWith("400") || n.length() <= 7) { 
	number = n; 
	} else { 
	// Other numbers are cut to at most 11 characters: "0315-1234567 138123456789" yields
	// "13812345678".
	number = n.substring(0, Math.min(11, n.length())); 
	} 
	} else { 
	number = numbers; 
	} 
	} else { 
	number = numbers; 
	} 

	return number; 
	} 
	/**
	 * Prints parse's result when exactly one argument is given. Any other argument count prints
	 * nothing.
	 */
	public static void main(String[] args) { 

	if (args.length == 1) { 
	System.out.println(parse(args[0])); 
	} 
	} 
	
	protected void onStart() {
		super.onStart() ;	
	};
	 /**
	  * Converts the work-history JSON array into a list of GZJL. The TypeToken supplies the full
	  * List<GZJL> type that Gson needs, because a plain class literal would lose the element type.
	  */
	 public List<GZJL> parseUserFromJson(String jsonData){
	        //创建一种类型
	        Type listType = new TypeToken<List<GZJL>>() {}.getType();
	        //创建Gson的对象
	        Gson gson = new Gson();
	        List<GZJL> users=gson.fromJson(jsonData, listType);
	        return users;
	    }
	 /**
	  * Sets the ListView's height to the sum of all row heights plus the dividers between them, so
	  * the list occupies exactly its rows and needs no scrolling of its own. It does nothing when
	  * the list has no adapter.
	  */
	 public static void setListViewHeight(ListView listView) { 
	        // 获取ListView对应的Adapter 
	        ListAdapter listAdapter = listView.getAdapter();  
	        if (listAdapter == null) { 
	            return; 
	        } 
	 
	        int totalHeight = 0; 
	        int len = listAdapter.getCount();
	        for (int i = 0; i < len; i++) { // listAdapter.getCount()返回数据项的数目 
	            // Inflates a fresh view for each row, with no convertView, only so that it can be
	            // measured.
	            View listItem = listAdapter.getView(i, null, listView); 
	            // measure(0, 0) passes UNSPECIFIED for both dimensions, so each row reports its
	            // natural height.
	            listItem.measure(0, 0);  // 计算子项View 的宽高 
	            totalHeight += listItem.getMeasuredHeight();  // 统计所有子项的总高度
	        } 
	        ViewGroup.LayoutParams params = listView.getLayoutParams(); 
	        // There are count-1 dividers between count rows. For example, three rows of 100 px
	        // with a 2 px divider give 300 + 2*2 = 304.
	        params.height = totalHeight+listView.getDividerHeight()*(listAdapter.getCount()-1); 
	                //listView.getDividerHeight()获取子项间分隔符占用的高度 
	                //params.height最后得到整个ListView完整显示需要的高度 
	        listView.setLayoutParams(params); 
	    } 
	/**
	 * True for null, the empty string, or a string made only of spaces, tabs, carriage returns or
	 * newlines. Any other character, including other Unicode whitespace, counts as content.
	 */
	public static boolean isEmpty(String input) {
		if (input == null || "".equals(input))
			return true;
 
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
				return false;
			}
		}
		return true;
	}
	/**
	 * Fetches work history off the UI thread and fills gzjlListView back on the UI thread.
	 */
	class MyTask extends AsyncTask<String, Void, String> {
		@Override
		protected String doInBackground(String... urls) {
			// Runs on a background thread. The HTTP fetch is done by NearbyActivity3.getHttpData.
			return NearbyActivity3.getHttpData(urls[0]);
		}

		protected void onPostExecute(String result) {
			// A response of exactly "[]" means no records, and in that case no adapter is
			// attached. Any other text is parsed as a JSON array of GZJL.
			if (!(result.equals("[]"))) {
				gzjls = parseUserFromJson(result);
				gzjlListView.setAdapter(new MyAdapter(RcqzActivity.this,gzjls)); 
				// Sizing must follow setAdapter, because setListViewHeight measures the rows of
				// the adapter that is currently set.
				setListViewHeight(gzjlListView);
			}

			super.onPostExecute(result);
		}
	}
	
	/**
	 * Shows one GZJL per row using the gzjl_item layout. It reads directly from the list it was
	 * given, so changes to that list show up on the next getView call.
	 */
	class MyAdapter extends BaseAdapter {
		private List<GZJL> gzjls;
		private LayoutInflater inflater;

		public MyAdapter(Context context, List<GZJL> gzjls) {
			this.gzjls = gzjls;
			this.inflater = LayoutInflater.from(context);
		}

		public int getCount() {
			return gzjls.size();
		}

		public Object getItem(int position) {
			return gzjls.get(position);
		}

		public long getItemId(int position) {
			// Row ids are simply positions. No stable id is taken from the GZJL data.
			return position;
		}

		public View getView(final int position, View convertView, ViewGroup parent) {
			View v = convertView;
			// Reuses a recycled row when the ListView offers one, and inflates gzjl_item only
			// otherwise. The text fields are set every time, so recycled rows never show stale
			// data.
			if (v == null) {
				v = inflater.inflate(R.layout.gzjl_item, null);
			}
			// Looks up the five text fields on every call instead of caching them in a holder.
			// Each lookup searches the row's view tree.
			TextView FromDate = (TextView) v.findViewById(R.id.FromDate);
			TextView EndDate = (TextView) v.findViewById(R.id.EndDate);
			TextView Company = (TextView) v.findViewById(R.id.Company);
			TextView Description = (TextView) v.findViewById(R.id.Description);
			TextView PostName = (TextView) v.findViewById(R.id.PostName);
			
			
			FromDate.setText(gzjls.get(position).getFromDate());
			EndDate.setText(gzjls.get(position).getEndDate());
			Company.setText(gzjls.get(position).getCompany());
			Description.setText(gzjls.get(position).getDescription());
			PostName.setText(gzjls.get(position).getPostName());
		

			return v;
		}
	}
}
