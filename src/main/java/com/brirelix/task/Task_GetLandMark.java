/*
 * Downloads a JSON array of Car records on a worker thread and builds a parallel list of
 * vehicle-type strings that always starts with a fixed header label. onPreExecute warns when there
 * is no network, and otherwise shows a progress dialog if the four-argument constructor asked for
 * one. doInBackground fetches and parses the data into the landmark and landmarkList fields.
 * onPostExecute closes the dialog and sends message 5 to the handler only when a list was
 * produced, after which the caller reads both lists through the getters.
 */
package com.brirelix.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brirelix.BaseApplication;
import com.brirelix.entity.Car;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;
import com.brirelix.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class Task_GetLandMark extends AsyncTask<String, String, List<Car>> {
	private List<Car> landmark; //存储车辆数据

    private final int MSG_LandMark_LOADLING = 0; // 数据在加载中
    /**
     * Value put in message.what on success; the receiving handler must test for 5.
     */
    private final int MSG_LandMark_READY = 5; // 数据已经读取成功

	/**
	 * Filled on the worker thread: the header label first, then one vehicle type per non-null car,
	 * so three cars with one null give three entries.
	 */
	private List<String> landmarkList = new ArrayList<String>();

	private String url;

	/**
	 * Leaves isShowDialog false and mContext null, so this form never shows a dialog.
	 */
	public Task_GetLandMark(Handler handler,String url) {
		this.url = url;
		this.mHandler = handler;
	}

	private Handler mHandler;
	private boolean isShowDialog;
	private Context mContext;
	private ProgressDialog dialog;

	public Task_GetLandMark(Handler handler,String url, boolean flag, Context context) {
		this.url = url;
		this.mHandler = handler;
		this.isShowDialog = flag;
		this.mContext = context;
	}

	public List<Car> getLandMark() {
        return landmark;
    }

	public List<String> getLandMarkList() {
		return landmarkList;
	}

	public void setLandMarkList(List<String> landmarkList) {
		this.landmarkList = landmarkList;
	}

	@Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Only a warning here; doInBackground repeats the check and returns null, so no ready
        // message follows.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
            Toast.makeText(BaseApplication.getContext(), "网络连接不可用", Toast.LENGTH_SHORT).show();
        }else{
            if(isShowDialog){
                // 显示进度条
                dialog = new ProgressDialog(mContext);
                dialog.setMessage("加载中...");
                dialog.setCancelable(true);
                dialog.show();
            }
        }
    }
    @Override
    protected List<Car> doInBackground(String... arg0) {
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
            return null;
        }
        try {
            String result = HttpTools.getData(url);
            // If parsing throws, or yields null so that size() throws, the catch below keeps
            // landmark null and onPostExecute sends nothing.
            landmark =	JSON.parseArray(result, Car.class);
            landmarkList.add("车辆类型");
            for (int i = 0; i < landmark.size(); i++) {
				if (landmark.get(i) != null){
					landmarkList.add(landmark.get(i).getVehicleType());
				}
			}
        }catch (Exception e) {
            e.printStackTrace();
        }
        return landmark;
    }
    //onPostExecute()中的result就是return回来的值
    @Override
    protected void onPostExecute(List<Car> landmark) {
        super.onPostExecute(landmark);
        // dialog is still null when no dialog was requested or when the network was down before
        // start.
        if(isShowDialog && dialog != null){
            dialog.cancel();
        }
        // Null covers both a missing network and a failed download or parse.
        if (landmark != null) {
			Message message = new Message();
            message.what = MSG_LandMark_READY;
            mHandler.sendMessage(message);
        }
    }
}
