/*
 * Runs once per process before any activity starts. It keeps the application context in a static
 * field for code that has no Context of its own, then sets up the image loader with its default
 * configuration and initializes the Baidu map SDK.
 */
package com.brirelix;

import android.app.Application;
import android.content.Context;
import android.os.Vibrator;

import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 应用入口：保存全局上下文，初始化图片加载和百度地图
 */
public class BaseApplication extends Application {
	private static Context context;
	public Vibrator mVibrator01;

	@Override
	public void onCreate() {
		super.onCreate();
		context = getApplicationContext();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context));
		SDKInitializer.initialize(context);
	}

	public static Context getContext() {
		return context;
	}
}
