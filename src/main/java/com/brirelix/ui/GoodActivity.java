/*
 * Shows the details of one goods listing received as the "good" intent extra, turning its numeric
 * codes into Chinese labels and masking the contact phone for users who are not logged in.
 * displayShopInfo runs once from initView and again on every "刷新列表" broadcast, so a login
 * elsewhere makes a later refresh rebind the buttons from login prompts to the dial, contacts and
 * collection actions. Those actions start background tasks that report back through mHandler by
 * message code, and the handler shows a toast chosen by the task's result text. The receiver is
 * registered in onCreate and unregistered in onDestroy.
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
import com.brirelix.adapter.GoodListAdapter;
import com.brirelix.entity.Goods;
import com.brirelix.task.Task_GetGoods;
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

/**
 * 货源详情
 * 
 */
public class GoodActivity extends BaseActivity {
	private Button Tel_But, shoucang_But, btn_back, Complaints_But,
			Ranging_But;
	private ImageView shoucangtupian_But;
	private XListView goodListView;
	private List<Goods> good_Data;
	private Goods goods;
	private TextView Start, End, GoodsStandard, GoodsLeixing, CarInfo,
			TransportMode, ExpectFreight, ExpectFreight_number,
			qiwangjiagedanwei, yunshuleixing, gongsimingcheng, Contacts,
			Tel_Text, PublishDate, comany_name, GoodsInfo, Notes,
			facheshijian;

	// 添加通讯录
	private Task_joinCircle task_joinCircle;
	// 收藏数据任务
	private Task_joinCollection task_joinCollection;
	/**
	 * Both task listeners start a request only while this is true; nothing shown here sets it to
	 * false.
	 */
	private boolean flag = true;
	/**
	 * Values of msg.what that mHandler switches on; the contacts reply uses the bare literal 5
	 * instead of a constant, and codes 1 and 3 are accepted but do nothing.
	 */
	private final int MSG_Data_LOADLING = 1;
	private final int MSG_Data_READY = 2;
	private final int MSG_Collection_READY = 4;
	private final int MSG_Area_READY = 3;
	private Task_GetGoods task_getGood;
	private GoodListAdapter mAdapter;
	/**
	 * The no-argument Handler binds to the looper of the thread that builds the activity, so task
	 * replies run on the UI thread and may touch views directly.
	 */
	public Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_LOADLING:
				break;
			case MSG_Data_READY:
				// 解析货源详情数据
				if (good_Data == null) {
					good_Data = task_getGood.getGoodData();
					mAdapter = new GoodListAdapter(GoodActivity.this,
							good_Data, R.layout.goods_details, new int[] {
									R.id.GoodsSourceDetails_Start,
									R.id.GoodsSourceDetails_End,
									R.id.GoodsSourceDetails_GoodsStandard,
									R.id.GoodsSourceDetails_GoodsLeixing,
									R.id.GoodsSourceDetails_CarInfo,
									R.id.GoodsSourceDetails_TransportMode,
									R.id.GoodsSourceDetails_ExpectFreight,
									R.id.GoodsSourceDetails_ExpectFreight_number,
									R.id.qiwangjiagedanwei,
									R.id.GoodsSourceDetails_yunshuleixing,
									R.id.GoodsSourceDetails_gongsimingcheng,
									R.id.GoodsSourceDetails_Contacts,
									R.id.GoodsSourceDetails_Tel_Text,
									R.id.GoodsSourceDetails_PublishDate }, true);
					goodListView.setAdapter(mAdapter);
				} else {
					good_Data.addAll(task_getGood.getGoodData());
					mAdapter.reloadData(good_Data);
					mAdapter.notifyDataSetChanged();
				}
				break;
			case MSG_Area_READY:
				break;
			case MSG_Collection_READY:
				// 收藏数据Handler
				if (task_joinCollection.getData().contains("true")) {
					CommonTools.showShortToast(GoodActivity.this, "收藏成功");
				} else {
					CommonTools.showShortToast(GoodActivity.this, "您已收藏该信息");
				}
				break;
			case 5:
				// 添加通讯录handler
				if (task_joinCircle.getData().contains("true")) {
					CommonTools.showShortToast(GoodActivity.this, "添加成功");
				} else {
					CommonTools.showShortToast(GoodActivity.this, "您已添加该信息");
				}
				break;

