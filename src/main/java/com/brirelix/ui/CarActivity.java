/*
 * Shows the details of one vehicle listing that arrives as the serializable "car" intent extra,
 * filling a fixed detail layout and wiring its call, add, collect, back and route buttons.
 * onCreate finds the views first, then initView reads the extra and calls displayShopInfo, which
 * renders fields and picks button behaviour from the static LoginActivity.ISLOGIN flag. Logged-out
 * users see a shortened plate and phone, and every action button opens a login prompt instead. The
 * add and collect tasks report back through mHandler, which shows a toast. A broadcast with the
 * action "刷新列表" re-runs displayShopInfo, so the listeners are rebuilt if login state has since
 * changed.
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
import com.brirelix.adapter.CarListAdapter;
import com.brirelix.entity.Cars;
import com.brirelix.task.Task_GetCars;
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
 * Detail screen for a single Cars record; displayShopInfo is the only place that fills the views
 * and binds the action buttons.
 */
public class CarActivity extends BaseActivity {
	/**
	 * The listing being shown, set once in initView; click listeners and the broadcast receiver
	 * read it later, so it must be non-null before displayShopInfo runs.
	 */
	private Cars cars;
	/**
	 * Guards the add and collect requests; it starts true and is not changed anywhere in this
	 * class.
	 */
	private boolean flag = true;
	private TextView qidian;// 起点
	private TextView zhongdian;// 终点
	private TextView chepaihao;// 车牌号
	private TextView leixing;// 类型
	private TextView zaizhong;// 载重
	private TextView chechang;// 车长
	private TextView huowuleixing;// 货物类型
	private TextView yunshuleixing;// 运输类型
	private TextView jiage;// 价格
	private TextView jiage_danwei;// 价格单位
	private TextView gongsi;// 公司
	private TextView chezhu;// 车主名字
	private TextView dianhua;// 电话
	private TextView shijian;// 发布时间
	private TextView facheshijian;
	private TextView beizhu;// 备注
	private TextView Carkeyongyunshuzhongliang;
	private Button CallUp;

	private TextView title;
	private Button btn_back;// 返回按钮
	private ImageView shoucang_image;
	private Button shoucangButton;

	/**
	 * Kept as fields so mHandler can read the result of the most recent request when its message
	 * arrives.
	 */
	private Task_joinCircle task_joinCircle;
	private Task_joinCollection task_joinCollection;

	@Override
	protected void onDestroy() {
		// Unregisters the receiver registered in onCreate, so the activity does not leak it after
		// it is destroyed.
		unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_car_source_details);
		// Any broadcast with this action makes the receiver re-render the listing, for example
		// after the user logs in from a prompt opened here.
		IntentFilter intentFilter = new IntentFilter("刷新列表");
		registerReceiver(broadcastReceiver, intentFilter);
		title = (TextView) findViewById(R.id.title);
		shoucang_image = (ImageView) findViewById(R.id.shoucang_image);
		
