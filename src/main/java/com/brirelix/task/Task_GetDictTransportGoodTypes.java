/*
 * Builds a fixed two-entry catalogue of transport goods types, with identifiers 1 and 2, on a
 * background thread started by the constructor. It then derives a matching list of labels and
 * sends a Handler message with what 3. Because the lists are filled off the caller's thread, read
 * them through the getters only after that message arrives.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.DictTransportGoodTypes;

import java.util.ArrayList;
import java.util.List;

public class Task_GetDictTransportGoodTypes {

	private Context mContext;
	private Handler mHandler;
	
	private List<DictTransportGoodTypes> dictTransportGoodTypes_Datas = new ArrayList<DictTransportGoodTypes>();
	private List<String> dictDictTransportGoodTypesList = new ArrayList<String>();

	/**
	 * Same code 3 as the sibling dictionary tasks, so what alone does not identify this task.
	 */
	private final int MSG_DictTransportGoodTypes_READY = 3;
	
	public Task_GetDictTransportGoodTypes(Handler mHandler, Context mContext){
		this.mHandler = mHandler;	
		this.mContext = mContext;
		
		new Thread(){
			public void run() {
		
				try{
					DictTransportGoodTypes dictTransportGoodTypes = new DictTransportGoodTypes();
					dictTransportGoodTypes.setIdentifier(1);
					dictTransportGoodTypes.setDictTransportGoodTypes("重货");
					dictTransportGoodTypes_Datas.add(dictTransportGoodTypes);
					
					DictTransportGoodTypes dictTransportGoodTypes2 = new DictTransportGoodTypes();
					dictTransportGoodTypes2.setIdentifier(2);
					dictTransportGoodTypes2.setDictTransportGoodTypes("泡货");
					dictTransportGoodTypes_Datas.add(dictTransportGoodTypes2);
					
					// Index i of the label list matches the entity at index i, so index 1 holds
					// the label of identifier 2.
					for(int i = 0; i < dictTransportGoodTypes_Datas.size(); i++)
						dictDictTransportGoodTypesList.add(dictTransportGoodTypes_Datas.get(i).getDictTransportGoodTypes());
					
					Message msg = new Message();
					msg.what = MSG_DictTransportGoodTypes_READY;
					mHandler.sendMessage(msg);
					
				}catch(Exception e){
					// Failures are only logged, and the Handler then gets no message.
					e.printStackTrace();
				}
				
			}
			
		}.start();
		
	}

	/**
	 * Returns the live list the worker fills; it is empty until the worker has run.
	 */
	public List<String> getDictTransportGoodTypesList() {
		return dictDictTransportGoodTypesList;
	}

	public void setDictDictTransportGoodTypesList(
			List<String> dictDictTransportGoodTypesList) {
		this.dictDictTransportGoodTypesList = dictDictTransportGoodTypesList;
	}

	public List<DictTransportGoodTypes> getDictTransportGoodTypes_Datas() {
		return dictTransportGoodTypes_Datas;
	}

	public void setDictTransportGoodTypes_Datas(
			List<DictTransportGoodTypes> dictTransportGoodTypes_Datas) {
		this.dictTransportGoodTypes_Datas = dictTransportGoodTypes_Datas;
	}
	
}
