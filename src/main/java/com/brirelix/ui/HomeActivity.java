/*
 * Acts as the launcher screen. It wires the five bottom buttons and starts continuous Baidu
 * location updates that overwrite the static lat, lng and weizhi fields other screens read. It
 * then immediately opens the index page on top. The publish button offers a list whose entries
 * open the screen at the same index.
 */
package com.brirelix.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.brirelix.R;

/**
 * 启动界面：定位，打开首页，下部按钮组打开首页、发布、搜索、个人中心、联系我们
 */
public class HomeActivity extends BaseWapperActivity {
	/**
	 * These stay at zero until the first fix arrives. RoutePlanSearchActivity treats 0,0 as having
	 * no position yet.
	 */
	public static double lat, lng;
	public static String weizhi;
	public static boolean isshangchuan;

	private LocationClient mLocClient;
	private static final String[] FABU_NAMES = { "发布货源", "发布车源", "发布库源", "发布专线", "发布配送中心", "发布金融产品", "发布快递网点" };
	/**
	 * Parallel to FABU_NAMES: the dialog's chosen index picks the screen here, so both arrays must
	 * keep the same order and length.
	 */
	private static final Class<?>[] FABU_SCREENS = { PublishedSourcesActivity.class, ReleaseOptionsActivity.class,
			RentalHousesActivity.class, ReleaseLinesActivity.class, DistributionCenterActivity.class,
			FinancialProductsActivity.class, TeeActivity.class };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int[] ids = { R.id.home_main, R.id.home_fabu, R.id.home_search, R.id.home_personal, R.id.home_lxwm };
		for (int id : ids) {
			findViewById(id).setOnClickListener(this);
		}
		mLocClient = new LocationClient(this);
		mLocClient.registerLocationListener(new BDLocationListener() {
			@Override
			public void onReceiveLocation(BDLocation location) {
				// A null fix keeps the previous coordinates and address.
				if (location == null)
					return;
				lat = location.getLatitude();
				lng = location.getLongitude();
				weizhi = location.getAddrStr();
			}

			@Override
			public void onReceivePoi(BDLocation location) {
			}
		});
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		// Asks for a fix every 1000 ms in bd09ll coordinates, with address text requested so that
		// weizhi is filled.
		option.setScanSpan(1000);
		option.setAddrType("all");
		mLocClient.setLocOption(option);
		mLocClient.start();
		startActivity(new Intent(this, IndexActivity.class));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_main:
			startActivity(new Intent(this, IndexActivity.class));
			break;
		case R.id.home_fabu:
			new AlertDialog.Builder(this).setTitle("发布").setItems(FABU_NAMES, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					startActivity(new Intent(HomeActivity.this, FABU_SCREENS[which]));
				}
			}).show();
			break;
		case R.id.home_search:
			startActivity(new Intent(this, SearchActivity.class));
			break;
		case R.id.home_personal:
			startActivity(new Intent(this, PersonalActivity.class));
			break;
		case R.id.home_lxwm:
			startActivity(new Intent(this, LxwmActivity.class));
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Stops the updates so the listener no longer writes the static fields after this screen
		// is gone.
		mLocClient.stop();
		super.onDestroy();
	}
}
