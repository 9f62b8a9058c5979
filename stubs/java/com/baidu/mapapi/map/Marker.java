// 代替百度地图SDK的 Marker：地图上的一个标注
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class Marker {
	private final String title;
	private final LatLng position;
	private final int period;
	View view;

	Marker(String title, LatLng position, int period) {
		this.title = title;
		this.position = position;
		this.period = period;
	}

	public String getTitle() {
		return title;
	}

	public LatLng getPosition() {
		return position;
	}

	public int getPeriod() {
		return period;
	}
}
