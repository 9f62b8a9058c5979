/*
 * An Android screen that lists the logged-in user's saved items in one XListView. On start it
 * builds a collection-list request URL and runs a favorite-list task, handing it mHandler.
 * mHandler receives results under message codes 0, 1 and 5, for goods, shop and favorite data. On
 * each code it creates that list's adapter on first delivery, or refreshes the existing one.
 * Clicks then switch the list view between adapters, and flags record which kind of data is
 * showing.
 */
package com.brirelix.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import com.brirelix.R;
import com.brirelix.adapter.FavoriteAdapter;
import com.brirelix.adapter.GodListAdapter;
import com.brirelix.adapter.ShopListAdapter;
import com.brirelix.entity.God;
import com.brirelix.task.Task_Collection;
import com.brirelix.task.Task_Collection_Favorite;
import com.brirelix.task.Task_Collection_shop;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.widgets.XListView;

import java.io.Serializable;
import java.util.List;

public class CollectActivity extends BaseActivity implements View.OnClickListener {
	private Button btn_back;
	private XListView collect_listView;
	private Task_Collection task_Collection;
	private GodListAdapter mAdapter;
	private List<God> dataListGoods;
	private List<God> dataListShopInfo;
	private List<String> categorysStrs;
	/**
	 * Page number inserted into the request URL; it starts at 1.
	 */
	private int pageGoods = 1;
	private int pageShops = 1;
	private boolean flag;
	private String mUrl, mUrl_shop;
	private Task_Collection_shop task_Collection_shop;
	private ShopListAdapter mShopAdapter;
	private String position;
	/**
	 * When true, both click branches re-fetch the favorite list instead of showing the separate
	 * goods or shop lists; initData sets it to true.
	 */
	private boolean isFavorite = false;
	private List<God> dataListFavorite;
	private Task_Collection_Favorite task_collection_favorite;
	private boolean isFavoriteGoods = false;
	private boolean isFavoriteShop = false;
	private FavoriteAdapter mFavoriteAdapter;

	/**
	 * A Handler built without a Looper binds to the thread that creates it, here the UI thread
	 * during activity construction, so the adapter changes below run on that thread.
	 */
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				// The first delivery creates the adapter and attaches it. Later deliveries append
				// to the same list, so pages accumulate rather than replace earlier rows.
				if (CollectActivity.this.dataListGoods == null) {
					CollectActivity.this.dataListGoods = task_Collection.getDataList();
					mAdapter = new GodListAdapter(
							CollectActivity.this, dataListGoods,
							R.layout.car_source_list_item, new int[] {
									R.id.CarSourceItem_Start, R.id.CarSourceItem_Destination, R.id.CarSourceItem_CarPlate,
									R.id.CarSourceItem_CarLength, R.id.CarSourceItem_CarType, R.id.CarSourceItem_CarWeight,
									R.id.CarSourceItem_Name, R.id.CarSourceItem_Phone, R.id.CarSourceItem_PublishDate,
									R.id.CarSourceItem_CallUp }, true);
					collect_listView.setAdapter(mAdapter);
				} else {
					CollectActivity.this.dataListGoods.addAll(task_Collection.getDataList());
					mAdapter.reloadData(dataListGoods);
					mAdapter.notifyDataSetChanged();
				}

				break;
		
			case 1:
				if (CollectActivity.this.dataListShopInfo == null) {
					CollectActivity.this.dataListShopInfo = task_Collection_shop.getShopData();
					mShopAdapter = new ShopListAdapter(CollectActivity.this,
							dataListShopInfo, R.layout.house_source_list_item, new int[] {
							R.id.kufangmingcheng, R.id.kufangguishu,
							R.id.kufangweizhi, R.id.lianxiren,
							R.id.dianhua, R.id.fabiaoshijian,
							R.id.WaysSourceItem_CallPhone_But }, true);
					collect_listView.setAdapter(mShopAdapter);
				} else {
					CollectActivity.this.dataListShopInfo.addAll(task_Collection_shop.getShopData());
					mShopAdapter.reloadData(dataListShopInfo);
					mShopAdapter.notifyDataSetChanged();
				}

				break;
		
