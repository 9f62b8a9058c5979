/*
 * Shows a Baidu map centred on the device's location and plots nearby points of the type passed in
 * the "mType" intent extra. onCreate starts repeating location updates and runs MyTask, which
 * fetches the point list for HomeActivity's stored coordinates and adds one marker per point. Each
 * marker carries its type in period and "identifier_name\naddress" in its title. Tapping a marker
 * shows an info window; tapping that builds a detail URL from the marker's period, overwrites the
 * shared mType field and runs My2Task. My2Task reads mType to pick the parser and the detail
 * activity, which it opens with the first record; onDestroy cancels both tasks and tears down
 * location and map.
 */
package com.brirelix.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.brirelix.R;
import com.brirelix.entity.Cars;
import com.brirelix.entity.Expresss;
import com.brirelix.entity.Goods;
import com.brirelix.entity.House;
import com.brirelix.entity.Houses;
import com.brirelix.entity.Matchs;
import com.brirelix.entity.Moneys;
import com.brirelix.entity.Ways;
import com.brirelix.utils.HttpTools;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class NearbyActivity3 extends Activity {

	/**
	 * Set to null in onDestroy, which makes the location listener ignore any fixes that arrive
	 * afterwards.
	 */
	private MapView mMapView;
	private ProgressDialog dialog;
	/**
	 * Both task references are kept so onDestroy can cancel whichever is still running.
	 */
	private MyTask myTask;
	private My2Task my2Task;
	private BaiduMap mBaiduMap;
	/**
	 * url, url1 and url2 are joined with mType, longitude and latitude, e.g. mType "3", lng 116.4,
	 * lat 39.9 gives "...mtype=3&mMapx=116.4&mMapy=39.9", so mMapx carries longitude.
	 */
	private String url = "http://www.logistics.example/MobileAPI/getMapPoint?Identifier=&mtype=";
	private String url1 = "&mMapx=";
	private String url2 = "&mMapy=";

	/**
	 * Starts as the intent extra, is overwritten by the info-window click handler, and is read
	 * later by My2Task.onPostExecute to decide how to handle the detail response.
	 */
	private String mType;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nearby);
		mType = getIntent().getStringExtra("mType");
		mMapView = (MapView) findViewById(R.id.bmapView);
		mBaiduMap = mMapView.getMap();
		// Zoom level 15 is applied before any location fix; the first fix only pans the map and
		// keeps this zoom.
		MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(15);
		mBaiduMap.setMapStatus(msu);

		mBaiduMap.setMyLocationEnabled(true);

		mLocClient = new LocationClient(this);
		mLocClient.registerLocationListener(myListener);

		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		// A 1000 ms scan span makes the client deliver fixes repeatedly, so the listener runs
		// about once a second until onDestroy stops it.
		option.setScanSpan(1000);
		option.setAddrType("all");
		mLocClient.setLocOption(option);
		mLocClient.start();

		// The query uses the static coordinates held by HomeActivity, not a fix from mLocClient,
		// because it starts before any fix has arrived.
		myTask = new MyTask();
		myTask.execute(url + mType + url1 + HomeActivity.lng + url2
				+ HomeActivity.lat);
	}

	/**
	 * Re-serialises the parsed fastjson array and binds it to House objects; MyTask uses this for
	 * the marker list, and a "[]" response gives an empty list.
	 */
	public static List<House> parseData33(String result) {
		List<House> houses = null;
		com.alibaba.fastjson.JSONArray jsonArray = com.alibaba.fastjson.JSONArray
				.parseArray(result);
		houses = com.alibaba.fastjson.JSON.parseArray(
				jsonArray.toJSONString(), House.class);
		return houses;
	}

	/**
	 * Same array-to-list binding for Matchs, used by My2Task for type "2".
	 */
	public static List<Matchs> parseData2(String result) {
		List<Matchs> matchs = null;

		com.alibaba.fastjson.JSONArray jsonArray = com.alibaba.fastjson.JSONArray
				.parseArray(result);
		matchs = com.alibaba.fastjson.JSON.parseArray(jsonArray.toJSONString(),
				Matchs.class);
		return matchs;
	}

	/**
	 * Binds detail records for type "3" to Houses.
	 */
	public static List<Houses> parseData3(String result) {
		List<Houses> houses = null;

		com.alibaba.fastjson.JSONArray jsonArray = com.alibaba.fastjson.JSONArray
				.parseArray(result);
		houses = com.alibaba.fastjson.JSON.parseArray(jsonArray.toJSONString(),
				Houses.class);
		return houses;
	}

	/**
	 * Binds detail records for type "4" to Expresss.
	 */
	public static List<Expresss> parseData4(String result) {
		List<Expresss> expressses = null;

		com.alibaba.fastjson.JSONArray jsonArray = com.alibaba.fastjson.JSONArray
				.parseArray(result);
		expressses = com.alibaba.fastjson.JSON.parseArray(
				jsonArray.toJSONString(), Expresss.class);
		return expressses;
	}

	/**
	 * Binds detail records for type "5" to Moneys.
	 */
	public static List<Moneys> parseData5(String result) {
		List<Moneys> moneys = null;

		com.alibaba.fastjson.JSONArray jsonArray = com.alibaba.fastjson.JSONArray
				.parseArray(result);
		moneys = com.alibaba.fastjson.JSON.parseArray(jsonArray.toJSONString(),
				Moneys.class);
		return moneys;
	}

	/**
	 * Binds detail records for type "8" to Goods.
	 */
	public static List<Goods> parseData8(String result) {
		List<Goods> goods = null;

		com.alibaba.fastjson.JSONArray jsonArray = com.alibaba.fastjson.JSONArray
				.parseArray(result);
		goods = com.alibaba.fastjson.JSON.parseArray(jsonArray.toJSONString(),
				Goods.class);
		return goods;
	}

	/**
	 * Binds detail records for type "9" to Cars.
	 */
	public static List<Cars> parseData9(String result) {
		List<Cars> cars = null;

		com.alibaba.fastjson.JSONArray jsonArray = com.alibaba.fastjson.JSONArray
				.parseArray(result);
		cars = com.alibaba.fastjson.JSON.parseArray(jsonArray.toJSONString(),
				Cars.class);
		return cars;
	}

	/**
	 * Binds detail records for type "10" to Ways.
	 */
	public static List<Ways> parseData10(String result) {
		List<Ways> ways = null;

		com.alibaba.fastjson.JSONArray jsonArray = com.alibaba.fastjson.JSONArray
				.parseArray(result);
		ways = com.alibaba.fastjson.JSON.parseArray(jsonArray.toJSONString(),
				Ways.class);
		return ways;
	}

	/**
	 * Fetches the nearby point list off the UI thread and draws it as markers once the result is
	 * back.
	 */
	class MyTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			System.out.println(params[0]);
			// Returns the response body, or null on a network error or non-200 status.
			return getHttpData(params[0]);
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(String result) {

			if (result != null) {
				System.out.println(result);
				List<House> h = parseData33(result);
				// With no points only a toast is shown, but the marker click listener below is
				// still registered.
				if (h.size() < 1) {
					Toast.makeText(NearbyActivity3.this, "附近没有要搜索的资源...", Toast.LENGTH_LONG)
							.show();

				} else {
					// LatLng takes latitude first, so getMMapy supplies latitude and getMMapx
					// longitude.
					for (int i = 0; i < h.size(); i++) {
						// 定义Maker坐标点
						LatLng point = new LatLng(h.get(i).getMMapy(), h.get(i)
								.getMMapx());
						// 构建Marker图标
						BitmapDescriptor bitmap = null;
						// Each type code from 2 to 10 picks its own drawable; any other code
						// leaves bitmap null for that marker.
						if (h.get(i).getMType() == 2) {//配货站

							bitmap = BitmapDescriptorFactory
									.fromResource(R.drawable.a9);
						} else if (h.get(i).getMType() == 3) {//仓库

							bitmap = BitmapDescriptorFactory
									.fromResource(R.drawable.a6);
						} else if (h.get(i).getMType() == 4) {//快递

							bitmap = BitmapDescriptorFactory
									.fromResource(R.drawable.a4);
						} else if (h.get(i).getMType() == 5) {//物流金融

							bitmap = BitmapDescriptorFactory
									.fromResource(R.drawable.a3);
						} else if (h.get(i).getMType() == 6) {//专线

							bitmap = BitmapDescriptorFactory
									.fromResource(R.drawable.a7);
						} else if (h.get(i).getMType() == 7) {//物流企业

							bitmap = BitmapDescriptorFactory
									.fromResource(R.drawable.a1);
						} else if (h.get(i).getMType() == 8) {//零担

							bitmap = BitmapDescriptorFactory
									.fromResource(R.drawable.a8);
						} else if (h.get(i).getMType() == 9) {//整车

							bitmap = BitmapDescriptorFactory
									.fromResource(R.drawable.a5);
						} else if (h.get(i).getMType() == 10) {//铁路

							bitmap = BitmapDescriptorFactory
									.fromResource(R.drawable.a2);
						}
						// 构建MarkerOption，用于在地图上添加Marker
						OverlayOptions option = new MarkerOptions()
								.position(point)
								.icon(bitmap)
								.title(h.get(i).getIdentifier() + "_"
										+ h.get(i).getMName() + "\n"
										+ h.get(i).getMAddress())
								.period(h.get(i).getMType());
						// 在地图上添加Marker，并显示
						mBaiduMap.addOverlay(option);
					}
				}
				// The click handler splits the title at its first underscore, so the text before
				// it must be the bare identifier.
				mBaiduMap
						.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {

							@Override
							public boolean onMarkerClick(final Marker marker) {
								// 获得marker中的数据
								final String s = marker.getTitle();

								Button button = new Button(
										NearbyActivity3.this);// 用button代替InfoWindow显示图像,这里面的图片的尺寸跟实际图片尺寸一样大
								button.setBackgroundResource(R.drawable.popup);// 设置button的背景
								button.setPadding(30, 20, 30, 50);// 四个参数分别是左上右下

								// Drops the identifier, e.g. title "W12_Depot\nRoad 5" shows
								// "Depot\nRoad 5".
								button.setText(s.substring(
										s.indexOf("_") + 1, s.length()));// 显示信息
								// The window is drawn from the button view at the marker position
								// with a y offset of -40 pixels.
								InfoWindow infoWindow = new InfoWindow(
										BitmapDescriptorFactory.fromView(button),
										marker.getPosition(), -40,
										new InfoWindow.OnInfoWindowClickListener() {

											@Override
											public void onInfoWindowClick() {
												String s1 = null;
												// The period value stored on the marker selects the
												// detail endpoint and sets mType for My2Task;
												// periods 6 and 25 set mType but give no URL, and
												// any unlisted period leaves both mType and s1
												// unchanged.
												if (marker.getPeriod() ==3) {
													mType = "3";//仓库
													s1 = "http://www.logistics.example/MobileAPI/WarehouseList?Identifier="
															+ s.substring(0,s.indexOf("_"));
												}else if (marker.getPeriod() ==2) {
													mType = "2";//配货站
													s1 = "http://www.logistics.example/MobileAPI/DistributionStationList?Identifier="
															+ s.substring(0,s.indexOf("_"));
												}else if (marker.getPeriod() ==4) {
													mType = "4";//快递
													s1 = "http://www.logistics.example/MobileAPI/ExpressStationList?Identifier="
															+s.substring(0,s.indexOf("_"));
												}else if (marker.getPeriod() ==5) {
													mType = "5";//物流金融
													s1 = "http://www.logistics.example/MobileAPI/LogisticsFinanceList?Identifier="
															+s.substring(0,s.indexOf("_"));
												}else if (marker.getPeriod() ==6) {
													mType = "6";//专线
												}else if (marker.getPeriod() ==8) {
													mType = "8";//零担
													s1 = "http://www.logistics.example/MobileAPI/WlGoodsSourceInfoList?Identifier="
															+s.substring(0,s.indexOf("_"));
												}else if (marker.getPeriod() ==9) {
													mType = "9";//整车
													s1 = "http://www.logistics.example/MobileAPI/SearchWlVehicleSourceInfo?Identifier="
															+s.substring(0,s.indexOf("_"));
												}else if (marker.getPeriod() ==10) {
													mType = "10";//铁路
													s1 = "http://www.logistics.example/MobileAPI/LogisticsRailwayList?Identifier="
															+s.substring(0,s.indexOf("_"));
												}else if (marker.getPeriod() ==25) {
													mType = "25";//物流企业
												}
												// Only a built URL starts the detail request and
												// closes the window; otherwise the window stays open
												// and an error toast is shown.
												if (s1!=null) {
													my2Task = new My2Task();
													my2Task.execute(s1);
										mBaiduMap.hideInfoWindow();
												}else {
													Toast.makeText(NearbyActivity3.this, "地址错误", Toast.LENGTH_LONG).show();
												}
												
											}
										});
								mBaiduMap.showInfoWindow(infoWindow);

								// Returning true tells the map the click was handled.
								return true;
							}
						});
			} else {
				// A null result covers both thrown I/O errors and non-200 responses from
				// getHttpData.
				Toast.makeText(NearbyActivity3.this, "请稍后访问", Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(result);
		}
	}

	/**
	 * Fetches one point's detail list and opens the matching detail screen.
	 */
	class My2Task extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... params) {
			System.out.println(params[0]);
			return getHttpData(params[0]);
		}

		@Override
		protected void onPreExecute() {
			// The dialog can be cancelled by the user; cancelling only dismisses it, and the task
			// keeps running and still acts on its result.
			dialog = ProgressDialog.show(NearbyActivity3.this, "", "正在加载",
					false, true, new DialogInterface.OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							dialog.dismiss();

						}
					});

			super.onPreExecute();
		}

		@Override
		protected void onPostExecute(String result) {

			if (result != null) {
				// Each branch parses the body for the type chosen at click time and passes the
				// first record as a Serializable extra under its own key ("match", "house",
				// "express" and so on).
				if (mType.equals("2")) {
					List<Matchs> matchs = parseData2(result);
					Intent intent = new Intent(NearbyActivity3.this,
							MatchActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("match", matchs.get(0));
					intent.putExtras(bundle);
					startActivity(intent);

				}else if (mType.equals("3")) {//仓库
					
					List<Houses> houses = parseData3(result);
					Intent intent = new Intent(NearbyActivity3.this,
							HouseActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("house", houses.get(0));
					intent.putExtras(bundle);
					startActivity(intent);

				}else if (mType.equals("4")) {//快递
					List<Expresss> expressses = parseData4(result);
					Intent intent = new Intent(NearbyActivity3.this,
							ExpressActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("express", expressses.get(0));
					intent.putExtras(bundle);
					startActivity(intent);

				}else if (mType.equals("5")) {//物流金融
					List<Moneys> moneys = parseData5(result);
					Intent intent = new Intent(NearbyActivity3.this,
							MoneyActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("money", moneys.get(0));
					intent.putExtras(bundle);
					startActivity(intent);

				}else if (mType.equals("6")) {//专线
					// 暂不处理

				}else if (mType.equals("8")) {//零担
					List<Goods> goods = parseData8(result);
					Intent intent = new Intent(NearbyActivity3.this,
							GoodActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("good", goods.get(0));
					intent.putExtras(bundle);
					startActivity(intent);

				}else if (mType.equals("9")) {//整车
					List<Cars> cars = parseData9(result);
					Intent intent = new Intent(NearbyActivity3.this,
							CarActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("car", cars.get(0));
					intent.putExtras(bundle);
					startActivity(intent);

				}else if (mType.equals("10")) {//铁路
					List<Ways> ways = parseData10(result);
					Intent intent = new Intent(NearbyActivity3.this,
							WayActivity.class);
					Bundle bundle = new Bundle();
					bundle.putSerializable("way", ways.get(0));
					intent.putExtras(bundle);
					startActivity(intent);

				}else if (mType.equals("25")) {//物流企业
					// 暂不处理

				}
				
			} else {
				Toast.makeText(NearbyActivity3.this, "网络不好", Toast.LENGTH_LONG).show();
			}
			// Runs on both the success and the failure path, so the dialog always closes when the
			// task completes normally.
			dialog.dismiss();
			super.onPostExecute(result);
		}
	}

	/**
	 * Encodes the URL through HttpTools, runs a blocking GET with a new client and returns the
	 * body only for status 200; failures are printed and yield null, so it must only be called off
	 * the UI thread.
	 */
	public static String getHttpData(String url) {
		String result = null;
		HttpGet httpGet = new HttpGet(HttpTools.encodeUrl(url));
		try {
			HttpClient httpClient = new DefaultHttpClient();
			HttpResponse httpResponse = httpClient.execute(httpGet);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				result = EntityUtils.toString(httpResponse.getEntity());
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * Created in onCreate and stopped in onDestroy; the listener must be registered before start
	 * so that no fix is missed.
	 */
	LocationClient mLocClient;
	public MyLocationListenner myListener = new MyLocationListenner();
	/**
	 * Ensures that only the first fix re-centres the map; later fixes, arriving about once a
	 * second, just move the location dot.
	 */
	boolean isFirstLoc = true;// 是否首次定位

	public class MyLocationListenner implements BDLocationListener {

		@Override
		public void onReceiveLocation(BDLocation location) {
			// map view 销毁后不在处理新接收的位置
			if (location == null || mMapView == null)
				return;
			// The accuracy circle uses the fix's radius.
			MyLocationData locData = new MyLocationData.Builder()
					.accuracy(location.getRadius())
					// 此处设置开发者获取到的方向信息，顺时针0-360
					.direction(100).latitude(location.getLatitude())
					.longitude(location.getLongitude()).build();
			// Updates the location layer enabled in onCreate.
			mBaiduMap.setMyLocationData(locData);
			if (isFirstLoc) {
				isFirstLoc = false;
				LatLng ll = new LatLng(location.getLatitude(),
						location.getLongitude());
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
				mBaiduMap.animateMapStatus(u);
			}
		}

		@Override
		public void onReceivePoi(BDLocation poiLocation) {
		}
	}

	/**
	 * Gson needs the TypeToken subclass to keep the List<House> element type, which erasure would
	 * otherwise lose.
	 */
	public List<House> parseUserFromJson(String jsonData) {

		Type listType = new TypeToken<List<House>>() {
		}.getType();

		Gson gson = new Gson();

		List<House> users = gson.fromJson(jsonData, listType);

		return users;

	}

	/**
	 * The MapView is forwarded each activity lifecycle call so that it pauses and resumes
	 * rendering with the screen.
	 */
	@Override
	protected void onPause() {
		mMapView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		mMapView.onResume();
		super.onResume();
	};

	@Override
	protected void onDestroy() {
		// Cancelling a task keeps its onPostExecute from running against this destroyed activity.
		if (myTask != null) {
			myTask.cancel(true);
		}
		if (my2Task != null) {
			my2Task.cancel(true);
		}
		// Closes a progress dialog left open by a running My2Task so the window does not outlive
		// the activity.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		// 退出时销毁定位
		mLocClient.stop();
		// 关闭定位图层
		mBaiduMap.setMyLocationEnabled(false);
		mMapView.onDestroy();
		// Nulling the view makes onReceiveLocation return early for any fix delivered after
		// destruction.
		mMapView = null;
		super.onDestroy();
	}
}
