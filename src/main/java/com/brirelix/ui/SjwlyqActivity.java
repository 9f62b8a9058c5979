/*
 * Shows the full details of one logistics park record, which arrives in the launching intent as a
 * serialized Gvzs under the key "gvz", and fills the text views plus an HTML description view.
 * onCreate registers a receiver for the "刷新列表" action that redraws the same record, and onDestroy
 * unregisters it. displayShopInfo fills the fields and binds the dial, join and collect buttons
 * according to LoginActivity.ISLOGIN at the moment it runs. The join and collect tasks report back
 * through mHandler, where message 5 reads the join task and message 4 reads the collect task.
 * parse picks the number to dial from a phone field.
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

import com.brirelix.R;
import com.brirelix.adapter.GvzListAdapter;
import com.brirelix.entity.Gvzs;
import com.brirelix.task.Task_GetGvzs;
import com.brirelix.task.Task_joinCircle;
import com.brirelix.task.Task_joinCollection;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.CommonTools;
import com.brirelix.widgets.XListView;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SjwlyqActivity extends BaseActivity {
	
	private Button btn_back,btn_bd,btn_jh,btn_cu;
	private TextView Gsmc;		//公司名称
	private TextView Wlyqlx;	//物流园区类型
	private TextView Ssqy;		//所属区域
	private TextView Yyqysl;	//已有企业数量
	private TextView Krz;		//可入驻
	private TextView Yqzmj;		//园区总面积
	private TextView Kzymj;		//可租用面积
	private TouchWebView Yqms;  	//园区描述
	private TextView Wlyqmc;	//物流园区名称
	private TextView Lxr;		//联系人
	private TextView Lxdh;		//联系电话
	private TextView Fbsj;		//发布时间
	private TextView Cdmj;		//场地面积
	private TextView Ccmj;		//仓储面积
	private TextView Fsfw;		//辐射范围
	private TextView Xbzt;		//形成主体
	private TextView Yqdz;		//物流园区地址
 
	private XListView gvzListView;
	private GvzListAdapter mAdapter;

	private ImageView shoucangtupian; 	//收藏图片
	private Task_joinCircle task_joinCircle;
	private Task_joinCollection task_joinCollection;
	/**
	 * Only ever set to true in this class, so the join and collect clicks it guards always start
	 * their task.
	 */
	private boolean flag = true;
	private List<Gvzs> gvz_Data;	
	/**
	 * Message code the handler treats as "list data loaded".
	 */
	private final int MSG_Data_READY = 2;
	private Gvzs gvzs;
	private Task_GetGvzs task_getGvz;

	@Override
	protected void onDestroy() {
		// Pairs with the registerReceiver call in onCreate; each registration needs exactly one
		// unregister, or the receiver outlives the activity.
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sjwlyq_source_details);
		// Any broadcast carrying this action string reaches the receiver below and redraws the
		// current record.
		IntentFilter intentFilter = new IntentFilter("刷新列表");
		registerReceiver(broadcastReceiver, intentFilter);
		// Must run before initView, because displayShopInfo writes to the views and sets listeners
		// on the buttons bound here.
		findViewById();
		initView();
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void findViewById() {
		Gsmc =(TextView) findViewById(R.id.gongsimingcheng);
		Wlyqlx = (TextView)  findViewById(R.id.wuliuyuanquleixing);
		Ssqy = (TextView)  findViewById(R.id.suoshuquyu);
		Yyqysl = (TextView)  findViewById(R.id.yiyouqiyeshuliang);
		Krz = (TextView)  findViewById(R.id.keruzhu);
		Yqzmj = (TextView)  findViewById(R.id.yuanquzongmianji);
		Kzymj = (TextView)  findViewById(R.id.kezuyongmianji);
		Yqms = (TouchWebView)  findViewById(R.id.yuanqumiaoshu);
		Wlyqmc = (TextView)  findViewById(R.id.wuliuyuanqumingcheng);
		Lxr = (TextView)  findViewById(R.id.lianxiren);
		Lxdh = (TextView)  findViewById(R.id.lianxidianhua);
		Fbsj = (TextView)  findViewById(R.id.fabushijian);
		Cdmj = (TextView)  findViewById(R.id.changdimianji);
		Ccmj = (TextView)  findViewById(R.id.cangchumianji);
		Fsfw = (TextView)  findViewById(R.id.fushefanwei);
		Xbzt = (TextView)  findViewById(R.id.xingbanzhuti);
		Yqdz = (TextView)  findViewById(R.id.xiangxidizhi);
		
		btn_jh = (Button) findViewById(R.id.jiehuo);			//解获  收藏
		btn_bd = (Button)findViewById(R.id.boda);				//拨打电话
		btn_cu = (Button) findViewById(R.id.CallUp);			//拨打电话
		             
		shoucangtupian = (ImageView) findViewById(R.id.shoucangtupian);		//收藏图片
		
		// Swaps the button background on press and release. It returns false so the event still
		// reaches click handling and the click listener set in displayShopInfo fires.
		btn_jh.setOnTouchListener(new View.OnTouchListener() {      
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.soucangimage);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.soucang1image);
				}
				return false;
			}   
		});

		btn_bd.setOnTouchListener(new View.OnTouchListener() {      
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
		btn_back = (Button)findViewById(R.id.head_left);

	}

	@Override
	protected void initView() {
		// When the "gvz" key is absent, nothing is displayed but the back button is still wired.
		// When the key is present with a null value, the activity toasts, finishes and returns
		// before the back listener is set.
		if(getIntent().getExtras().containsKey("gvz")){
			gvzs = (Gvzs)getIntent().getSerializableExtra("gvz");
			if(gvzs == null){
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
				default:
					break;
				}
			}
		});
	}

	/**
	 * Message 2 creates or extends the list adapter. Messages 4 and 5 report the collect and join
	 * results. A reply counts as success only if its text contains "true", and any other reply is
	 * shown as "already added".
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			switch (msg.what) {
			case MSG_Data_READY:
				// The first delivery builds the adapter. Later deliveries append to the same list
				// and reload it, so earlier rows are kept.
				if (gvz_Data == null) {
					gvz_Data = task_getGvz.getGvzData();
					mAdapter = new GvzListAdapter(SjwlyqActivity.this, gvz_Data,
							R.layout.activity_sjwlyq_source_details,
							new int[] { 
							R.id.gongsimingcheng,
							R.id.wuliuyuanquleixing,
							R.id.suoshuquyu,
							R.id.yiyouqiyeshuliang,
							R.id.keruzhu,
							R.id.yuanquzongmianji,
							R.id.kezuyongmianji,
							R.id.yuanqumiaoshu,
							R.id.wuliuyuanqumingcheng,
							R.id.lianxiren,
							R.id.lianxidianhua,
							R.id.fabushijian
							 }, true);
					gvzListView.setAdapter(mAdapter);
				} else {
					gvz_Data.addAll(task_getGvz.getGvzData());
					mAdapter.reloadData(gvz_Data);
					mAdapter.notifyDataSetChanged();
				}

				break;
			case 4:
				if(task_joinCollection.getData().contains("true")){
					CommonTools.showShortToast(SjwlyqActivity.this, "收藏成功");
				}else{
					CommonTools.showShortToast(SjwlyqActivity.this, "您已收藏该信息");
				}
				break;
			case 5:
				if(task_joinCircle.getData().contains("true")){
					CommonTools.showShortToast(SjwlyqActivity.this, "添加成功");
				}else{
					CommonTools.showShortToast(SjwlyqActivity.this, "您已添加该信息");
				}
				break;
			default:
				break;
			}
		}
	};
	//广播接收器
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {

			//刷新显示
			if (gvzs != null) {
				// Redraws only when a record was loaded. Because displayShopInfo also rebinds the
				// button listeners, a redraw picks up a change in login state.
				displayShopInfo();
			}
		}


	};
	
	private void displayShopInfo(){
		// Uses default-locale formatting with grouping and at most three fraction digits. For
		// example, an area of 1500.50 is stripped to 1500.5 and shown as "1,500.5亩" under a locale
		// that groups with commas.
		NumberFormat currency = NumberFormat.getInstance();
        Gsmc.setText(gvzs.getCompanyName());  
        // Type codes 1 to 4 map to the four park labels. Any other code leaves the view's existing
        // text in place.
        if(gvzs.getLPType()==1){
			Wlyqlx.setText("储配送型物流园区");
		}else if(gvzs.getLPType()==2){
			Wlyqlx.setText("流通加工型物流园区");
		}else if(gvzs.getLPType()==3){
			Wlyqlx.setText("转运型物流园区");
		}else if(gvzs.getLPType()==4){
			Wlyqlx.setText("综合型物流园区");
		}
        Ssqy.setText(gvzs.getDistrictName());
        // A count of zero is shown as a dash placeholder with the unit rather than as "0家"; the
        // same rule applies to the zero checks that follow.
        if(gvzs.getExistEnterprisesNum()==0){
        	Yyqysl.setText("——家");
        }else{
        Yyqysl.setText(gvzs.getExistEnterprisesNum()+"家");
        }
        if(gvzs.getEnterprisesNum()==0){
        	Krz.setText("——家");
        }else{
        Krz.setText(gvzs.getEnterprisesNum()+"家");
        }
        try {
			// Any exception from conversion or formatting is caught and printed, so a bad area
			// value only leaves this field unchanged.
			Yqzmj.setText(currency.format(new BigDecimal(gvzs.getLPArea()).stripTrailingZeros())+"亩");
		} catch (Exception e) {
			e.printStackTrace();
		}  
        try {
			Kzymj.setText(currency.format(new BigDecimal(gvzs.getLPAreaRemaind()).stripTrailingZeros())+"亩");
		} catch (Exception e) {
			e.printStackTrace();
		}
        // Site area is shown in 亩 and storage area in ㎡; a zero value in either falls back to a
        // dash placeholder.
        if(gvzs.getCDArea()==0){
        	Cdmj.setText("——亩");
        }else{
        Cdmj.setText(gvzs.getCDArea()+"亩");
        }
        if(gvzs.getCCArea()==0){
        	Ccmj.setText("——㎡");
        }else{
        Ccmj.setText(gvzs.getCCArea()+"㎡");
        }
        // Range codes 1 to 3 and organiser codes 1 to 5 map to fixed labels; unmatched codes leave
        // the view untouched.
        if(gvzs.getFSrange()==1){
    		Fsfw.setText("区域物流园区");
    	}else if(gvzs.getFSrange()==2){
    		Fsfw.setText("城市物流园区");
    	}else if(gvzs.getFSrange()==3){
    		Fsfw.setText("国际物流园区");
    	}
        if(gvzs.getXingban()==1){
			Xbzt.setText("企业自办专业型");
		}else if(gvzs.getXingban()==2){
			Xbzt.setText("市场自发形成");
		}else if(gvzs.getXingban()==3){
			Xbzt.setText("政府规划");
		}else if(gvzs.getXingban()==4){
			Xbzt.setText("企业运作型");
		}else if(gvzs.getXingban()==5){
			Xbzt.setText("政府引导型");
		}
        // JavaScript is switched off before the description HTML is loaded as UTF-8 text/html with
        // an empty base URL.
        Yqms.getSettings().setJavaScriptEnabled(false);
        Yqms.loadDataWithBaseURL("", gvzs.getDescription(), "text/html", "UTF-8", "");
        Wlyqmc.setText(gvzs.getNameCHN());
        Lxr.setText(gvzs.getPerson());
		// Keeps only the first ten characters of the release time string.
		Fbsj.setText(gvzs.getReleaseTime().substring(0, 10));
		Yqdz.setText(gvzs.getLPAddress());
		// Logged-in users see the full number. Otherwise, numbers longer than seven characters
		// keep their first seven and get four asterisks, so "12345678901" becomes "1234567****".
		// Null or shorter numbers leave the view unchanged.
		if(LoginActivity.ISLOGIN){
		Lxdh.setText(gvzs.getPersonTel());
		}else{
			if (gvzs.getPersonTel() != null && gvzs.getPersonTel().length() > 7) {
				String telNum = gvzs.getPersonTel().substring(0, 7)+"****";
				System.out.println("$$$$$$"+telNum);
				Lxdh.setText(telNum);
			}
		}

		// Listeners are chosen here, not in initView, so each redraw rebinds them to match the
		// current login state. Logged in, the buttons dial or start tasks; logged out, each of the
		// three shows the same login prompt.
		if (LoginActivity.ISLOGIN) {
			btn_bd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// A null or empty phone field shows a toast instead of opening the dialer.
					if(gvzs.getPersonTel() == null || gvzs.getPersonTel().equals("")){
						CommonTools.showShortToast(SjwlyqActivity.this, "没有电话，请联系客服");
					}else{
						// When the stored field holds two numbers, only the second one is dialed.
						// Any remaining spaces are removed from the tel: URI.
						Uri uri = Uri.parse("tel:" + parse(gvzs.getPersonTel()).replace(" ",""));
						Intent it = new Intent(Intent.ACTION_DIAL, uri);
						startActivity(it);
					}
				}
			});
			btn_jh.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if(flag){
						// The identifier is turned into a string by concatenation. The task gets
						// mHandler, whose case 5 reads this field once the reply arrives, so the
						// field must be assigned before execute.
						task_joinCircle = new Task_joinCircle("" + gvzs.getIdentifier(),"6",mHandler, SjwlyqActivity.this);
						task_joinCircle.execute();
					}

				}
			});
			shoucangtupian.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					if(flag){
						// Same pattern as the join task, but the handler reads this field in case
						// 4.
						task_joinCollection = new Task_joinCollection("" + gvzs.getIdentifier(),"6",mHandler, SjwlyqActivity.this);
						task_joinCollection.execute();
					}

				}
			});
		} else {
			btn_bd.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The negative button has no listener and only dismisses the dialog. The
					// positive button opens LoginActivity on top of this activity, which stays in
					// the back stack.
					AlertDialog.Builder builder = new AlertDialog.Builder(SjwlyqActivity.this);
					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录",
							new DialogInterface.OnClickListener() {
						@Override
						public void onClick(
								DialogInterface dialog,
								int which) {
							startActivity(new Intent(
									SjwlyqActivity.this,
									LoginActivity.class));

						}
					});
					builder.create().show();
				}
			});
			btn_jh.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AlertDialog.Builder builder = new AlertDialog.Builder(SjwlyqActivity.this);
					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录",
							new DialogInterface.OnClickListener() {
						@Override
						public void onClick(
								DialogInterface dialog,
								int which) {
							startActivity(new Intent(
									SjwlyqActivity.this,
									LoginActivity.class));

						}
					});
					builder.create().show();
				}
			});
			shoucangtupian.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					AlertDialog.Builder builder = new AlertDialog.Builder(SjwlyqActivity.this);
					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录",
							new DialogInterface.OnClickListener() {
						@Override
						public void onClick(
								DialogInterface dialog,
								int which) {
							startActivity(new Intent(
									SjwlyqActivity.this,
									LoginActivity.class));

						}
					});
					builder.create().show();
				}
			});
		}
	}
	
	
	//号码较长且含多个号码时，取出后一个号码
	

	public static String parse(String numbers){ 
	  // A null field is returned as null.
	  if (null == numbers){ 
	    return null; 
	  } 
	  // Strings of twelve characters or fewer are returned unchanged, since they are taken to hold
	  // a single number.
	  if (numbers.length() > 12){ 
	    // Matches a run of digits and hyphens, then one or more separators (whitespace, '|', '/'
	    // or CR), then a second digit-and-hyphen run that is captured. Because matches() needs the
	    // whole string to fit, "0101234567 / 12345678901" yields "12345678901", while a string
	    // with a third number does not match.
	    Pattern ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)"); 
	    Matcher mth = ptn.matcher(numbers); 
	    if (mth.matches()){ 
	      final String n = mth.group(1); 
	      if (null == n){ 
	        return n; 
	      } 
	      //special for 400 phone 
	      if (n.startsWith("400")){ 
	        return n; 
	      } 
	      //still may have postfix like char like "-" 
	      if(n.length() > 7){ 
	        return n.substring(0, Math.min(11, n.length())); 
	      }else{ 
	        return n; 
	      } 
	    } 
	  } 
	  // Long strings that do not fit the two-number pattern are returned as given.
	  return numbers; 
	}
	/**
	 * Prints parse applied to a single command-line argument; with any other argument count it
	 * prints nothing.
	 */
	public static void main(String[] args) { 
		if(1 == args.length){ 
			System.out.println(SjwlyqActivity.parse(args[0])); 
		} 
	} 
	
	@Override
	protected void onStart() {
		super.onStart();
	}
	
	

}
