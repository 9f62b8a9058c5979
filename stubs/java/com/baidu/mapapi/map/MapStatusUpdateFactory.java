// 代替百度地图SDK的 MapStatusUpdateFactory
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdateFactory {
	public static MapStatusUpdate zoomTo(float zoom) {
		MapStatusUpdate u = new MapStatusUpdate();
		u.zoom = zoom;
		return u;
	}

	public static MapStatusUpdate newLatLng(LatLng target) {
		MapStatusUpdate u = new MapStatusUpdate();
		u.target = target;
		return u;
	}
}
