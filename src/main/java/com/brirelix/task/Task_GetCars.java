/*
 * Fetches car data over HTTP in an AsyncTask. onPreExecute checks the network and shows a progress
 * dialog. doInBackground downloads the JSON and parses it into the cars list. onPostExecute
 * dismisses the dialog and sends what value 2 to the Handler, after which callers read the result
 * through getCarData.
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
import com.brirelix.entity.Cars;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class Task_GetCars extends AsyncTask<String, String, List<Cars>>{		
    private Handler mHandler;
    private Context mContext;
    private ProgressDialog dialog;
    private List<Cars> cars= new ArrayList<Cars>();
    private String url;
    
    public Task_GetCars(Handler handler,Context context,String strUrl) {
    	mHandler=handler;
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
    
	protected List<Cars> doInBackground(String... arg0) {
		// With no network, null is returned, so onPostExecute sends no message and the list stays
		// empty.
		if(!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())){
			return null;
		}
		// Strips these literal words from the URL, so for example "...&type=null" becomes
		// "...&type=" and the placeholder is sent as an empty value.
		url = url.replaceAll("不限", "");
		url = url.replaceAll("null", "");
		
		String strResult = HttpTools.getData(url);
        Log.d("Task_GetGood url:", url);
        Log.d("Task_GetGood result:", strResult);       
        
        // A URL containing "Identifier=" after its first character fetches a single object. A
        // parse failure there is swallowed, which leaves cars empty but non-null, so the ready
        // message is still sent.
        if(url.indexOf("Identifier=")>0){
        	try {
        		Cars good = JSON.parseObject(strResult,Cars.class);
        		cars.add(good);
        	} catch (Exception e) {       			
        	}	    
        }else{// json字符串转换成java类数组            
			// The list path replaces cars with what parseArray returns, or an empty list if it fails.
			cars=com.brirelix.utils.JSON.parseArray(strResult, Cars.class);
			if (cars == null) {
				cars = new ArrayList<Cars>();
			}
		}     
        Log.d("Task_GetCar cars:", cars.toString());		
		return cars;   		
   }
   	   
   protected void onPostExecute(List<Cars> result){
		super.onPostExecute(result);
		if(dialog!=null && dialog.isShowing()){
			dialog.dismiss();
		}        		
		if (result != null) {
			mHandler.sendEmptyMessage(2);
		}
	}    

   public List<Cars> getCarData() {   	
   		return cars;   	
   }
}
