/*
 * On a new thread, fetches the server's version JSON, reads its "version" field and compares it
 * with the installed versionName; only when the server's value is higher does it start
 * VersionService, which handles the download. Any failure along the way is caught and only logged,
 * so the update check never reaches the caller.
 */
package com.brirelix.utils;

import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.brirelix.task.VersionService;

/**
 * 版本更新：服务器版本较新时在后台下载安装包
 */
public class UpdateUtils {
	private Context mContext;

	public UpdateUtils(Context context) {
		mContext = context;
	}

	public void Update() {
		new Thread() {
			public void run() {
				try {
					String result = HttpTools.getData("http://www.logistics-portal.example/MobileAPI/version");
					String version = JSON.parseObject(result).getString("version");
					String current = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
					if (version != null && compareVersion(version, current) > 0) {
						mContext.startService(new Intent(mContext, VersionService.class));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	/** 按数字逐段比较版本号，1.10 比 1.9 新 */
	public static int compareVersion(String a, String b) {
		// Segments are compared as integers, so 1.10 beats 1.9; a missing segment counts as 0, so
		// 1.0 equals 1; a non-numeric segment falls back to String.compareTo, whose result can be
		// any positive or negative value, not just 1 or -1.
		String[] x = a.split("\\.");
		String[] y = b.split("\\.");
		int n = Math.max(x.length, y.length);
		for (int i = 0; i < n; i++) {
			String p = i < x.length ? x[i].trim() : "0";
			String q = i < y.length ? y[i].trim() : "0";
			int c;
			try {
				c = Integer.compare(Integer.parseInt(p), Integer.parseInt(q));
			} catch (NumberFormatException e) {
				c = p.compareTo(q);
			}
			if (c != 0) {
				return c;
			}
		}
		return 0;
	}
}