			default:
				break;
			}
		};
	};

	/**
	 * Lets other screens ask this one to redraw, for example after a login changes
	 * LoginActivity.ISLOGIN.
	 */
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// goods stays null when the intent had no "good" extra, and displayShopInfo would fail
			// without it.
			if (goods != null) {
				displayShopInfo();
			}
		}
	};

	@Override
	protected void onDestroy() {
		// Pairs with the registration in onCreate; the receiver holds the activity, so it must be
		// released here.
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_goods_source_details);
		// Must run before initView, because initView calls displayShopInfo, which writes to these
		// view fields.
		findViewById();
		initView();
		// The action must match, character for character, the action string the sender broadcasts.
		IntentFilter intentFilter = new IntentFilter("刷新列表");
		this.registerReceiver(broadcastReceiver, intentFilter);

	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	protected void findViewById() {
		Start = (TextView) findViewById(R.id.GoodsSourceDetails_Start);
		End = (TextView) findViewById(R.id.GoodsSourceDetails_End);
		GoodsStandard = (TextView) findViewById(R.id.GoodsSourceDetails_GoodsStandard);
		GoodsLeixing = (TextView) findViewById(R.id.GoodsSourceDetails_GoodsLeixing);
		CarInfo = (TextView) findViewById(R.id.GoodsSourceDetails_CarInfo);
		TransportMode = (TextView) findViewById(R.id.GoodsSourceDetails_TransportMode);
		ExpectFreight = (TextView) findViewById(R.id.GoodsSourceDetails_ExpectFreight);
		ExpectFreight_number = (TextView) findViewById(R.id.GoodsSourceDetails_ExpectFreight_number);
		qiwangjiagedanwei = (TextView) findViewById(R.id.qiwangjiagedanwei);
		yunshuleixing = (TextView) findViewById(R.id.GoodsSourceDetails_yunshuleixing);
		gongsimingcheng = (TextView) findViewById(R.id.GoodsSourceDetails_gongsimingcheng);
		Contacts = (TextView) findViewById(R.id.GoodsSourceDetails_Contacts);
		Tel_Text = (TextView) findViewById(R.id.GoodsSourceDetails_Tel_Text);
		PublishDate = (TextView) findViewById(R.id.GoodsSourceDetails_PublishDate);
		facheshijian = (TextView) findViewById(R.id.GoodsSourceDetails_Facheriqi);
		Tel_But = (Button) findViewById(R.id.boda);
		btn_back = (Button) findViewById(R.id.head_left);
		shoucang_But = (Button) findViewById(R.id.jiehuo);
		shoucangtupian_But = (ImageView) findViewById(R.id.shoucangtupian);
		// Only swaps the pressed and released artwork; returning false leaves the event unconsumed
		// so the click listener still fires.
		shoucang_But.setOnTouchListener(new View.OnTouchListener() {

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
		Tel_But.setOnTouchListener(new View.OnTouchListener() {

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
		// If the extra is absent, no details are shown, but the back and route listeners below are
		// still bound.
		if (getIntent().getExtras().containsKey("good")) {
			goods = (Goods) getIntent().getSerializableExtra("good");
			// A present key with a null value closes the screen; the return skips binding
			// listeners for a finishing activity.
			if (goods == null) {
				CommonTools.showShortToast(GoodActivity.this, "亲，加载失败了");
				finish();
				return;
			}
			displayShopInfo();
		}

		btn_back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				int id = arg0.getId();
				switch (id) {
				case R.id.head_left:
					finish();
					break;

				default:
					break;
				}
			}
		});
		findViewById(R.id.xianludaohang).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// Only the longitude is checked; when it is set, the latitude is passed
						// through as stored, even if null.
						if (goods.getMapX() == null
								|| goods.getMapX().equals("")) {
							Toast.makeText(GoodActivity.this, "商家暂未提供位置信息",
									Toast.LENGTH_LONG).show();
						} else {
							Intent intent = new Intent(GoodActivity.this,
									RoutePlanSearchActivity.class);
							// Latitude comes from mapY and longitude from mapX.
							intent.putExtra("lat", goods.getMapY());
							intent.putExtra("lng", goods.getMapX());
							startActivity(intent);
						}

					}
				});
	}

	@SuppressWarnings("deprecation")
	private void displayShopInfo() {
		// Formats with the default locale's grouping and fraction rules, after stripTrailingZeros
		// drops zeros such as "12.50" becoming 12.5.
		NumberFormat nf = NumberFormat.getInstance();
		Start.setText(goods.getSendAddress());
		End.setText(goods.getReceiveAddress());
		GoodsStandard.setText(goods.getNameCHN());
		// Codes outside 1 to 8 leave whatever text the view already holds.
		if (goods.getGoodsType() == 1) {
			GoodsLeixing.setText("不限");
		} else if (goods.getGoodsType() == 2) {
			GoodsLeixing.setText("普通货物");
		} else if (goods.getGoodsType() == 3) {
			GoodsLeixing.setText("大件货物");
		} else if (goods.getGoodsType() == 4) {
			GoodsLeixing.setText("鲜活易腐");
		} else if (goods.getGoodsType() == 5) {
			GoodsLeixing.setText("危险货物");
		} else if (goods.getGoodsType() == 6) {
			GoodsLeixing.setText("贵重货物");
		} else if (goods.getGoodsType() == 7) {
			GoodsLeixing.setText("保温冷藏");
		} else if (goods.getGoodsType() == 8) {
			GoodsLeixing.setText("搬家货物");
		}
		CarInfo.setText(goods.getVehicleTypeName());
		if (goods.getTransferType() == 1) {
			TransportMode.setText("整车");
		} else if (goods.getTransferType() == 2) {
			TransportMode.setText("零担");
		}

		try {
			// Weight wins when present; only a blank weight falls back to volume. A null or
			// non-numeric value makes BigDecimal throw, the catch below swallows it, and the view
			// keeps its previous text.
			if (isEmpty(goods.getGoodsWeight())) {
				ExpectFreight.setText("货物体积:"
						+ nf.format(new BigDecimal(goods.getGoodsBulk())
								.stripTrailingZeros()) + "m³");

			} else {
				ExpectFreight.setText("货物重量:"
						+ nf.format(new BigDecimal(goods.getGoodsWeight())
								.stripTrailingZeros()) + "t");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A null price means it is to be negotiated by phone, so the unit label is blanked too; an
		// empty string is still shown as a price.
		if (goods.getPrice() == null) {
			ExpectFreight_number.setText("电议");
		} else {
			ExpectFreight_number.setText(goods.getPrice());
		}

		if (goods.getPrice() == null) {
			qiwangjiagedanwei.setText("");
		} else if (goods.getUnitType() == 1) {
			qiwangjiagedanwei.setText("元/吨");
		} else if (goods.getUnitType() == 2) {
			qiwangjiagedanwei.setText("元/公斤");
		} else if (goods.getUnitType() == 3) {
			qiwangjiagedanwei.setText("元/立方米");
		} else if (goods.getUnitType() == 4) {
			qiwangjiagedanwei.setText("元/车");
		} else if (goods.getUnitType() == 5) {
			qiwangjiagedanwei.setText("元/GP");
		} else if (goods.getUnitType() == 6) {
			qiwangjiagedanwei.setText("元/20GP");
		} else if (goods.getUnitType() == 7) {
			qiwangjiagedanwei.setText("元/40GP");
		} else if (goods.getUnitType() == 8) {
			qiwangjiagedanwei.setText("元/m²/年");
		} else if (goods.getUnitType() == 9) {
			qiwangjiagedanwei.setText("元/m²/月");
		} else if (goods.getUnitType() == 10) {
			qiwangjiagedanwei.setText("元/m²/天");
		} else if (goods.getUnitType() == 11) {
			qiwangjiagedanwei.setText("元/件");
		} else if (goods.getUnitType() == 12) {
			qiwangjiagedanwei.setText("元/件");
		} else if (goods.getUnitType() == 13) {
			qiwangjiagedanwei.setText("元/台");
		} else if (goods.getUnitType() == 14) {
			qiwangjiagedanwei.setText("元/辆");
		} else if (goods.getUnitType() == 15) {
			qiwangjiagedanwei.setText("元/个");
		} else if (goods.getUnitType() == 16) {
			qiwangjiagedanwei.setText("元/公里");
		}
		// Requirement codes not listed here leave the view unchanged.
		if (goods.getRequirementVehicleType() == 4) {
			yunshuleixing.setText("单车");
		} else if (goods.getRequirementVehicleType() == 12) {
			yunshuleixing.setText("自卸车");
		} else if (goods.getRequirementVehicleType() == 16) {
			yunshuleixing.setText("牵引车");
		} else if (goods.getRequirementVehicleType() == 19) {
			yunshuleixing.setText("其它");
		} else if (goods.getRequirementVehicleType() == 20) {
			yunshuleixing.setText("厢式车");
		} else if (goods.getRequirementVehicleType() == 21) {
			yunshuleixing.setText("敞篷车");
		} else if (goods.getRequirementVehicleType() == 22) {
			yunshuleixing.setText("罐式车");
		} else if (goods.getRequirementVehicleType() == 23) {
			yunshuleixing.setText("高栏车");
		} else if (goods.getRequirementVehicleType() == 24) {
			yunshuleixing.setText("中栏车");
		} else if (goods.getRequirementVehicleType() == 25) {
			yunshuleixing.setText("低栏车");
		} else if (goods.getRequirementVehicleType() == 26) {
			yunshuleixing.setText("平板车");
		} else if (goods.getRequirementVehicleType() == 27) {
			yunshuleixing.setText("半挂");
		} else if (goods.getRequirementVehicleType() == 28) {
			yunshuleixing.setText("全挂");
		} else if (goods.getRequirementVehicleType() == 29) {
			yunshuleixing.setText("加长挂");
		} else if (goods.getRequirementVehicleType() == 30) {
			yunshuleixing.setText("拖挂");
		} else if (goods.getRequirementVehicleType() == 31) {
			yunshuleixing.setText("冷藏车");
		} else if (goods.getRequirementVehicleType() == 32) {
			yunshuleixing.setText("集装箱车");
		} else if (goods.getRequirementVehicleType() == 33) {
			yunshuleixing.setText("前四后四");
		} else if (goods.getRequirementVehicleType() == 34) {
			yunshuleixing.setText("前四后八");
		} else if (goods.getRequirementVehicleType() == 1) {
			yunshuleixing.setText("大型卡车");
		}

		// This runs after the vehicle type name is written to CarInfo, so a matching validity code
		// replaces that text; any other value keeps the vehicle name.
		if (goods.getIsLongTime() == 1) {
			CarInfo.setText("1天");
		} else if (goods.getIsLongTime() == 3) {
			CarInfo.setText("3天");
		} else if (goods.getIsLongTime() == 5) {
			CarInfo.setText("5天");
		} else if (goods.getIsLongTime() == 10) {
			CarInfo.setText("10天");
		} else if (goods.getIsLongTime() == 15) {
			CarInfo.setText("15天");
		} else if (goods.getIsLongTime() == 20) {
			CarInfo.setText("20天");
		} else if (goods.getIsLongTime() == 30) {
			CarInfo.setText("30天");
		} else if (goods.getIsLongTime() == 10000) {
			CarInfo.setText("长期有效");
		}
		// Blank means null or only spaces, tabs and line breaks, per isEmpty.
		if (isEmpty(goods.getCompanyName())) {
			gongsimingcheng.setText("个人用户");
		} else {
			gongsimingcheng.setText(goods.getCompanyName());
		}
		Contacts.setText(goods.getPerson());
		// The login flag is read on each call, so a refresh after login shows the full number.
		if (LoginActivity.ISLOGIN) {
			Tel_Text.setText(goods.getPersonTel());
		} else {
			// Keeps the first seven characters and appends four asterisks: "13800138000" becomes
			// "1380013****". Numbers of seven characters or fewer are not written at all.
			if (goods.getPersonTel() != null && goods.getPersonTel().length() > 7) {
				String str = goods.getPersonTel().substring(0, 7) + "****";
				System.out.println("$$$$$$" + str);
				Tel_Text.setText(str);
			}
		}

		// Both times are assumed to start with a ten-character date; a null or shorter string
		// throws and stops the rest of this method.
		PublishDate.setText(goods.getReleaseTime().substring(0, 10));
		facheshijian.setText(goods.getBeginTime().substring(0, 10));

		// Listeners are rebound on every call, replacing the previous ones, which is how a refresh
		// switches the buttons between login prompts and real actions.
		if (LoginActivity.ISLOGIN) {
			Tel_But.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (goods.getPersonTel() == null || goods.getPersonTel().equals("")) {
						CommonTools.showShortToast(GoodActivity.this,
								"没有商家电话，请联系客服");
					} else {
						// parse picks the second number out of a combined entry, then spaces are
						// removed so the dialer gets one number; ACTION_DIAL only opens the dialer
						// without calling.
						Uri uri = Uri.parse("tel:"
								+ parse(goods.getPersonTel()).replace(" ",
										""));
						Intent it = new Intent(Intent.ACTION_DIAL, uri);
						startActivity(it);
					}

				}
			});
			// The button sends the contacts request, answered as message 5. The image sends the
			// collection request, answered as MSG_Collection_READY.
			shoucang_But.setOnClickListener(new goods_tongxunluOnClickListener());
			shoucangtupian_But
					.setOnClickListener(new goods_shoucangOnClickListener());
		} else {
			// While logged out, all three buttons show the same prompt; choosing to log in opens
			// LoginActivity and leaves this screen underneath.
			Tel_But.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							GoodActivity.this);
					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");

					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {
									Intent intent = new Intent(
											GoodActivity.this,
											LoginActivity.class);
									startActivity(intent);
								}
							});

					builder.create().show();
				}
			});
			shoucang_But.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							GoodActivity.this);
					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");

					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {
									Intent intent = new Intent(
											GoodActivity.this,
											LoginActivity.class);

									startActivity(intent);
								}
							});

					builder.create().show();
				}
			});

			shoucangtupian_But.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							GoodActivity.this);
					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");

					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface arg0,
										int arg1) {
									Intent intent = new Intent(
											GoodActivity.this,
											LoginActivity.class);

									startActivity(intent);
								}
							});

					builder.create().show();
				}
			});

		}

	}

	/**
	 * 收藏
	 * 
	 */
	class goods_shoucangOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View arg0) {
			if (flag) {
				task_joinCollection = new Task_joinCollection(
						goods.getIdentifier() + "", "8", mHandler,
						GoodActivity.this);
				task_joinCollection.execute();
			}
		}

	}

	/**
	 * 添加通讯录
	 * 
	 */
	class goods_tongxunluOnClickListener implements View.OnClickListener {

		@Override
		public void onClick(View arg0) {
			// Same arguments as the collection request; the reply arrives in mHandler as message
			// 5.
			if (flag) {
				task_joinCircle = new Task_joinCircle(goods.getIdentifier()
						+ "", "8", mHandler, GoodActivity.this);
				task_joinCircle.execute();
			}
		}
	}

	/**
	 * Picks one number out of a field that may hold two numbers joined by whitespace, '|' or '/'.
	 * Null gives null.
	 */
	public static String parse(String text) {
		if (text == null) {
			return null;
		}
		// Values of twelve characters or fewer are returned unchanged, so a single mobile or
		// landline number passes through.
		if (text.length() <= 12) {
			return text;
		}
		// matches() requires the whole text to fit: a run of digits and hyphens, a separator run,
		// then the captured second run. For "0571-1234567 13800138000" the result is
		// "13800138000".
		Pattern ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
		Matcher mth = ptn.matcher(text);
		if (mth.matches()) {
			String n = mth.group(1);
			if (n == null) {
				return n;
			}
			// Numbers starting with 400 are returned whole, whatever their length.
			if (n.startsWith("400")) {
				return n;
			}
			// Other captured numbers are cut to eleven characters, for example "138001380001"
			// becomes "13800138000". Text that does not match the pattern is returned as given.
			if (n.length() > 11) {
				return n.substring(0, 11);
			}
			return n;
		}
		return text;
	}

	/**
	 * Prints parse for exactly one command-line argument and does nothing otherwise, so the parser
	 * can be tried outside Android.
	 */
	public static void main(String[] args) {
		if (args.length != 1)
			return;
		System.out.println(parse(args[0]));
	}

	@Override
	protected void onStart() {
		super.onStart();

	}

	/**
	 * 判断参数字符串是否为空串
	 * 
	 * @param input
	 *            输入字符串
	 * @return true：参数为null、""或只含" "、"\t"、"\r"、"\n"；false：其他情况
	 */
	public static boolean isEmpty(String input) {

		// Returns true for null, "" or text made only of space, tab, carriage return and newline.
		// Other whitespace, such as a full-width space, counts as content.
		boolean result = true;

		if (input == null || "".equals(input)) {
			return result;
		}

		// Stops at the first character outside the four blanks, so "  a" returns false after three
		// checks.
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
				return false;
			}
		}

		return result;

	}
}
