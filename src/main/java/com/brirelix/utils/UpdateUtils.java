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
					if (version != null && version.compareTo(current) > 0) {
						mContext.startService(new Intent(mContext, VersionService.class));
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}
}
