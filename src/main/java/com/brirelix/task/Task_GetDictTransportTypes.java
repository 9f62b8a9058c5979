/*
 * Builds a fixed two-entry catalogue of transport types on a background thread launched from the
 * constructor, with identifiers 1 and 2. It copies their labels into a parallel string list and
 * then sends a Handler message with what 3. The getters return the lists themselves, so read them
 * after that message.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.DictTransportTypes;

import java.util.ArrayList;
import java.util.List;

public class Task_GetDictTransportTypes {

	private Context mContext;
	private Handler mHandler;
	
	private List<DictTransportTypes> dictTransportTypes_Datas = new ArrayList<DictTransportTypes>();
	private List<String> dictDictTransportTypesList = new ArrayList<String>();

	/**
	 * Shared value 3 with the sibling tasks, so the receiving Handler cannot use what to tell
	 * which dictionary finished.
	 */
	private final int MSG_DictTransportTypes_READY = 3;
	
	public Task_GetDictTransportTypes(Handler mHandler, Context mContext){
		this.mHandler = mHandler;	
		this.mContext = mContext;
		
		new Thread(){
			public void run() {
		
				try{
					DictTransportTypes dictTransportTypes = new DictTransportTypes();
					dictTransportTypes.setIdentifier(1);
					dictTransportTypes.setDictTransportTypes("整车");
					dictTransportTypes_Datas.add(dictTransportTypes);
					
					DictTransportTypes dictTransportTypes2 = new DictTransportTypes();
					dictTransportTypes2.setIdentifier(2);
					dictTransportTypes2.setDictTransportTypes("零担");
					dictTransportTypes_Datas.add(dictTransportTypes2);
					
					// Copies labels in insertion order, giving two labels, with index 0 for
					// identifier 1.
					for(int i = 0; i < dictTransportTypes_Datas.size(); i++)
						dictDictTransportTypesList.add(dictTransportTypes_Datas.get(i).getDictTransportTypes());
					
					Message msg = new Message();
					msg.what = MSG_DictTransportTypes_READY;
					mHandler.sendMessage(msg);
					
				}catch(Exception e){
					// On failure the stack trace is printed and no ready message is sent.
					e.printStackTrace();
				}
				
			}
			
		}.start();
		
	}

	public List<String> getDictTransportTypesList() {
		return dictDictTransportTypesList;
	}

	public void setDictDictTransportTypesList(List<String> dictDictTransportTypesList) {
		this.dictDictTransportTypesList = dictDictTransportTypesList;
	}

	public List<DictTransportTypes> getDictTransportTypes_Datas() {
		return dictTransportTypes_Datas;
	}

	public void setDictTransportTypes_Datas(
			List<DictTransportTypes> dictTransportTypes_Datas) {
		this.dictTransportTypes_Datas = dictTransportTypes_Datas;
	}
	
}
