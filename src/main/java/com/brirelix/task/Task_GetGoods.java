/*
 * Fetches goods records from the URL passed in as an AsyncTask and clears any literal null from
 * the URL first. The body is parsed into a list stored in a field. A loading dialog covers the
 * request. When the result is non-null, the handler receives what 2, and callers read the list
 * through getGoodData.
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
import com.brirelix.entity.Goods;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class Task_GetGoods extends AsyncTask<String, String, List<Goods>>
{
    private Handler mHandler;
    private Context mContext;
    private ProgressDialog dialog;
    private String url;
    private List<Goods> goods = new ArrayList<Goods>();

    private final int MSG_Data_READY = 2;

    public Task_GetGoods(Handler mHandler, Context context, String url)
    {
        this.mHandler = mHandler;
        this.mContext = context;
        this.url = url;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        // Without a network, only a toast is shown; the second check in doInBackground returns
        // null, so no message follows.
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext()))
        {
            Toast.makeText(BaseApplication.getContext(), "网络连接不可用", Toast.LENGTH_SHORT).show();
        } else
        {
            if (dialog == null)
            {
                dialog = new ProgressDialog(mContext);
                dialog.setMessage("加载中...");
                dialog.setCancelable(true);
            }
            dialog.show();
        }

    }

    @Override
    protected List<Goods> doInBackground(String... params)
    {
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext()))
        {
            return null;
        } else
        {
            Goods good;
            // 如果IDENTIFIER为空，那么替换掉，查询全部
            url = url.replaceAll("null", "");
            // The replacement above removes every null in the URL, so ?Identifier=null becomes
            // ?Identifier= and is requested that way.
            String result = "";
            result = HttpTools.getData(url);
            Log.d("Task_GetGood url:", url);
            Log.d("Task_GetGood result:", result);
            // The test runs on the changed URL, so a cleared Identifier= still selects the
            // single-object branch.
            if (url.indexOf("Identifier=") > 0)
            {
                try
                {
                    // A failed single-object parse is swallowed and leaves an empty, non-null
                    // list, so the ready message is still sent.
                    good = JSON.parseObject(result, Goods.class);
                    goods.add(good);
                } catch (Exception e)
                {
                }
            } else
            {
                // If parseArray returns null, the task returns null, and the handler is not
                // notified.
                goods = com.brirelix.utils.JSON.parseArray(result, Goods.class);
            }
            return goods;
        }
    }

    @Override
    protected void onPostExecute(List<Goods> result)
    {
        super.onPostExecute(result);
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        if (result != null)
        {
            mHandler.sendEmptyMessage(MSG_Data_READY);
        }
    }

    /**
     * Returns the field as it stands; in the array branch, the parsed list replaces the initial
     * empty list, so read it after the ready message.
     */
    public List<Goods> getGoodData()
    {
        return this.goods;
    }
}
