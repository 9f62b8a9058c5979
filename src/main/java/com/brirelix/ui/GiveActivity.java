/*
 * Shows the details of one Gives record passed in the launching intent under "give", and wires the
 * dial, collect and add buttons according to LoginActivity.ISLOGIN. onCreate registers a receiver
 * for the "刷新列表" action that redraws the details, and onDestroy unregisters it. The collect and
 * add clicks start Task_joinCollection or Task_joinCircle with mHandler. The handler reads the
 * matching task's result under message 4 or 5 and shows a toast. Message 2 builds or extends a
 * GiveListAdapter from task_getGive's data.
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
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.GiveListAdapter;
import com.brirelix.entity.Gives;
import com.brirelix.task.Task_GetGives;
import com.brirelix.task.Task_joinCircle;
import com.brirelix.task.Task_joinCollection;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.CommonTools;
import com.brirelix.widgets.XListView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 赠送信息详情
 */
public class GiveActivity extends BaseActivity {
	// 声明控件
	private TextView Gsmc,Pszxssqy;// 公司名称,配送中心所属区域
	private TextView Lb,Fukhsl;// 类别,服务客户数量
	private TextView Fwqy,Dz;// 服务区域,地址
	private TextView Gryh,Lxr;// 公司/个人用户,联系人
	private TextView Lxdh,Fbsj;// 联系电话,发布时间
	private TextView Pslb,Pszxmc,Pszxms;// 配送类别,配送中心名称,配送中心描述
	private Button btn_shoucang,btn_bd,btn_back;
	private ImageView shoucang_image;
	/**
	 * Must be true for the collect and add clicks to start their tasks.
	 */
	private boolean flag=true;
	
	/**
	 * A new instance is created on each click; mHandler reads getData from whichever instance was
	 * assigned last.
	 */
	private Task_joinCollection task_joinCollection;
	private Task_joinCircle task_joinCircle;

	private Gives gives;

	private XListView giveListView;

	private List<Gives> give_Data;

	private GiveListAdapter mAdapter;

	private Task_GetGives task_getGive;



