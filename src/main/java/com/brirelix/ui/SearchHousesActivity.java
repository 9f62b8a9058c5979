/*
 * Runs a warehouse search from a keyword, a location area and a warehouse type picked from
 * network-fetched lists, and four free-text number fields. The two picker buttons hold their picks
 * as text, and that text is read back both when the query URL is built and when the result extras
 * are filled. Search runs Task_SearchHouses with mHandler. When mHandler receives a message, this
 * activity finishes and opens HousesListActivity with all seven values. A map button opens
 * NearbyActivity3 only if HomeActivity already holds non-zero coordinates, and a call button opens
 * the dialer.
 */
package com.brirelix.ui;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.LocationClient;
import com.baidu.mapapi.SDKInitializer;
import com.brirelix.BaseApplication;
import com.brirelix.R;
import com.brirelix.adapter.DialogAdapter;
import com.brirelix.entity.Cklx;
import com.brirelix.entity.NewArea;
import com.brirelix.task.Task_SearchHouses;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;

import java.util.ArrayList;
import java.util.List;

public class SearchHousesActivity extends BaseActivity implements
		OnClickListener {
	/**
	 * btn_cangkusuozaidi holds the picked location area and btn_cangkuleixing the picked warehouse
	 * type, each only as button text.
	 */
	private Button btn_back, SearchHouses, btn_cangkusuozaidi, btn_cangkuleixing,btn_dingwei,Search_Call_But;
	/**
	 * Houses_key is the search keyword; the other four fields are free-text numbers sent as the
	 * num1, num11, num2 and num12 query values.
	 */
	private EditText Houses_key, cangmian, shengmian,cangmianda,shengmianda;
	private ProgressDialog dialog;
	/**
	 * 震动部分
	 */
	private  Vibrator 					mVibrator01 = null;
	
	/**
	 * 百度地图相关
	 */
	private LocationClient 				mLocClient;
	private boolean 					mIsStart;
	private static int count = 1;
	
	private static final int MSG_ZHI 	= 4;
	private static final int MSG_GPS 	= 5;
	private TextView title ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 使用地图sdk前需先初始化
		SDKInitializer.initialize(getApplicationContext());
		setContentView(R.layout.activity_search_house_source);
		title=(TextView)findViewById(R.id.title);
		
		// The vibrator is taken from the application context and also stored in BaseApplication's
		// mVibrator01 field.
		mVibrator01                  = (Vibrator) getApplication().getSystemService(Context.VIBRATOR_SERVICE);
		((BaseApplication)getApplication()).mVibrator01 = mVibrator01;
		
		// findViewById has to come before initView, which attaches listeners to the fields
		// assigned there.
		findViewById();
		initView();
		// Runs after setContentView, so title is bound; the header shows IndexActivity.titlt as it
		// is when this screen is created.
		title.setText(IndexActivity.titlt);
	}

	@Override
	protected void findViewById() {
		btn_back = (Button) findViewById(R.id.head_left);
		Houses_key = (EditText) findViewById(R.id.Key);
		SearchHouses = (Button) findViewById(R.id.SearchHouse_Confirm);
		btn_cangkusuozaidi = (Button) findViewById(R.id.cangkusuozaidi);
		btn_cangkuleixing = (Button) findViewById(R.id.cangkuleixing);
		btn_dingwei = (Button)findViewById(R.id.ditudingwei);
		Search_Call_But = (Button)findViewById(R.id.Search_Call_But);
		Search_Call_But.setOnClickListener(this);
		cangmian = (EditText) findViewById(R.id.ET_cangmian);
		shengmian = (EditText) findViewById(R.id.ET_shengmian);
		cangmianda = (EditText) findViewById(R.id.ET_cangmian_da);
		shengmianda = (EditText) findViewById(R.id.ET_shengmian_da);
	}

	@Override
	protected void initView() {
		btn_back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				int key = arg0.getId();
				switch (key) {
				case R.id.head_left:
					finish();
					break;
				}
			}
		});
		SearchHouses.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				String areaIdStr2 = Houses_key.getText().toString().trim();
				String vnameIdStr = btn_cangkusuozaidi.getText().toString();
				String gnameIdStr = btn_cangkuleixing.getText().toString();
				// Sent as num1=cangmian, num2=cangmianda, num11=shengmian, num12=shengmianda. The
				// variable names don't follow that pairing, so check it when editing the query.
				// Values are sent as typed (URL-encoded), empty when blank, with no numeric check.
				String num        = cangmian.getText().toString();
				String nums       = shengmian.getText().toString();
				String numss      = cangmianda.getText().toString();
				String numssss    = shengmianda.getText().toString();
				// The query maps keys to the keyword, areaname to the area label and TypeName to
				// the type label, leaves areaId and vtypes empty, and passes each value through
				// Uri.encode.
				new Task_SearchHouses(SearchHousesActivity.this, mHandler,
						"http://www.logistics.example/MobileAPI/WarehouseList?&keys=" + Uri.encode(areaIdStr2)+"&areaId="+"&areaname="+Uri.encode(vnameIdStr)+"&vtypes="+"&TypeName="+Uri.encode(gnameIdStr)+"&num1="+Uri.encode(num)+"&num2="+Uri.encode(numss)
						+"&num11="+Uri.encode(nums)+"&num12="+Uri.encode(numssss)).execute();
			}
		});

		btn_cangkusuozaidi.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(final View v) {
				// Each click starts a new fetch and opens its own dialog when that fetch
				// completes.
				new CarTypeAsyncTask().execute();

			}
		});

		btn_cangkuleixing.setOnClickListener(new OnClickListener() {
			public void onClick(final View v) {
				new GoodTypeAsyncTask().execute();
			}
		});
		btn_dingwei.setOnClickListener(new OnClickListener() {
			public void onClick(final View v) {
				System.out.println(HomeActivity.lat+"+++"+HomeActivity.lng);

				// A zero latitude or longitude in HomeActivity is taken as no location fix. Both
				// values must be non-zero to open NearbyActivity3 with mType "3"; otherwise a long
				// toast reports that locating failed.
				if (HomeActivity.lat != 0 && HomeActivity.lng != 0) {
					Intent i = new Intent(SearchHousesActivity.this,
							NearbyActivity3.class);
					i.putExtra("mType", "3");

					startActivity(i);

				} else {
					Toast.makeText(SearchHousesActivity.this, "定位失败",
							Toast.LENGTH_LONG).show();
				}
			}
		});
	}

	/**
	 * Ignores the message content and reads all fields again now, so the extras can differ from
	 * the values sent in the query.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			String areaIdStr2 = Houses_key.getText().toString().trim();
			String vnameIdStr = btn_cangkusuozaidi.getText().toString();
			String gnameIdStr = btn_cangkuleixing.getText().toString();
			String num        = cangmian.getText().toString();
			String nums       = shengmian.getText().toString();
			String numss      = cangmianda.getText().toString();
			String numssss    = shengmianda.getText().toString();
			finish();
			Intent i = new Intent(SearchHousesActivity.this,
					HousesListActivity.class);
			i.putExtra("address2", areaIdStr2);
			i.putExtra("cangkusuozaidi", vnameIdStr);
			i.putExtra("cangkuleixing", gnameIdStr);
			// Extras num, nums, numss and numssss carry cangmian, shengmian, cangmianda and
			// shengmianda in that order. This is not the order of the num1, num2, num11, num12
			// query parameters, so keep the receiving screen consistent when changing either side.
			i.putExtra("num", num);
			i.putExtra("nums", nums);
			i.putExtra("numss", numss);
			i.putExtra("numssss", numssss);
			startActivity(i);
			onDestroy();
		};
	};
	
	@Override
	public void onClick(View arg0) {
		// Only the call button is registered with this listener, and the dialer opens with the
		// number filled in but not called.
		switch(arg0.getId()){
		case R.id.Search_Call_But:
			Uri uri = Uri.parse("tel:4001234567");  
			Intent it = new Intent(Intent.ACTION_DIAL, uri);  
			startActivity(it); 
			break;
		}
	}
	
	/**
	 * Fetches the area list in the background and parses it into NewArea items; onPostExecute
	 * shows them in a pick dialog on the UI thread.
	 */
	class CarTypeAsyncTask extends AsyncTask<Integer, Integer, List<NewArea>> {
		@Override
		protected List<NewArea> doInBackground(Integer... params) {
			String url= "http://www.logistics.example/MobileAPI/GetnewArea";
			String data = HttpTools.getData(url);
			System.out.println(data);
			List<NewArea> list = JSON.parseArray(data, NewArea.class);
			return list;
		}
		@Override
		protected void onPostExecute(final List<NewArea> tempList) {
			// A null result or a closing activity returns without a dialog, so no empty dialog and
			// none attached to a finishing window.
			if (tempList == null || isFinishing()) {
				return;
			}
			// 动态加载布局文件
			View layout;
			LayoutInflater inflater = LayoutInflater.from(SearchHousesActivity.this);
			layout = inflater.inflate(R.layout.searchgoods_dialog, null);
			ListView listview = (ListView) layout.findViewById(R.id.cartype_list);
			// Kept in tempList order so the clicked position indexes tempList directly.
			List<String> list= new ArrayList<String>();
			for(NewArea item : tempList){
				list.add(item.getName());
			}
			final Dialog dialog = new Dialog(SearchHousesActivity.this, R.style.CustomDialog);
			DialogAdapter adapter = new DialogAdapter(SearchHousesActivity.this, list);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new OnItemClickListener() {
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
					dialog.dismiss();
					// The pick becomes the button text, which both the query and the extras read
					// later.
					btn_cangkusuozaidi.setText(tempList.get(arg2).getName());
				}
			});
			dialog.setContentView(layout);
		    WindowManager wm = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
		    int width = wm.getDefaultDisplay().getWidth();
		    int height= wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			// 80% of the screen in integer arithmetic: 720x1280 gives 576x1024.
			lp.width = width*8/10; // 宽度
			lp.height = height*8/10; // 高度
			dialogWindow.setAttributes(lp);
			dialog.show();
		}
	}
	/**
	 * Same flow as CarTypeAsyncTask for warehouse types parsed as Cklx, writing getWarehouseType
	 * into btn_cangkuleixing.
	 */
	class GoodTypeAsyncTask extends AsyncTask<Integer, Integer, List<Cklx>> {
		@Override
		protected List<Cklx> doInBackground(Integer... params) {
			String url= "http://www.logistics.example/MobileAPI/DictWarehouseTypeClass?Identifier=&WarehouseType=&TheState=";
			String data = HttpTools.getData(url);
			System.out.println(data);
			List<Cklx> list = JSON.parseArray(data, Cklx.class);
			return list;
		}
		@Override
		protected void onPostExecute(final List<Cklx> tempList) {
			// Same null and closing guard as the area picker.
			if (tempList == null || isFinishing()) {
				return;
			}
			// 动态加载布局文件
			View layout;
			LayoutInflater inflater = LayoutInflater.from(SearchHousesActivity.this);
			layout = inflater.inflate(R.layout.searchgoods_dialog, null);
			ListView listview = (ListView) layout.findViewById(R.id.cartype_list);
			List<String> list= new ArrayList<String>();
			for(Cklx item : tempList){
				list.add(item.getWarehouseType());
			}
			final Dialog dialog = new Dialog(SearchHousesActivity.this, R.style.CustomDialog);
			DialogAdapter adapter = new DialogAdapter(SearchHousesActivity.this, list);
			listview.setAdapter(adapter);
			listview.setOnItemClickListener(new OnItemClickListener() {
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,long arg3) {
					dialog.dismiss();
					btn_cangkuleixing.setText(tempList.get(arg2).getWarehouseType());
				}
			});
			dialog.setContentView(layout);
		    WindowManager wm = (WindowManager) getBaseContext().getSystemService(Context.WINDOW_SERVICE);
		    int width = wm.getDefaultDisplay().getWidth();
		    int height= wm.getDefaultDisplay().getHeight();
			Window dialogWindow = dialog.getWindow();
			WindowManager.LayoutParams lp = dialogWindow.getAttributes();
			// The same 80% sizing as the area dialog, so both pickers open at one size.
			lp.width = width*8/10; // 宽度
			lp.height = height*8/10; // 高度
			dialogWindow.setAttributes(lp);
			dialog.show();
		}
	}
}
