/*
 * Fetches a JSON array of Area objects from the given url on an AsyncTask and turns it into a list
 * of names for display. onPreExecute warns with a toast when there is no network, or else may show
 * a progress dialog. doInBackground checks the network again, downloads through HttpTools, parses
 * with JSON.parseArray and fills landmarkList. onPostExecute closes the dialog and posts what = 5
 * to the Handler only when the parsed list is non-null.
 */
package com.brirelix.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brirelix.BaseApplication;
import com.brirelix.entity.Area;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;
import com.brirelix.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class Task_GetAreas extends AsyncTask<String, String, List<Area>> {

	private boolean isShowDialog;
	private ProgressDialog dialog;
	private Context mContext;
	private String url;// 网络请求链接
	/**
	 * Null until doInBackground parses a response. It stays null when the network is down or the
	 * download fails before parsing.
	 */
	private List<Area> landmark;

	/**
	 * Index 0 is a fixed placeholder, followed by non-null area names. For a parsed list [A, null,
	 * B] this gives [placeholder, A, B], so positions here do not always equal landmark index + 1.
	 */
	private List<String> landmarkList = new ArrayList<String>();
	private Handler mHandler;

	// 消息消息常量
	private final int MSG_LandMark_LOADLING = 0;
	/**
	 * The value 5 is also used by both Business tasks.
	 */
	private final int MSG_LandMark_READY = 5;

	public List<Area> getLandMark() {
		return landmark;
	}

	public List<String> getLandMarkList() {
		return landmarkList;
	}

	public void setLandMarkList(List<String> landmarkList) {
		this.landmarkList = landmarkList;
	}

	public Task_GetAreas(Handler mHandler, String url, boolean isShowDialog, Context context) {
		this.url = url;
		this.mHandler = mHandler;
		this.isShowDialog = isShowDialog;
		this.mContext = context;
	}

	/**
	 * Leaves isShowDialog false and mContext null, so this form never shows a dialog.
	 */
	public Task_GetAreas(Handler mHandler, String url) {
		this.url = url;
		this.mHandler = mHandler;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		// The toast does not cancel the task. doInBackground makes the same check and returns
		// null.
		if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
			Toast.makeText(BaseApplication.getContext(), "网络连接不可用",
					Toast.LENGTH_SHORT).show();
		} else {
			if (isShowDialog) {
				// Requires the Context passed to the four-argument constructor.
				dialog = new ProgressDialog(mContext);
				dialog.setMessage("加载中...");
				dialog.setCancelable(true);
				dialog.show();
			}
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	protected List<Area> doInBackground(String... params) {
		if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
			return null;
		} else {
			try {
				// 从网络获取数据
				String result = HttpTools.getData(url);
				landmark = JSON.parseArray(result, Area.class);
				// Added only once the download and parse succeed. If parseArray yields null, the
				// size call below throws, the placeholder stays, and null is returned.
				landmarkList.add("所在地");
				for (int i = 0; i < landmark.size(); i++) {
					if (landmark.get(i) != null) {
						landmarkList.add(landmark.get(i).getAreaName());
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
			// Returns the field even after an exception. Any list parsed before the failure is
			// still delivered and triggers the message.
			return landmark;
		}
	}

	@Override
	protected void onPostExecute(List<Area> result) {
		super.onPostExecute(result);
		// A null result means no network or a failed fetch. No message is sent in that case.
		if (isShowDialog && dialog != null) {
			dialog.cancel();
		}
		if (result != null) {
			Message msg = new Message();
			msg.what = MSG_LandMark_READY;
			mHandler.sendMessage(msg);
		}
	}

}
