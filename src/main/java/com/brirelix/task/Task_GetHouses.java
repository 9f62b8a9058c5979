/*
 * Loads Houses data off the main thread for a screen that passes in a Handler and a Context.
 * onPreExecute shows a loading dialog when the network is available and a toast when it is not.
 * doInBackground cleans the URL, fetches the body and parses it into the houses field.
 * onPostExecute closes the dialog and posts code 2 if a result exists. The receiver then calls
 * getHouseData to take the parsed list.
 */
package com.brirelix.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.brirelix.BaseApplication;
import com.brirelix.entity.Houses;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class Task_GetHouses extends AsyncTask<String, String, List<Houses>> {
    private Context mContext;
    private String url;

    private ProgressDialog dialog;
    /**
     * Written on the worker thread and read by getHouseData after the message. Its initial empty
     * list is kept in the single-object path and replaced in the array path.
     */
    private List<Houses> houses = new ArrayList<Houses>();

    private int message_code = 2;
    private int position = 3;
    /**
     * Value of msg.what that the receiving Handler sees.
     */
    private final int MSG_Data_READY = 2;

    public Task_GetHouses(Handler handler, Context mContext, String url) {
        this.mHandler = handler;
        this.mContext = mContext;
        this.url = url;
    }

    private Handler mHandler;

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        //没网络
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
            Toast.makeText(BaseApplication.getContext(), "网络连接不可用", Toast.LENGTH_SHORT).show();
        } else {
            // Created at most once per task. setCancelable(true) lets back dismiss it while the
            // request is running.
            if (dialog == null) {
                dialog = new ProgressDialog(mContext);
                dialog.setMessage("加载中...");
                dialog.setCancelable(true);
            }
            dialog.show();
        }
    }

    @Override
    protected List<Houses> doInBackground(String... params) {
        // Checked again because the network can drop between onPreExecute and the worker thread
        // starting.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
            return null;
        } else {
            // 发送请求
            url = url.replaceAll("null", "");
            String houseStr = HttpTools.getData(url);

            Log.d("Task_GetHouse url:", url);
            Log.d("Task_GetHouse result:", houseStr);

            // A URL containing "Identifier=" (not at index 0) returns one object, which is wrapped
            // into the list; any other URL returns an array.
            if (url.indexOf("Identifier=") > 0) {
                try {
                    Houses house = JSON.parseObject(houseStr, Houses.class);
                    // If parsing throws, nothing is added and the list stays empty, but it is
                    // still non-null, so the message is still sent.
                    houses.add(house);
                } catch (Exception e) {

                }
            } else {
                houses = com.brirelix.utils.JSON.parseArray(houseStr, Houses.class);
            }

            return houses;
        }
    }

    @Override
    protected void onPostExecute(List<Houses> result) {
        super.onPostExecute(result);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        // 发送消息
        if (result != null) {
            // The receiver must fetch the data with getHouseData, since the message carries none.
            mHandler.sendEmptyMessage(MSG_Data_READY);
        }
    }

    public List<Houses> getHouseData() {
        return houses;
    }
}