		// Must run before initView, because initView and displayShopInfo set text and listeners on
		// the views found here.
		findViewById();
		initView();
		title.setText(IndexActivity.titlt);
	}

	@Override
	public void finish() {

		super.finish();
	}

	@Override
	protected void findViewById() {

		qidian = (TextView) findViewById(R.id.CarSourceItem_Start);
		zhongdian = (TextView) findViewById(R.id.CarSourceItem_Destination);
		chepaihao = (TextView) findViewById(R.id.CarSourceDetails_CarPlateNumber);
		leixing = (TextView) findViewById(R.id.cheyuanxinxi_leixing);
		zaizhong = (TextView) findViewById(R.id.CarSourceDetails_zongzaizhong);
		chechang = (TextView) findViewById(R.id.CarSourceDetails_chechangmi);
		huowuleixing = (TextView) findViewById(R.id.CarSourceDetails_GoodsType);
		yunshuleixing = (TextView) findViewById(R.id.CarSourceDetails_yunshuleixing);
		jiage = (TextView) findViewById(R.id.CarSourceDetails_TransportPrices);
		jiage_danwei = (TextView) findViewById(R.id.CarSourceDetails_TransportPrices_danwei);
		gongsi = (TextView) findViewById(R.id.CarSourceDetails_CompanyName);
		chezhu = (TextView) findViewById(R.id.CarSourceDetails_chezhu);
		dianhua = (TextView) findViewById(R.id.CarSourceDetails_Tel);
		shijian = (TextView) findViewById(R.id.GoodsSourceDetails_PublishDate);
		facheshijian = (TextView) findViewById(R.id.GoodsSourceDetails_Facheriqi);
		beizhu = (TextView) findViewById(R.id.CarSourceDetails_Notes);
		Carkeyongyunshuzhongliang = (TextView) findViewById(R.id.CarSourceDetails_shengyuyunshuliang);

		CallUp = (Button) findViewById(R.id.boda);
		btn_back = (Button) findViewById(R.id.head_left);
		shoucangButton = (Button) findViewById(R.id.jiehuo);
		// Swaps the button background while it is pressed and restores it on release, giving press
		// feedback.
		shoucangButton.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					v.setBackgroundResource(R.drawable.soucangimage);
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					v.setBackgroundResource(R.drawable.soucang1image);
				}
				// Returning false leaves the touch unconsumed, so the click listener set in
				// displayShopInfo still fires.
				return false;
			}
		});
		CallUp.setOnTouchListener(new View.OnTouchListener() {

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

	};

	@Override
	protected void initView() {
		// The record is shown only if the extra key exists; a key present with a null value shows
		// a toast and closes the screen.
		if (getIntent().getExtras().containsKey("car")) {
			cars = (Cars) getIntent().getSerializableExtra("car");
			if (cars == null) {
				CommonTools.showShortToast(CarActivity.this, "亲，加载失败了");
				CarActivity.this.finish();
				return;
			}
			displayShopInfo();
		}
		// The switch on the view id only matters if this listener is shared; here it is attached
		// to the back button alone.
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				int key = arg0.getId();
				switch (key) {
				case R.id.head_left:
					CarActivity.this.finish();
					break;
				}
			}
		});
		findViewById(R.id.xianludaohang).setOnClickListener(new View.OnClickListener() {
			public void onClick(View arg0) {
				// A null or empty longitude means no location, so a toast is shown instead of
				// opening route planning with latitude and longitude extras.
				if (cars.getMapX() == null || cars.getMapX().equals("")) {
					Toast.makeText(CarActivity.this, "商家暂未提供位置信息", Toast.LENGTH_LONG).show();

				} else {
					Intent intent = new Intent(CarActivity.this, RoutePlanSearchActivity.class);
					intent.putExtra("lat", cars.getMapY());
					intent.putExtra("lng", cars.getMapX());
					startActivity(intent);

				}

			}
		});

	}

	private void displayShopInfo() {
		// The default-locale formatter combined with stripTrailingZeros drops trailing zeros, e.g.
		// a weight of 10.50 becomes 10.5 and is shown as "10.5t".
		NumberFormat nf = NumberFormat.getInstance();
		qidian.setText(cars.getDepartureAddress());
		zhongdian.setText(cars.getDestinationAddress());
		// 未登录时只显示车牌号的前5位
		if (LoginActivity.ISLOGIN) {
			chepaihao.setText(cars.getNameCHN());
		} else {
			// Plates of five characters or fewer are not set here, so the view keeps its layout
			// text; a longer plate keeps its first five characters plus two asterisks.
			if (cars.getNameCHN().length() > 5) {
				String Num = cars.getNameCHN().substring(0, 5) + "**";
				System.out.println("$$" + Num);
				chepaihao.setText(Num);
			}
		}

		// Maps numeric vehicle type codes to display labels; a code not listed here leaves the
		// label unchanged.
		if (cars.getVehicleType() == 4) {
			leixing.setText("单车");
		} else if (cars.getVehicleType() == 12) {
			leixing.setText("自卸车");
		} else if (cars.getVehicleType() == 16) {
			leixing.setText("牵引车");
		} else if (cars.getVehicleType() == 19) {
			leixing.setText("其它");
		} else if (cars.getVehicleType() == 20) {
			leixing.setText("厢式车");
		} else if (cars.getVehicleType() == 21) {
			leixing.setText("敞篷车");
		} else if (cars.getVehicleType() == 22) {
			leixing.setText("罐式车");
		} else if (cars.getVehicleType() == 23) {
			leixing.setText("高栏车");
		} else if (cars.getVehicleType() == 24) {
			leixing.setText("中栏车");
		} else if (cars.getVehicleType() == 25) {
			leixing.setText("低栏车");
		} else if (cars.getVehicleType() == 26) {
			leixing.setText("平板车");
		} else if (cars.getVehicleType() == 27) {
			leixing.setText("半挂");
		} else if (cars.getVehicleType() == 28) {
			leixing.setText("全挂");
		} else if (cars.getVehicleType() == 29) {
			leixing.setText("加长挂");
		} else if (cars.getVehicleType() == 30) {
			leixing.setText("拖挂");
		} else if (cars.getVehicleType() == 31) {
			leixing.setText("冷藏车");
		} else if (cars.getVehicleType() == 32) {
			leixing.setText("集装箱车");
		} else if (cars.getVehicleType() == 33) {
			leixing.setText("前四后四");
		} else if (cars.getVehicleType() == 34) {
			leixing.setText("前四后八");
		}

		try {
			// A weight that BigDecimal cannot parse is caught and printed, leaving the view's
			// previous text in place; length and remaining capacity below follow the same rule.
			zaizhong.setText(nf.format(new BigDecimal(cars.getWeight()).stripTrailingZeros()) + "t");
		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			chechang.setText(nf.format(new BigDecimal(cars.getLength()).stripTrailingZeros()) + "m");
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (cars.getTransGoodsType() == 1) {
			huowuleixing.setText("重货");
		} else if (cars.getTransGoodsType() == 2) {
			huowuleixing.setText("泡货");
		}
		if (cars.getPriceType() == 1) {
			yunshuleixing.setText("整车");
		} else if (cars.getPriceType() == 2) {
			yunshuleixing.setText("零担");
		}
		// A null price shows a negotiable-price label instead of a number; this call is not
		// wrapped in try, so an unparsable price throws out of displayShopInfo.
		if (cars.getPrice() == null) {
			jiage.setText("电议");
		} else {
			jiage.setText(nf.format(new BigDecimal(cars.getPrice()).stripTrailingZeros()));
		}

		// The unit is cleared whenever there is no price, so a stale unit from an earlier render
		// is not left beside the negotiable label.
		if (cars.getPrice() == null) {
			jiage_danwei.setText("");
		} else if (cars.getPriceUnit() == 1) {
			jiage_danwei.setText("元/吨");
		} else if (cars.getPriceUnit() == 2) {
			jiage_danwei.setText("元/公斤");
		} else if (cars.getPriceUnit() == 3) {
			jiage_danwei.setText("元/立方米");
		} else if (cars.getPriceUnit() == 4) {
			jiage_danwei.setText("元/车");
		} else if (cars.getPriceUnit() == 5) {
			jiage_danwei.setText("元/GP");
		} else if (cars.getPriceUnit() == 6) {
			jiage_danwei.setText("元/20GP");
		} else if (cars.getPriceUnit() == 7) {
			jiage_danwei.setText("元/40GP");
		} else if (cars.getPriceUnit() == 8) {
			jiage_danwei.setText("元/m²/年");
		} else if (cars.getPriceUnit() == 9) {
			jiage_danwei.setText("元/m²/月");
		} else if (cars.getPriceUnit() == 10) {
			jiage_danwei.setText("元/m²/天");
		} else if (cars.getPriceUnit() == 11) {
			jiage_danwei.setText("元/件");
		} else if (cars.getPriceUnit() == 12) {
			jiage_danwei.setText("元/件");
		} else if (cars.getPriceUnit() == 13) {
			jiage_danwei.setText("元/台");
		} else if (cars.getPriceUnit() == 14) {
			jiage_danwei.setText("元/辆");
		} else if (cars.getPriceUnit() == 15) {
			jiage_danwei.setText("元/个");
		} else if (cars.getPriceUnit() == 16) {
			jiage_danwei.setText("元/公里");
		}

		try {
			Carkeyongyunshuzhongliang
					.setText(nf.format(new BigDecimal(cars.getWeightRemaind()).stripTrailingZeros()) + "t");
		} catch (Exception e) {
			e.printStackTrace();
		}

		// isEmpty treats whitespace-only names as empty, so "  " also shows the individual-user
		// label.
		if (isEmpty(cars.getCompanyName())) {
			gongsi.setText("个人用户");
		} else {
			gongsi.setText(cars.getCompanyName());
		}
		chezhu.setText(cars.getPerson());
		// Shows only the first ten characters of each timestamp, which assumes both strings are at
		// least ten characters long.
		shijian.setText(cars.getReleaseTime().substring(0, 10));
		facheshijian.setText(cars.getBeginTime().substring(0, 10));// 要出发的时间点
		beizhu.setText("专业团队，保证您的货物安全到达目的地");
		// 未登录时只显示电话号码的前7位
		if (LoginActivity.ISLOGIN) {
			dianhua.setText(cars.getPersonTel());
		} else {
			// Phones of seven characters or fewer, or null, are not set here; a longer number
			// shows its first seven characters followed by four asterisks.
			if (cars.getPersonTel() != null && cars.getPersonTel().length() > 7) {
				String telNum = cars.getPersonTel().substring(0, 7) + "****";
				System.out.println("$$$$$$" + telNum);
				dianhua.setText(telNum);
			}
		}

		// Listeners are chosen by login state at render time; re-rendering through the broadcast
		// receiver replaces them.
		if (LoginActivity.ISLOGIN) {
			CallUp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (cars.getPersonTel() == null || cars.getPersonTel().equals("")) {
						CommonTools.showShortToast(CarActivity.this, "没有电话，请联系客服");
					} else {
						// parse strips a leading area-code part from long combined strings, then
						// spaces are removed before building the tel: URI; ACTION_DIAL opens the
						// dialer without placing the call.
						Uri uri = Uri.parse("tel:" + CarActivity.parse(cars.getPersonTel()).replace(" ", ""));
						Intent it = new Intent(Intent.ACTION_DIAL, uri);
						startActivity(it);
					}
				}
			});
			shoucangButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (flag) {
						// Sends the listing id and the fixed type "9"; the task's result arrives
						// in mHandler as message 5.
						task_joinCircle = new Task_joinCircle(cars.getIdentifier() + "", "9", mHandler, CarActivity.this);
						task_joinCircle.execute();
					}
				}
			});

			shoucang_image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (flag) {
						task_joinCollection = new Task_joinCollection(cars.getIdentifier() + "", "9", mHandler, CarActivity.this);
						task_joinCollection.execute();
					}
				}
			});
		} else {
			// The three logged-out listeners each show the same prompt; choosing login opens
			// LoginActivity without finishing this screen.
			CallUp.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					AlertDialog.Builder builder = new AlertDialog.Builder(CarActivity.this);
					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(CarActivity.this, LoginActivity.class);
							CarActivity.this.startActivity(intent);
						}
					});
					builder.create().show();
				}
			});
			shoucangButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					AlertDialog.Builder builder = new AlertDialog.Builder(CarActivity.this);
					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(CarActivity.this, LoginActivity.class);
							CarActivity.this.startActivity(intent);
						}
					});
					builder.create().show();
				}
			});
			shoucang_image.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					AlertDialog.Builder builder = new AlertDialog.Builder(CarActivity.this);
					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录", new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							Intent intent = new Intent(CarActivity.this, LoginActivity.class);
							CarActivity.this.startActivity(intent);
						}
					});
					builder.create().show();
				}
			});
		}
	}

	/**
	 * 对输入的号码进行解析
	 * 
	 * @param numbers
	 *            输入的号码
	 * @return 解析后的号码
	 */
	public static String parse(String numbers) {
		// Strings of 12 characters or fewer are returned unchanged; only longer strings are
		// parsed.
		if (numbers == null) {
			return null;
		}

		// 长度 12的是有 区号+固话号码，或者 手机号码
		if (numbers.length() > 12) {
			// 验证如果是有区号的，先去掉区号,取得号码
			Pattern ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
			// Matches digits or hyphens, then one or more spaces, slashes, pipes or CRs, then a
			// second digit-and-hyphen group that is captured. For "0571-1234567 13812345678" group
			// 1 is "13812345678".
			Matcher mth = ptn.matcher(numbers);

			// matches() requires the whole string to fit the pattern; otherwise the input is
			// returned as given.
			if (mth.matches()) {
				numbers = mth.group(1);
				if (numbers == null) {
					return numbers;
				}
				// 如果号码是400开头，直接返回，否则最多截取前11位。
				else if (!numbers.startsWith("400") && numbers.length() > 7) {
					// Numbers starting with 400, or of seven characters or fewer, skip this step;
					// for "0571-1234567 138123456789" the group "138123456789" is cut to its first
					// 11 characters, "13812345678".
					numbers = numbers.substring(0, Math.min(11, numbers.length()));
				}
			}
		}
		return numbers;
	}

	/**
	 * Prints parse's result when run with exactly one argument, for trying the parser outside the
	 * app.
	 */
	public static void main(String[] args) {
		if (args.length == 1) {
			System.out.println(parse(args[0]));
		}
	}

	/**
	 * Runs on the main thread, so toasts and adapter updates here are allowed; message 4 reads the
	 * collect task and message 5 reads the add task.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			// 加载数据
			case MSG_Data_READY:
				// The first data message builds the adapter and attaches it; later ones append to
				// the same list and refresh the existing adapter.
				if (null == car_Data) {
					car_Data = task_getCar.getCarData();
					mAdapter = new CarListAdapter(CarActivity.this, car_Data, R.layout.activity_car_source_details,
							new int[] { R.id.CarSourceItem_Start, R.id.CarSourceItem_Destination, R.id.CarSourceDetails_CarPlateNumber, R.id.cheyuanxinxi_leixing, R.id.CarSourceDetails_zongzaizhong, R.id.CarSourceDetails_chechangmi, R.id.CarSourceDetails_GoodsType,
									R.id.CarSourceDetails_yunshuleixing, R.id.CarSourceDetails_TransportPrices, R.id.CarSourceDetails_CompanyName, R.id.CarSourceDetails_chezhu, R.id.CarSourceDetails_Tel, R.id.GoodsSourceDetails_PublishDate, R.id.CarSourceDetails_Notes },
							true);
					carListView.setAdapter(mAdapter);
				} else {
					car_Data.addAll(task_getCar.getCarData());
					mAdapter.reloadData(car_Data);
					mAdapter.notifyDataSetChanged();
				}
				break;

			case 4:
				// A response containing "true" counts as success; any other response is reported
				// as already collected.
				if (task_joinCollection.getData().contains("true")) {
					CommonTools.showShortToast(CarActivity.this, "收藏成功");
				} else {
					CommonTools.showShortToast(CarActivity.this, "您已收藏该信息");
				}

				break;
			case 5:
				// Same check as message 4, applied to the add task's response.
				if (task_joinCircle.getData().contains("true")) {
					CommonTools.showShortToast(CarActivity.this, "添加成功");
				} else {
					CommonTools.showShortToast(CarActivity.this, "您已添加该信息");
				}

				break;
			default:
				break;
			}
		}
	};

	private List<Cars> car_Data;
	private final int MSG_Data_READY = 2;
	private TextView CarSourceType;
	private Task_GetCars task_getCar;
	private CarListAdapter mAdapter;
	private XListView carListView;

	/**
	 * Re-renders only when a listing was loaded, so a broadcast arriving before initView sets cars
	 * does nothing.
	 */
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (cars != null) {
				displayShopInfo();
			}
		}
	};
	private TextView Location;
	private TextView Tel;

	private TextView CarStatus;
	private TextView CarGoodsType;

	private TextView CarTransportPrices;
	private TextView CompanyName;
	private TextView Contacts;
	private TextView CarsNo;
	private TextView CarInfo;

	private TextView ExpectedFlow;
	private TextView Carchezhu;
	private TextView Notes;

	private Button Phone;
	private TextView Carchechangmi;
	private Button PublishGoods;
	private TextView Carzongzaizhong;
	private TextView Caryunshuleixing;

	/**
	 * Blank means null, empty, or made only of space, tab, CR and LF; for example " \t" gives true
	 * and " a" gives false.
	 */
	public static boolean isEmpty(String input) {
		if (input == null || "".equals(input))
			return true;

		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			// Any character outside these four, including other Unicode whitespace, makes the
			// string non-empty.
			if (c != ' ' && c != '\t' && c != '\r' && c != '\n') {
				return false;
			}
		}
		return true;
	}

	@Override
	protected void onStart() {

		super.onStart();
	}
}
