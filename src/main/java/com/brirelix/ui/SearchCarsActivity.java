/*
 * Lets the user choose criteria for a search of available vehicles and then opens the results
 * screen. The criteria are a vehicle type (picked from a list fetched over HTTP and parsed from
 * JSON), minimum and maximum load, vehicle length, and an origin and a destination, each chosen as
 * province, city and county. Each place is picked in its own popup of three linked wheels.
 * Confirming a popup writes the place name into its button and copies the matching ids from
 * AddressData into ProvinceId..CountyId or ProvinceId2..CountyId2. The swap button exchanges both
 * the names and the ids. The search click starts Task_SearchCars with mHandler, and a message
 * delivered to mHandler packs the current criteria into an Intent for CarsListActivity.
 */
package com.brirelix.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.brirelix.R;
import com.brirelix.adapter.DialogAdapter;
import com.brirelix.entity.AddressData;
import com.brirelix.entity.Car;
import com.brirelix.task.Task_SearchCars;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.OnWheelScrollListener;
import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * The activity is itself the click listener for the call button and the swap button, which
 * findViewById registers. The other controls get anonymous listeners in initView.
 */
public class SearchCarsActivity extends BaseActivity implements OnClickListener {
	/*************************************** 导航内容 ***************************************/
	private Button btn_back,SearchCarsType;
	/**
	 * button_ok and button_ok_one are looked up again each time their popup is built, so they
	 * always refer to the popup most recently created.
	 */
	private Button Search_Call_But,SearchGoods_Start,SearchGoods_End,button_ok,button_ok_one; //button_ok 始发地对话框的确定
	private ImageButton imgbtn_SearchGoods_Exchange_But;
	private Spinner zaizhong1,zaizhong2,chechang;
	private ArrayAdapter<String> adapter;
	/**
	 * Both are reassigned on every popup build. They show the partial selection while the wheels
	 * scroll, before the user confirms.
	 */
	private TextView tv, tv_one; // tv 始发地值   ,tv_one 目的地值;
	/**
	 * Holds the origin text only for the length of one swap in onClick.
	 */
	private String temp; //临时变量，用于互换始发地与目的地;
	protected boolean carloadFlag;

