/*
 * Downloads a JSON array of Pslb delivery categories in the background and builds a list of
 * service-type strings whose first entry is always a fixed header label. The four-argument
 * constructor can request a progress dialog, which onPreExecute shows only when the network is
 * available. doInBackground fills the category and categoryList fields. onPostExecute closes any
 * dialog and sends message 4 to the handler when a list was parsed, and the caller then reads both
 * lists through the getters.
 */
package com.brirelix.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.brirelix.BaseApplication;
import com.brirelix.entity.Pslb;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class Task_GetPslb extends AsyncTask<String, String, List<Pslb>> {
	private List<Pslb> category; //存储配送类别

    private final int MSG_Category_LOADLING = 0; // 数据在加载中
    /**
     * Code placed in message.what on success; receivers must check for 4, which differs from the
     * codes of the other tasks.
     */
    private final int MSG_Category_READY = 4; // 数据已经读取成功

	/**
	 * Starts empty and grows during doInBackground: header first, then one service type per
	 * non-null Pslb, so two categories give three entries.
	 */
	private List<String> categoryList = new ArrayList<String>();

	private String url;

	/**
	 * Without the flag and context no dialog is ever shown.
	 */
	public Task_GetPslb(Handler handler,String url) {
		this.url = url;
		this.mHandler = handler;
	}

	private Handler mHandler;
	private boolean isShowDialog;
	private Context mContext;
	private ProgressDialog dialog;

	public Task_GetPslb(Handler handler,String url, boolean flag, Context context) {
		this.url = url;
		this.mHandler = handler;
		this.isShowDialog = flag;
		this.mContext = context;
	}

	public List<Pslb> getCategory() {
        return category;
    }

	public List<String> getCategoryList() {
		return categoryList;
	}

	/**
	 * Replacing the list before execute means the header and types are appended to the caller's
	 * list instead.
	 */
	public void setCategoryList(List<String> categoryList) {
		this.categoryList = categoryList;
	}

	@Override
    protected void onPreExecute() {
        super.onPreExecute();
        // This check only shows a toast; the background step checks again and returns null.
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
    protected List<Pslb> doInBackground(String... arg0) {
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())) {
            return null;
        }
        try {
        	String result = HttpTools.getData(url);
        	// If parseArray throws or returns null (making size() throw), the catch keeps category
        	// null and no ready message is sent.
        	category = JSON.parseArray(result, Pslb.class);
        	categoryList.add("配送类别");

        	for (int i = 0; i < category.size(); i++) {
				if(category.get(i)!=null){
					categoryList.add(category.get(i).getServerType());
				}
			}
        }catch (Exception e) {
            e.printStackTrace();
        }
        return category;
    }
    //onPostExecute()中的result就是return回来的值
    @Override
    protected void onPostExecute(List<Pslb> category) {
        super.onPostExecute(category);
        if (category != null) {
			// When the dialog was requested, onPreExecute only skips creating it if the network
			// was down, and that path returns null, so dialog is set whenever this branch runs
			// with the flag on.
			if(isShowDialog){
				dialog.cancel();
			}
			Message message = new Message();
            message.what = MSG_Category_READY;
            mHandler.sendMessage(message);
        } else if (dialog != null) {
			dialog.cancel();
        }
    }
}
