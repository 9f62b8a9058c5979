/*
 * Loads category records from a URL in an AsyncTask and builds a string list: a fixed header label
 * first, then each non-null record's goods type name. It sends what value 4 to the Handler when a
 * non-null list was parsed. A progress dialog appears only with the four-argument constructor and
 * isShowDialog true, since the two-argument one leaves the Context null and the flag false.
 */
package com.brirelix.task;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.brirelix.BaseApplication;
import com.brirelix.entity.Good;
import com.brirelix.utils.HttpTools;
import com.brirelix.utils.JSON;
import com.brirelix.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class Task_GetCategory  extends AsyncTask<String, String, List<Good>>{
		private Handler mHandler;
		private List<Good> category;
		private List<String> categoryList = new ArrayList<String>();
		private ProgressDialog dialog;
		private String url=null;
		private Context mContext;
		private boolean isShowDialog;
		
		private final int MSG_Category_LOADLING=0;
		private final int MSG_Category_READY = 4;

		public Task_GetCategory(Handler handler,String strUrl) {
			url=strUrl;
			mHandler=handler;
		}
				
		public Task_GetCategory(Handler handler,String strUrl,boolean isShowDialog,Context context) {
			url=strUrl;
			mHandler=handler;
			this.isShowDialog=isShowDialog;
			this.mContext=context;
		}
				
		public List<Good> getCategory(){
			return category;			
		}
		
		public List<String> getCategoryList() {
			return categoryList;
		}

		public void setCategoryList(List<String> categoryList) {
			this.categoryList = categoryList;
		}
		
	   @Override
	   protected void onPreExecute() {
			super.onPreExecute();  
			if(!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())){
				Toast.makeText(BaseApplication.getContext(), "网络连接不可用", Toast.LENGTH_SHORT).show();
			}else{				
				if(isShowDialog) {
					dialog= new ProgressDialog(mContext);    	
     	        	dialog.setMessage("加载中...");
     	        	dialog.setCancelable(true);
     	        	dialog.show();    
				}
			}		
	   }
	    	   
	   @Override
	   protected List<Good> doInBackground(String... arg0) {
		   if(!NetworkUtils.isNetworkAvailable(BaseApplication.getContext())){
				return null;
			}
		   try {
			    String result = HttpTools.getData(url);               
                // json字符串转换成java类数组            	
				category=JSON.parseArray(result, Good.class);									
				// The header goes first, so a name at categoryList index i matches category index
				// i-1 only when no null records were skipped. For example, records [A, null, B]
				// give [header, A, B], where A is offset by one but B sits at index 2 in both
				// lists.
				categoryList.add("货物类别");
	                
				for(int i=0; i<category.size(); i++){		
					if(category.get(i)!=null){
						categoryList.add(category.get(i).getGoodsTypeName());								
					}
				}				
		   } catch (Exception e) {
				// Reached when the download or parsing fails. If the parse result is null, size()
				// throws above, category stays null and no message is sent, yet the header remains
				// in categoryList.
				e.printStackTrace();
		   }
		   return category;		   
	   }
	    
	   @Override
	   protected void onPostExecute(List<Good> result) {
			super.onPostExecute(result);            
			if (isShowDialog && dialog != null) {
				dialog.cancel();
			}
			if (result != null) {	
				Message msg = new Message();
				msg.what = MSG_Category_READY;
				mHandler.sendMessage(msg);							
			}
	   }
}
