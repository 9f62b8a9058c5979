/*
 * Shows the details of one freight route, passed in the launching intent as a serialized Ways
 * under "way". It turns the route's numeric codes into labels and formats its prices and sizes for
 * display. onCreate binds the views and then runs initView, which reads the extra and calls
 * displayShopInfo to fill the fields. displayShopInfo also wires the call, add and collect buttons
 * according to LoginActivity.ISLOGIN at the moment it runs. A broadcast with action "刷新列表" reruns
 * it, so fields, phone masking and button behaviour are rebuilt against the current login flag.
 * Background tasks report back through mHandler with message codes 2, 4 and 5.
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
import com.brirelix.adapter.WayListAdapter;
import com.brirelix.entity.Ways;
import com.brirelix.task.Task_GetWays;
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
 * @ClassName: WayActivity
 * @Description: 线路详情
 */
public class WayActivity extends BaseActivity {
	/**
	 * Checked before the add and collect tasks are started; it starts out true.
	 */
	private boolean flag = true;
	private TextView title;
	/* 发货地 */
	private TextView sendRegionText;
	/* 收货地 */
	private TextView receiveRegionText;
	/* 收货地详细地址 */
	private TextView receiveAddress;
	/* 发货地详细地址 */
	private TextView sendAddress;
	/* 物流类型 */
	private TextView logisticsType;
	/* 货物类型 */
	private TextView goodsType;
	/* 运输方式 */
	private TextView transportType;
	/* 运输价格 */
	private TextView freightPrice;

	/* 运输价格单位 */
	private TextView freightPriceUnit;
	/* 车长 */
	private TextView vehicleLength;
	/* 载重 */
	private TextView loadWeight;
	/* 车辆类型 */
	private TextView vehicleType;
	/* 主营业务 */
	private TextView businessDescription;
	/* 公司名称 */
	private TextView companyName;
	/* 联系人 */
	private TextView contactPerson;
	/* 联系电话 */
	private TextView contactPhone;
	/* 发布日期 */
	private TextView publishDate;

	private ImageView shoucang_image;
	private XListView wayListView;
	private Button btn_back;
	private Button collectButton;
	private Button callButton;
	/* 详细地址 */
	private TextView detailAddress;
	/**
	 * Handler code for a page of list data; the collection and circle results use the literal
	 * codes 4 and 5.
	 */
	private final int MSG_Data_READY = 2;
	private Task_GetWays task_getWay;
	private WayListAdapter mAdapter;
	/**
	 * Stays null until the first data-ready message arrives; later messages append their rows to
	 * it.
	 */
	private List<Ways> way_Data;
	private Ways ways;
	/**
	 * Kept in a field so the handler can read the task's response text once the task posts code 5
	 * (code 4 for task_joinCollection).
	 */
	private Task_joinCircle task_joinCircle;
	private Task_joinCollection task_joinCollection;
	@Override
	protected void onDestroy() {
		// onCreate registers the receiver even when initView has already called finish, so this
		// unregister always has a matching registration.
		this.unregisterReceiver(broadcastReceiver);
		super.onDestroy();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_way_source_details);
		title = (TextView) findViewById(R.id.title);

		// Views must be bound before initView, because initView calls displayShopInfo, which
		// writes straight into these fields.
		findViewById();
		initView();

		// The title comes from a static field on IndexActivity, not from this activity's intent.
		title.setText(IndexActivity.titlt);