	/*************************************** 载重 ***************************************/
	private static final String[] minLoadOptions = { "最小载重","0", "2", "4", "10", "15", "20", "30", "40" };	// 最小载重
	/**
	 * Same layout as the minimum list, but the numbers descend after the label. The two lists are
	 * independent, so a minimum above the maximum can be picked, for example 20 and 15.
	 */
	private static final String[] maxLoadOptions = { "最大载重", "100", "40", "30", "20", "15", "10", "4", "2" }; // 最大载重
	/**
	 * The length is sent as text exactly as shown. The first entry is a label placed ahead of the
	 * numeric lengths.
	 */
	private static final String[] carLengthOptions = { "不限","3.6", "3.8", "4.2", "5", "6.2", "6.3", "6.8", "7.2","7.5","7.7","7.8","8","8.6","8.7","9.6","12","12.5","13","13.5","16","17.5"};
	/*************************************** 搜索 ***************************************/
	private Button SearchCars = null;
	LinearLayout test_pop_layout;
	TextView tit;
	int width, height;
	/**
	 * Origin ids (no suffix) and destination ids (suffix 2) stay 0 until the matching popup is
	 * confirmed. They go into the search query as raw integers and are forwarded to the results
	 * screen.
	 */
	private int ProvinceId,CityId,CountyId,ProvinceId2,CityId2,CountyId2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_car_source);
		tit = (TextView) findViewById(R.id.title);
		// The title comes from a static field on IndexActivity, so it reflects whatever that
		// activity last stored.
		tit.setText(IndexActivity.titlt);

		findViewById(R.id.ditudingwei).setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Both coordinates must be non-zero for the nearby screen to open. If either is
				// exactly 0.0, only a toast appears.
				if (HomeActivity.lat != 0.0 && HomeActivity.lng != 0.0) {
					Intent i = new Intent(SearchCarsActivity.this,NearbyActivity3.class);
					i.putExtra("mType", "9");
					startActivity(i);

				} else {
					Toast.makeText(SearchCarsActivity.this, "定位失败", Toast.LENGTH_LONG).show();
				}

			}

		});
		// Views must be looked up before initView, because initView attaches listeners to these
		// fields.
		findViewById();
		initView();
		// Screen size is read after initView, but it is used only when a popup is opened by a
		// click, so it is always set by then.
		Display  display = getWindowManager().getDefaultDisplay(); 
		// 获得当前界面的"宽"与"高" 
		width = display.getWidth(); 
		height = display.getHeight(); 
	}

	/*------------------------------------------ View 初始化设置_开始  ---------------------------------------------------*/
	@Override
	protected void findViewById() {
		btn_back = (Button) findViewById(R.id.head_left);
		SearchCars = (Button) findViewById(R.id.SearchCar_Confirm);
		SearchCarsType = (Button) findViewById(R.id.SearchCar_CarSourceType);
		zaizhong1 = (Spinner) findViewById(R.id.Car_load1);
		zaizhong2 = (Spinner) findViewById(R.id.Car_load2);
		Search_Call_But = (Button) findViewById(R.id.Search_Call_But);
		// Only this button and the exchange button go through the activity's own onClick switch.
		Search_Call_But.setOnClickListener(this);
		imgbtn_SearchGoods_Exchange_But = (ImageButton) findViewById(R.id.SearchGoods_Exchange_But);
		imgbtn_SearchGoods_Exchange_But.setOnClickListener(this);
		SearchGoods_Start = (Button) findViewById(R.id.SearchGoods_Start);
		SearchGoods_End = (Button) findViewById(R.id.SearchGoods_End);
		test_pop_layout = (LinearLayout) findViewById(R.id.test_pop_layout);
		chechang = (Spinner)findViewById(R.id.Car_chechang);
	}
	

	@SuppressLint("NewApi")
	@Override
	protected void initView() {
		btn_back.setOnClickListener(new OnClickListener() {

			public void onClick(View arg0) {

				// The listener is attached only to head_left, so the switch always reaches the
				// finish case.
				int key = arg0.getId();
				switch (key) {
				case R.id.head_left:
					SearchCarsActivity.this.finish();
					break;

				default:
					break;
				}

			}
		});

		// 发布搜索 事件
		SearchCars.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				//判断车源搜索条件;

				String vnameIdStr = SearchCarsType.getText().toString();
				String num1 = zaizhong1.getSelectedItem().toString();
				String num2 = zaizhong2.getSelectedItem().toString();
				String length = chechang.getSelectedItem().toString();

				if(num1 != "最小载重" && num2 !="最大载重"){
					// Reached only when both spinners show numbers. For example, min 10 and max 4
					// gives 10 > 4, so a toast appears and no search task starts.
					if(Integer.valueOf(num1)>Integer.valueOf(num2)){

						Toast.makeText(SearchCarsActivity.this, "请注意载重值的大小", 1000).show();
					}else{
						// The query carries vehicle type, loads and length URL-encoded, while the
						// six place ids are appended unencoded as ints. mHandler is passed so the
						// task can report back to the UI thread.
						new Task_SearchCars(SearchCarsActivity.this, mHandler, "http://www.freight-search.example/MobileAPI/SearchWlVehicleSourceInfo?&vtypes=&VehicleTypeName="+Uri.encode(vnameIdStr)+"&num1="+Uri.encode(num1)+"&num2="+Uri.encode(num2)+"&ProvinceId="+ProvinceId+"&CityId="+CityId+"&CountyId="+CountyId+"&ProvinceId2="+ProvinceId2+"&CityId2="+CityId2+"&CountyId2="+CountyId2+"&length="+Uri.encode(length)).execute();
					}
				}else{
					// Runs when either load spinner still shows its label. The label text itself
					// is then sent as num1 or num2.
					new Task_SearchCars(SearchCarsActivity.this, mHandler, "http://www.freight-search.example/MobileAPI/SearchWlVehicleSourceInfo?&vtypes=&VehicleTypeName="+Uri.encode(vnameIdStr)+"&num1="+Uri.encode(num1)+"&num2="+Uri.encode(num2)+"&ProvinceId="+ProvinceId+"&CityId="+CityId+"&CountyId="+CountyId+"&ProvinceId2="+ProvinceId2+"&CityId2="+CityId2+"&CountyId2="+CountyId2+"&length="+Uri.encode(length)).execute();
				}
			}
		});

		// 车型 点击事件
		SearchCarsType.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Every click starts a new fetch, so the type list is reloaded each time the
				// dialog opens.
				new CarTypeAsyncTask().execute();
			}
		});

		// 数事化载重数值列表——最小载重列表载重值设置
		zaizhong1.setSelection(0, true);
		zaizhong1.setPrompt("最小载重");			
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, minLoadOptions);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// The adapter field is reused for all three spinners, and each spinner keeps its own
		// reference once set.
		zaizhong1.setAdapter(adapter);
		zaizhong1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				parent.getItemAtPosition(position).toString();
				view.setVisibility(View.VISIBLE);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		// 最大载重列表载重值设置
		zaizhong2.setSelection(0, true);
		zaizhong2.setPrompt("最大载重");
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, maxLoadOptions);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		zaizhong2.setAdapter(adapter);
		zaizhong2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				arg0.setVisibility(View.VISIBLE);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		// 车长要求
		chechang.setSelection(0, true);
		chechang.setPrompt("车长要求");			
		adapter = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item, carLengthOptions);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		chechang.setAdapter(adapter);
		chechang.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
				arg0.setVisibility(View.VISIBLE);
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		// 始发地列表值设置
		SearchGoods_Start.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// A new popup is built on every click, so the wheels start from their defaults
				// rather than the last confirmed place.
				PopupWindow popupWindow = makePopupWindow(SearchCarsActivity.this);
				int[] xy = new int[2];
				test_pop_layout.getLocationOnScreen(xy);
				// The popup is placed at the bottom centre of the anchor layout, with a vertical
				// offset of minus the screen height.
				popupWindow.showAtLocation(test_pop_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, -height);
			}
		});
		// 目的地列表值设置
		SearchGoods_End.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				PopupWindow   popupWindow   =   makePopupWindow_one(SearchCarsActivity.this);  
				int[] xy = new int[2]; 
				test_pop_layout.getLocationOnScreen(xy);
				popupWindow.showAtLocation(test_pop_layout,   Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,-height);  
			}
		});
	}

	/*------------------------------------------ View 初始化设置_结束  -------------------------------------------------*/
	private boolean scrolling = false;

	/**
	 * 始发地——对话框事件设置
	 *
	 * @param cx
	 * @return
	 */	
	private PopupWindow makePopupWindow(Context cx) {
		// Builds the origin picker: a province wheel fed by CountryAdapter, a city wheel and a
		// county wheel. The lower wheels are refilled from AddressData's CITIES and COUNTIES
		// tables, indexed [province][city][county], whenever a higher wheel settles.
		final PopupWindow w = new PopupWindow(cx);
		View view = LayoutInflater.from(SearchCarsActivity.this).inflate(R.layout.cities_layout, null);
		w.setContentView(view);
		tv = (TextView) view.findViewById(R.id.tv_cityName);
		final WheelView country = (WheelView) view.findViewById(R.id.country);
		country.setVisibleItems(3);
		country.setViewAdapter(new CountryAdapter(SearchCarsActivity.this));
		final String cities[][] = AddressData.CITIES;
		final String ccities[][][] = AddressData.COUNTIES;
		final WheelView city = (WheelView) view.findViewById(R.id.city);
		city.setVisibleItems(0);

		country.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Skipped during a drag so the city list is not rebuilt for every province passed
				// over. onScrollingFinished does the rebuild instead.
				if (!scrolling) {
					updateCities(city, cities, newValue);
				}
			}
		});
		country.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				scrolling = true;
			}
			public void onScrollingFinished(WheelView wheel) {
				scrolling = false;
				// Rebuilding the cities moves the city wheel to its middle entry. Through the city
				// wheel's change listener, that can also refresh the county wheel.
				updateCities(city, cities, country.getCurrentItem());
				tv.setText(AddressData.PROVINCES[country.getCurrentItem()]);
			}
		});

		// 给city添加监听，用于监听change事件
		final WheelView ccity = (WheelView) view.findViewById(R.id.ccity);
		ccity.setVisibleItems(0);
		city.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (!scrolling) {
					// The current province is read from the province wheel, so the county table
					// lookup uses the province and city together.
					updatecCities(ccity,ccities, country.getCurrentItem(),newValue);
				}
			}
		});

		// 给city添加监听，用于监听滑动事件
		city.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				scrolling = true;
			}
			public void onScrollingFinished(WheelView wheel) {
				scrolling = false;
				updatecCities(ccity,ccities, country.getCurrentItem(),city.getCurrentItem());
				tv.setText(AddressData.PROVINCES[country.getCurrentItem()] + "-"
						+ AddressData.CITIES[country.getCurrentItem()][city.getCurrentItem()]);
			}
		});

		// 给ccity添加滑动事件
		ccity.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				scrolling = true;
			}
			public void onScrollingFinished(WheelView wheel) {
				scrolling = false;
				// The preview shows all three levels joined with hyphens, using the same indices
				// that the confirm button later uses.
				tv.setText(AddressData.PROVINCES[country.getCurrentItem()] + "-"
						+ AddressData.CITIES[country.getCurrentItem()][city.getCurrentItem()] + "-"
						+ AddressData.COUNTIES[country.getCurrentItem()][city.getCurrentItem()][ccity.getCurrentItem()]);
			}
		});

		// Set after the listeners are attached and away from the initial item 0. This way the
		// change listener fills the city wheel, and through it the county wheel, for the second
		// province.
		country.setCurrentItem(1);

		/**
		 * 对话框中 确定——按钮事件 
		 */
		button_ok = (Button) view.findViewById(R.id.button_ok);
		button_ok.setOnClickListener(new OnClickListener() {

			public void onClick(View v) {
				// The displayed name and the three ids are read from parallel AddressData tables
				// using the same three wheel indices, so the label and the ids always describe the
				// same place.
				SearchGoods_Start.setText(AddressData.PROVINCES[country.getCurrentItem()] + "-"
						+ AddressData.CITIES[country.getCurrentItem()][city.getCurrentItem()] + "-"
						+ AddressData.COUNTIES[country.getCurrentItem()][city.getCurrentItem()][ccity.getCurrentItem()]);

				w.dismiss();

			//根据确定的三级地址得到三个ID
				ProvinceId = AddressData.P_ID[country.getCurrentItem()];
				CityId  = AddressData.C_ID[country.getCurrentItem()][city.getCurrentItem()];
				CountyId = AddressData.C_C_ID[country.getCurrentItem()][city.getCurrentItem()][ccity.getCurrentItem()];
			}
		});

		// Full screen width and half its height. The popup takes focus and also receives touches
		// outside its bounds.
		w.setWidth(width);
		w.setHeight(height / 2);
		w.setFocusable(true);
		w.setTouchable(true);
		w.setOutsideTouchable(true);

		return w;
	}

	/**
	 * 二级地址从一级地址变换而变换 始发地
	 * @param city
	 * @param cities
	 * @param country
	 */
	private void updateCities(WheelView city, String cities[][], int country) {
		// The wheel is refilled with the chosen province's cities at text size 18 and centred on
		// the middle entry. For example, 11 cities selects index 5.
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this, cities[country]);
		adapter.setTextSize(18);
		city.setViewAdapter(adapter);
		city.setCurrentItem(cities[country].length / 2);

	}

	/**
	 * 三级地址 始发地
	 * @param city
	 * @param ccities
	 * @param country
	 * @param city2
	 */
	private void updatecCities(WheelView city, String ccities[][][],int country, int city2) {   
		// Same refill for counties of one province and city. For example, 4 counties selects index
		// 2.
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this, ccities[country][city2]);
		adapter.setTextSize(18);
		city.setViewAdapter(adapter);
		city.setCurrentItem(ccities[country][city2].length / 2);
	}

	//以下部分为目的地 对话框内容设置。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。。

	private PopupWindow makePopupWindow_one(Context cx) {
		// Destination counterpart of makePopupWindow. It uses scrolling_one and tv_one, and its
		// confirm button writes SearchGoods_End and the ids ending in 2.
		final PopupWindow w = new PopupWindow(cx);

		View view = LayoutInflater.from(SearchCarsActivity.this).inflate(R.layout.cities_layout_one, null);
		w.setContentView(view);
		tv_one = (TextView) view.findViewById(R.id.tv_cityName_one);
		final WheelView country = (WheelView) view.findViewById(R.id.country_one);
		country.setVisibleItems(3);
		country.setViewAdapter(new CountryAdapter_one(SearchCarsActivity.this));

		final String cities[][] = AddressData.CITIES;
		final String ccities[][][] = AddressData.COUNTIES;
		final WheelView city = (WheelView) view.findViewById(R.id.city_one);
		city.setVisibleItems(0);

		country.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// This guard uses scrolling_one, so dragging origin wheels never blocks
				// destination updates, and the reverse holds too.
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
				updateCities_one(city, cities, country.getCurrentItem());
				tv_one.setText(AddressData.PROVINCES[country.getCurrentItem()]);
			}
		});

		// 给city添加监听，用于监听change事件
		final WheelView ccity = (WheelView) view.findViewById(R.id.ccity_one);
		ccity.setVisibleItems(0);
		city.addChangingListener(new OnWheelChangedListener() {
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				if (!scrolling_one) {
					updatecCities_one(ccity,ccities, country.getCurrentItem(),newValue);
				}
			}
		});

		// 给city添加监听，用于监听滑动事件
		city.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				scrolling_one = true;
			}
			public void onScrollingFinished(WheelView wheel) {
				scrolling_one = false;
				updatecCities_one(ccity,ccities, country.getCurrentItem(),city.getCurrentItem());
				tv_one.setText(AddressData.PROVINCES[country.getCurrentItem()] + "-"
						+ AddressData.CITIES[country.getCurrentItem()][city.getCurrentItem()]);
			}
		});

		// 给ccity添加滑动事件
		ccity.addScrollingListener(new OnWheelScrollListener() {
			public void onScrollingStarted(WheelView wheel) {
				scrolling_one = true;
			}
			public void onScrollingFinished(WheelView wheel) {
				scrolling_one = false;
				tv_one.setText(AddressData.PROVINCES[country.getCurrentItem()] + "-"
						+ AddressData.CITIES[country.getCurrentItem()][city.getCurrentItem()] + "-"
						+ AddressData.COUNTIES[country.getCurrentItem()][city.getCurrentItem()][ccity.getCurrentItem()]);
			}
		});

		// As in the origin picker, this change from item 0 triggers the cascade that fills the
		// city and county wheels.
		country.setCurrentItem(1);

		button_ok_one = (Button) view.findViewById(R.id.button_ok_one);
		button_ok_one.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				SearchGoods_End.setText(AddressData.PROVINCES[country.getCurrentItem()] + "-"
						+ AddressData.CITIES[country.getCurrentItem()][city.getCurrentItem()] + "-"
						+ AddressData.COUNTIES[country.getCurrentItem()][city.getCurrentItem()][ccity.getCurrentItem()]);
				w.dismiss();
				//根据确定的三级地址得到三个ID
				ProvinceId2 = AddressData.P_ID[country.getCurrentItem()];
				CityId2  = AddressData.C_ID[country.getCurrentItem()][city.getCurrentItem()];
				CountyId2 = AddressData.C_C_ID[country.getCurrentItem()][city.getCurrentItem()][ccity.getCurrentItem()];
				
			}
		});

		w.setWidth(width);
		w.setHeight(height / 2);
		w.setFocusable(true);
		w.setTouchable(true);
		w.setOutsideTouchable(true);
		return w;
	}

	/**
	 * 二级地址从一级地址变换而变换目的地
	 * @param city
	 * @param cities
	 * @param country
	 */
	private void updateCities_one(WheelView city, String cities[][], int country) {

		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this, cities[country]);
		adapter.setTextSize(18);
		city.setViewAdapter(adapter);
		city.setCurrentItem(cities[country].length / 2);

	}

	/**
	 * 三级地址联动目的地
	 * @param city
	 * @param ccities
	 * @param country
	 * @param city2
	 */
	private void updatecCities_one(WheelView city, String ccities[][][],int country, int city2) {   
		ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(
				this, ccities[country][city2]);
		adapter.setTextSize(18);
		city.setViewAdapter(adapter);
		city.setCurrentItem(ccities[country][city2].length / 2);
	}
	
 
	/**
	 * Supplies province names to the origin province wheel. The item count is the length of
	 * PROVINCES, and each row is inflated from country_layout with its text placed in
	 * country_name.
	 */
	private class CountryAdapter extends AbstractWheelTextAdapter {
		private String[] countries = AddressData.PROVINCES;

		/**
		 * Constructor
		 */
		protected CountryAdapter(Context context) {
			super(context, R.layout.country_layout, NO_RESOURCE);

			setItemTextResource(R.id.country_name);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			// Delegates entirely to the base class, which fills the text view with getItemText.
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
	 * A separate drag flag for the destination wheels, declared beside their adapter.
	 */
	private boolean scrolling_one = false;

	/**
	 * 目的地
	 */

	private class CountryAdapter_one extends AbstractWheelTextAdapter {
		/**
		 * Same province source as CountryAdapter, so both pickers index the same AddressData
		 * tables.
		 */
		private String[] countries = AddressData.PROVINCES;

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

	/*------------------------------------------ 发布控件内容结束  -------------------------------------------------*/

	/**
	 * 电话接口与地址互换控件
	 * */
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.Search_Call_But:
			// ACTION_DIAL only opens the dialer with the number filled in; the user still has to
			// place the call.
			Uri uri = Uri.parse("tel:4000000000");
			Intent it = new Intent(Intent.ACTION_DIAL, uri);
			startActivity(it);
			break;
		case R.id.SearchGoods_Exchange_But:
			// The names and all three id pairs are exchanged together, so each button's text keeps
			// matching the ids sent in the search.
			temp = SearchGoods_Start.getText().toString();
			SearchGoods_Start.setText(SearchGoods_End.getText().toString());
			SearchGoods_End.setText(temp);
			int t = ProvinceId; ProvinceId = ProvinceId2; ProvinceId2 = t;
			t = CityId; CityId = CityId2; CityId2 = t;
			t = CountyId; CountyId = CountyId2; CountyId2 = t;
			break;
		default:
			break;
		}
	}
	/**
	 * 查询二次事件处理
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			//初始化始发地目的地
			int ProvinceIds=ProvinceId,CityIds=CityId,CountyIds=CountyId,ProvinceIds2=ProvinceId2,CityIds2=CityId2,CountyIds2=CountyId2;
			//搜索的车型、载重与车长
			String vnameIdStr = SearchCarsType.getText().toString();
			String num1 = zaizhong1.getSelectedItem().toString();
			String num2 = zaizhong2.getSelectedItem().toString();
			// The loads and length are forwarded as spinner text, which may be the label entries
			// rather than numbers.
			String length = chechang.getSelectedItem().toString();
			SearchCarsActivity.this.finish();
		    // The extra keys here, such as num11 and num21, must match what CarsListActivity
		    // reads.
		    Intent i = new Intent (SearchCarsActivity.this,CarsListActivity.class);
		    i.putExtra("Province", ProvinceIds);
		    i.putExtra("City",CityIds);
		    i.putExtra("County", CountyIds);
		    i.putExtra("Province2", ProvinceIds2);
		    i.putExtra("City2",CityIds2);
		    i.putExtra("County2", CountyIds2);
		    i.putExtra("cartype", vnameIdStr);
		    i.putExtra("num11", num1);
		    i.putExtra("num21", num2);
		    i.putExtra("lengths", length);
		    startActivity(i);
		    SearchCarsActivity.this.finish();
		    SearchCarsActivity.this.onDestroy();
		}
	};

	/**
	 * 搜索车源车型事件
	 * JSON解析车型
	 */
	class CarTypeAsyncTask extends AsyncTask<Integer, Integer, List<Car>>{

		@Override
		protected List<Car> doInBackground(Integer... params) {
			//使用封装的工具类获取列表集合
			String data = HttpTools.getData("http://www.freight-search.example/MobileAPI/DictVehicleType?Identifier=&VehicleType=&TheState");
			// Prints the raw response to standard output.
			System.out.println(data);
			//解析JSON
			List<Car> list = JSON.parseArray(data, Car.class);

			return list;
		}
		@SuppressLint("InlinedApi")
		@Override
		protected void onPostExecute(final List<Car> tempList) {
			// If the activity is finishing, no dialog is built, because its window may already be
			// closing.
			if (isFinishing()) {
				return;
			}
			View layout = LayoutInflater.from(SearchCarsActivity.this).inflate(R.layout.searchgoods_dialog, null);
			ListView listview = (ListView) layout.findViewById(R.id.cartype_list);

			List<String> list = new ArrayList<String>();
			// Names are added in list order, so row position n in the dialog matches tempList
			// index n.
			for (Car car : tempList) {

				list.add(car.getVehicleType());
			}

			final Dialog dialog = new Dialog(SearchCarsActivity.this,R.style.CustomDialog);
			DialogAdapter ad = new DialogAdapter(SearchCarsActivity.this, list);
			listview.setAdapter(ad);
			listview.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
					dialog.dismiss();
					// Uses the clicked position to read the type from tempList, relying on the
					// same ordering as the display list.
					SearchCarsType.setText(tempList.get(arg2).getVehicleType());
				}
			});
			dialog.setContentView(layout);
			WindowManager wm = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE); 
			int width = wm.getDefaultDisplay().getWidth();
			int height = wm.getDefaultDisplay().getHeight();

			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
			// The dialog is sized to 80 percent of each screen dimension. For example, 1080 by
			// 1920 gives 864 by 1536, because integer multiplication is done before division.
			lp.width = width*8/10; // 宽度
			lp.height = height*8/10; // 高度

			dialogWindow.setAttributes(lp);
			dialog.show();

		}

	}

}
