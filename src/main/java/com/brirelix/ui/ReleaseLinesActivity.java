/*
 * Holds the screen where a user fills in and publishes a logistics line, then sends it to the
 * server as one GET request. The click handlers open several pickers. Two spinners use fixed
 * lists, and two popup wheel pickers choose the departure and destination province, city and
 * county. AsyncTasks load dictionary lists from the server and show them in a list dialog. Each
 * pick writes both a button's text and an int ID field, and the submit click reads those ID fields
 * together with the text inputs. The request runs through Task_PublishedSources, which reports
 * back through mHandler, and a reply of 1 or 2 decides the toast and whether the screen closes.
 */
package com.brirelix.ui;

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
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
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
import com.brirelix.entity.Preiseinheit;
import com.brirelix.entity.Way;
import com.brirelix.entity.XuanZeLianXiRen;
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

/** 发布专线的界面 */
public class ReleaseLinesActivity extends BaseActivity {

	private Button btn_back; // 返回按钮
	private Button button_ok; // 出发地地址选择框，选择框确定按钮
	private Button button_ok_one; // 目的地地址选择框，选择框确定按钮
	private Button btn_yuandun; // 元/吨/公斤
	private EditText Qsryj; // 请输入运价
	private EditText Qsrlxr; // 请输入联系人
	private EditText Qsrlxfs; // 请输入联系方式
	private Spinner sp_huowuleixing; // 货物类型
	private Spinner sp_yunshuleixing; // 运输类型
	private Button btn_wuliuzhuanxianleixing; // 物流专线类型
	private Button btn_cfdssqy; // 出发地所属区域
	private Button btn_mddssqy; // 目的地所属区域
	private Button btn_cartype; // 车辆类型
	private Button btn_xuanzelianxiren;// 选择联系人
	private EditText Qsrzzz; // 请输入总载重
	private EditText Qsrzxbzms; // 专线备注描述
	private EditText Qsrcc; // 请输入车长
	private EditText Qsrfhdz; // 请输入发货地址
	private EditText Qsrmdddz; // 请输入目的地地址
	private EditText Qsrgsmc; // 请输入公司名称
	private EditText Qsrxl;
	/**
	 * Departure province, city and county IDs. They stay 0 until the departure popup's confirm
	 * button reads them from the AddressData ID tables, and they are sent as they are.
	 */
	private int ProvinceId;
	private int CityId;
	private int CountyId;
	/**
	 * Destination counterparts of the fields above, written only by the destination popup's
	 * confirm button.
	 */
	private int ProvinceId2;
	private int CityId2;
	private int CountyId2;
	private LinearLayout lianxiren;
	private LinearLayout lianxirenfangshi;
	/**
	 * Screen size captured in onCreate. It is read later, at click time, to size both region
	 * popups.
	 */
	int width;
	int height;

	/**
	 * Every ID field below stays 0 until its picker sets it. Submit sends the 0 for any unset
	 * picker, except wlzxlxId, whose 0 stops submission.
	 */
	private int wlzxlxId;// 物流专线类型的ID
	/**
	 * A nonzero value picks the submit branch that sends personid. Only XuanZeLianXiRenAsyncTask
	 * sets it, and that task is started only for a logged-in user.
	 */
	private int btn_xuanzelianxirenId; // 选择联系人的Id
	private int sendareaId;// 出发地所属区域的ID
	private int receiveId;// 目的地所属区域的ID
	private int carTypeId;// 车辆类型的ID
	private int hwlxId;// 货物类型的ID
	private int yslxId;// 运输类型的ID
	private int ydId;// 原/吨公斤的ID

	private Button btn_psc;// 发布专线
	private TextView tv;
	private TextView tv_one;
	/**
	 * The spinner position plus one becomes hwlxId, so picking the second entry sends 2.
	 */
	private static final String hwlx[] = { "重货", "泡货" };
	/**
	 * Same mapping for yslxId: the first entry sends 1 and the second sends 2.
	 */
	private static final String yslx[] = { "整车", "零担" };
	RelativeLayout test_pop_layout;
	private ArrayAdapter<String> adapter;

	/**
	 * These flags are raised while a wheel is being dragged, which stops the cascading refresh on
	 * every step of the scroll. The refresh then runs once when scrolling ends. Each popup has its
	 * own flag, shared by its three wheels.
	 */
	private boolean scrolling = false;
	private boolean scrolling_one = false;

