/*
 * Shop-collection variant of Task_Collection. It keeps the parent's onPreExecute dialog and
 * offline toast, stores its parsed list in a separate field and reports with message 1.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;

import com.brirelix.BaseApplication;
import com.brirelix.entity.God;
import com.brirelix.utils.CommonTools;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;
import com.brirelix.utils.NetworkUtils;

import java.util.List;

/**
 * 获取店铺收藏的任务
 * 
 */
public class Task_Collection_shop extends Task_Collection {
	/**
	 * Kept apart from the inherited dataList, which stays null for this task; callers read it
	 * through getShopData.
	 */
	private List<God> dataShopInfoList;

	public Task_Collection_shop(Context context, Handler handler, String url) {
		super(context, handler, url);
	}

	@Override
	protected String doInBackground(String... params) {
		// 检查网络是否可用
		if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
			return null;
		} else {
			String result = HttpTools.getData(mUrl);
			// A parse exception is caught and printed, leaving dataShopInfoList null so
			// onPostExecute shows the busy toast instead of notifying.
			try {
				dataShopInfoList = JSON.parseArray(result, God.class);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return result;
		}
	}

	/**
	 * Replaces the parent's result handling entirely rather than calling super.
	 */
	@Override
	protected void onPostExecute(String result) {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		if (result != null) {
			if (dataShopInfoList == null) {
				CommonTools.showShortToast(mContext, "服务器繁忙");
			} else {
				mHandler.sendEmptyMessage(1);
			}
		}
	}

	public List<God> getShopData() {
		return dataShopInfoList;
	}

}
