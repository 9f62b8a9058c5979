/*
 * Loads a list of Qyzps records with Gson from a URL read through NearbyActivity3.getHttpData,
 * showing a progress dialog while the network is up. A JSON parse error or a missing network makes
 * doInBackground return null, and the handler then gets no message. A parsed list replaces the
 * qyzps field and causes literal message 2 to be sent. The caller then reads the list through
 * getQyzpData.
 */
package com.brirelix.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.brirelix.BaseApplication;
import com.brirelix.entity.Qyzps;
import com.brirelix.ui.NearbyActivity3;
import com.brirelix.utils.NetworkUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Task_GetQyzps extends AsyncTask<String, String, List<Qyzps>> {

    private String url;
    private Context mContext;
    private ProgressDialog dialog;

    private List<Qyzps> qyzps = new ArrayList<Qyzps>();

    private Handler mHandler;

    public Task_GetQyzps(Handler handler, Context context, String url) {
        this.mHandler = handler;
        this.mContext = context;
        this.url = url;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
            Toast.makeText(BaseApplication.getContext(), "网络连接不可用", Toast.LENGTH_SHORT).show();
        } else {
            if (dialog == null) {
                // 显示进度条
                dialog = new ProgressDialog(mContext);
                dialog.setMessage("加载中...");
                dialog.setCancelable(true);
            }
            dialog.show();
        }
    }

    @Override
    protected List<Qyzps> doInBackground(String... arg0) {
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
            return null;
        }

        // The download goes through the activity's static helper rather than HttpTools, unlike
        // most of the other tasks.
        String result = NearbyActivity3.getHttpData(url);
        try {
            this.qyzps = parseUserFromJson(result);
        } catch (JsonParseException e) {
            return null;
        }
        return qyzps;
    }

    /*
     * onPostExecute()中的result就是return回来的值
     */
    @Override
    protected void onPostExecute(List<Qyzps> qyzps) {

        super.onPostExecute(qyzps);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (qyzps != null) {
            // Literal 2 is the ready code that the handler must match.
            mHandler.sendEmptyMessage(2);
        }
    }

    /**
     * Returns the initial empty list until a parse succeeds, and the parsed list afterwards.
     */
    public List<Qyzps> getQyzpData() {
        return qyzps;

    }

    /**
     * 将json格式的字符串解析成Qyzps对象的集合
     * 
     * @param jsonData
     */
    public List<Qyzps> parseUserFromJson(String jsonData) {
        // The anonymous TypeToken subclass keeps the generic List<Qyzps> type that erasure would
        // drop, so Gson builds Qyzps elements instead of generic maps.
        Type listType = new TypeToken<List<Qyzps>>() {
        }.getType();

        Gson gson = new Gson();
        List<Qyzps> users = gson.fromJson(jsonData, listType);

        return users;
    }
}
