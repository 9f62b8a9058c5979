/*
 * Fetches gift records from the URL passed in as an AsyncTask. Unlike the goods task, it uses the
 * URL unchanged. A loading dialog shows while the request runs, and the parsed list is stored in a
 * field. If the result is non-null, the handler receives what 2, and callers read the list through
 * getGiveData.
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
import com.brirelix.entity.Gives;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class Task_GetGives extends AsyncTask<String, String, List<Gives>>
{
    private Handler mHandler;
    private Context mContext;
    private ProgressDialog dialog;
    private String url;
    private List<Gives> gives = new ArrayList<Gives>();
    private int message_code = 2;
    private int position = 3;

    private final int MSG_Data_READY = 2;

    public Task_GetGives(Handler mHandler, Context context, String url)
    {
        this.mHandler = mHandler;
        this.mContext = context;
        this.url = url;
    }

    @Override
    protected void onPreExecute()
    {
        super.onPreExecute();
        // Without a network, a toast replaces the dialog, and doInBackground returns null, so no
        // ready message is sent.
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
    protected List<Gives> doInBackground(String... params)
    {
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext()))
        {
            return null;
        } else
        {
            Gives give;
            String result = "";
            result = HttpTools.getData(url);
            Log.d("Task_GetGive result:", result);
            // Identifier= appearing after the first character marks a single-record query, parsed
            // as one object; any other URL is parsed as an array.
            if (url.indexOf("Identifier=") > 0)
            {
                try
                {
                    // If this parse fails, the exception is swallowed and the list stays empty but
                    // non-null, so the handler is still notified.
                    give = JSON.parseObject(result, Gives.class);
                    gives.add(give);
                } catch (Exception e)
                {
                }
            } else
            {
                // A null from parseArray makes the task return null, and onPostExecute then sends
                // no message.
                gives = com.brirelix.utils.JSON.parseArray(result, Gives.class);
            }
            return gives;
        }
    }

    @Override
    protected void onPostExecute(List<Gives> result)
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
     * Returns the field directly; after an array query it is the parsed list, which replaces the
     * initial empty list.
     */
    public List<Gives> getGiveData()
    {
        return this.gives;
    }
}
