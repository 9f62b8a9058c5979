// 代替百度地图SDK的 BitmapDescriptor：图标，来自图片资源或一个视图
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptor {
	int resId;
	View view;
}
