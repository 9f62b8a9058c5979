/*
 * Fetches advertisement records in the background and signals a Handler when they arrive.
 * onPreExecute may show a progress dialog, doInBackground GETs the URL and parses a JSON array of
 * AD_entity into ad, and onPostExecute dismisses the dialog and sends message 2. Callers then read
 * the list through getADData.
 */
package com.brirelix.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;

import com.brirelix.BaseApplication;
import com.brirelix.entity.AD_entity;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;
import com.brirelix.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告加载数据
 * 
 */
public class Task_AD extends AsyncTask<String, String, List<AD_entity>> {

	private ProgressDialog dialog;
	private Handler mHandler;
	private Context mContext;
	/**
	 * Starts as an empty list, so getADData never returns null before a fetch; doInBackground
	 * replaces it with the parsed array.
	 */
	private List<AD_entity> ad = new ArrayList<AD_entity>();
	/**
	 * When false, no progress dialog is shown.
	 */
	private boolean flag = true;
	private String url = "http://server.example/MobileAPI/GetAdvert";

	public Task_AD(Handler hand, Context context, String url, boolean flag) {
		this.mHandler = hand;
		this.mContext = context;
		this.url = url;
		this.flag = flag;
	}

	public Task_AD(Handler hand, Context context, boolean flag) {
		this.mHandler = hand;
		this.mContext = context;
		// The field initializer runs before this body, so the result is the default advert URL
		// with "?ADId=10" appended.
		url = url + "?" + "ADId=10";
		this.flag = flag;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// 检查网络是否可用
		if (NetworkUtils.isNetworkAvailable(BaseApplication.getContext()) && flag && dialog == null) {
			dialog = new ProgressDialog(mContext);
			dialog.setMessage("加载中...");
			dialog.setCancelable(true);
			dialog.show();
		}
	}

	@Override
	protected List<AD_entity> doInBackground(String... params) {
		// 检查网络是否可用
		if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
			// Returning null means onPostExecute sends no message, and ad keeps its earlier value.
			return null;
		} else {
			String result = HttpTools.getData(url);
			ad = JSON.parseArray(result, AD_entity.class);
			return ad;
		}

	}

	@Override
	protected void onPostExecute(List<AD_entity> result) {
		super.onPostExecute(result);

		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}

		if (result != null) {
			// What 2 tells the receiver that getADData now returns the list just parsed.
			mHandler.sendEmptyMessage(2);
		}
	}

	/**
	 * 获取广告数据
	 */
	public List<AD_entity> getADData() {
		return ad;

	}

}
