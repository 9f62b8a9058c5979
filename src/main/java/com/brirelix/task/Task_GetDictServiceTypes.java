/*
 * Builds a fixed catalogue of sixteen service-type entries on a background thread and tells the
 * caller through an Android Handler when it is ready. The constructor starts the worker at once.
 * The worker fills the entity list, copies each entry's label into a parallel string list in the
 * same order, then sends a message whose what is 3. Read the lists through the getters only after
 * that message arrives, since before then they may be empty or only partly filled.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.DictServiceTypes;

import java.util.ArrayList;
import java.util.List;

public class Task_GetDictServiceTypes {

	private Context mContext;
	private Handler mHandler;
	
	/**
	 * Entity list that the worker fills in identifier order 1 through 16. The getter hands out
	 * this same list object.
	 */
	private List<DictServiceTypes> dictServiceTypes_Datas = new ArrayList<DictServiceTypes>();
	/**
	 * Labels parallel to the entity list: position i here holds the label of the entity at
	 * position i there.
	 */
	private List<String> dictDictServiceTypesList = new ArrayList<String>();

	/**
	 * Message code sent once both lists are complete. The other dictionary tasks in this package
	 * also use 3, so a Handler shared among them cannot tell them apart by what alone.
	 */
	private final int MSG_DictServiceTypes_READY = 3;
	
	/**
	 * Loading starts as a side effect of construction, with no separate start call, and each new
	 * instance builds its own lists.
	 */
	public Task_GetDictServiceTypes(Handler mHandler, Context mContext){
		this.mHandler = mHandler;	
		this.mContext = mContext;
		
		new Thread(){
			public void run() {
		
				try{
					// Each entry's identifier equals its position plus one, so the entity at index
					// 0 has identifier 1.
					DictServiceTypes dictServiceTypes = new DictServiceTypes();
					dictServiceTypes.setIdentifier(1);
					dictServiceTypes.setDictServiceTypes("食品酒水");
					dictServiceTypes_Datas.add(dictServiceTypes);
					
					DictServiceTypes dictServiceTypes2 = new DictServiceTypes();
					dictServiceTypes2.setIdentifier(2);
					dictServiceTypes2.setDictServiceTypes("服饰鞋包");
					dictServiceTypes_Datas.add(dictServiceTypes2);
					
					DictServiceTypes dictServiceTypes3 = new DictServiceTypes();
					dictServiceTypes3.setIdentifier(3);
					dictServiceTypes3.setDictServiceTypes("家电/数码");
					dictServiceTypes_Datas.add(dictServiceTypes3);
					
					DictServiceTypes dictServiceTypes4 = new DictServiceTypes();
					dictServiceTypes4.setIdentifier(4);
					dictServiceTypes4.setDictServiceTypes("家居用品");
					dictServiceTypes_Datas.add(dictServiceTypes4);
					
					DictServiceTypes dictServiceTypes5 = new DictServiceTypes();
					dictServiceTypes5.setIdentifier(5);
					dictServiceTypes5.setDictServiceTypes("图书/音像制品");
					dictServiceTypes_Datas.add(dictServiceTypes5);
					
					DictServiceTypes dictServiceTypes6 = new DictServiceTypes();
					dictServiceTypes6.setIdentifier(6);
					dictServiceTypes6.setDictServiceTypes("花卉植物");
					dictServiceTypes_Datas.add(dictServiceTypes6);
					
					DictServiceTypes dictServiceTypes7 = new DictServiceTypes();
					dictServiceTypes7.setIdentifier(7);
					dictServiceTypes7.setDictServiceTypes("医药药品");
					dictServiceTypes_Datas.add(dictServiceTypes7);
					
					DictServiceTypes dictServiceTypes8 = new DictServiceTypes();
					dictServiceTypes8.setIdentifier(8);
					dictServiceTypes8.setDictServiceTypes("汽车车辆");
					dictServiceTypes_Datas.add(dictServiceTypes8);
					
					DictServiceTypes dictServiceTypes9 = new DictServiceTypes();
					dictServiceTypes9.setIdentifier(9);
					dictServiceTypes9.setDictServiceTypes("钢铁机械");
					dictServiceTypes_Datas.add(dictServiceTypes9);
					
					DictServiceTypes dictServiceTypes10 = new DictServiceTypes();
					dictServiceTypes10.setIdentifier(10);
					dictServiceTypes10.setDictServiceTypes("清洁用品");
					dictServiceTypes_Datas.add(dictServiceTypes10);
					
					DictServiceTypes dictServiceTypes11 = new DictServiceTypes();
					dictServiceTypes11.setIdentifier(11);
					dictServiceTypes11.setDictServiceTypes("劳保五金");
					dictServiceTypes_Datas.add(dictServiceTypes11);
					
					DictServiceTypes dictServiceTypes12 = new DictServiceTypes();
					dictServiceTypes12.setIdentifier(12);
					dictServiceTypes12.setDictServiceTypes("家禽牲畜");
					dictServiceTypes_Datas.add(dictServiceTypes12);
					
					DictServiceTypes dictServiceTypes13 = new DictServiceTypes();
					dictServiceTypes13.setIdentifier(13);
					dictServiceTypes13.setDictServiceTypes("瓜果蔬菜");
					dictServiceTypes_Datas.add(dictServiceTypes13);
					
					DictServiceTypes dictServiceTypes14 = new DictServiceTypes();
					dictServiceTypes14.setIdentifier(14);
					dictServiceTypes14.setDictServiceTypes("家具建材");
					dictServiceTypes_Datas.add(dictServiceTypes14);
					
					DictServiceTypes dictServiceTypes15 = new DictServiceTypes();
					dictServiceTypes15.setIdentifier(15);
					dictServiceTypes15.setDictServiceTypes("耐火材料");
					dictServiceTypes_Datas.add(dictServiceTypes15);
					
					DictServiceTypes dictServiceTypes16 = new DictServiceTypes();
					dictServiceTypes16.setIdentifier(16);
					dictServiceTypes16.setDictServiceTypes("其它");
					dictServiceTypes_Datas.add(dictServiceTypes16);
					
					// Runs only after all sixteen adds, so the label list ends with 16 items;
					// index 2, for example, holds the label of identifier 3.
					for(int i = 0; i < dictServiceTypes_Datas.size(); i++)
						dictDictServiceTypesList.add(dictServiceTypes_Datas.get(i).getDictServiceTypes());
					
					Message msg = new Message();
					msg.what = MSG_DictServiceTypes_READY;
					// The Handler delivers this on its own Looper's thread, where code can then
					// read the finished lists.
					mHandler.sendMessage(msg);
			
				}catch(Exception e){
					// No ready message is sent on an exception, so a waiting Handler hears nothing
					// and the lists keep whatever entries were already added.
					e.printStackTrace();
				}
				
			}
			
		}.start();

	}

	public List<String> getDictServiceTypesList() {
		return dictDictServiceTypesList;
	}

	/**
	 * The worker writes through these fields on each add, so replacing a list before the ready
	 * message changes which list receives the remaining entries.
	 */
	public void setDictDictServiceTypesList(List<String> dictDictServiceTypesList) {
		this.dictDictServiceTypesList = dictDictServiceTypesList;
	}

	public List<DictServiceTypes> getDictServiceTypes_Datas() {
		return dictServiceTypes_Datas;
	}

	public void setDictServiceTypes_Datas(
			List<DictServiceTypes> dictServiceTypes_Datas) {
		this.dictServiceTypes_Datas = dictServiceTypes_Datas;
	}
	
}
