// 代替百度地图SDK的 MapStatusUpdate：地图中心或缩放的改变
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatusUpdate {
	float zoom = -1;
	LatLng target;
}
