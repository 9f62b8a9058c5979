/*
 * Builds a fixed list of six district entries, identifiers 1 to 6, on a background thread started
 * by the constructor, copies their names into a parallel string list and then posts a message
 * whose what is 3 to the given Handler. Callers should read the lists only after that message
 * arrives.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.DictRegion;

import java.util.ArrayList;
import java.util.List;

public class Task_GetDictRegion {
	private List<DictRegion> dictRegion_Datas = new ArrayList<DictRegion>();
	private List<String> dictDictRegionList = new ArrayList<String>();
	private final int MSG_DictRegion_READY = 3;
	private Handler mHandler;
	private Context mContext;
	
	public Task_GetDictRegion(Handler handler, Context context){
		mHandler = handler;
		mContext = context;
		
		new Thread() {//后台线程实现获取所有信息
			@Override
			public void run() {
				try {
					DictRegion dictRegion1 = new DictRegion();
					dictRegion1.setIdentifier(1);
					dictRegion1.setDictRegion("路南区"); 
					dictRegion_Datas.add(dictRegion1);
					DictRegion dictRegion2 = new DictRegion();
					dictRegion2.setIdentifier(2);
					dictRegion2.setDictRegion("路北区"); 
					dictRegion_Datas.add(dictRegion2);
					DictRegion dictRegion3 = new DictRegion();
					dictRegion3.setIdentifier(3);
					dictRegion3.setDictRegion("开平区"); 
					dictRegion_Datas.add(dictRegion3);
					DictRegion dictRegion4 = new DictRegion();
					dictRegion4.setIdentifier(4);
					dictRegion4.setDictRegion("高新区"); 
					dictRegion_Datas.add(dictRegion4);
					DictRegion dictRegion5 = new DictRegion();
					dictRegion5.setIdentifier(5);
					dictRegion5.setDictRegion("丰润区"); 
					dictRegion_Datas.add(dictRegion5);
					DictRegion dictRegion6 = new DictRegion();
					dictRegion6.setIdentifier(6);
					dictRegion6.setDictRegion("丰南区"); 
					dictRegion_Datas.add(dictRegion6);
					// Index-aligned with the entity list: index 0 is identifier 1, index 5
					// identifier 6.
					for(int i=0;i<dictRegion_Datas.size();i++){
						dictDictRegionList.add(dictRegion_Datas.get(i).getDictRegion());
					}
					// Sent last, so both lists are complete on receipt; the same what value as the
					// other tasks, so it alone does not say which list is ready.
					Message msg = new Message();
					msg.what = MSG_DictRegion_READY;
					mHandler.sendMessage(msg);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

		}.start();
	}
	public List<String> getDictRegionList() {
		return dictDictRegionList;
	}
	
	public void setDictDictRegionList(List<String> dictDictRegionList) {
		this.dictDictRegionList = dictDictRegionList;
	}
	public List<DictRegion> getDictRegion_Datas() {
		return dictRegion_Datas;
	}
	public void setDictRegion_Datas(List<DictRegion> dictRegion_Datas) {
		this.dictRegion_Datas = dictRegion_Datas;
	}
}
