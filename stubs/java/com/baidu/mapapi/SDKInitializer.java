// 代替百度地图SDK的 SDKInitializer：代替品无需初始化
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {
	public static void initialize(Context context) {
	}
}
