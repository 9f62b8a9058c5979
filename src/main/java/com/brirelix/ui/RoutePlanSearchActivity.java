/*
 * Shows the map with a marked destination taken from the intent. When a location is known, it also
 * marks the start and shows the straight-line distance between them. A missing or bad coordinate
 * closes the screen with a toast. The map view's pause, resume and destroy follow the activity's
 * own lifecycle.
 */
package com.brirelix.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.brirelix.R;
import com.brirelix.ui.base.BaseActivity;
import com.brirelix.utils.CommonTools;

/**
 * 线路导航：地图上标出当前位置（HomeActivity.lat/lng）和目的地（extras "lat"、"lng"），并显示直线距离
 */
public class RoutePlanSearchActivity extends BaseActivity {
	private MapView mMapView;
	private BaiduMap mBaiduMap;
	private TextView juli;
	private Button btn_back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_routeplan);
		findViewById();
		initView();
	}

	@Override
	protected void findViewById() {
		mMapView = (MapView) findViewById(R.id.bmapView);
		juli = (TextView) findViewById(R.id.route_juli);
		btn_back = (Button) findViewById(R.id.head_left);
	}

	@Override
	protected void initView() {
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mBaiduMap = mMapView.getMap();
		mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(13));
		double lat, lng;
		// Both extras are strings. A missing one is null and parseDouble throws, so any absent or
		// non-numeric value ends in the catch.
		try {
			lat = Double.parseDouble(getIntent().getStringExtra("lat"));
			lng = Double.parseDouble(getIntent().getStringExtra("lng"));
		} catch (Exception e) {
			CommonTools.showShortToast(this, "该信息没有位置坐标");
			finish();
			// finish only schedules closing; this return is what stops the markers from being
			// added.
			return;
		}
		LatLng end = new LatLng(lat, lng);
		mBaiduMap.addOverlay(new MarkerOptions().position(end).icon(mark("终点")).title("终点"));
		mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(end));
		// 还没定位到当前位置
		if (HomeActivity.lat == 0 && HomeActivity.lng == 0) {
			juli.setText("暂未获取到您的位置");
			return;
		}
		LatLng start = new LatLng(HomeActivity.lat, HomeActivity.lng);
		mBaiduMap.addOverlay(new MarkerOptions().position(start).icon(mark("起点")).title("起点"));
		// For example, 39.90,116.40 to 39.13,117.20 comes out at roughly 110 km, shown with one
		// decimal.
		double km = distance(HomeActivity.lat, HomeActivity.lng, lat, lng);
		juli.setText("起点：" + (HomeActivity.weizhi == null ? "当前位置" : HomeActivity.weizhi)
				+ "\n直线距离约" + String.format("%.1f", km) + "公里");
	}

	/**
	 * Builds a red label with white text and uses its rendered view as the marker icon.
	 */
	private BitmapDescriptor mark(String text) {
		TextView tv = new TextView(this);
		tv.setText(text);
		tv.setTextColor(Color.WHITE);
		tv.setBackgroundColor(Color.RED);
		tv.setPadding(8, 4, 8, 4);
		return BitmapDescriptorFactory.fromView(tv);
	}

	/** 两点间的球面距离，单位公里 */
	private static double distance(double lat1, double lng1, double lat2, double lng2) {
		// Haversine formula with a 6371 km radius and inputs in degrees. For example, one degree
		// of latitude along a meridian gives about 111.2 km.
		double r1 = Math.toRadians(lat1), r2 = Math.toRadians(lat2);
		double a = Math.sin((r2 - r1) / 2), b = Math.sin(Math.toRadians(lng2 - lng1) / 2);
		return 2 * 6371 * Math.asin(Math.sqrt(a * a + Math.cos(r1) * Math.cos(r2) * b * b));
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mMapView.onResume();
	}

	@Override
	protected void onDestroy() {
		// Map resources are released before the activity's own teardown.
		mMapView.onDestroy();
		super.onDestroy();
	}
}
