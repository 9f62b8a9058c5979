/*
 * Sends a save request with savetype 1 for one logistics item on behalf of the logged-in user. It
 * then notifies the caller's Handler with message 5, and the raw server reply can be read through
 * getData. The constructor builds the full query from the item id, the favorite type and
 * LoginActivity.userInfo. onPreExecute shows a dialog when online, doInBackground sends the
 * request, and onPostExecute dismisses the dialog and posts the message.
 */
package com.brirelix.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.widget.Toast;

import com.brirelix.BaseApplication;
import com.brirelix.ui.LoginActivity;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.NetworkUtils;

/*
收藏（savetype=1）
 */
public class Task_joinCircle extends AsyncTask<String, String, String> {
    /**
     * Written on the worker thread by doInBackground and read later through getData.
     */
    private String result;
    private Handler mhandle;
    //模态对话框
    private ProgressDialog dialog;
    private Context context;
    //联网接口地址
    private String url = "http://www.freight.example/MobileAPI/User_CollectionSave";

    public Task_joinCircle(String InfoId, String favoriteType, Handler mhandle, Context context) {
        try {
            // The query takes LogisticsType from favoriteType, LogisticsId from InfoId, userId
            // from the logged-in user, and a fixed savetype of 1. If reading the user throws, for
            // example when LoginActivity.userInfo is null, the concatenation is abandoned, url
            // keeps its base value and a login-prompt toast is shown.
            this.url += "?" + "&LogisticsType=" + favoriteType + "&LogisticsId=" + InfoId +
                    "&userId=" + LoginActivity.userInfo.getIdentifier() + "&savetype=" + 1;
            this.mhandle = mhandle;
            this.context = context;
            System.out.println(this.url);
        } catch (Exception e) {
            Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
            Toast.makeText(BaseApplication.getContext(), "网络连接不可用", Toast.LENGTH_SHORT).show();
        } else {
            // Exceptions from creating or showing the dialog are swallowed, so the request still
            // proceeds.
            try {
                if (dialog == null) {
                    dialog = new ProgressDialog(context);
                    dialog.setTitle("请稍等...");
                    dialog.setCancelable(true);
                }
                dialog.show();
            } catch (Exception e) {

            }
        }

    }

    @Override
    protected String doInBackground(String... strings) {
        // 后台线程不能显示 Toast，网络不可用的提示已在 onPreExecute 中给出
        if (NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
            //连接服务器
            result = HttpTools.getData(url);
            return result;
        }

        return null;
    }


    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);

        // Message 5 is posted only when a dialog was created, which needs the network to have been
        // up in onPreExecute. It is sent whether or not the request returned text, so the Handler
        // must check getData for null.
        if (dialog != null) {
            dialog.dismiss();
            //发送消息给handler，处理数据变化
            mhandle.sendEmptyMessage(5);
        }
    }

    /**
     * Returns null before doInBackground finishes or when the request was skipped offline.
     */
    public String getData() {
        return result;
    }
}
