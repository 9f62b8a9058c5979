// 代替百度定位SDK的 BDLocation：位置取自系统属性 baidu.location.lat/lng/addr，默认唐山
package com.baidu.location;

public class BDLocation {
	private final double latitude = Double.parseDouble(System.getProperty("baidu.location.lat", "39.630"));
	private final double longitude = Double.parseDouble(System.getProperty("baidu.location.lng", "118.180"));
	private final String addrStr = System.getProperty("baidu.location.addr", "河北省唐山市路北区");

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public float getRadius() {
		return 30;
	}

	public String getAddrStr() {
		return addrStr;
	}
}