	@Override
	protected void onDestroy() {
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_give_source_details);
		// Any broadcast with this action redraws the details. Because displayShopInfo reapplies
		// the login-dependent phone text and listeners, a change to ISLOGIN shows up here.
		IntentFilter intentFilter = new IntentFilter("刷新列表");
        registerReceiver(broadcastReceiver, intentFilter);
		// Must run before initView, because initView calls displayShopInfo, which writes to these
		// views.
		findViewById();
		initView();
		
	}
	
	 BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
	        @Override
	        public void onReceive(Context context, Intent intent) {
	        	// The broadcast can arrive while gives is still null, for example when the intent
	        	// had no "give" key.
	        	if (gives != null) {
	        		displayShopInfo();
	        	}
	        }
	    };

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void findViewById() {
		Gsmc=(TextView) this.findViewById(R.id.gongsimingcheng);
		Pszxssqy=(TextView) this.findViewById(R.id.peisongzhongxinsuoshuquyu);
		Lb=(TextView) this.findViewById(R.id.leibie);
		Fukhsl=(TextView) this.findViewById(R.id.fuwukehushuliang);
		Fwqy=(TextView) this.findViewById(R.id.fuwuquyu);
		Dz=(TextView) this.findViewById(R.id.dizhi);
		Gryh=(TextView) this.findViewById(R.id.gerenyonghu);
		Lxr=(TextView) this.findViewById(R.id.lianxiren);
		Lxdh=(TextView) this.findViewById(R.id.lianxidianhua);
		Fbsj=(TextView) this.findViewById(R.id.fabiaoshijian);	
		btn_shoucang=(Button)this.findViewById(R.id.shoucang);
		btn_bd=(Button)this.findViewById(R.id.boda);
		btn_back=(Button)this.findViewById(R.id.head_left);
		shoucang_image=(ImageView) this.findViewById(R.id.shoucang_image);
		// Swaps the pressed and released backgrounds. Returning false leaves the event unconsumed,
		// so the click listener still fires.
		btn_shoucang.setOnTouchListener(new OnTouchListener() {

			
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					v.setBackgroundResource(R.drawable.soucangimage);
				}else if(event.getAction()== MotionEvent.ACTION_UP)
				{
					v.setBackgroundResource(R.drawable.soucang1image);
				}
				return false;
			}
		});
		btn_bd.setOnTouchListener(new OnTouchListener() {

			
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					v.setBackgroundResource(R.drawable.bodaimage);
				}else if(event.getAction()== MotionEvent.ACTION_UP)
				{
					v.setBackgroundResource(R.drawable.boda1image);
				}
				return false;
			}
		});
	}

	@Override
	protected void initView() {
		// Expects getExtras() to be non-null. Without the "give" key, nothing is displayed and
		// only the back button is wired.
		if (getIntent().getExtras().containsKey("give")) {
			gives=(Gives) getIntent().getSerializableExtra("give");
			// The return skips wiring the back button, since the activity is already finishing.
			if (gives==null) {
				CommonTools.showShortToast(GiveActivity.this, "亲，加载失败了");
				finish();

				return;
			}

			displayShopInfo();

		}
		btn_back.setOnClickListener(new OnClickListener() {
			
			public void onClick(View view) {
				int key=view.getId();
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
	  * Value of msg.what that the handler's first case matches.
	  */
	 private final int MSG_Data_READY = 2;

	    public Handler mHandler = new Handler() {

	        public void handleMessage(android.os.Message msg) {
	            super.handleMessage(msg);
	            switch (msg.what) {
	                case MSG_Data_READY: {// 赠送信息数据就绪
	                    // The first message creates the adapter. Later messages append the new
	                    // page to the existing list and refresh it.
	                    if (give_Data == null) {
	                    	give_Data = task_getGive.getGiveData();
	                        mAdapter = new GiveListAdapter(GiveActivity.this, give_Data,
	                                  R.layout.activity_give_source_details,
	                                new int[] { R.id.gongsimingcheng, R.id.peisongzhongxinsuoshuquyu,
	                                        R.id.leibie, R.id.fuwukehushuliang, R.id.fuwuquyu,R.id.dizhi,
	                                        R.id.gerenyonghu, R.id.lianxiren,R.id.lianxidianhua,R.id.fabiaoshijian}, true);
	                        giveListView.setAdapter(mAdapter);
	                    } else {// 获取更多时，将新数据添加至老数据集中
	                    	give_Data.addAll(task_getGive.getGiveData());
	                        mAdapter.reloadData(give_Data);
	                        mAdapter.notifyDataSetChanged();
	                    	
	                    }
	                   
	                }break;
	                 case 4:
		               	 // A result containing "true" counts as success. Any other text is
		               	 // reported as already collected.
		               	 if (task_joinCollection.getData().contains("true")) {
								CommonTools.showShortToast(GiveActivity.this, "收藏成功");
							} else {
								CommonTools.showShortToast(GiveActivity.this, "您已收藏该信息");
								
							}
			               		break;
		            case 5:
			               	 // Same rule for the add result: "true" anywhere in the text means
			               	 // added.
			               	 if (task_joinCircle.getData().contains("true")) {
									CommonTools.showShortToast(GiveActivity.this, "添加成功");
								} else {
									CommonTools.showShortToast(GiveActivity.this, "您已添加该信息");
									
								}
				               		break;
	                default:
	                    break;
	            }
	        }

	    };
	private void displayShopInfo() {
		Gsmc.setText(gives.getNameCHN());
		Pszxssqy.setText(gives.getDCRegionName());
		// ServerType values 1 to 16 map to category names. Any other value leaves Lb with whatever
		// text it already had.
		if (gives.getServerType()==1) {
			Lb.setText("食品酒水");
		}else if(gives.getServerType()==2){
			Lb.setText("服饰鞋包");
		}else if(gives.getServerType()==3){
			Lb.setText("家电/数码");
		}else if(gives.getServerType()==4){
			Lb.setText("家居用品");
		}else if(gives.getServerType()==5){
			Lb.setText("图书/音像制品");
		}else if(gives.getServerType()==6){
			Lb.setText("花卉植物");
		}else if(gives.getServerType()==7){
			Lb.setText("医药药品");
		}else if(gives.getServerType()==8){
			Lb.setText("汽车车辆");
		}else if(gives.getServerType()==9){
			Lb.setText("钢铁机械");
		}else if(gives.getServerType()==10){
			Lb.setText("清洁用品");
		}else if(gives.getServerType()==11){
			Lb.setText("劳保五金");
		}else if(gives.getServerType()==12){
			Lb.setText("家禽牲畜");
		}else if(gives.getServerType()==13){
			Lb.setText("瓜果蔬菜");
		}else if(gives.getServerType()==14){
			Lb.setText("家具建材");
		}else if(gives.getServerType()==15){
			Lb.setText("耐火材料");
		}else if(gives.getServerType()==16){
			Lb.setText("其它");
		}
		// Appends the unit "个", so 12 becomes "12个".
		Fukhsl.setText(gives.getKehuCount()+"个");
		Fwqy.setText(gives.getServerRegion());
		Dz.setText(gives.getDCAddress());
		// isEmpty also treats whitespace-only names as empty, so the entry is labelled as a
		// personal user.
		if (isEmpty(gives.getCompanyName())) {
			Gryh.setText("个人用户");
		}else{
			Gryh.setText(gives.getCompanyName());
		}
		Lxr.setText(gives.getPerson());
		// Logged-in users see the full number. Otherwise the first 7 characters are kept and the
		// rest masked, so "13812345678" shows as "1381234****". A number of 7 characters or fewer
		// leaves Lxdh unchanged.
		if (LoginActivity.ISLOGIN) {
			Lxdh.setText(gives.getPersonTel());
		}
		else {
			if (gives.getPersonTel() != null && gives.getPersonTel().length()>7) {
				String telNum=gives.getPersonTel().substring(0, 7)+"****";
				System.out.println("$$$$$$"+telNum);
				Lxdh.setText(telNum);
	
			}
		}
		// Keeps the first 10 characters, the date part of a "yyyy-MM-dd HH:mm" style value. This
		// throws if the value is null or shorter than 10 characters.
		Fbsj.setText(gives.getReleaseTime().substring(0, 10));
		// Listeners are replaced on every call, so a refresh after login swaps the login prompts
		// for the real actions.
		if (LoginActivity.ISLOGIN) {
			btn_bd.setOnClickListener(new OnClickListener() {
	
				public void onClick(View v) {
					// 拨打电话
					if (gives.getPersonTel() == null || gives.getPersonTel().equals("")) {
						CommonTools.showShortToast(GiveActivity.this, "没有电话，请联系客服");
					}
					else {
						// parse picks the second number out of a combined field, and spaces are
						// stripped. ACTION_DIAL only opens the dialer with the number filled in;
						// it does not place the call.
						Uri uri=Uri.parse("tel:"+parse(gives.getPersonTel()).replace(" ", "") );
						Intent it=new Intent(Intent.ACTION_DIAL,uri);
						startActivity(it);
					}
					
				}
			});
			btn_shoucang.setOnClickListener(new OnClickListener() {
				
				public void onClick(View view) {
					if (flag) {
						// Passes the identifier as a string plus the type argument "3". The
						// handler's case 5 reads this task's result.
						task_joinCircle=new Task_joinCircle(gives.getIdentifier()+"","3",mHandler,GiveActivity.this);
						task_joinCircle.execute();
					}
				}
			});
			shoucang_image.setOnClickListener(new OnClickListener() {
				
				public void onClick(View view) {
					if (flag) {
					// Same arguments as the add task. The handler's case 4 reads this task's
					// result.
					task_joinCollection=new Task_joinCollection(gives.getIdentifier()+"","3",mHandler,GiveActivity.this);
					task_joinCollection.execute();
					}
				}
			});
		}
		else {
			// When not logged in, the dial, collect image and collect button all show the same
			// dialog, offering to open LoginActivity.
			btn_bd.setOnClickListener(new OnClickListener() {
				
				public void onClick(View view) {
					AlertDialog.Builder builder = new AlertDialog.Builder(GiveActivity.this);
					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							startActivity(new Intent(GiveActivity.this,LoginActivity.class));
							
						}
					});
					builder.create().show();
				}
			});
			shoucang_image.setOnClickListener(new OnClickListener() {
				
				public void onClick(View view) {
					AlertDialog.Builder builder = new AlertDialog.Builder(GiveActivity.this);
					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							startActivity(new Intent(GiveActivity.this,LoginActivity.class));
							
						}
					});
					builder.create().show();
				}
			});
			btn_shoucang.setOnClickListener(new OnClickListener() {
				
				public void onClick(View view) {
					AlertDialog.Builder builder = new AlertDialog.Builder(GiveActivity.this);
					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							startActivity(new Intent(GiveActivity.this,LoginActivity.class));
							
						}
					});
					builder.create().show();
				}
			});
		}
	}
	
	/**
	 * 电话号码标准化处理
	 * @param numbers 电话号码
	 * @return 如果号码格式能够识别，则返回其中第二个号码；否则原样返回
	 */
	public static String parse(String numbers)
	{
	if (numbers == null)
	{
	return null;
	}
	else if (numbers.length() <= 12)
	{
	return numbers;
	}
	
	// The whole string must be a first run of digits and hyphens, then separators (whitespace,
	// '|', '/' or CR), then a second run that is captured. For example, "0371-1234567 13812345678"
	// yields "13812345678".
	Pattern ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
	Matcher mth = ptn.matcher(numbers);
	
	if (mth.matches())
	{
	String n = mth.group(1);
	
	if (n == null)
	{
	return n;
	}
	// Non-400 numbers longer than 7 characters are cut to at most 11, so "139123456789012" becomes
	// "13912345678". Numbers starting with 400 are kept whole.
	if (!n.startsWith("400") && n.length() > 7)
	{
	return n.substring(0,Math.min(11, n.length()));
	}
	
	return n;
	}
	
	// Long strings that don't fit the two-number pattern are returned unchanged.
	return numbers;
	}
	
	
	
	/**
	 * Prints parse applied to a single command-line argument. Any other argument count prints
	 * nothing.
	 */
	public static void main(String[] args)
	{
	if (args.length == 1)
	{
	System.out.println(parse(args[0]));
	}
	
	}
	@Override
	protected void onStart() {
		super.onStart();
	}
    /**
     * Returns true for null, "" or strings made only of spaces, tabs, CR and LF. For example, "
     * \t" gives true and " a" gives false.
     */
    public static boolean isEmpty(String input) { 
    	if (input == null || "".equals(input)) 
    	return true; 
    	for (int i = 0; i < input.length(); i++) {
    		char c = input.charAt(i); 
    		if (c != ' ' && c != '\t' && c != '\r' && c != '\n') 
    		{ return false; } 
    		} 
    	return true; 
    }
}