		// Registered only after initView, so a broadcast sent before this point is not seen here.
		IntentFilter intentFilter = new IntentFilter("刷新列表");
		this.registerReceiver(broadcastReceiver, intentFilter);
	}

	@Override
	public void finish() {
		WayActivity.super.finish();
	}

	/**
	 * Created during construction on the main thread, so handleMessage runs on the UI thread and
	 * can update views posted from tasks.
	 */
	public Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MSG_Data_READY:
				// The first batch builds the adapter around the list; later batches append to that
				// same list and reload the adapter.
				if (way_Data == null) {
					way_Data = task_getWay.getWayData();
					mAdapter = new WayListAdapter(
							WayActivity.this,
							way_Data,
							R.layout.activity_way_source_details,
							new int[] { R.id.zhuanxian_congna,
									R.id.zhuanxian_daona,
									R.id.zhuanxian_wuliuzhuanxianleixing,
									R.id.zhuanxian_huowuleixing,
									R.id.zhuanxian_yunshuleixing,
									R.id.zhuanxian_yunshujiage,
									R.id.zhuanxian_chechang,
									R.id.zhuanxian_zaizhong,
									R.id.zhuanxian_cheliangleixing,
									R.id.zhuanxian_gongsimingcheng,
									R.id.zhuanxian_lianxiren,
									R.id.zhuanxian_lianxidianhua,
									R.id.zhuanxian_PublishDate }, true);
					wayListView.setAdapter(mAdapter);
				} else {
					way_Data.addAll(task_getWay.getWayData());
					mAdapter.reloadData(way_Data);
					mAdapter.notifyDataSetChanged();
				}
				break;
			case 4:
				// Any response containing "true" counts as success; every other response shows the
				// "already collected" message.
				if (task_joinCollection.getData().contains("true")) {
					CommonTools.showShortToast(WayActivity.this, "收藏成功");
				} else {
					CommonTools.showShortToast(WayActivity.this, "您已收藏该信息");
				}
				break;
			case 5:
				// Same rule as code 4: a "true" substring means the add succeeded, anything else
				// is treated as already added.
				if (task_joinCircle.getData().contains("true")) {
					CommonTools.showShortToast(WayActivity.this, "添加成功");
				} else {
					CommonTools.showShortToast(WayActivity.this, "您已添加该信息");
				}
				break;
			}
		}
	};

	/* 初始化控件 */
	@Override
	protected void findViewById() {

		sendRegionText = (TextView) this.findViewById(R.id.zhuanxian_congna);
		receiveRegionText = (TextView) this.findViewById(R.id.zhuanxian_daona);
		logisticsType = (TextView) this
				.findViewById(R.id.zhuanxian_wuliuzhuanxianleixing);
		goodsType = (TextView) this.findViewById(R.id.zhuanxian_huowuleixing);
		transportType = (TextView) this
				.findViewById(R.id.zhuanxian_yunshuleixing);
		freightPrice = (TextView) this.findViewById(R.id.zhuanxian_yunshujiage);
		freightPriceUnit = (TextView) this
				.findViewById(R.id.zhuanxian_yunshujiagedanwei);
		vehicleLength = (TextView) this.findViewById(R.id.zhuanxian_chechang);
		loadWeight = (TextView) this.findViewById(R.id.zhuanxian_zaizhong);
		vehicleType = (TextView) this
				.findViewById(R.id.zhuanxian_cheliangleixing);
		companyName = (TextView) this.findViewById(R.id.zhuanxian_gongsimingcheng);
		detailAddress = (TextView) this.findViewById(R.id.zhuanxian_xiangxidizhi);
		contactPerson = (TextView) this.findViewById(R.id.zhuanxian_lianxiren);
		contactPhone = (TextView) this.findViewById(R.id.zhuanxian_lianxidianhua);
		publishDate = (TextView) this.findViewById(R.id.zhuanxian_PublishDate);
		collectButton = (Button) this.findViewById(R.id.jiehuo);
		callButton = (Button) this.findViewById(R.id.boda);
		btn_back = (Button) this.findViewById(R.id.head_left);

		// Swaps the background on press and on release only; other actions such as move or cancel
		// leave it unchanged. Returning false lets the click listener still receive the tap.
		collectButton.setOnTouchListener(new View.OnTouchListener() {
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
		callButton.setOnTouchListener(new View.OnTouchListener() {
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

	/* 初始化数据 */
	@Override
	@SuppressWarnings("static-access")
	protected void initView() {
		// Without a "way" extra nothing is displayed, and only the back and navigation listeners
		// are set. A null value under the key shows a toast and finishes, and the return skips all
		// listener setup.
		if (this.getIntent().getExtras().containsKey("way")) {
			ways = (Ways) this.getIntent().getSerializableExtra("way");
			if (ways == null) {
				CommonTools.showShortToast(this, "亲，加载失败了");
				finish();
				return;
			}
			displayShopInfo();
		}

		// 返回键
		btn_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View view) {
				// Only btn_back uses this listener, so in practice head_left is the only branch
				// taken.
				int key = view.getId();
				switch (key) {
				case R.id.head_left:
					WayActivity.this.finish();
					break;
				default:
					break;
				}
			}
		});
						// MapY is sent as lat and MapX as lng.
						findViewById(R.id.xianludaohang).setOnClickListener(
								new View.OnClickListener() {

									@Override
									public void onClick(View arg0) {
										// Only MapX is checked; a route with MapX set but MapY
										// missing still opens route planning.
										if (ways == null || ways.getMapX() == null
												|| ways.getMapX().equals("")) {
											Toast.makeText(WayActivity.this,
													"商家暂未提供位置信息", Toast.LENGTH_LONG)
													.show();
										} else {
											Intent intent = new Intent(
													WayActivity.this,
													RoutePlanSearchActivity.class);
											intent.putExtra("lat",
													ways.getMapY());
											intent.putExtra("lng",
													ways.getMapX());
											startActivity(intent);
										}

									}
								});

	}

	/**************************** 广播 信息发送变化 **********************************************/
	BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context arg0, Intent arg1) {
			// ways stays null when the activity was opened without a "way" extra, so the broadcast
			// then does nothing.
			if (ways != null) {
				displayShopInfo();
			}

		}
	};

	@SuppressWarnings("deprecation")
	private void displayShopInfo() {
		// Default-locale format with grouping and at most three fraction digits. For example,
		// 1500.00 strips to 1.5E+3 and formats as "1,500" in locales that use commas, while
		// 12.3456 shows as "12.346".
		NumberFormat formatter = NumberFormat.getInstance();
		sendRegionText.setText(ways.getSendRegionName());
		receiveRegionText.setText(ways.getReceiveRegionName());
		// Codes outside the listed ones leave the label at its previous text; on a rerun from the
		// broadcast, the old label stays. The same applies to the other code chains below.
		if (ways.getDSType() == 1) {
			logisticsType.setText("陆运");
		} else if (ways.getDSType() == 2) {
			logisticsType.setText("海运");
		} else if (ways.getDSType() == 3) {
			logisticsType.setText("铁运");
		}

		if (ways.getTransGoodsType() == 1) {
			goodsType.setText("重货");
		} else if (ways.getTransGoodsType() == 2) {
			goodsType.setText("泡货");
		}

		if (ways.getPriceType() == 1) {
			transportType.setText("整车");
		} else if (ways.getPriceType() == 2) {
			transportType.setText("零担");
		}
		// A null price shows "电议", and the unit field below is blanked to match.
		if (ways.getPrice() == null) {
			freightPrice.setText("电议");
		} else {
			freightPrice.setText(formatter.format(new BigDecimal(ways.getPrice())
					.stripTrailingZeros()));
		}
		if (ways.getPrice() == null) {
			freightPriceUnit.setText("");
		} else if (ways.getPriceUnit() == 1) {
			freightPriceUnit.setText("元/吨");
		} else if (ways.getPriceUnit() == 2) {
			freightPriceUnit.setText("元/公斤");
		} else if (ways.getPriceUnit() == 3) {
			freightPriceUnit.setText("元/立方米");
		} else if (ways.getPriceUnit() == 4) {
			freightPriceUnit.setText("元/车");
		} else if (ways.getPriceUnit() == 5) {
			freightPriceUnit.setText("元/GP");
		} else if (ways.getPriceUnit() == 6) {
			freightPriceUnit.setText("元/20GP");
		} else if (ways.getPriceUnit() == 7) {
			freightPriceUnit.setText("元/40GP");
		} else if (ways.getPriceUnit() == 8) {
			freightPriceUnit.setText("元/m²/年");
		} else if (ways.getPriceUnit() == 9) {
			freightPriceUnit.setText("元/m²/月");
		} else if (ways.getPriceUnit() == 10) {
			freightPriceUnit.setText("元/m²/天");
		} else if (ways.getPriceUnit() == 11) {
			// Codes 11 and 12 both map to "元/件".
			freightPriceUnit.setText("元/件");
		} else if (ways.getPriceUnit() == 12) {
			freightPriceUnit.setText("元/件");
		} else if (ways.getPriceUnit() == 13) {
			freightPriceUnit.setText("元/台");
		} else if (ways.getPriceUnit() == 14) {
			freightPriceUnit.setText("元/辆");
		} else if (ways.getPriceUnit() == 15) {
			freightPriceUnit.setText("元/个");
		} else if (ways.getPriceUnit() == 16) {
			freightPriceUnit.setText("元/公里");
		}

		// Length and weight share one try block: if the length can't be parsed, the weight is
		// skipped too and neither field is updated. A length of 12.50 shows as "12.5m".
		try {
			vehicleLength.setText(formatter.format(new BigDecimal(
					ways.getLength()).stripTrailingZeros()) + "m");
			loadWeight.setText(formatter.format(new BigDecimal(ways.getWeight())
					.stripTrailingZeros()) + "t");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The vehicle type codes are sparse; only the values listed here produce a label.
		if (ways.getVehicleType() == 4) {
			vehicleType.setText("单车");
		} else if (ways.getVehicleType() == 12) {
			vehicleType.setText("自卸车");
		} else if (ways.getVehicleType() == 16) {
			vehicleType.setText("牵引车");
		} else if (ways.getVehicleType() == 19) {
			vehicleType.setText("其它");
		} else if (ways.getVehicleType() == 20) {
			vehicleType.setText("厢式车");
		} else if (ways.getVehicleType() == 21) {
			vehicleType.setText("敞篷车");
		} else if (ways.getVehicleType() == 22) {
			vehicleType.setText("罐式车");
		} else if (ways.getVehicleType() == 23) {
			vehicleType.setText("高栏车");
		} else if (ways.getVehicleType() == 24) {
			vehicleType.setText("中栏车");
		} else if (ways.getVehicleType() == 25) {
			vehicleType.setText("低栏车");
		} else if (ways.getVehicleType() == 26) {
			vehicleType.setText("平板车");
		} else if (ways.getVehicleType() == 27) {
			vehicleType.setText("半挂");
		} else if (ways.getVehicleType() == 28) {
			vehicleType.setText("全挂");
		} else if (ways.getVehicleType() == 29) {
			vehicleType.setText("加长挂");
		} else if (ways.getVehicleType() == 30) {
			vehicleType.setText("拖挂");
		} else if (ways.getVehicleType() == 31) {
			vehicleType.setText("冷藏车");
		} else if (ways.getVehicleType() == 32) {
			vehicleType.setText("集装箱车");
		} else if (ways.getVehicleType() == 33) {
			vehicleType.setText("前四后四");
		} else if (ways.getVehicleType() == 34) {
			vehicleType.setText("前四后八");
		}
		// A name made only of spaces, tabs or line breaks counts as empty and shows the
		// individual-user label.
		if (isEmpty(ways.getCompanyName())) {
			companyName.setText("个人用户");
		} else {
			companyName.setText(ways.getCompanyName());
		}
		detailAddress.setText(ways.getDSAddress());
		contactPerson.setText(ways.getPerson());

		if (LoginActivity.ISLOGIN) {
			contactPhone.setText(ways.getPersonTel());
		} else {
			// Without login the number is masked, e.g. "13912345678" shows as "139****". A missing
			// number or one of 3 characters or fewer leaves the field at its previous text.
			if (ways.getPersonTel() != null && ways.getPersonTel().length() > 3) {
				String telNum = ways.getPersonTel().substring(0, 3) + "****";
				System.out.println("$$$$$$" + telNum);
				contactPhone.setText(telNum);
			}
		}
		// Keeps the first ten characters of the release time, so this line needs a value at least
		// that long.
		publishDate.setText(ways.getReleaseTime().substring(0, 10));
		// setOnClickListener replaces any earlier listener, so each rerun swaps the handlers to
		// match the login flag at that moment.
		if (LoginActivity.ISLOGIN) {
			callButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (ways.getPersonTel() == null || ways.getPersonTel().equals("")) {
						CommonTools.showShortToast(WayActivity.this, "没有电话，请联系客服");
					} else {
						// The number is trimmed by parse and has its spaces removed. ACTION_DIAL
						// only opens the dialer with the number filled in; it does not place the
						// call.
						Uri uri = Uri.parse("tel:"
								+ parse(ways.getPersonTel()).replace(" ", ""));
						Intent it = new Intent(Intent.ACTION_DIAL, uri);
						startActivity(it);
					}
				}
			});
			collectButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					if (flag) {
						// The identifier is turned into a String by concatenation. The task is
						// given mHandler, and its result reaches the handler as code 5.
						task_joinCircle = new Task_joinCircle(
								ways.getIdentifier() + "", "10", mHandler,
								WayActivity.this);
						task_joinCircle.execute();
					}
				}
			});
			// The star view is looked up again on each run; its result reaches the handler as code
			// 4.
			findViewById(R.id.shoucang_image).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							if (flag) {
								task_joinCollection = new Task_joinCollection(
										ways.getIdentifier() + "", "10",
										mHandler, WayActivity.this);
								task_joinCollection.execute();
							}
						}
					});
		} else {

			// When logged out, all three buttons show the same login prompt. The negative button
			// has no listener, so it only dismisses the dialog.
			callButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							WayActivity.this);
					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									startActivity(new Intent(WayActivity.this,
											LoginActivity.class));
								}
							});
					builder.create().show();
				}
			});
			collectButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							WayActivity.this);
					builder.setTitle("提示");
					builder.setMessage("您还未登录，是否去登录？");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录",
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									startActivity(new Intent(WayActivity.this,
											LoginActivity.class));
								}
							});
					builder.create().show();
				}
			});
			findViewById(R.id.shoucang_image).setOnClickListener(
					new View.OnClickListener() {

						@Override
						public void onClick(View view) {
							AlertDialog.Builder builder = new AlertDialog.Builder(
									WayActivity.this);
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
													WayActivity.this,
													LoginActivity.class));
										}
									});
							builder.create().show();
						}
					});
		}

	}

	/**
	 * <pre>
	 * 1. 长度不超过12时直接返回原字符串
	 * 2. 筛选号码，取第二个号码
	 * 3. 校验生成的号码， 如果不以 400 开头且长度大于7的，只保留前11位（考虑到出现多个电话糅合在一起）
	 * </pre>
	 */
	public static String parse(String numbers) {
		// A null input returns null.
		String result = null;
		if (numbers == null)
			return result;
		// Strings of 12 characters or fewer are treated as one number and returned unchanged.
		if (numbers.length() <= 12)
			return numbers;
		// 可能是多个号码糅合在一起的
		Pattern ptn = Pattern.compile("[\\d\\-]+[\\s|/\\r]+([\\d\\-]+)");
		Matcher mth = ptn.matcher(numbers);
		if (mth.matches()) {
			String n = mth.group(1);
			if (n == null)
				return n;
			// 400 电话比较特殊。
			if (n.startsWith("400") || n.length() <= 7) {
				return n;
			} else {
				return n.substring(0, Math.min(11, n.length()));
			}
		}
		return numbers;
	}

	/**
	 * Lets parse be run from the command line. It prints the result only when exactly one argument
	 * is given.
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
	 * Only space, tab, CR and LF count as blank; any other character, including other Unicode
	 * whitespace, makes the input non-empty.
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
}