	/**
	 * Sets the layout, looks up the views and wires the listeners in that order, because initView
	 * uses the fields that findViewById fills.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_release_lines_details);
		// Clears the static HomeActivity.isshangchuan flag each time this screen is created.
		HomeActivity.isshangchuan=false;
		findViewById();
		initView();
		// 动态获取屏幕高度
		Display display = getWindowManager().getDefaultDisplay();
		// Full width and half of this height become the popup size in makePopupWindow and
		// makePopupWindow_one.
		width = display.getWidth();
		height = display.getHeight();
	}

	@Override
	protected void findViewById() {
		// Binds every widget the listeners use. A missing id in activity_release_lines_details
		// would leave a null field that fails on first use.
		Qsryj = (EditText) findViewById(R.id.qingshuruyunjia);// 请输入运价
		btn_psc = (Button) findViewById(R.id.Published_sources_Confirm);// 发布专线
		btn_back = (Button) findViewById(R.id.head_left);// 返回
		Qsrlxr = (EditText) findViewById(R.id.qingshurulianxiren);// 联系人
		Qsrlxfs = (EditText) findViewById(R.id.qingshurulianxifangshi);// 联系方式
		btn_wuliuzhuanxianleixing = (Button) findViewById(R.id.wuliuzhuanxianleixing);// 物流专线类型
		btn_cfdssqy = (Button) findViewById(R.id.chufadisuoshuquyu);// 出发地所属区域
		btn_mddssqy = (Button) findViewById(R.id.mudidisuoshuquyu);// 目的地所属区域
		sp_huowuleixing = (Spinner) findViewById(R.id.huowuleixing);// 货物类型
		sp_yunshuleixing = (Spinner) findViewById(R.id.yunjialeixing);// 运输类型
		btn_yuandun = (Button) findViewById(R.id.yuandun);// 原/吨公斤
		btn_cartype = (Button) findViewById(R.id.cheliangleixing);// 车辆类型
		Qsrzzz = (EditText) findViewById(R.id.qingshuruzongzaizhong);// 请输入总载重
		Qsrzxbzms = (EditText) findViewById(R.id.zhuanxianbeizhumiaoshu);// 专线备注描述
		Qsrcc = (EditText) findViewById(R.id.qingshuruchechang);// 车长
		btn_xuanzelianxiren = (Button) findViewById(R.id.xuanzelianxiren);// 选择联系人
		lianxiren = (LinearLayout) findViewById(R.id.lianxiren);
		lianxirenfangshi = (LinearLayout) findViewById(R.id.lianxirenfangshi);
		test_pop_layout = (RelativeLayout) findViewById(R.id.test_pop_layout);
	}

	/**
	 * Attaches all click and selection listeners. The visibility of the contact rows is decided
	 * once here from the login state at creation time.
	 */
	@Override
	protected void initView() {
		// A logged-in user does not type a contact. The rows are hidden, but submit still reads
		// and sends their (normally empty) text.
		if (LoginActivity.userInfo != null) {
			lianxiren.setVisibility(View.GONE);
			lianxirenfangshi.setVisibility(View.GONE);
		}
		btn_psc.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Price, contact and phone are read untrimmed, while the other text fields are
				// trimmed.
				String yunjia = Qsryj.getText().toString();// 运价
				String lianxiren = Qsrlxr.getText().toString();// 联系人
				String lianxifangshi = Qsrlxfs.getText().toString();// 联系方式
				String yuandun = btn_yuandun.getText().toString().trim();// 元/吨/公斤
				String yunshuleixing = sp_yunshuleixing.getSelectedItem()
						.toString();
				String wuliuzhuanxianleixing = btn_wuliuzhuanxianleixing
						.getText().toString().trim();// 专线类型
				String chufadisuoshuquyu = btn_cfdssqy.getText().toString().trim();// 出发地所属区域
				String mudidisuoshuquyu = btn_mddssqy.getText().toString().trim();// 目的地所属区域
				String cheliangleixing = btn_cartype.getText().toString().trim();// 车辆类型
				String huowuleixing = sp_huowuleixing.getSelectedItem()
						.toString();
				String zongzaizhong = Qsrzzz.getText().toString().trim();// 总载重
				String zhuanxianbeizhumiaoshu = Qsrzxbzms.getText().toString()
						.trim();// 描述
				String chechang = Qsrcc.getText().toString().trim();// 车长
				// A logged-in user must have a company name. A guest must instead type both a
				// contact and a phone, and any failed check shows a toast and sends nothing.
				if (LoginActivity.userInfo != null) {
					if (StringUtils.isEmpty(LoginActivity.userInfo.getCompany())) {
						Toast.makeText(ReleaseLinesActivity.this,
								"非企业用户无法发布专线信息！", 1000).show();
						return;
					}
				} else {
					if (StringUtils.isEmpty(lianxiren)) {
						Toast.makeText(ReleaseLinesActivity.this, "联系人不能为空！",
								1000).show();
						return;
					}
					if (StringUtils.isEmpty(lianxifangshi)) {
						Toast.makeText(ReleaseLinesActivity.this, "联系电话不能为空！",
								1000).show();
						return;
					}
				}
				// A zero means no line type was picked from the CarTypeAsyncTask dialog, so only a
				// toast is shown.
				if (wlzxlxId == 0) {
					Toast.makeText(ReleaseLinesActivity.this, "专线类型不能为空！",
							1000).show();
				} else if (btn_xuanzelianxirenId != 0) {
					// This branch runs when a contact was picked. That is only possible after the
					// login check on the contact button, so it reads LoginActivity.userInfo
					// directly for CompanyName, personid and userId. Free text goes through
					// encodeParam so that spaces or an ampersand cannot break the query, while the
					// int IDs are appended raw.
					new Task_PublishedSources(
							ReleaseLinesActivity.this,
							mHandler,
							"http://www.freight.example/MobileAPI/"
									+ "WlLogisticsRailwaySave?"
									+ "identifier"
									+ "="
									+ ""
									+ "&price="
									+ encodeParam(yunjia)
									+ "&priceUnit="
									+ ydId
									+ "&sendRegion="
									+ sendareaId
									+ "&receiveRegion="
									+ receiveId
									+ "&customPerson="
									+ encodeParam(lianxiren)
									+ "&customPersonTel="
									+ encodeParam(lianxifangshi)
									+ "&description="
									+ encodeParam(zhuanxianbeizhumiaoshu)
									+ "&dSType="
									+ wlzxlxId
									+ "&priceType="
									+ yslxId
									+ "&TransGoodsTypeName="
									+ hwlxId
									+ "&VehicleTypeName="
									+ carTypeId
									+ "&Weight="
									+ encodeParam(zongzaizhong)
									+ "&Length="
									+ encodeParam(chechang)
									+ "&CompanyName="
									+ encodeParam(LoginActivity.userInfo.getCompany())
									+ "&personid="
									+ btn_xuanzelianxirenId
									+ "&userId="
									+ LoginActivity.userInfo.getIdentifier()
									+ "&ProvinceId="
									+ ProvinceId
									+ "&CityId="
									+ CityId
									+ "&CountyId="
									+ CountyId
									+ "&ProvinceId2="
									+ ProvinceId2
									+ "&CityId2="
									+ CityId2
									+ "&CountyId2=" + CountyId2).execute();
				} else if (btn_xuanzelianxirenId == 0) {
					// This branch runs when no contact was picked, so personid is left out. For a
					// guest the query carries "&CompanyName=&ProvinceId=..." with no userId. For a
					// logged-in user it becomes
					// "&CompanyName=<encoded>&userId=<id>&ProvinceId=...".
					new Task_PublishedSources(
							ReleaseLinesActivity.this,
							mHandler,
							"http://www.freight.example/MobileAPI/"
									+ "WlLogisticsRailwaySave?"
									+ "identifier"
									+ "="
									+ ""
									+ "&price="
									+ encodeParam(yunjia)
									+ "&priceUnit="
									+ ydId
									+ "&sendRegion="
									+ sendareaId
									+ "&receiveRegion="
									+ receiveId
									+ "&customPerson="
									+ encodeParam(lianxiren)
									+ "&customPersonTel="
									+ encodeParam(lianxifangshi)
									+ "&description="
									+ encodeParam(zhuanxianbeizhumiaoshu)
									+ "&dSType="
									+ wlzxlxId
									+ "&priceType="
									+ yslxId
									+ "&TransGoodsTypeName="
									+ hwlxId
									+ "&VehicleTypeName="
									+ carTypeId
									+ "&Weight="
									+ encodeParam(zongzaizhong)
									+ "&Length="
									+ encodeParam(chechang)
									+ "&CompanyName="
									+ (LoginActivity.userInfo == null ? "" : encodeParam(LoginActivity.userInfo.getCompany()) + "&userId=" + LoginActivity.userInfo.getIdentifier())
									+ "&ProvinceId="
									+ ProvinceId
									+ "&CityId="
									+ CityId
									+ "&CountyId="
									+ CountyId
									+ "&ProvinceId2="
									+ ProvinceId2
									+ "&CityId2="
									+ CityId2
									+ "&CountyId2=" + CountyId2).execute();
				}
			}
		});
		// Fills the goods type spinner from the fixed hwlx array. Android normally reports the
		// initial selection, so hwlxId becomes 1 even if the user never touches it.
		sp_huowuleixing.setPrompt("货物类型");
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, hwlx);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_huowuleixing.setAdapter(adapter);
		sp_huowuleixing
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						String temp = parent.getItemAtPosition(position).toString();
						view.setVisibility(View.VISIBLE);
						// Converts the zero-based position into the one-based ID sent as
						// TransGoodsTypeName.
						hwlxId = position + 1;
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});
		sp_yunshuleixing.setPrompt("运输类型");
		// The shared adapter field is reassigned here. The first spinner is unaffected because
		// setAdapter already holds its own reference.
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, yslx);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_yunshuleixing.setAdapter(adapter);
		sp_yunshuleixing
				.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent, View view,
							int position, long id) {
						parent.setVisibility(View.VISIBLE);
						// The one-based position is sent as priceType, for example 2 when the
						// second entry is chosen.
						yslxId = position + 1;
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {
					}
				});

		btn_xuanzelianxiren.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A guest gets a prompt instead of the contact list. Choosing login opens
				// LoginActivity on top of this screen, and the contact rows keep the visibility
				// set in initView when the user returns.
				if (LoginActivity.userInfo == null) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							ReleaseLinesActivity.this);
					builder.setTitle("提示");
					builder.setMessage("登录后才可选择联系人，请您先登录！");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
									startActivity(new Intent(
											ReleaseLinesActivity.this,
											LoginActivity.class));
								}
							});
					builder.create().show();
				} else {
					// Only a logged-in user reaches this task, which reads the user identifier for
					// its query.
					new XuanZeLianXiRenAsyncTask().execute();
				}
			}
		});

		btn_wuliuzhuanxianleixing.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// This task loads the line type list (Way entries) and fills wlzxlxId, whatever
				// its name suggests.
				new CarTypeAsyncTask().execute();
			}

		});
		// Builds a fresh departure popup on every click. The wheels therefore restart from their
		// initial positions and do not restore the previous choice.
		btn_cfdssqy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 创建popupwindow的实例
				PopupWindow popupWindow = makePopupWindow(ReleaseLinesActivity.this);
				int[] location = new int[2];
				test_pop_layout.getLocationOnScreen(location);
				popupWindow.showAtLocation(test_pop_layout,
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, -height);
			}

		});
		// Same as the departure picker, but its confirm button writes the *2 ID fields and the
		// destination button's text.
		btn_mddssqy.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 创建popupwindow的实例
				PopupWindow popupWindow = makePopupWindow_one(ReleaseLinesActivity.this);
				int[] location = new int[2];
				test_pop_layout.getLocationOnScreen(location);
				popupWindow.showAtLocation(test_pop_layout,
						Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, -height);
			}

		});

		btn_cartype.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Loads vehicle types and fills carTypeId and the vehicle button text.
				new CarTypeAsyncTasksss().execute();
			}

		});
		btn_yuandun.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Loads price units and fills ydId, which is sent as priceUnit.
				new GoodTypeAsyncTasksss().execute();
			}
		});

		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// The switch only acts on head_left, so this listener closes the screen only when
				// it is attached to that button.
				int id = v.getId();
				switch (id) {
				case R.id.head_left:
					finish();
					break;
				}
			}
		});
	}

	/** 出发地选择器弹出窗设置 */
	private PopupWindow makePopupWindow(Context context) {

		// Builds the three cascading wheels: province, then city, then county. A province change
		// reloads the city wheel, and a city change reloads the county wheel. The header text
		// tracks the chosen path, and the confirm button copies the names to the departure button
		// and the matching IDs to ProvinceId, CityId and CountyId.
		PopupWindow popupWindow = new PopupWindow(context);
		View inflate = LayoutInflater.from(this).inflate(
				R.layout.cities_layout, null);
		popupWindow.setContentView(inflate);
		tv = (TextView) inflate.findViewById(R.id.tv_cityName);
		WheelView country = (WheelView) inflate.findViewById(R.id.country);
		country.setVisibleItems(3);
		country.setViewAdapter(new CountryAdapter(this));
		// CITIES is indexed by [province][city] and COUNTIES by [province][city][county]. P_ID,
		// C_ID and C_C_ID are read with the same indices to turn a wheel position into an ID.
		final String[][] cities = AddressData.CITIES;
		final String[][][] ccities = AddressData.COUNTIES;
		WheelView city = (WheelView) inflate.findViewById(R.id.city);
		city.setVisibleItems(0);
		// This listener reloads the city list when the province changes without a drag, which
		// includes the setCurrentItem call further down that does the initial fill.
		country.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (!scrolling) {
					updateCities(city, cities, newValue);
				}
			}
		});
		country.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
				// While this flag is set, the changing listeners skip their reloads. That avoids
				// rebuilding adapters on every step of a fling.
				scrolling = true;
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				scrolling = false;
				// Reloads cities once for the final province. updateCities moves the city wheel to
				// its middle entry, and that change is not inside a drag, so it cascades to the
				// county wheel.
				updateCities(city, cities, country.getCurrentItem());
				// After a province scroll the header shows only the province. The lower wheels add
				// their parts when they finish scrolling.
				tv.setText(AddressData.PROVINCES[country.getCurrentItem()]);
			}
		});

		final WheelView ccity = (WheelView) inflate.findViewById(R.id.ccity);
		ccity.setVisibleItems(0);
		// A city change reloads the county list for the current province and the new city.
		city.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (!scrolling) {
					updatecCities(ccity, ccities, country.getCurrentItem(),
							newValue);
				}
			}
		});

		city.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
				scrolling = true;
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				scrolling = false;
				updatecCities(ccity, ccities, country.getCurrentItem(),
						city.getCurrentItem());
				tv.setText(AddressData.PROVINCES[country.getCurrentItem()]
						+ "-"
						+ AddressData.CITIES[country.getCurrentItem()][city
								.getCurrentItem()]);
			}
		});

		// The county wheel has nothing below it, so it has no changing listener and only refreshes
		// the header when scrolling ends.
		ccity.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
				scrolling = true;
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				scrolling = false;
				tv.setText(AddressData.PROVINCES[country.getCurrentItem()]
						+ "-"
						+ AddressData.CITIES[country.getCurrentItem()][city
								.getCurrentItem()]
						+ "-"
						+ AddressData.COUNTIES[country.getCurrentItem()][city
								.getCurrentItem()][ccity.getCurrentItem()]);
			}
		});

		// Index 1 differs from the starting item, so the province changing listener fires and
		// fills both lower wheels. With seven cities the city wheel lands on index 3, then the
		// counties of that city load.
		country.setCurrentItem(1);
		// The button_ok field is replaced by each new popup's button.
		button_ok = (Button) inflate.findViewById(R.id.button_ok);
		button_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Builds "province-city-county" from the current positions of the three wheels.
				// The ID lookups below use the same positions, so the label and the IDs match.
				btn_cfdssqy.setText(AddressData.PROVINCES[country
						.getCurrentItem()]
						+ "-"
						+ AddressData.CITIES[country.getCurrentItem()][city
								.getCurrentItem()]
						+ "-"
						+ AddressData.COUNTIES[country.getCurrentItem()][city
								.getCurrentItem()][ccity.getCurrentItem()]);
				// The wheels are still referenced after dismissal, so reading their positions
				// below still works.
				popupWindow.dismiss();

				ProvinceId = AddressData.P_ID[country.getCurrentItem()];
				CityId = AddressData.C_ID[country.getCurrentItem()][city
						.getCurrentItem()];
				CountyId = AddressData.C_C_ID[country.getCurrentItem()][city
						.getCurrentItem()][ccity.getCurrentItem()];
			}
		});

		// For example, a 1080x1920 screen gives a 1080x960 popup. Because the popup is focusable
		// and closes on an outside touch, tapping outside dismisses it and leaves the ID fields
		// unchanged.
		popupWindow.setWidth(width);
		popupWindow.setHeight(height / 2);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);

		return popupWindow;
	}

	/**
	 * Swaps in the city list of the given province and centres the wheel on it. Seven cities give
	 * item 3, and an empty list gives item 0.
	 */
	private void updateCities(WheelView city, String cities[][], int index) {
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(
				this, cities[index]);
		adapter.setTextSize(18);
		city.setViewAdapter(adapter);
		city.setCurrentItem(cities[index].length / 2);
	}

	/**
	 * Swaps in the county list for a province and city index pair, centred the same way: four
	 * counties give item 2.
	 */
	private void updatecCities(WheelView city, String ccities[][][], int index,
			int index2) {
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(
				this, ccities[index][index2]);
		adapter.setTextSize(18);
		city.setViewAdapter(adapter);
		city.setCurrentItem(ccities[index][index2].length / 2);
	}

	/** 目的地选择器弹出窗设置 */
	private PopupWindow makePopupWindow_one(Context context) {

		// Mirrors makePopupWindow with the "_one" layout and view ids, scrolling_one and tv_one.
		// The two pickers therefore never share drag state, and this one's confirm button writes
		// the destination fields.
		PopupWindow popupWindow = new PopupWindow(context);
		View inflate = LayoutInflater.from(this).inflate(
				R.layout.cities_layout_one, null);
		popupWindow.setContentView(inflate);
		tv_one = (TextView) inflate.findViewById(R.id.tv_cityName_one);
		WheelView country = (WheelView) inflate.findViewById(R.id.country_one);
		country.setVisibleItems(3);
		country.setViewAdapter(new CountryAdapter_one(this));
		final String[][] cities = AddressData.CITIES;
		final String[][][] ccities = AddressData.COUNTIES;
		WheelView city = (WheelView) inflate.findViewById(R.id.city_one);
		city.setVisibleItems(0);
		country.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (!scrolling_one) {
					updateCities_one(city, cities, newValue);
				}
			}
		});
		country.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
				scrolling_one = true;
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				scrolling_one = false;
				updateCities_one(city, cities, country.getCurrentItem());
				tv_one.setText(AddressData.PROVINCES[country.getCurrentItem()]);
			}
		});

		final WheelView ccity = (WheelView) inflate.findViewById(R.id.ccity_one);
		ccity.setVisibleItems(0);
		city.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (!scrolling_one) {
					updatecCities_one(ccity, ccities, country.getCurrentItem(),
							newValue);
				}
			}
		});

		city.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
				scrolling_one = true;
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				scrolling_one = false;
				updatecCities_one(ccity, ccities, country.getCurrentItem(),
						city.getCurrentItem());
				tv_one.setText(AddressData.PROVINCES[country.getCurrentItem()]
						+ "-"
						+ AddressData.CITIES[country.getCurrentItem()][city
								.getCurrentItem()]);
			}
		});

		ccity.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
				scrolling_one = true;
			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				scrolling_one = false;
				tv_one.setText(AddressData.PROVINCES[country.getCurrentItem()]
						+ "-"
						+ AddressData.CITIES[country.getCurrentItem()][city
								.getCurrentItem()]
						+ "-"
						+ AddressData.COUNTIES[country.getCurrentItem()][city
								.getCurrentItem()][ccity.getCurrentItem()]);
			}
		});

		country.setCurrentItem(1);
		button_ok_one = (Button) inflate.findViewById(R.id.button_ok_one);
		button_ok_one.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_mddssqy.setText(AddressData.PROVINCES[country
						.getCurrentItem()]
						+ "-"
						+ AddressData.CITIES[country.getCurrentItem()][city
								.getCurrentItem()]
						+ "-"
						+ AddressData.COUNTIES[country.getCurrentItem()][city
								.getCurrentItem()][ccity.getCurrentItem()]);
				popupWindow.dismiss();

				ProvinceId2 = AddressData.P_ID[country.getCurrentItem()];
				CityId2 = AddressData.C_ID[country.getCurrentItem()][city
						.getCurrentItem()];
				CountyId2 = AddressData.C_C_ID[country.getCurrentItem()][city
						.getCurrentItem()][ccity.getCurrentItem()];
			}
		});

		popupWindow.setWidth(width);
		popupWindow.setHeight(height / 2);
		popupWindow.setFocusable(true);
		popupWindow.setTouchable(true);
		popupWindow.setOutsideTouchable(true);

		return popupWindow;
	}

	/**
	 * Same centring rule as updateCities, used by the destination picker.
	 */
	private void updateCities_one(WheelView city, String cities[][], int index) {
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(
				this, cities[index]);
		adapter.setTextSize(18);
		city.setViewAdapter(adapter);
		city.setCurrentItem(cities[index].length / 2);
	}

	/**
	 * Same centring rule as updatecCities, used by the destination picker.
	 */
	private void updatecCities_one(WheelView city, String ccities[][][],
			int index, int index2) {
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(
				this, ccities[index][index2]);
		adapter.setTextSize(18);
		city.setViewAdapter(adapter);
		city.setCurrentItem(ccities[index][index2].length / 2);
	}

	/**
	 * Province wheel adapter. Each item is inflated from country_layout, its text goes into
	 * country_name, and the item count and texts both come from AddressData.PROVINCES.
	 */
	private class CountryAdapter extends AbstractWheelTextAdapter {
		private String countries[] = AddressData.PROVINCES;

		protected CountryAdapter(Context context) {
			super(context, R.layout.country_layout, NO_RESOURCE);

			setItemTextResource(R.id.country_name);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			// Only delegates to the base class, which inflates or reuses the view and sets its
			// text.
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

	/**
	 * Same province adapter, kept as a separate class for the destination picker.
	 */
	private class CountryAdapter_one extends AbstractWheelTextAdapter {
		private String countries[] = AddressData.PROVINCES;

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

	/**
	 * Fetches the line type list on a background thread and shows it in a dialog. Picking a row
	 * sets the line type button text and wlzxlxId, the field that lets submit proceed.
	 */
	class CarTypeAsyncTask extends
			AsyncTask<Integer, Integer, List<Way>> {

		@Override
		protected List<Way> doInBackground(Integer... params) {

			// The blocking HTTP call runs in doInBackground so that it stays off the UI thread.
			String result = HttpTools
					.getData("http://www.freight.example/MobileAPI/"
							+ "DictLogisticRailwayType?Identifier=&LogisticsRailwayType=&TheState=");
			System.out.println(result);
			List<Way> tempList = JSON.parseArray(result,
					Way.class);
			return tempList;

		}

		@Override
		protected void onPostExecute(final List<Way> tempList) {
			// If the activity is closing by the time the reply arrives, no dialog is shown, so no
			// window is attached to a finishing activity.
			if (isFinishing()) {
				return;
			}
			View view = LayoutInflater.from(ReleaseLinesActivity.this).inflate(
					R.layout.searchgoods_dialog, null);
			ListView listview = (ListView) view.findViewById(R.id.cartype_list);
			List<String> cartypeList = new ArrayList<String>();
			// The label list is built in the same order as tempList, so a clicked position indexes
			// straight back into tempList for the ID.
			for (Way sqxl : tempList) {
				cartypeList.add(sqxl.getLogisticsRailwayType());
			}
			// 弹出Dialog
			final Dialog dialog = new Dialog(ReleaseLinesActivity.this,
					R.style.CustomDialog);
			DialogAdapter dialogadapter = new DialogAdapter(
					ReleaseLinesActivity.this, cartypeList);
			listview.setAdapter(dialogadapter);
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View itemView,
						int position, long id) {
					dialog.dismiss();
					btn_wuliuzhuanxianleixing.setText(tempList.get(position)
							.getLogisticsRailwayType());

					// The server identifier of the picked entry, not its list position, becomes
					// the dSType value.
					wlzxlxId = tempList.get(position).getIdentifier();
				}

			});
			dialog.setContentView(view);
			// Reads the current display size each time instead of the width and height fields,
			// then sizes the dialog to 80% of it, for example 864x1536 on a 1080x1920 screen.
			WindowManager wm = (WindowManager) getBaseContext()
					.getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.width = width * 8 / 10; // 根据实际界面进行调整
			lp.height = height * 8 / 10; // 根据实际界面进行调整
			dialogWindow.setAttributes(lp);

			dialog.show();
		}

	}

	/**
	 * Fetches the contacts stored for the logged-in user and lets one be picked. The query reads
	 * LoginActivity.userInfo, so this task needs a logged-in user, which the contact button checks
	 * before starting it.
	 */
	class XuanZeLianXiRenAsyncTask extends
			AsyncTask<Integer, Integer, List<XuanZeLianXiRen>> {

		@Override
		protected List<XuanZeLianXiRen> doInBackground(Integer... params) {

			String result = HttpTools.getData("http://www.freight.example/MobileAPI/"
					+ "LinkMethodList?userId="
					+ LoginActivity.userInfo.getIdentifier());
			System.out.println(result);
			List<XuanZeLianXiRen> tempList = JSON.parseArray(result,
					XuanZeLianXiRen.class);
			return tempList;

		}

		@Override
		protected void onPostExecute(final List<XuanZeLianXiRen> tempList) {
			if (isFinishing()) {
				return;
			}
			View view = LayoutInflater.from(ReleaseLinesActivity.this).inflate(
					R.layout.searchgoods_dialog, null);
			ListView listview = (ListView) view.findViewById(R.id.cartype_list);
			List<String> cartypeList = new ArrayList<String>();
			for (XuanZeLianXiRen sqxl : tempList) {
				// Each row shows the contact's compellation. The identifier is kept through
				// tempList by position.
				cartypeList.add(sqxl.getCompellation());
			}
			// 弹出Dialog
			final Dialog dialog = new Dialog(ReleaseLinesActivity.this,
					R.style.CustomDialog);
			DialogAdapter dialogadapter = new DialogAdapter(
					ReleaseLinesActivity.this, cartypeList);
			listview.setAdapter(dialogadapter);
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View itemView,
						int position, long id) {
					dialog.dismiss();
					btn_xuanzelianxiren.setText(tempList.get(position)
							.getCompellation());

					// A nonzero identifier here switches submit to the branch that sends personid.
					btn_xuanzelianxirenId = tempList.get(position)
							.getIdentifier();
				}

			});
			dialog.setContentView(view);
			WindowManager wm = (WindowManager) getBaseContext()
					.getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.width = width * 8 / 10; // 根据实际界面进行调整
			lp.height = height * 8 / 10; // 根据实际界面进行调整
			dialogWindow.setAttributes(lp);

			dialog.show();
		}

	}

	/**
	 * Loads an area list from GetArea and, when a row is picked, writes the departure region
	 * button text and sendareaId.
	 */
	class CarTypeAsyncTasks extends
			AsyncTask<Integer, Integer, List<Area>> {

		@Override
		protected List<Area> doInBackground(Integer... params) {

			String result = HttpTools.getData("http://www.freight.example/MobileAPI/"
					+ "GetArea?Parent_ID=401");
			System.out.println(result);
			List<Area> tempList = JSON.parseArray(result,
					Area.class);
			return tempList;

		}

		@Override
		protected void onPostExecute(final List<Area> tempList) {
			if (isFinishing()) {
				return;
			}
			View view = LayoutInflater.from(ReleaseLinesActivity.this).inflate(
					R.layout.searchgoods_dialog, null);
			ListView listview = (ListView) view.findViewById(R.id.cartype_list);
			List<String> cartypeList = new ArrayList<String>();
			for (Area sqxl : tempList) {
				cartypeList.add(sqxl.getAreaName());
			}
			// 弹出Dialog
			final Dialog dialog = new Dialog(ReleaseLinesActivity.this,
					R.style.CustomDialog);
			DialogAdapter dialogadapter = new DialogAdapter(
					ReleaseLinesActivity.this, cartypeList);
			listview.setAdapter(dialogadapter);
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View itemView,
						int position, long id) {
					dialog.dismiss();
					// This overwrites the text that the departure wheel popup may have set. The
					// ProvinceId, CityId and CountyId fields are left as they were.
					btn_cfdssqy.setText(tempList.get(position).getAreaName());

					sendareaId = tempList.get(position).getIdentifier();
				}

			});
			dialog.setContentView(view);
			WindowManager wm = (WindowManager) getBaseContext()
					.getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.width = width * 8 / 10; // 根据实际界面进行调整
			lp.height = height * 8 / 10; // 根据实际界面进行调整
			dialogWindow.setAttributes(lp);

			dialog.show();
		}

	}

	/**
	 * Same area list as the task above, but a pick writes the destination region button text and
	 * receiveId.
	 */
	class CarTypeAsyncTaskss extends AsyncTask<Integer, Integer, List<Area>> {

		@Override
		protected List<Area> doInBackground(Integer... params) {

			String result = HttpTools.getData("http://www.freight.example/MobileAPI/"
					+ "GetArea?Parent_ID=401");
			System.out.println(result);
			List<Area> tempList = JSON.parseArray(result,
					Area.class);
			return tempList;

		}

		@Override
		protected void onPostExecute(final List<Area> tempList) {
			if (isFinishing()) {
				return;
			}
			View view = LayoutInflater.from(ReleaseLinesActivity.this).inflate(
					R.layout.searchgoods_dialog, null);
			ListView listview = (ListView) view.findViewById(R.id.cartype_list);
			List<String> cartypeList = new ArrayList<String>();
			for (Area sqxl : tempList) {
				cartypeList.add(sqxl.getAreaName());
			}
			// 弹出Dialog
			final Dialog dialog = new Dialog(ReleaseLinesActivity.this,
					R.style.CustomDialog);
			DialogAdapter dialogadapter = new DialogAdapter(
					ReleaseLinesActivity.this, cartypeList);
			listview.setAdapter(dialogadapter);
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View itemView,
						int position, long id) {
					dialog.dismiss();
					btn_mddssqy.setText(tempList.get(position).getAreaName());

					receiveId = tempList.get(position).getIdentifier();
				}

			});
			dialog.setContentView(view);
			WindowManager wm = (WindowManager) getBaseContext()
					.getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.width = width * 8 / 10; // 根据实际界面进行调整
			lp.height = height * 8 / 10; // 根据实际界面进行调整
			dialogWindow.setAttributes(lp);

			dialog.show();
		}

	}

	/**
	 * Fetches vehicle types. A pick sets the vehicle button text and carTypeId, which is sent as
	 * VehicleTypeName.
	 */
	class CarTypeAsyncTasksss extends AsyncTask<Integer, Integer, List<Car>> {

		@Override
		protected List<Car> doInBackground(Integer... params) {

			String result = HttpTools
					.getData("http://www.freight.example/MobileAPI/"
							+ "DictVehicleType?Identifier=&VehicleType=&TheState");
			System.out.println(result);
			List<Car> tempList = JSON.parseArray(result,
					Car.class);
			return tempList;

		}

		@Override
		protected void onPostExecute(final List<Car> tempList) {
			if (isFinishing()) {
				return;
			}
			View view = LayoutInflater.from(ReleaseLinesActivity.this).inflate(
					R.layout.searchgoods_dialog, null);
			ListView listview = (ListView) view.findViewById(R.id.cartype_list);
			List<String> cartypeList = new ArrayList<String>();
			for (Car sqxl : tempList) {
				cartypeList.add(sqxl.getVehicleType());
			}
			// 弹出Dialog
			final Dialog dialog = new Dialog(ReleaseLinesActivity.this,
					R.style.CustomDialog);
			DialogAdapter dialogadapter = new DialogAdapter(
					ReleaseLinesActivity.this, cartypeList);
			listview.setAdapter(dialogadapter);
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View itemView,
						int position, long id) {
					dialog.dismiss();
					btn_cartype.setText(tempList.get(position).getVehicleType());
					carTypeId = tempList.get(position).getIdentifier();
				}

			});
			dialog.setContentView(view);
			WindowManager wm = (WindowManager) getBaseContext()
					.getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.width = width * 8 / 10; // 根据实际界面进行调整
			lp.height = height * 8 / 10; // 根据实际界面进行调整
			dialogWindow.setAttributes(lp);

			dialog.show();
		}

	}

	/**
	 * Fetches price units. A pick sets the unit button text and ydId, which is sent as priceUnit.
	 */
	class GoodTypeAsyncTasksss extends
			AsyncTask<Integer, Integer, List<Preiseinheit>> {

		@Override
		protected List<Preiseinheit> doInBackground(Integer... params) {

			String result = HttpTools.getData("http://www.freight.example/MobileAPI/"
					+ "DictPriceUnit?Type=VehicleSourceInfo");
			System.out.println(result);
			List<Preiseinheit> tempList = JSON.parseArray(result,
					Preiseinheit.class);
			return tempList;

		}

		@Override
		protected void onPostExecute(final List<Preiseinheit> tempList) {
			if (isFinishing()) {
				return;
			}
			View view = LayoutInflater.from(ReleaseLinesActivity.this).inflate(
					R.layout.searchgoods_dialog, null);
			ListView listview = (ListView) view.findViewById(R.id.cartype_list);
			List<String> goodList = new ArrayList<String>();
			for (Preiseinheit goodstype : tempList) {
				goodList.add(goodstype.getUnitName());
			}
			final Dialog dialog = new Dialog(ReleaseLinesActivity.this,
					R.style.CustomDialog);
			DialogAdapter ladapter = new DialogAdapter(
					ReleaseLinesActivity.this, goodList);
			listview.setAdapter(ladapter);
			listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

				@Override
				public void onItemClick(AdapterView<?> parent, View itemView,
						int position, long id) {
					dialog.dismiss();
					btn_yuandun.setText(tempList.get(position).getUnitName());
					// Without a pick, ydId stays 0 and submit sends "priceUnit=0".
					ydId = tempList.get(position).getIdentifier();
				}
			});
			dialog.setContentView(view);
			WindowManager wm = (WindowManager) getBaseContext()
					.getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.width = width * 8 / 10; // 根据实际界面进行调整
			lp.height = height * 8 / 10; // 根据实际界面进行调整
			dialogWindow.setAttributes(lp);
			dialog.show();
		}

	}

	/**
	 * Form-encodes a query value as UTF-8, so "a&b c" becomes "a%26b+c".
	 */
	private static String encodeParam(String value) {
		// String.valueOf turns a null argument into the text "null", so a missing company name is
		// sent as that word rather than throwing.
		String text = String.valueOf(value);
		try {
			return URLEncoder.encode(text, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a required charset on Java, so this fallback returns the raw text only if
			// encoding by name fails.
			return text;
		}
	}

	/**
	 * Receives the result of Task_PublishedSources. The handler is created with the activity on
	 * the main thread, so it may show toasts and finish. What 1 means success and closes the
	 * screen, what 2 shows the server's "message" extra and keeps the form for another try, and
	 * any other value is ignored.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				Toast.makeText(ReleaseLinesActivity.this, "发布专线成功", 1000)
						.show();
				finish();
			} else if (msg.what == 2) {
				// The message extra is appended straight after the fixed failure text, with no
				// separator.
				Toast.makeText(ReleaseLinesActivity.this,
						"发送专线失败，请重新尝试发送" + msg.getData().get("message"), 1000)
						.show();
			}
		}
	};

}
