/*
 * Builds a fixed catalogue of 24 product-type entries on a background thread and signals an
 * Android Handler when it is ready. Constructing the object starts the work at once: the thread
 * fills the entity list with identifiers 1 to 24, copies each label into a parallel string list,
 * then posts a message whose what is 3. The caller shares both lists with that thread and should
 * read them only after the message arrives, since before that they may be empty or partly filled.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.DictProductType;

import java.util.ArrayList;
import java.util.List;

public class Task_GetDictProductType {
	/**
	 * Filled in identifier order, so index i holds the entry whose identifier is i + 1.
	 */
	private List<DictProductType> dictProductType_Datas = new ArrayList<DictProductType>();
	/**
	 * Labels only, in the same order as the entity list, so one index addresses the same entry in
	 * both lists.
	 */
	private List<String> dictDictProductTypeList = new ArrayList<String>();
	/**
	 * Put in Message.what once both lists are complete; the province and region tasks also use 3,
	 * so a Handler shared with them cannot tell from what alone which list is ready.
	 */
	private final int MSG_DictProductType_READY = 3;
	private Handler mHandler;
	private Context mContext;
	
	/**
	 * Returns at once while the lists fill asynchronously. A null handler makes the final
	 * sendMessage throw inside the thread, where it is printed and no ready message is sent.
	 */
	public Task_GetDictProductType(Handler handler, Context context){
		mHandler = handler;
		mContext = context;
		
		new Thread() {//后台线程实现获取所有信息
			@Override
			public void run() {
				try {
					DictProductType dictProductType1 = new DictProductType();
					dictProductType1.setIdentifier(1);
					dictProductType1.setDictProductType("快消品"); 
					dictProductType_Datas.add(dictProductType1);
					DictProductType dictProductType2 = new DictProductType();
					dictProductType2.setIdentifier(2);
					dictProductType2.setDictProductType("零售连锁"); 
					dictProductType_Datas.add(dictProductType2);
					DictProductType dictProductType3 = new DictProductType();
					dictProductType3.setIdentifier(3);
					dictProductType3.setDictProductType("消费电子"); 
					dictProductType_Datas.add(dictProductType3);
					DictProductType dictProductType4 = new DictProductType();
					dictProductType4.setIdentifier(4);
					dictProductType4.setDictProductType("纺织服装"); 
					dictProductType_Datas.add(dictProductType4);
					DictProductType dictProductType5 = new DictProductType();
					dictProductType5.setIdentifier(5);
					dictProductType5.setDictProductType("钢铁"); 
					dictProductType_Datas.add(dictProductType5);
					DictProductType dictProductType6 = new DictProductType();
					dictProductType6.setIdentifier(6);
					dictProductType6.setDictProductType("能源化工"); 
					dictProductType_Datas.add(dictProductType6);
					DictProductType dictProductType7 = new DictProductType();
					dictProductType7.setIdentifier(7);
					dictProductType7.setDictProductType("材料加工"); 
					dictProductType_Datas.add(dictProductType7);
					DictProductType dictProductType8 = new DictProductType();
					dictProductType8.setIdentifier(8);
					dictProductType8.setDictProductType("建筑工程"); 
					dictProductType_Datas.add(dictProductType8);
					DictProductType dictProductType9 = new DictProductType();
					dictProductType9.setIdentifier(9);
					dictProductType9.setDictProductType("金属冶炼"); 
					dictProductType_Datas.add(dictProductType9);
					DictProductType dictProductType10 = new DictProductType();
					dictProductType10.setIdentifier(10);
					dictProductType10.setDictProductType("家具建材"); 
					dictProductType_Datas.add(dictProductType10);
					DictProductType dictProductType11 = new DictProductType();
					dictProductType11.setIdentifier(11);
					dictProductType11.setDictProductType("石油化工"); 
					dictProductType_Datas.add(dictProductType11);
					DictProductType dictProductType12 = new DictProductType();
					dictProductType12.setIdentifier(12);
					dictProductType12.setDictProductType("医药"); 
					dictProductType_Datas.add(dictProductType12);
					DictProductType dictProductType13 = new DictProductType();
					dictProductType13.setIdentifier(13);
					dictProductType13.setDictProductType("汽车"); 
					dictProductType_Datas.add(dictProductType13);
					DictProductType dictProductType14 = new DictProductType();
					dictProductType14.setIdentifier(14);
					dictProductType14.setDictProductType("机械"); 
					dictProductType_Datas.add(dictProductType14);
					DictProductType dictProductType15 = new DictProductType();
					dictProductType15.setIdentifier(15);
					dictProductType15.setDictProductType("电子通讯"); 
					dictProductType_Datas.add(dictProductType15);
					DictProductType dictProductType16 = new DictProductType();
					dictProductType16.setIdentifier(16);
					dictProductType16.setDictProductType("电器制造销售"); 
					dictProductType_Datas.add(dictProductType16);
					DictProductType dictProductType17 = new DictProductType();
					dictProductType17.setIdentifier(17);
					dictProductType17.setDictProductType("医疗保健"); 
					dictProductType_Datas.add(dictProductType17);
					DictProductType dictProductType18 = new DictProductType();
					dictProductType18.setIdentifier(18);
					dictProductType18.setDictProductType("农牧产品"); 
					dictProductType_Datas.add(dictProductType18);
					DictProductType dictProductType19 = new DictProductType();
					dictProductType19.setIdentifier(19);
					dictProductType19.setDictProductType("设备"); 
					dictProductType_Datas.add(dictProductType19);
					DictProductType dictProductType20 = new DictProductType();
					dictProductType20.setIdentifier(20);
					dictProductType20.setDictProductType("水产品"); 
					dictProductType_Datas.add(dictProductType20);
					DictProductType dictProductType21 = new DictProductType();
					dictProductType21.setIdentifier(21);
					dictProductType21.setDictProductType("五金配件"); 
					dictProductType_Datas.add(dictProductType21);
					DictProductType dictProductType22 = new DictProductType();
					dictProductType22.setIdentifier(22);
					dictProductType22.setDictProductType("塑料制品"); 
					dictProductType_Datas.add(dictProductType22);
					DictProductType dictProductType23 = new DictProductType();
					dictProductType23.setIdentifier(23);
					dictProductType23.setDictProductType("五金水暖"); 
					dictProductType_Datas.add(dictProductType23);
					DictProductType dictProductType24 = new DictProductType();
					dictProductType24.setIdentifier(24);
					dictProductType24.setDictProductType("陶瓷"); 
					dictProductType_Datas.add(dictProductType24);
					// Runs after all 24 entries exist, so the label list ends with 24 strings:
					// index 0 gets identifier 1's label, index 23 identifier 24's.
					for(int i=0;i<dictProductType_Datas.size();i++){
						dictDictProductTypeList.add(dictProductType_Datas.get(i).getDictProductType());
					}
					// Sent last, so a handler reacting to what == 3 sees both lists full;
					// sendMessage queues it on the Handler's Looper thread.
					Message msg = new Message();
					msg.what = MSG_DictProductType_READY;
					mHandler.sendMessage(msg);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

		}.start();
	}

	/**
	 * Returns the live list, not a copy, so caller changes are seen here and by later calls.
	 */
	public List<String> getDictProductTypeList() {
		return dictDictProductTypeList;
	}
	
	/**
	 * Replaces the field the worker thread also writes through, so calling this before the ready
	 * message sends later labels into the new list.
	 */
	public void setDictDictProductTypeList(List<String> dictDictProductTypeList) {
		this.dictDictProductTypeList = dictDictProductTypeList;
	}

	public List<DictProductType> getDictProductType_Datas() {
		return dictProductType_Datas;
	}

	/**
	 * Only replaces the entity list; the label list is not rebuilt to match.
	 */
	public void setDictProductType_Datas(List<DictProductType> dictProductType_Datas) {
		this.dictProductType_Datas = dictProductType_Datas;
	}
}
