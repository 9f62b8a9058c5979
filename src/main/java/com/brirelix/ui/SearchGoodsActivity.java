/*
 * Collects goods-source search criteria and runs the search through Task_SearchGoods: start and
 * end area, vehicle type, goods type, weight and volume ranges, and a keyword. When mHandler
 * receives any message, it opens GoodsListActivity with the same criteria as extras and closes
 * this screen. The area buttons hand their int arrays to AreaWheelPopup, and the URL and the
 * extras read those arrays back by index. The type buttons load a name list in TypeAsyncTask, and
 * the chosen name becomes the button text, so the text on screen is what gets sent. onCreate must
 * call findViewById before initView, because the listeners use the fields it fills.
 */
package com.brirelix.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brirelix.R;
import com.brirelix.adapter.DialogAdapter;
import com.brirelix.entity.Car;
import com.brirelix.entity.Good;
import com.brirelix.task.Task_SearchGoods;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * 货源搜索：始发地、目的地、车型、货物类型、重量与体积范围、关键字，结果到货源列表
 */
public class SearchGoodsActivity extends BaseActivity {
	private Button btn_back, SearchGoods, SearchGoods_Start, SearchGoods_End, SearchGoods_CarType, SearchGoods_GoodsType;
	private EditText xiaozhong, dazhong, xiaoti, dati, Matchs_key;
	private TextView tit;
	// 始发地、目的地的省市县ID，未选为0
	private int[] start = new int[3], end = new int[3];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_goods);
		findViewById();
		initView();
		// The title comes from a static field on IndexActivity, so it shows whatever the index
		// screen last stored there.
		tit.setText(IndexActivity.titlt);
	}

	@Override
	protected void findViewById() {
		btn_back = (Button) findViewById(R.id.head_left);
		tit = (TextView) findViewById(R.id.title);
		SearchGoods = (Button) findViewById(R.id.SearchMatch_Confirm);
		SearchGoods_Start = (Button) findViewById(R.id.SearchGoods_Start);
		SearchGoods_End = (Button) findViewById(R.id.SearchGoods_End);
		SearchGoods_CarType = (Button) findViewById(R.id.SearchGoods_CarType);
		SearchGoods_GoodsType = (Button) findViewById(R.id.SearchGoods_GoodsType);
		xiaozhong = (EditText) findViewById(R.id.SearchGoods_xiaozhong);
		dazhong = (EditText) findViewById(R.id.SearchGoods_dazhong);
		xiaoti = (EditText) findViewById(R.id.SearchGoods_xiaoti);
		dati = (EditText) findViewById(R.id.SearchGoods_dati);
		Matchs_key = (EditText) findViewById(R.id.Key);
	}

	@Override
	protected void initView() {
		btn_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		SearchGoods_Start.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The array object itself is passed, not a copy, so whatever the popup writes into
				// it is what the search URL and the handler read later.
				AreaWheelPopup.show(SearchGoodsActivity.this, SearchGoods_Start, start);
			}
		});
		SearchGoods_End.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				AreaWheelPopup.show(SearchGoodsActivity.this, SearchGoods_End, end);
			}
		});
		SearchGoods_CarType.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The button is passed so the task can tell, by reference, which entity type to
				// parse and which button to relabel.
				new TypeAsyncTask(SearchGoods_CarType).execute("http://www.freight-search.example/MobileAPI/DictVehicleType?Identifier=&VehicleType=&TheState");
			}
		});
		SearchGoods_GoodsType.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				new TypeAsyncTask(SearchGoods_GoodsType).execute("http://www.freight-app.example/MobileAPI/DictGoodsType?Identifier=&GoodsTypeName=&TheState=");
			}
		});
		SearchGoods.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Asks for the first page of 10 results. Type names and the keyword are
				// URL-encoded; the weight and volume fields go in as trimmed text, and area IDs as
				// ints. With nothing chosen, the query carries ProvinceId=0&CityId=0&CountyId=0,
				// empty vname and gname, and empty Num1..Num12, which the comments here treat as
				// no limit.
				new Task_SearchGoods(SearchGoodsActivity.this, mHandler, "http://www.logistics.example/MobileAPI/WlGoodsSourceInfoList?page=1&pageSize=10"
						+ "&vname=" + enc(SearchGoods_CarType) + "&gname=" + enc(SearchGoods_GoodsType)
						+ "&ProvinceId=" + start[0] + "&CityId=" + start[1] + "&CountyId=" + start[2]
						+ "&ProvinceId2=" + end[0] + "&CityId2=" + end[1] + "&CountyId2=" + end[2]
						+ "&Num1=" + text(xiaozhong) + "&Num2=" + text(dazhong) + "&Num11=" + text(xiaoti) + "&Num12=" + text(dati)
						+ "&keys=" + enc(Matchs_key)).execute();
			}
		});
	}

	// 未填为空串，即不限
	private String text(TextView v) {
		// Trimming means a field holding only spaces counts as empty, that is, unrestricted.
		return v.getText().toString().trim();
	}

	// 查询参数值编码
	private String enc(TextView v) {
		try {
			// UTF-8 is a charset every Java platform must support, so the fallback to the raw text
			// is not expected to run.
			return URLEncoder.encode(text(v), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return text(v);
		}
	}

	/** 车型、货物类型：取字典名称，对话框选择；"不限"清空 */
	class TypeAsyncTask extends AsyncTask<String, Integer, List<String>> {
		/**
		 * The button that opened the dialog; the dialog's choice is written back to it.
		 */
		private Button btn;

		TypeAsyncTask(Button btn) {
			this.btn = btn;
		}

		@Override
		protected List<String> doInBackground(String... params) {
			String data = HttpTools.getData(params[0]);
			List<String> list = new ArrayList<String>();
			// The "no limit" entry always sits at index 0, ahead of the dictionary names, and the
			// click handler relies on that position.
			list.add("不限");
			// The comparison is by reference, so every button other than the vehicle-type one is
			// treated as goods type.
			if (btn == SearchGoods_CarType) {
				for (Car car : JSON.parseArray(data, Car.class)) {
					list.add(car.getVehicleType());
				}
			} else {
				for (Good good : JSON.parseArray(data, Good.class)) {
					list.add(good.getGoodsTypeName());
				}
			}
			return list;
		}

		@Override
		protected void onPostExecute(final List<String> list) {
			// The user may leave while the request is still running; skipping here stops a dialog
			// from opening on a closing activity.
			if (isFinishing()) {
				return;
			}
			View layout = LayoutInflater.from(SearchGoodsActivity.this).inflate(R.layout.searchgoods_dialog, null);
			ListView listview = (ListView) layout.findViewById(R.id.cartype_list);
			final Dialog dialog = new Dialog(SearchGoodsActivity.this, R.style.CustomDialog);
			listview.setAdapter(new DialogAdapter(SearchGoodsActivity.this, list));
			listview.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
					dialog.dismiss();
					// Picking position 0 clears the button, so text() returns an empty string and
					// both the URL and the extras send no type limit.
					btn.setText(arg2 == 0 ? "" : list.get(arg2));
				}
			});
			dialog.setContentView(layout);
			dialog.show();
		}
	}

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// The extras repeat the URL's criteria under their own keys, with the keyword under
			// "address2", presumably so the list screen can query again.
			Intent i = new Intent(SearchGoodsActivity.this, GoodsListActivity.class);
			i.putExtra("Province", start[0]);
			i.putExtra("City", start[1]);
			i.putExtra("County", start[2]);
			i.putExtra("Province2", end[0]);
			i.putExtra("City2", end[1]);
			i.putExtra("County2", end[2]);
			i.putExtra("cartype", text(SearchGoods_CarType));
			i.putExtra("goodtype", text(SearchGoods_GoodsType));
			i.putExtra("xiaozhongs", text(xiaozhong));
			i.putExtra("dazhongs", text(dazhong));
			i.putExtra("xiaotis", text(xiaoti));
			i.putExtra("datis", text(dati));
			i.putExtra("address2", text(Matchs_key));
			startActivity(i);
			// Closing the form means Back from the result list does not return to it.
			finish();
		}
	};
}
