/*
 * Displays one finance product passed in the "money" intent extra, filling the text views and
 * choosing what the phone, favourite and circle buttons do from the login state. displayShopInfo
 * does all of the binding and runs again whenever a "刷新列表" broadcast arrives, so a change to
 * LoginActivity.ISLOGIN by then switches the shown number and the button behaviour. The
 * add-to-circle and collect actions start tasks that report back through mHandler, which shows a
 * toast based on each task's reply text. parse picks the second of several phone numbers in one
 * string for the dial intent, and main runs parse from a command line.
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
import com.brirelix.adapter.MoneyListAdapter;
import com.brirelix.entity.Moneys;
import com.brirelix.task.Task_GetMoneys;
import com.brirelix.task.Task_joinCircle;
import com.brirelix.task.Task_joinCollection;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.CommonTools;
import com.brirelix.widgets.XListView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 此页面是金融点击进入的详情页面
 */
public class MoneyActivity extends BaseActivity {

	private Button btn_back, btn_shoucang, btn_bd;
	private ImageView shoucang_image;
	private Moneys moneys;
	private TextView Wljrcp, Wljrcpnr, Jrcplx, Jg, Jrssqy, Gsdz, Gsmc, Fbsj, Lxr, Lxdh, Gswz;
	private MoneyListAdapter mAdapter;
	private List<Moneys> money_Data;
	private Task_GetMoneys task_getMoney;
	private TextView title;
	private XListView moneyListView;
	private Task_joinCircle task_joinCircle;
	private Task_joinCollection task_joinCollection;
	private boolean flag = true;

