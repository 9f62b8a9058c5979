/*
 * When started, downloads an installation package on a background thread and writes it to a fixed
 * file in external storage, then stops itself for that start request. Nothing can bind to it, and
 * it is not restarted if killed.
 */
package com.brirelix.task;

import android.app.Service;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 后台下载新版本安装包到外部存储，完成后自行停止
 */
public class VersionService extends Service {
	private static final String APK_URL = "http://www.logistics-portal.example/uploadfiles/apks/update.apk";

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		new Thread() {
			public void run() {
				download();
				// Stopping with this start id leaves the service running while a later start
				// request is still pending.
				stopSelf(startId);
			}
		}.start();
		return START_NOT_STICKY;
	}

	private void download() {
		try {
			HttpURLConnection conn = (HttpURLConnection) new URL(APK_URL).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(20000);
			// Any status other than 200 returns before the target file is opened. Exceptions are
			// printed and end the download.
			if (conn.getResponseCode() != 200) {
				return;
			}
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(new File(Environment.getExternalStorageDirectory(), "560315.apk"));
			byte[] buf = new byte[4096];
			int len;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);
			}
			out.close();
			in.close();
			conn.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
