/*
 * Fetches God records in an AsyncTask: a single object when the URL holds "Identifier=" past its
 * first character, otherwise an array. A progress dialog is shown while the network is available.
 * When the result is non-null, the task sends what value 2 to the Handler, and getGoodData returns
 * that same list afterwards.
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
import com.brirelix.entity.God;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class Task_GetCircleInsidepages extends AsyncTask<String, String, List<God>>{	
	private Handler mHandler;
	private Context mContext;
	private List<God> god= new ArrayList<God>();
	private ProgressDialog dialog;
	private String url;
	private final int MSG_Data_READY = 2;
	
	public Task_GetCircleInsidepages(Handler handler,Context context,String strUrl) {
		this.mHandler=handler;
		this.mContext=context;
		this.url=strUrl;
	}
	protected void onPreExecute() {
		super.onPreExecute();	
		if(!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())){
    		Toast.makeText(BaseApplication.getContext(), "网络连接不可用", Toast.LENGTH_SHORT).show();
    	}else{
    		if(dialog==null) {
    			dialog= new ProgressDialog(mContext);    	
	        	dialog.setMessage("加载中...");
	        	dialog.setCancelable(true);
    		}
    		dialog.show();    
    	}
	}
	protected List<God> doInBackground(String... arg0) {
		if(!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())){
			return null;
		}
		String strResult = HttpTools.getData(url);
		Log.d("Task_GetCircleInsidepages result:", strResult);
		if(url.indexOf("Identifier=")>0){
			try {
				God go = JSON.parseObject(strResult,God.class);
				// A failed single-object parse is ignored, so an empty list is returned and the
				// message is still sent.
				god.add(go);
			} catch (Exception e) {			
			}		
		}else{
			// Unlike the single-object path, nothing replaces a null parse result here. In that
			// case onPostExecute sends no message and getGoodData returns null.
			god=com.brirelix.utils.JSON.parseArray(strResult, God.class);
		}		
		return god;
   }

   protected void onPostExecute(List<God> result){		
		super.onPostExecute(result);
		if(dialog!=null && dialog.isShowing()){
			dialog.dismiss();
		}        		
		if (result != null) {
			mHandler.sendEmptyMessage(MSG_Data_READY);
		}	
   }
	public List<God> getGoodData() {
		return god;
	}
}