	private final int MSG_Data_READY = 2;
	/**
	 * Reply codes: 2 appends product lists read from task_getMoney, 4 reports the collect task and
	 * 5 the add-to-circle task; each case reads the field holding the task that was started last.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:
				if (money_Data == null) {
					money_Data = task_getMoney.getMoneyData();
					mAdapter = new MoneyListAdapter(MoneyActivity.this, money_Data,
							R.layout.activity_money_source_details, new int[] { R.id.wuliujinrongchanpin,
									R.id.jinrongchanpinleixing, R.id.jigou, R.id.jinrongsuoshuquyu, R.id.gongsidizhi,
									R.id.gongsimingcheng, R.id.lianxiren, R.id.lianxidianhua, R.id.fabiaoshijian }, true);
					moneyListView.setAdapter(mAdapter);
				} else {
					money_Data.addAll(task_getMoney.getMoneyData());
					mAdapter.reloadData(money_Data);
					mAdapter.notifyDataSetChanged();
				}
				break;
			case 4:
				// The reply text only needs to contain "true" to count as success; any other text
				// is reported as already collected.
				if (task_joinCollection.getData().contains("true")) {
					CommonTools.showShortToast(MoneyActivity.this, "收藏成功");
				}
				else{
					CommonTools.showShortToast(MoneyActivity.this, "您已收藏该信息");
				}
				break;
			case 5:
				// Same test as above, applied to the add-to-circle reply.
				if (task_joinCircle.getData().contains("true")) {
					CommonTools.showShortToast(MoneyActivity.this, "添加成功");
				}
				else{
					CommonTools.showShortToast(MoneyActivity.this, "您已添加该信息");
				}
				break;
			default:
				break;
			}
		}
	};

	/**
	 * Rebinding here re-reads LoginActivity.ISLOGIN, so once it is true the phone number is shown
	 * in full and the login prompts are replaced by the real actions.
	 */
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (moneys != null) {
				displayShopInfo();
			}
		}
	};

	@Override
	protected void onDestroy() {
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_money_source_details);
		IntentFilter intentFilter = new IntentFilter("刷新列表");
		registerReceiver(broadcastReceiver, intentFilter);
		title = (TextView) findViewById(R.id.title);
		findViewById();
		initView();
		// The title comes from the static IndexActivity.titlt, not from this activity's intent.
		title.setText(IndexActivity.titlt);
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void findViewById() {
		Wljrcp = (TextView) findViewById(R.id.wuliujinrongchanpin);
		Jrcplx = (TextView) findViewById(R.id.jinrongchanpinleixing);
		Jg = (TextView) findViewById(R.id.jigou);
		Jrssqy = (TextView) findViewById(R.id.jinrongsuoshuquyu);
		Gsdz = (TextView) findViewById(R.id.gongsidizhi);
		Gsmc = (TextView) findViewById(R.id.gongsimingcheng);
		Lxr = (TextView) findViewById(R.id.lianxiren);
		Lxdh = (TextView) findViewById(R.id.lianxidianhua);
		Fbsj = (TextView) findViewById(R.id.fabiaoshijian);
		btn_shoucang = (Button) findViewById(R.id.shoucang);
		btn_bd = (Button) findViewById(R.id.boda);
		btn_back = (Button) findViewById(R.id.head_left);
		shoucang_image = (ImageView) findViewById(R.id.shoucang_image);
		btn_shoucang.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.soucangimage);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.soucang1image);
				}
				// Returning false leaves the event unconsumed, so the click listener set in
				// displayShopInfo still fires; only the background swaps between the pressed and
				// released images.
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
				// Same pressed and released swap for the dial button, again leaving the click to
				// its listener.
				return false;
			}
		});
	}

	@Override
	protected void initView() {
		// getExtras() must be non-null here; without a "money" key nothing is bound, and the dial
		// and favourite buttons get no click action.
		if (getIntent().getExtras().containsKey("money")) {
			moneys = (Moneys) this.getIntent().getSerializableExtra("money");
			// A null product ends the screen before the back and navigation listeners are
			// attached.
			if (moneys == null) {
				CommonTools.showShortToast(this, "亲，加载失败了");
				finish();
				return;
			}
			displayShopInfo();
		}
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
		// 线路导航
		findViewById(R.id.xianludaohang).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Only MapX is checked; MapY is passed as latitude and MapX as longitude with no
				// further checks.
				if (moneys.getMapX() == null || moneys.getMapX().equals("")) {
					Toast.makeText(MoneyActivity.this, "商家暂未提供位置信息", Toast.LENGTH_LONG).show();
					return;
				}
				Intent intent = new Intent(MoneyActivity.this, RoutePlanSearchActivity.class);
				intent.putExtra("lat", moneys.getMapY());// 用经纬度作为导航的目标点。
				intent.putExtra("lng", moneys.getMapX());
				startActivity(intent);
			}
		});
	}

	/**
	 * 显示数据
	 */
	private void displayShopInfo() {
		// Every field is rewritten from moneys on each call, so a repeated broadcast shows the
		// same data and refreshes only the login-dependent parts.
		Wljrcp.setText(moneys.getNameCHN());
		// Type values outside 1 to 4, and 1 to 3 for the institution below, leave the label as the
		// layout set it.
		if (moneys.getFinanceType() == 1) {
			Jrcplx.setText("车险");
		} else if (moneys.getFinanceType() == 2) {
			Jrcplx.setText("仓单质押");
		} else if (moneys.getFinanceType() == 3) {
			Jrcplx.setText("贷款");
		} else if (moneys.getFinanceType() == 4) {
			Jrcplx.setText("货运险");
		}
		if (moneys.getTheFinanceType() == 1) {
			Jg.setText("银行");
		} else if (moneys.getTheFinanceType() == 2) {
			Jg.setText("保险公司");
		} else if (moneys.getTheFinanceType() == 3) {
			Jg.setText("代理公司");
		}
		Jrssqy.setText(moneys.getLFRegionName());
		Gsdz.setText(moneys.getLFAddress());
		Gsmc.setText(moneys.getCompanyName());
		Lxr.setText(moneys.getPerson());
		if(LoginActivity.ISLOGIN){
			 Lxdh.setText(moneys.getPersonTel());
		}else{
			// 未登录时隐藏电话后几位
			if(moneys.getPersonTel() != null && moneys.getPersonTel().length()>7){
				String telNum = moneys.getPersonTel().substring(0,7)+"****";
				System.out.println("$$$$$$"+telNum);
				Lxdh.setText(telNum);
			}
			
		}
		// Keeps only the first ten characters of the release time, so the value must be at least
		// ten characters long.
		Fbsj.setText(moneys.getReleaseTime().substring(0, 10));
		if (LoginActivity.ISLOGIN) {
			// 拨打电话
			btn_bd.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (moneys.getPersonTel() == null || moneys.getPersonTel().equals("")) {
						CommonTools.showShortToast(MoneyActivity.this, "没有电话，请联系客服");
					}
					else{
						// The number is passed through parse first. Any remaining spaces are
						// removed from the tel: URI.
						Uri uri = Uri.parse("tel:" + parse(moneys.getPersonTel()).replace(" ", ""));
						// ACTION_DIAL opens the dialer with the number filled in; the user still
						// places the call.
						Intent it = new Intent(Intent.ACTION_DIAL, uri);
						startActivity(it);
					}
				}
			});
			btn_shoucang.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View v) {
					if(flag==true){
						// Both favourite actions send the product identifier as text with the
						// fixed code "5" and pass mHandler, which receives the task's reply.
						task_joinCircle = new Task_joinCircle(moneys.getIdentifier()+"", "5", mHandler,MoneyActivity.this);
						task_joinCircle.execute();
					}
				}
			});
			shoucang_image.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if(flag==true){
						task_joinCollection = new Task_joinCollection(moneys.getIdentifier()+"", "5", mHandler,MoneyActivity.this);
						task_joinCollection.execute();
					}
				}
			});

		} else {

			btn_bd.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// Without a login, each of the three buttons shows the same prompt; "登录" opens
					// LoginActivity and "不登录" just closes the dialog.
					AlertDialog.Builder builder = new AlertDialog.Builder(MoneyActivity.this);
					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							startActivity(new Intent(MoneyActivity.this, LoginActivity.class));
						}
					});
					builder.create().show();
				}
			});
			btn_shoucang.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					AlertDialog.Builder builder = new AlertDialog.Builder(MoneyActivity.this);
					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							startActivity(new Intent(MoneyActivity.this, LoginActivity.class));
						}
					});
					builder.create().show();
					
				}
			});
			shoucang_image.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					AlertDialog.Builder builder = new AlertDialog.Builder(MoneyActivity.this);
					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							startActivity(new Intent(MoneyActivity.this, LoginActivity.class));
						}
					});
					builder.create().show();
					
				}
			});
		}
	}
	

	/**
	 * 从含多个号码的字符串中取出第二个号码，非400号码最多保留11位
	 */
	public static String parse(final String phoneNumber) {
		// A null input is returned as null, and strings of twelve characters or fewer are returned
		// unchanged.
		String number = phoneNumber;
		if (phoneNumber == null) {
			return number;
		}
		if (phoneNumber.length() > 12) {
			// The whole string must match: a first number made of digits and dashes, a run of
			// separators (whitespace, '|', '/' or carriage return), then the captured second
			// number.
			final Pattern ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)"); //$NON-NLS-1$
			final Matcher mth = ptn.matcher(phoneNumber);
			if (mth.matches()) {
				number = mth.group(1);
				// Example: "0000-1111111 / 0000-2222222" yields "0000-2222222", which is cut to
				// eleven characters as "0000-222222"; a second number starting with 400 is kept
				// whole.
				if (number != null && !number.startsWith("400") && number.length() > 7) { //$NON-NLS-1$
					number = number.substring(0, Math.min(11, number.length()));
				}
			}
		}
		// A long string holding only one number, for example "0000-111112222", does not match and
		// is returned as given.
		return number;
	}

	// 命令行测试入口
	public static void main(final String[] args) {
		// Prints the parsed result only when exactly one argument is given.
		if (args.length == 1) {
			System.out.println(MoneyActivity.parse(args[0]));
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	

}
