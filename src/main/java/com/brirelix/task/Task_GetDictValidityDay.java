/*
 * Builds a fixed list of eight validity-period options on a background thread started by the
 * constructor. It assigns identifiers 1 to 8 in the order added and then derives a parallel list
 * of display labels. Once both lists are complete, it sends a Handler message with what 3. Callers
 * should wait for that message before using the getters, because the lists are filled
 * asynchronously.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.DictValidityDay;

import java.util.ArrayList;
import java.util.List;

public class Task_GetDictValidityDay {

	private Context mContext;
	private Handler mHandler;
	
	/**
	 * Holds eight entries with identifiers 1 to 8, kept in the order they were added.
	 */
	private List<DictValidityDay> dictValidityDay_Datas = new ArrayList<DictValidityDay>();
	private List<String> dictDictValidityDayList = new ArrayList<String>();

	private final int MSG_DictValidityDay_READY = 3;
	
	public Task_GetDictValidityDay(Handler mHandler, Context mContext){
		this.mHandler = mHandler;	
		this.mContext = mContext;
		
		new Thread(){
			public void run() {
		
				try{
					// The identifier is a position index, not a number of days; identifier 4, for
					// instance, carries the label 20天.
					DictValidityDay dictValidityDay = new DictValidityDay();
					dictValidityDay.setIdentifier(1);
					dictValidityDay.setDictValidityDay("1天");
					dictValidityDay_Datas.add(dictValidityDay);
					
					DictValidityDay dictValidityDay2 = new DictValidityDay();
					dictValidityDay2.setIdentifier(2);
					dictValidityDay2.setDictValidityDay("5天");
					dictValidityDay_Datas.add(dictValidityDay2);
					
					DictValidityDay dictValidityDay3 = new DictValidityDay();
					dictValidityDay3.setIdentifier(3);
					dictValidityDay3.setDictValidityDay("10天");
					dictValidityDay_Datas.add(dictValidityDay3);
					
					DictValidityDay dictValidityDay4 = new DictValidityDay();
					dictValidityDay4.setIdentifier(4);
					dictValidityDay4.setDictValidityDay("20天");
					dictValidityDay_Datas.add(dictValidityDay4);
					
					DictValidityDay dictValidityDay5 = new DictValidityDay();
					dictValidityDay5.setIdentifier(5);
					dictValidityDay5.setDictValidityDay("1个月");
					dictValidityDay_Datas.add(dictValidityDay5);
					
					DictValidityDay dictValidityDay6 = new DictValidityDay();
					dictValidityDay6.setIdentifier(6);
					dictValidityDay6.setDictValidityDay("3个月");
					dictValidityDay_Datas.add(dictValidityDay6);
					
					DictValidityDay dictValidityDay7 = new DictValidityDay();
					dictValidityDay7.setIdentifier(7);
					dictValidityDay7.setDictValidityDay("6个月");
					dictValidityDay_Datas.add(dictValidityDay7);
					
					DictValidityDay dictValidityDay8 = new DictValidityDay();
					dictValidityDay8.setIdentifier(8);
					dictValidityDay8.setDictValidityDay("1年");
					dictValidityDay_Datas.add(dictValidityDay8);
					
					// Produces eight labels in the same order, so index 7 holds the label of
					// identifier 8.
					for(int i = 0; i < dictValidityDay_Datas.size(); i++)
						dictDictValidityDayList.add(dictValidityDay_Datas.get(i).getDictValidityDay());
					
					Message msg = new Message();
					msg.what = MSG_DictValidityDay_READY;
					// Sent only after both lists are complete; the Handler runs it on its Looper's
					// thread.
					mHandler.sendMessage(msg);
			
				}catch(Exception e){
					// Logging only: no message is sent on failure, and the lists keep any entries
					// already added.
					e.printStackTrace();
				}
				
			}
			
		}.start();
	}

	public List<String> getDictValidityDayList() {
		return dictDictValidityDayList;
	}

	public void setDictDictValidityDayList(List<String> dictDictValidityDayList) {
		this.dictDictValidityDayList = dictDictValidityDayList;
	}

	public List<DictValidityDay> getDictValidityDay_Datas() {
		return dictValidityDay_Datas;
	}

	/**
	 * Replacing either list before the ready message redirects the worker's remaining adds to the
	 * new list.
	 */
	public void setDictValidityDay_Datas(List<DictValidityDay> dictValidityDay_Datas) {
		this.dictValidityDay_Datas = dictValidityDay_Datas;
	}
	
}
