/*
 * Lists the user's favorites and opens the chosen one's detail screen. A background task fetches
 * the list and posts message 5, and the handler then builds the row labels. A click maps the
 * entry's LogisticsType to a table index, then fetches that record by id. It parses the record as
 * the matching entity and opens the matching screen with it in a bundle.
 */
package com.brirelix.ui;

import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brirelix.R;
import com.brirelix.entity.Cars;
import com.brirelix.entity.Expresss;
import com.brirelix.entity.Gives;
import com.brirelix.entity.God;
import com.brirelix.entity.Goods;
import com.brirelix.entity.Gvzs;
import com.brirelix.entity.Houses;
import com.brirelix.entity.Matchs;
import com.brirelix.entity.Moneys;
import com.brirelix.entity.Ways;
import com.brirelix.task.Task_Collection_Favorite;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.CommonTools;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏（savetype=2）：点击一条按 LogisticsType 取出记录，打开它的详情页（同 SearchsListActivity）
 */
public class MyShoucang extends BaseActivity {
	// 下标 = LogisticsType - 2：2仓储 3配送中心 4快递 5金融 6园区 7配货站 8货源 9车源 10专线
	private static final String[] PATHS = { "WarehouseList", "DistributionCenterList", "ExpressStationList",
			"LogisticsFinanceList", "LogisticsParkList", "DistributionStationList", "WlGoodsSourceInfoList",
			"SearchWlVehicleSourceInfo", "LogisticsRailwayList" };
	/**
	 * PATHS, ENTITIES, SCREENS and KEYS are parallel. One index t picks the endpoint, the parse
	 * type, the detail screen and the bundle key together, so all four must keep the same order.
	 */
	private static final Class<?>[] ENTITIES = { Houses.class, Gives.class, Expresss.class, Moneys.class,
			Gvzs.class, Matchs.class, Goods.class, Cars.class, Ways.class };
	private static final Class<?>[] SCREENS = { HouseActivity.class, GiveActivity.class, ExpressActivity.class,
			MoneyActivity.class, SjwlyqActivity.class, MatchActivity.class, GoodActivity.class, CarActivity.class,
			WayActivity.class };
	private static final String[] KEYS = { "house", "give", "express", "money", "gvz", "match", "good", "car", "way" };

	private Button btn_back;
	private ListView listView;
	private TextView zanwu;
	private List<God> dataList;
	private Task_Collection_Favorite task;

	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Only message 5 means the list is ready; any other code leaves the screen unchanged.
			if (msg.what != 5) {
				return;
			}
			dataList = task.getDataList();
			List<String> rows = new ArrayList<String>();
			for (God g : dataList) {
				// The label falls back to the company when the Chinese name is empty. It gets a
				// 【type】 prefix when a type name exists; for example, type 车源 and company X give
				// 【车源】X.
				String name = StringUtils.isEmpty(g.getNameCHN()) ? g.getCompany() : g.getNameCHN();
				rows.add(g.getLogisticsTypeName() == null ? name : "【" + g.getLogisticsTypeName() + "】" + name);
			}
			listView.setAdapter(new ArrayAdapter<String>(MyShoucang.this, R.layout.myshoucang_item, rows));
			zanwu.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myshoucang);
		findViewById();
		initView();
		// Asks for up to 1000 favorites on one page, so no paging follows. LoginActivity.userInfo
		// must already be set.
		task = new Task_Collection_Favorite(this, mHandler, "http://www.freight.example/MobileAPI/User_CollectionList?&userId="
				+ LoginActivity.userInfo.getIdentifier() + "&pagesize=1000&page=1&savetype=2");
		task.execute();
	}

	@Override
	protected void findViewById() {
		btn_back = (Button) findViewById(R.id.head_left);
		listView = (ListView) findViewById(R.id.myshoucang_list);
		zanwu = (TextView) findViewById(R.id.myshoucang_zanwu);
	}

	@Override
	protected void initView() {
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				God g = dataList.get(position);
				// Types outside 2..10 have no table entry, and the click does nothing. For
				// example, type 9 gives t=7: the vehicle endpoint, Cars and CarActivity.
				int t = g.getLogisticsType() - 2;
				if (t >= 0 && t < PATHS.length) {
					new DetailTask(t).execute("http://www.logistics-api.example/MobileAPI/" + PATHS[t] + "?Identifier=" + g.getLogisticsId());
				}
			}
		});
	}

	/** 取出收藏的那条记录，打开详情页 */
	private class DetailTask extends AsyncTask<String, Void, String> {
		private int t;

		DetailTask(int t) {
			this.t = t;
		}

		@Override
		protected String doInBackground(String... params) {
			return HttpTools.getData(params[0]);
		}

		@Override
		protected void onPostExecute(String result) {
			List<?> list = null;
			try {
				// Builds the List type from ENTITIES[t] at runtime so Gson creates the right
				// element class. Any parse failure leaves list null.
				list = new Gson().fromJson(result, TypeToken.getParameterized(List.class, ENTITIES[t]).getType());
			} catch (Exception e) {
			}
			// A null, empty or unparseable reply shows the network-error toast and opens nothing.
			if (list == null || list.isEmpty()) {
				CommonTools.showShortToast(MyShoucang.this, "网络连接错误，请稍后重试！");
				return;
			}
			Bundle bundle = new Bundle();
			// Only the first record is passed on, and it must be Serializable for the cast.
			bundle.putSerializable(KEYS[t], (Serializable) list.get(0));
			openActivity(SCREENS[t], bundle);
		}
	}

	/** 按各行高度之和设定列表高度（列表放在ScrollView里时用） */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		if (adapter == null) {
			return;
		}
		int height = 0;
		for (int i = 0; i < adapter.getCount(); i++) {
			// Each row is built fresh and measured unconstrained, so it counts at its natural
			// height.
			View item = adapter.getView(i, null, listView);
			item.measure(0, 0);
			height += item.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Adds one divider between each pair of rows. For example, three 50px rows with 1px
		// dividers give 152.
		params.height = height + listView.getDividerHeight() * (adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}
}
