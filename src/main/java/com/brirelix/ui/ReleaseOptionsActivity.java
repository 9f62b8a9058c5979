/*
 * Collects a vehicle-source listing from a form and sends it as one GET request through
 * Task_PublishedSources, which reports back to mHandler. Free-text fields are URL-encoded when the
 * form is submitted. Every other value comes from a picker: two spinners, list dialogs filled from
 * the server, and two three-wheel province/city/county popups (departure and destination). Each
 * picker writes its label onto its button and its numeric id into an int field, and the submit
 * click later reads all those fields, so any picker never used sends 0. Static state on
 * HomeActivity (location text, coordinates, upload flag) and LoginActivity.userInfo decides which
 * rows are shown, which checks run and which request form is built.
 */
package com.brirelix.ui;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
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
import com.brirelix.entity.Preiseinheit;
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

/**
 * onCreate calls the BaseActivity hooks findViewById() and initView() in that order, so every view
 * field is bound before initView attaches listeners to it.
 */
public class ReleaseOptionsActivity extends BaseActivity {
	/**
	 * Picker buttons show the chosen label as their text; btn_roc submits and btn_back closes the
	 * screen.
	 */
	private Button btn_roc, btn_back, btn_cartype, btn_cfdssqy, btn_mddssqy,
			btn_yuandun, btn_xuanzelianxiren, Cfdssqy, Mddssqy;
	/**
	 * Text inputs bound in findViewById; the submit click reads each one and passes it through enc
	 * before it goes into the query string.
	 */
	private EditText Qsrbz, Qsrch, Qsrcz, Qsrzzz, Qsrsyyszl, Qsrcc, Qsryj,
			Qsrcfddz, Qsrmdddz, Qsrlxr, Qsrlxfs;
	private Spinner sp_huowuleixing, sp_yunshuleixing;
	/**
	 * Spinner labels; the selected position plus one is stored as the id, so the first entry maps
	 * to 1 and the second to 2.
	 */
	private static final String[] hwlx = { "重货", "泡货" };
	private static final String[] yslx = { "整车", "零担" };
	/**
	 * Reassigned once per spinner in initView; each spinner keeps its own adapter instance.
	 */
	private ArrayAdapter<String> adapter;
	/**
	 * Ids filled by pickers and sent as query parameters. Int fields start at 0, so any picker the
	 * user skips submits 0.
	 */
	private int sendareaId, receiveId, ydId, yslxId, hwlxId, hwxzId, yxqId,
			wlsxId, carTypeId;
	/**
	 * Anchor view passed to showAtLocation when the region popups open.
	 */
	RelativeLayout test_pop_layout;
	/**
	 * Screen width and height in pixels, set at the end of onCreate. They are read only when a
	 * popup is built on click, which is after onCreate has finished.
	 */
	int width;
	int height;
	private TextView tv;
	private TextView tv_one;
	private Button button_ok;
	private Button button_ok_one;
	/**
	 * Departure ids, set only by the OK button of the popup built in makePopupWindow.
	 */
	private int ProvinceId;// 所选省份ID
	private int CityId;// 所选城市ID
	private int CountyId;// 所选县ID
	/**
	 * Destination ids, set only by the OK button of the popup built in makePopupWindow_one.
	 */
	private int ProvinceId2;// 所选省份ID
	private int CityId2;// 所选城市ID
	private int CountyId2;// 所选县ID
	/**
	 * Identifier of the contact picked in the contact dialog. It stays 0 until one is picked, and
	 * submit uses zero or non-zero to choose the request form.
	 */
	private int btn_xuanzelianxirenId;
	private LinearLayout lianxiren, lianxirenfangshi;
	private Button weizhixinxi;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_release_options_details);
		// Clears the shared upload flag, so each time this screen opens, location upload starts
		// off whatever its earlier value was.
		HomeActivity.isshangchuan = false;
		weizhixinxi = (Button) findViewById(R.id.scwzxx);
		// Toggles location upload. If no location text is available, it only shows the failure
		// text and leaves the flag unchanged. Otherwise each click flips the flag and switches the
		// label between the location text and the upload prompt.
		weizhixinxi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (HomeActivity.weizhi == null || HomeActivity.weizhi.equals("")) {
					weizhixinxi.setText("定位失败，请稍后重试！");
				} else if (HomeActivity.isshangchuan == false) {
					weizhixinxi.setText(HomeActivity.weizhi);
					HomeActivity.isshangchuan = true;
				} else if (HomeActivity.isshangchuan == true) {
					weizhixinxi.setText("上传位置信息");
					HomeActivity.isshangchuan = false;
				}
			}
		});
		// Must run before initView, because initView dereferences the view fields that this call
		// assigns.
		findViewById();
		initView();

		// 屏幕宽度（像素）
		Display display = getWindowManager().getDefaultDisplay();
		// Raw display size in pixels. The popups use it to become full-width and half-height.
		width = display.getWidth();
		// 屏幕高度（像素）
		height = display.getHeight();
	}

	@Override
	protected void findViewById() {
		// This no-argument override is the base-class hook; the explicit this.findViewById(int)
		// calls go to the framework's lookup by id.
		Qsrbz = (EditText) this.findViewById(R.id.beizhu);// 备注;
		Qsrch = (EditText) this.findViewById(R.id.qingshuruchehao);
		Qsrcz = (EditText) this.findViewById(R.id.qingshuruchezhu);
		Qsrzzz = (EditText) this.findViewById(R.id.qingshuruzongzaizhong);
		Qsrsyyszl = (EditText) this
				.findViewById(R.id.qingshurushengyuyunshuzhongliang);
		Qsrcc = (EditText) this.findViewById(R.id.qingshuruchechang);
		Qsryj = (EditText) this.findViewById(R.id.qingshuruyunjia);
		Qsrcfddz = (EditText) this.findViewById(R.id.qingshuruchufadidizhi);
		Qsrmdddz = (EditText) this.findViewById(R.id.qingshurumudididizhi);
		Qsrlxr = (EditText) this.findViewById(R.id.qingshurulianxiren);
		Qsrlxfs = (EditText) this.findViewById(R.id.qingshurulianxifangshi);
		btn_roc = (Button) this.findViewById(R.id.Release_options_Confirm);
		btn_back = (Button) this.findViewById(R.id.head_left);

		btn_cartype = (Button) this.findViewById(R.id.cheliangleixing);
		btn_cfdssqy = (Button) this.findViewById(R.id.chufadisuoshuquyu);
		btn_mddssqy = (Button) this.findViewById(R.id.mudidisuoshuquyu);
		sp_huowuleixing = (Spinner) this.findViewById(R.id.huowuleixing);
		sp_yunshuleixing = (Spinner) this.findViewById(R.id.yunjialeixing);
		btn_yuandun = (Button) this.findViewById(R.id.yuandun);
		test_pop_layout = (RelativeLayout) this
				.findViewById(R.id.test_pop_layout);
		btn_xuanzelianxiren = (Button) this.findViewById(R.id.xuanzelianxiren);

		// Rows for typing a contact name and phone; initView hides them for logged-in users.
		lianxiren = (LinearLayout) this.findViewById(R.id.lianxiren);
		lianxirenfangshi = (LinearLayout) this
				.findViewById(R.id.lianxirenfangshi);
	}

	@Override
	protected void initView() {
		// For a logged-in user the manual contact rows are hidden. The submit click validates
		// those fields only when no user is logged in.
		if (LoginActivity.userInfo!=null) {
			lianxiren.setVisibility(View.GONE);
			lianxirenfangshi.setVisibility(View.GONE);
		}
		btn_roc.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each text value is URL-encoded so spaces, '&', '=' or Chinese text cannot break
				// the query string; for example "a b&c" becomes "a+b%26c". An empty input stays
				// empty.
				String beizhu = enc(Qsrbz.getText().toString().trim());// 备注;
				String chehao = enc(Qsrch.getText().toString());
				String chezhu = enc(Qsrcz.getText().toString().trim());
				String zongzaizhong = enc(Qsrzzz.getText().toString().trim());
				String shengyuzhongliang = enc(Qsrsyyszl.getText().toString()
						.trim());
				String chechang = enc(Qsrcc.getText().toString().trim());
				String yunjia = enc(Qsryj.getText().toString().trim());
				String chufadi = enc(Qsrcfddz.getText().toString().trim());
				String mudidi = enc(Qsrmdddz.getText().toString().trim());
				String lxr = enc(Qsrlxr.getText().toString().trim());
				String lxfs = enc(Qsrlxfs.getText().toString().trim());
				String yslx = sp_yunshuleixing.getSelectedItem().toString();
				String hwlx = sp_huowuleixing.getSelectedItem().toString();
				String yuandun = btn_yuandun.getText().toString().trim();
				String cheliangleixing = btn_cartype.getText().toString()
						.trim();
				String chufadisuoshuquyu = btn_cfdssqy.getText().toString()
						.trim();
				String mudisuoshuquyu = btn_mddssqy.getText().toString().trim();
				// Only guests must give a contact name and phone. The check reads the encoded
				// strings, which are empty exactly when the trimmed input is empty. A failed check
				// shows a toast and returns before any request is built.
				if (LoginActivity.userInfo==null) {
					if (StringUtils.isEmpty(lxr)) {
						Toast.makeText(ReleaseOptionsActivity.this, "联系人不能为空！",
								1000).show();
						return;
					}
					if (StringUtils.isEmpty(lxfs)) {
						Toast.makeText(ReleaseOptionsActivity.this, "联系电话不能为空！",
								1000).show();
						return;
					}
				}
				// 判断是否上传位置信息
				if (HomeActivity.isshangchuan == true && btn_xuanzelianxirenId!=0) {
					// The task receives mHandler; mHandler treats message what 1 as success and
					// what 2 as failure.
					new Task_PublishedSources(ReleaseOptionsActivity.this,
							mHandler,
							"http://www.freight.example/MobileAPI/WlVehicleSourceSave?"
									+ "identifier="
									+ ""
									+ "&nameCHN="
									+ chehao
									+ "&master="
									+ chezhu
									+ "&weight="
									+ zongzaizhong
									+ "&weightRemaind="
									+ shengyuzhongliang
									+ "&length="
									+ chechang
									+ "&price="
									+ yunjia
									+ "&destinationAddress="
									+ mudidi
									+ "&departureAddress="
									+ chufadi
									+ "&vehicleType="
									+ carTypeId
									+ "&departureRegion="
									+ sendareaId
									+ "&destinationRegion="
									+ receiveId
									+ "&priceType="
									+ yslxId
									+ "&PriceUnit="
									+ ydId
									+ "&TransGoodsType="
									+ hwlxId
									+ "&customPerson="
									+ lxr
									+ "&customPersonTel="
									+ lxfs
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
									+ "&CountyId2="
									+ CountyId2
									+ "&otherRequire="
									+ beizhu
									+ "&CompanyName="
									+ LoginActivity.userInfo.getCompany()
									+ "&personid="
									+ btn_xuanzelianxirenId
									+ "&userId="
									+ LoginActivity.userInfo.getIdentifier()
									+ "&x="
									+ HomeActivity.lng
									+ "&y="
									+ HomeActivity.lat).execute();
				} else if (btn_xuanzelianxirenId!=0) {
					new Task_PublishedSources(ReleaseOptionsActivity.this,
							mHandler,
							"http://www.freight.example/MobileAPI/WlVehicleSourceSave?"
									+ "identifier="
									+ ""
									+ "&nameCHN="
									+ chehao
									+ "&master="
									+ chezhu
									+ "&weight="
									+ zongzaizhong
									+ "&weightRemaind="
									+ shengyuzhongliang
									+ "&length="
									+ chechang
									+ "&price="
									+ yunjia
									+ "&destinationAddress="
									+ mudidi
									+ "&departureAddress="
									+ chufadi
									+ "&vehicleType="
									+ carTypeId
									+ "&departureRegion="
									+ sendareaId
									+ "&destinationRegion="
									+ receiveId
									+ "&priceType="
									+ yslxId
									+ "&PriceUnit="
									+ ydId
									+ "&TransGoodsType="
									+ hwlxId
									+ "&customPerson="
									+ lxr
									+ "&customPersonTel="
									+ lxfs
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
									+ "&CountyId2="
									+ CountyId2
									+ "&otherRequire="
									+ beizhu
									+ "&CompanyName="
									+ LoginActivity.userInfo.getCompany()
									+ "&personid="
									+ btn_xuanzelianxirenId
									+ "&userId="
									+ LoginActivity.userInfo.getIdentifier()).execute();
				} else if (btn_xuanzelianxirenId==0) {
					// No contact picked. For a guest, CompanyName gets a fixed label. For a
					// logged-in user, the ternary appends "&userId=<id>" right after the company
					// name. Coordinates are appended only while the upload flag is set; for
					// example, a guest with upload on ends with
					// "&CompanyName=<label>&x=<lng>&y=<lat>".
					new Task_PublishedSources(ReleaseOptionsActivity.this,
							mHandler,
							"http://www.freight.example/MobileAPI/WlVehicleSourceSave?"
									+ "identifier="
									+ ""
									+ "&nameCHN="
									+ chehao
									+ "&master="
									+ chezhu
									+ "&weight="
									+ zongzaizhong
									+ "&weightRemaind="
									+ shengyuzhongliang
									+ "&length="
									+ chechang
									+ "&price="
									+ yunjia
									+ "&destinationAddress="
									+ mudidi
									+ "&departureAddress="
									+ chufadi
									+ "&vehicleType="
									+ carTypeId
									+ "&departureRegion="
									+ sendareaId
									+ "&destinationRegion="
									+ receiveId
									+ "&priceType="
									+ yslxId
									+ "&PriceUnit="
									+ ydId
									+ "&TransGoodsType="
									+ hwlxId
									+ "&customPerson="
									+ lxr
									+ "&customPersonTel="
									+ lxfs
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
									+ "&CountyId2="
									+ CountyId2
									+ "&otherRequire="
									+ beizhu
									+ "&CompanyName="
									+ (LoginActivity.userInfo == null ? "个人用户" : LoginActivity.userInfo.getCompany() + "&userId=" + LoginActivity.userInfo.getIdentifier())
									+ (HomeActivity.isshangchuan ? "&x=" + HomeActivity.lng + "&y=" + HomeActivity.lat : "")).execute();
				}
			}
		});

		// 运输类型
		sp_yunshuleixing.setPrompt("运输类型");
		// Built-in platform layouts for the closed spinner and its drop-down rows.
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, yslx);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_yunshuleixing.setAdapter(adapter);
		sp_yunshuleixing
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						parent.setVisibility(View.VISIBLE);
						// Picking the second entry gives yslxId = 2. A Spinner normally also
						// reports its initial selection, so the value is usually 1 before the user
						// touches it.
						yslxId = position + 1;
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
		// 货物类型
		sp_huowuleixing.setPrompt("货物类型");
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, hwlx);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		sp_huowuleixing.setAdapter(adapter);
		sp_huowuleixing
				.setOnItemSelectedListener(new OnItemSelectedListener() {
					@Override
					public void onItemSelected(AdapterView<?> parent,
							View view, int position, long id) {
						parent.setVisibility(View.VISIBLE);
						// Same mapping as the other spinner: position 0 gives hwlxId = 1.
						hwlxId = position + 1;
					}

					@Override
					public void onNothingSelected(AdapterView<?> parent) {

					}
				});
		btn_xuanzelianxiren.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Guests get a prompt instead of the contact list. The negative button has no
				// listener, so it just closes the dialog. The positive button opens LoginActivity
				// on top of this screen.
				if (LoginActivity.userInfo == null) {

					Builder builder = new AlertDialog.Builder(
							ReleaseOptionsActivity.this);
					builder.setTitle("提示");
					builder.setMessage("登录后才可选择联系人，请您先登录！");
					builder.setNegativeButton("不登录", null);
					builder.setPositiveButton("登录",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									startActivity(new Intent(
											ReleaseOptionsActivity.this,
											LoginActivity.class));
								}
							});
					builder.create().show();
				} else {
					// Logged-in users load their contact list on a background thread; the dialog
					// appears in onPostExecute.
					new XuanZeLianXiRenAsyncTask().execute();
				}

			}
		});
		// 车辆类型
		btn_cartype.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new CarTypeAsyncTask().execute();
			}
		});
		// 出发地所属区域
		btn_cfdssqy.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// A fresh popup is built on every click, so the wheels always reopen at the
				// default province. Ids confirmed earlier stay in their fields until OK is pressed
				// again.
				PopupWindow pop = makePopupWindow(ReleaseOptionsActivity.this);
				int[] xy = new int[2];
				test_pop_layout.getLocationOnScreen(xy);
				pop.showAtLocation(test_pop_layout, Gravity.CENTER_HORIZONTAL
						| Gravity.BOTTOM, 0, -height);
			}
		});
		// 目的地所属区域
		btn_mddssqy.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				PopupWindow pop = makePopupWindow_one(ReleaseOptionsActivity.this);
				int[] xy = new int[2];
				test_pop_layout.getLocationOnScreen(xy);
				pop.showAtLocation(test_pop_layout, Gravity.CENTER_HORIZONTAL
						| Gravity.BOTTOM, 0, -height);
			}
		});
		// 价格单位
		btn_yuandun.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Loads the price units and lets the user pick one for ydId.
				new GoodTypeAsyncTasksss().execute();
			}
		});
		btn_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View view) {

				// Only btn_back is given this listener, so only the head_left case can match.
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
	 * 出发地所属区域pop
	 */
	private PopupWindow makePopupWindow(Context context) {
		// Builds the departure picker: three chained wheels over the AddressData tables, a header
		// TextView that previews the path, and an OK button that stores the ids.
		final PopupWindow pop = new PopupWindow(context);

		View view = LayoutInflater.from(this).inflate(
				R.layout.cities_layout, null);
		pop.setContentView(view);
		// Reassigned on each build, so tv always points at the header of the newest departure
		// popup.
		tv = (TextView) view.findViewById(R.id.tv_cityName);
		final WheelView country = (WheelView) view.findViewById(R.id.country);
		country.setVisibleItems(3);
		country.setViewAdapter(new CountryAdapter(this));

		// CITIES is indexed [province][city] and COUNTIES [province][city][county]. The id tables
		// P_ID, C_ID and C_C_ID use the same indices, so a wheel position maps straight to an id.
		final String[][] cities = AddressData.CITIES;
		/**
		 * 县城数组
		 */
		final String[][][] ccities = AddressData.COUNTIES;

		/**
		 * 市
		 */
		final WheelView city = (WheelView) view.findViewById(R.id.city);
		city.setVisibleItems(0);
		// While no wheel in this popup is being flung, each province change rebuilds the city
		// wheel at once. During a fling the rebuild waits for onScrollingFinished, so adapters are
		// not rebuilt for every item passed.
		country.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (!scrolling) {
					// updateCities moves the city wheel to a new item. That fires the city wheel's
					// changing listener, which rebuilds the county wheel, so one province change
					// updates all three wheels.
					updateCities(city, cities, newValue);
				}
			}
		});

		country.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				// One flag covers all three wheels of this popup; a fling on any wheel pauses the
				// changing listeners of the others.
				scrolling = true;
			}

			public void onScrollingFinished(WheelView wheel) {
				scrolling = false;
				// Applies the rebuild deferred during the fling. The flag is cleared first so the
				// cascade to the county wheel runs as well.
				updateCities(city, cities, country.getCurrentItem());
				tv.setText(AddressData.PROVINCES[country.getCurrentItem()]);
			}
		});


		final WheelView ccity = (WheelView) view.findViewById(R.id.ccity);
		ccity.setVisibleItems(0);
		// A city change rebuilds the county list for the current province and the new city index.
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
				// The header shows "province-city" after a city fling; it shows only the province
				// after a province fling.
				tv.setText(AddressData.PROVINCES[country.getCurrentItem()]
						+ "-"
						+ AddressData.CITIES[country.getCurrentItem()][city
								.getCurrentItem()]);

			}
		});

		ccity.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {
				scrolling = true;

			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				scrolling = false;
				// After a county fling, the header shows the full "province-city-county" path.
				tv.setText(AddressData.PROVINCES[country.getCurrentItem()]
						+ "-"
						+ AddressData.CITIES[country.getCurrentItem()][city
								.getCurrentItem()]
						+ "-"
						+ AddressData.COUNTIES[country.getCurrentItem()]
								[city.getCurrentItem()]
								[ccity.getCurrentItem()]);
			}
		});
		/**
		 * 设置默认item
		 */
		country.setCurrentItem(1);

		button_ok = (Button) view.findViewById(R.id.button_ok);
		button_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Writes the full path onto the departure button. It then reads the ids at the
				// same indices; for example, positions 1, 0, 2 give P_ID[1], C_ID[1][0] and
				// C_C_ID[1][0][2].
				btn_cfdssqy.setText(AddressData.PROVINCES[country
						.getCurrentItem()]
						+ "-"
						+ AddressData.CITIES[country.getCurrentItem()][city
								.getCurrentItem()]
						+ "-"
						+ AddressData.COUNTIES[country.getCurrentItem()]
								[city.getCurrentItem()]
								[ccity.getCurrentItem()]);
				// The wheels are still held by the listener, so their positions can be read after
				// the popup is dismissed.
				pop.dismiss();
				ProvinceId = AddressData.P_ID[country.getCurrentItem()];
				CityId = AddressData.C_ID[country.getCurrentItem()][city.getCurrentItem()];
				CountyId = AddressData.C_C_ID[country.getCurrentItem()][city.getCurrentItem()][ccity.getCurrentItem()];
			}
		});
		// Uses the screen size taken in onCreate: full width, half the height.
		pop.setWidth(width);
		pop.setHeight(height / 2);
		// Focusable, so touch and key events go to the wheels rather than to the activity
		// underneath.
		pop.setFocusable(true);// 设置PopupWindow可获得焦点
		pop.setTouchable(true);// 设置PopupWindow可触摸
		pop.setOutsideTouchable(true);// 设置非PopupWindow区域可触摸
		return pop;
	}

	/**
	 * Fling flag for the departure popup only. The destination popup uses scrolling_one, so the
	 * two popups never block each other's updates.
	 */
	private boolean scrolling = false;

	/**
	 * UTF-8 is a charset every Java platform must support, so the catch branch, which returns the
	 * raw text, is not expected to run.
	 */
	private static String enc(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return s;
		}
	}

	/**
	 * Updates the city wheel
	 */
	private void updateCities(WheelView city, String cities[][], int index) {
		// 市
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this,
				cities[index]);
		adapter.setTextSize(18);
		city.setViewAdapter(adapter);
		// Selects the middle city; for example, 7 cities gives index 3 and 1 city gives index 0.
		// When this changes the position and no fling is active, the city listener rebuilds the
		// county wheel.
		city.setCurrentItem(cities[index].length / 2);
	}

	/**
	 * Updates the ccity wheel
	 */
	private void updatecCities(WheelView ccity, String ccities[][][],
			int index_1, int index_2) {
		// 县
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this,
				ccities[index_1][index_2]);
		adapter.setTextSize(18);
		ccity.setViewAdapter(adapter);
		// Selects the middle county; for example, 4 counties gives index 2.
		ccity.setCurrentItem(ccities[index_1][index_2].length / 2);
	}

	/**
	 * 目的地所属区域pop
	 */
	private PopupWindow makePopupWindow_one(Context context) {
		// Destination copy of makePopupWindow. It uses the _one layout and view ids, tv_one and
		// scrolling_one, and its OK button fills ProvinceId2, CityId2 and CountyId2.
		final PopupWindow pop = new PopupWindow(context);

		View view = LayoutInflater.from(this).inflate(
				R.layout.cities_layout_one, null);
		pop.setContentView(view);
		tv_one = (TextView) view.findViewById(R.id.tv_cityName_one);
		final WheelView country = (WheelView) view
				.findViewById(R.id.country_one);
		country.setVisibleItems(3);
		// Same province list as the departure popup, so wheel positions index
		// AddressData.PROVINCES the same way.
		country.setViewAdapter(new CountryAdapter_one(this));

		final String cities[][] = AddressData.CITIES;

		/**
		 * 县城数组
		 */
		final String ccities[][][] = AddressData.COUNTIES;

		/**
		 * 市
		 */

		final WheelView city = (WheelView) view.findViewById(R.id.city_one);
		city.setVisibleItems(0);
		country.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Reads scrolling_one, so a fling in the departure popup does not stop this
				// cascade.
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
				// Deferred city rebuild after a province fling, as in the departure popup.
				updateCities_one(city, cities, country.getCurrentItem());
				tv_one.setText(AddressData.PROVINCES[country.getCurrentItem()]);
			}
		});

		final WheelView ccity = (WheelView) view.findViewById(R.id.ccity_one);
		ccity.setVisibleItems(0);
		city.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (!scrolling_one) {
					// A city change rebuilds the destination county list.
					updatecCities_one(ccity, ccities,
							country.getCurrentItem(), newValue);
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
						+ AddressData.COUNTIES[country.getCurrentItem()]
								[city.getCurrentItem()]
								[ccity.getCurrentItem()]);
			}
		});
		/**
		 * 设置默认item
		 */
		country.setCurrentItem(1);

		button_ok_one = (Button) view.findViewById(R.id.button_ok_one);
		button_ok_one.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				btn_mddssqy.setText(AddressData.PROVINCES[country
						.getCurrentItem()]
						+ "-"
						+ AddressData.CITIES[country.getCurrentItem()][city
								.getCurrentItem()]
						+ "-"
						+ AddressData.COUNTIES[country.getCurrentItem()]
								[city.getCurrentItem()]
								[ccity.getCurrentItem()]);
				pop.dismiss();
				// Destination ids, read from the same parallel AddressData tables as the departure
				// ids.
				ProvinceId2 = AddressData.P_ID[country.getCurrentItem()];
                CityId2 = AddressData.C_ID[country.getCurrentItem()][city.getCurrentItem()];
                CountyId2 = AddressData.C_C_ID[country.getCurrentItem()][city.getCurrentItem()][ccity.getCurrentItem()];
			}
		});
		pop.setWidth(width);
		pop.setHeight(height / 2);
		pop.setFocusable(true);// 设置PopupWindow可获得焦点
		pop.setTouchable(true);// 设置PopupWindow可触摸
		pop.setOutsideTouchable(true);// 设置非PopupWindow区域可触摸
		return pop;
	}

	/**
	 * Fling flag shared by the three wheels of the destination popup.
	 */
	private boolean scrolling_one = false;

	/**
	 * Updates the city wheel
	 */
	private void updateCities_one(WheelView city, String cities[][], int index) {
		// 市
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this,
				cities[index]);
		adapter.setTextSize(18);
		city.setViewAdapter(adapter);
		// Middle city of the destination list, as in updateCities.
		city.setCurrentItem(cities[index].length / 2);
	}

	/**
	 * Updates the ccity wheel
	 */
	private void updatecCities_one(WheelView ccity, String ccities[][][],
			int index_1, int index_2) {
		// 县
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this,
				ccities[index_1][index_2]);
		adapter.setTextSize(18);
		ccity.setViewAdapter(adapter);
		// Middle county of the destination list, as in updatecCities.
		ccity.setCurrentItem(ccities[index_1][index_2].length / 2);
	}

	// 价格单位
	class GoodTypeAsyncTasksss extends AsyncTask<Integer, Integer, List<Preiseinheit>> {
		@Override
		protected List<Preiseinheit> doInBackground(Integer... params) {
			String data = HttpTools
					.getData("http://www.freight.example/MobileAPI/DictPriceUnit?Type=VehicleSourceInfo");
			System.out.println(data);
			List<Preiseinheit> list = JSON.parseArray(data, Preiseinheit.class);
			return list;
		}

		@Override
		protected void onPostExecute(List<Preiseinheit> tempList) {
			// No dialog is shown when the list is null or the activity is already finishing.
			if (tempList == null || isFinishing()) {
				return;
			}
			View view = LayoutInflater.from(ReleaseOptionsActivity.this)
					.inflate(R.layout.searchgoods_dialog, null);
			ListView listview = (ListView) view.findViewById(R.id.cartype_list);
			// The names list is built in the same order as tempList, so the clicked row position
			// arg2 indexes tempList directly.
			List<String> list = new ArrayList<String>();
			for (Preiseinheit car : tempList) {
				list.add(car.getUnitName());
			}
			final Dialog dialog = new Dialog(ReleaseOptionsActivity.this,
					R.style.CustomDialog);
			DialogAdapter adapter = new DialogAdapter(
					ReleaseOptionsActivity.this, list);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					dialog.dismiss();
					btn_yuandun.setText(tempList.get(arg2).getUnitName());
					ydId = tempList.get(arg2).getIdentifier();
				}
			});
			dialog.setContentView(view);
			// The dialog is 80 percent of the screen in each direction; a 1080×1920 screen gives
			// 864×1536.
			WindowManager wm = (WindowManager) ReleaseOptionsActivity.this
					.getBaseContext().getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.width = width * 8 / 10;
			lp.height = height * 8 / 10;
			dialogWindow.setAttributes(lp);
			dialog.show();
		}
	}

	// 车辆类型
	class CarTypeAsyncTask extends AsyncTask<Integer, Integer, List<Car>> {
		@Override
		protected List<Car> doInBackground(Integer... params) {
			String data = HttpTools
					.getData("http://www.freight.example/MobileAPI/DictVehicleType?Identifier=&VehicleType=&TheState");
			System.out.println(data);
			List<Car> list = JSON.parseArray(data, Car.class);
			return list;
		}

		@Override
		protected void onPostExecute(List<Car> tempList) {
			if (tempList == null || isFinishing()) {
				return;
			}
			View view = LayoutInflater.from(ReleaseOptionsActivity.this)
					.inflate(R.layout.searchgoods_dialog, null);
			ListView listview = (ListView) view.findViewById(R.id.cartype_list);
			List<String> list = new ArrayList<String>();
			for (Car car : tempList) {
				list.add(car.getVehicleType());
			}
			final Dialog dialog = new Dialog(ReleaseOptionsActivity.this,
					R.style.CustomDialog);
			DialogAdapter adapter = new DialogAdapter(
					ReleaseOptionsActivity.this, list);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					dialog.dismiss();
					btn_cartype.setText(tempList.get(arg2).getVehicleType());
					// The vehicle-type identifier becomes the vehicleType query parameter on
					// submit.
					carTypeId = tempList.get(arg2).getIdentifier();
				}
			});
			dialog.setContentView(view);
			WindowManager wm = (WindowManager) ReleaseOptionsActivity.this
					.getBaseContext().getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.width = width * 8 / 10;
			lp.height = height * 8 / 10;
			dialogWindow.setAttributes(lp);
			dialog.show();
		}
	}

	// 出发地所属区域
	class CarTypeAsyncTasks extends AsyncTask<Integer, Integer, List<Area>> {
		@Override
		protected List<Area> doInBackground(Integer... params) {
			String data = HttpTools
					.getData("http://www.freight.example/MobileAPI/GetArea?Parent_ID=401");
			System.out.println(data);
			List<Area> list = JSON.parseArray(data, Area.class);
			return list;
		}

		@Override
		protected void onPostExecute(List<Area> tempList) {
			if (tempList == null || isFinishing()) {
				return;
			}
			View view = LayoutInflater.from(ReleaseOptionsActivity.this)
					.inflate(R.layout.searchgoods_dialog, null);
			ListView listview = (ListView) view.findViewById(R.id.cartype_list);
			List<String> list = new ArrayList<String>();
			for (Area car : tempList) {
				list.add(car.getAreaName());
			}
			final Dialog dialog = new Dialog(ReleaseOptionsActivity.this,
					R.style.CustomDialog);
			DialogAdapter adapter = new DialogAdapter(
					ReleaseOptionsActivity.this, list);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					dialog.dismiss();
					btn_cfdssqy.setText(tempList.get(arg2).getAreaName());
					sendareaId = tempList.get(arg2).getIdentifier();
				}
			});
			dialog.setContentView(view);
			WindowManager wm = (WindowManager) ReleaseOptionsActivity.this
					.getBaseContext().getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.width = width * 8 / 10;
			lp.height = height * 8 / 10;
			dialogWindow.setAttributes(lp);
			dialog.show();
		}
	}

	// 目的地所属区域
	class CarTypeAsyncTaskss extends AsyncTask<Integer, Integer, List<Area>> {
		@Override
		protected List<Area> doInBackground(Integer... params) {
			String data = HttpTools
					.getData("http://www.freight.example/MobileAPI/GetArea?Parent_ID=401");
			System.out.println(data);
			List<Area> list = JSON.parseArray(data, Area.class);
			return list;
		}

		@Override
		protected void onPostExecute(List<Area> tempList) {
			if (tempList == null || isFinishing()) {
				return;
			}
			View view = LayoutInflater.from(ReleaseOptionsActivity.this)
					.inflate(R.layout.searchgoods_dialog, null);
			ListView listview = (ListView) view.findViewById(R.id.cartype_list);
			List<String> list = new ArrayList<String>();
			for (Area car : tempList) {
				list.add(car.getAreaName());
			}
			final Dialog dialog = new Dialog(ReleaseOptionsActivity.this,
					R.style.CustomDialog);
			DialogAdapter adapter = new DialogAdapter(
					ReleaseOptionsActivity.this, list);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					dialog.dismiss();
					btn_mddssqy.setText(tempList.get(arg2).getAreaName());
					receiveId = tempList.get(arg2).getIdentifier();
				}
			});
			dialog.setContentView(view);
			WindowManager wm = (WindowManager) ReleaseOptionsActivity.this
					.getBaseContext().getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.width = width * 8 / 10;
			lp.height = height * 8 / 10;
			dialogWindow.setAttributes(lp);
			dialog.show();
		}
	}

	/**
	 * Loads the logged-in user's contacts by userId. Its only launch point runs when
	 * LoginActivity.userInfo is non-null.
	 */
	class XuanZeLianXiRenAsyncTask extends
			AsyncTask<Integer, Integer, List<XuanZeLianXiRen>> {
		@Override
		protected List<XuanZeLianXiRen> doInBackground(Integer... params) {
			String data = HttpTools
					.getData("http://www.freight.example/MobileAPI/LinkMethodList?userId="
							+ LoginActivity.userInfo.getIdentifier());
			System.out.println(data);
			List<XuanZeLianXiRen> list = JSON.parseArray(data,
					XuanZeLianXiRen.class);
			return list;
		}

		@Override
		protected void onPostExecute(List<XuanZeLianXiRen> tempList) {
			if (tempList == null || isFinishing()) {
				return;
			}
			View view = LayoutInflater.from(ReleaseOptionsActivity.this)
					.inflate(R.layout.searchgoods_dialog, null);
			ListView listview = (ListView) view.findViewById(R.id.cartype_list);
			List<String> list = new ArrayList<String>();
			for (XuanZeLianXiRen car : tempList) {
				list.add(car.getCompellation());
			}
			final Dialog dialog = new Dialog(ReleaseOptionsActivity.this,
					R.style.CustomDialog);
			DialogAdapter adapter = new DialogAdapter(
					ReleaseOptionsActivity.this, list);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					dialog.dismiss();
					btn_xuanzelianxiren.setText(tempList.get(arg2)
							.getCompellation());
					// A non-zero id here switches submit to the request forms that include
					// personid.
					btn_xuanzelianxirenId = tempList.get(arg2).getIdentifier();
				}
			});
			dialog.setContentView(view);
			WindowManager wm = (WindowManager) ReleaseOptionsActivity.this
					.getBaseContext().getSystemService(Context.WINDOW_SERVICE);
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			lp.width = width * 8 / 10;
			lp.height = height * 8 / 10;
			dialogWindow.setAttributes(lp);
			dialog.show();
		}
	}

	/**
	 * Adapter for countries
	 */
	private class CountryAdapter extends AbstractWheelTextAdapter {
		// Countries names
		private String countries[] = AddressData.PROVINCES;

		/**
		 * Constructor
		 */
		protected CountryAdapter(Context context) {
			// Rows are inflated from country_layout. NO_RESOURCE means no text view is set at
			// construction; the next call supplies the text view that getItemText fills.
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
			// The count comes from AddressData.PROVINCES, the array the popup headers index, so a
			// wheel position is also a PROVINCES index.
			return countries.length;
		}

		@Override
		protected CharSequence getItemText(int index) {
			return countries[index];
		}
	}

	/**
	 * Same as CountryAdapter; used by the destination popup's province wheel.
	 */
	private class CountryAdapter_one extends AbstractWheelTextAdapter {
		// Countries names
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

	/**
	 * Created as a field while the activity is being constructed on the main thread, so messages
	 * from the publishing task are handled on the UI thread. Any what value other than 1 or 2 is
	 * ignored.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				Toast.makeText(ReleaseOptionsActivity.this, "发布车源成功", 1000)
						.show();
				// After a successful publish, the form closes.
				ReleaseOptionsActivity.this.finish();
			} else if (msg.what == 2) {
				// On failure, the toast shows the "message" value the task put in the message
				// bundle, and the form stays open so the user can resend.
				Toast.makeText(ReleaseOptionsActivity.this,
						"发送车源失败，请重新尝试发送" + msg.getData().get("message"), 1000)
						.show();
			}
		}
	};
}
