// 代替百度定位SDK的 LocationClientOption：这些参数对代替品没有影响
package com.baidu.location;

public class LocationClientOption {
	public void setOpenGps(boolean openGps) {
	}

	public void setCoorType(String coorType) {
	}

	public void setScanSpan(int scanSpan) {
	}

	public void setAddrType(String addrType) {
	}
}
