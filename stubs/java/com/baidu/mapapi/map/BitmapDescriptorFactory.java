// 代替百度地图SDK的 BitmapDescriptorFactory
package com.baidu.mapapi.map;

import android.view.View;

public class BitmapDescriptorFactory {
	public static BitmapDescriptor fromResource(int resId) {
		BitmapDescriptor bd = new BitmapDescriptor();
		bd.resId = resId;
		return bd;
	}

	// 真实SDK把视图画成图片；这里直接用这个视图，文字可见、可点击
	public static BitmapDescriptor fromView(View view) {
		BitmapDescriptor bd = new BitmapDescriptor();
		bd.view = view;
		return bd;
	}
}