			case 5:
				// Unlike codes 0 and 1, favorite results replace the list contents with clear then
				// addAll, so re-fetching from either tab does not duplicate rows.
				if (CollectActivity.this.dataListFavorite == null) {
					CollectActivity.this.dataListFavorite = task_collection_favorite.getDataList();
					mFavoriteAdapter = new FavoriteAdapter(CollectActivity.this, R.layout.car_source_list_item, dataListFavorite, new int[] { R.id.CarSourceItem_Start, R.id.CarSourceItem_Destination, R.id.CarSourceItem_CarPlate, R.id.CarSourceItem_CarLength, R.id.CarSourceItem_CarType, R.id.CarSourceItem_CarWeight, R.id.CarSourceItem_Name, R.id.CarSourceItem_Phone, R.id.CarSourceItem_PublishDate, R.id.CarSourceItem_CallUp });
					collect_listView.setAdapter(mFavoriteAdapter);
				} else {
					CollectActivity.this.dataListFavorite.clear();
					CollectActivity.this.dataListFavorite.addAll(task_collection_favorite.getDataList());
					mFavoriteAdapter.reloadData(dataListFavorite);
					mFavoriteAdapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
			}
		}

	};

	/**
	 * findViewById must run before initView, which attaches a listener to btn_back and would
	 * otherwise dereference null.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shoucang);
		findViewById();
		initData();
		initView();

	}

	protected void setView() {

	}

	private void initData() {
		// LoginActivity.userInfo must already be set, or getIdentifier throws. With pagesize 1000
		// and page 1, one request returns up to 1000 saved entries of savetype 2.
		mUrl = "http://www.freight.example/MobileAPI/User_CollectionList?&userId=" + LoginActivity.userInfo.getIdentifier() + "&pagesize=1000&page=" + pageGoods + "&savetype=2";
		task_collection_favorite = new Task_Collection_Favorite(CollectActivity.this, mHandler, mUrl);
		task_collection_favorite.execute();
		// Marks that the favorite list is the current content, shown in its goods role.
		isFavorite = true;
		isFavoriteGoods = true;
		isFavoriteShop = false;
	}

	private void getData() {
	}

	protected void findViewById() {
		btn_back = (Button) findViewById(R.id.head_left);
		collect_listView = (XListView) findViewById(R.id.collect_listView);

	}


	protected void initView() {
		// The back button closes the screen with finish.
		btn_back.setOnClickListener(new View.OnClickListener() {

			public void onClick(View arg0) {
				int key = arg0.getId();
				switch (key) {
				case R.id.head_left:
					finish();
					break;
				}
			}
		});
	}

	/**
	 * Branches on the clicked view's id, handling only the values 0 and 1.
	 */
	public void onClick(View v) {
		int key = v.getId();
		switch (key) {
								case 0:
									getData();
									flag = false;
									if (isFavorite) {
										// Rebuilds the same favorite URL and starts a fresh task,
										// since each Task_Collection_Favorite instance is
										// constructed per request. The handler's code 5 then
										// refills mFavoriteAdapter.
										mUrl = "http://www.freight.example/MobileAPI/User_CollectionList?&userId=" + LoginActivity.userInfo.getIdentifier() + "&pagesize=1000&page=" + pageGoods + "&savetype=2";
										task_collection_favorite = new Task_Collection_Favorite(CollectActivity.this, mHandler, mUrl);
										task_collection_favorite.execute();
										this.isFavoriteGoods = true;
										this.isFavoriteShop = false;
									} else {
										collect_listView.setAdapter(mAdapter);
										collect_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
											public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
												Bundle bundle = new Bundle();
												// The click position is shifted down by one, so
												// position 1 reads dataListGoods.get(0). A row at
												// position 0 therefore does not map to an item.
												bundle.putSerializable("goods", (Serializable) CollectActivity.this.dataListGoods.get(arg2 - 1));
												CollectActivity.this.openActivity(GoodActivity.class, bundle);
											}
										});
									}
									break;
								
								case 1:
									flag = false;
									if (isFavorite) {
										// Shows the current favorite adapter at once, then
										// re-fetches so code 5 can refresh its rows.
										collect_listView.setAdapter(mFavoriteAdapter);
										this.isFavoriteShop = true;
										this.isFavoriteGoods = false;

										mUrl = "http://www.freight.example/MobileAPI/User_CollectionList?&userId=" + LoginActivity.userInfo.getIdentifier() + "&pagesize=1000&page=" + pageGoods + "&savetype=2";
										task_collection_favorite = new Task_Collection_Favorite(CollectActivity.this, mHandler, mUrl);
										task_collection_favorite.execute();
									} else {
										// The shop task runs only while no shop data has arrived.
										// Once the handler's code 1 has stored the list, later
										// clicks just reattach mShopAdapter.
										if (dataListShopInfo == null) {
											task_Collection_shop = new Task_Collection_shop(CollectActivity.this, mHandler, mUrl_shop);
											task_Collection_shop.execute();
										}
										collect_listView.setAdapter(mShopAdapter);
										collect_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
											public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
												Bundle bundle = new Bundle();
												// Uses the same one-row offset as the goods list,
												// opening HouseActivity with the chosen shop entry
												// under the key "shop".
												bundle.putSerializable("shop", (Serializable) CollectActivity.this.dataListShopInfo.get(arg2 - 1));
												CollectActivity.this.openActivity(HouseActivity.class, bundle);
											}
										});
									}
									break;
		}

	}

}
