/*
 * Builds a fixed list of 34 place-name entries on a background thread and signals an Android
 * Handler when it is ready. Constructing the object starts a thread that creates the entities with
 * identifiers 1 to 34 in order, copies each name into a parallel string list, and finally posts a
 * message whose what is 3. The two lists are shared between that thread and callers of the
 * getters, so callers should wait for the message before reading; earlier reads can see an empty
 * or partial list.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.DictProvince;

import java.util.ArrayList;
import java.util.List;

public class Task_GetDictProvince {
	/**
	 * Filled in identifier order, so index i holds the entry whose identifier is i + 1; index 33
	 * is the last, identifier 34.
	 */
	private List<DictProvince> dictProvince_Datas = new ArrayList<DictProvince>();
	/**
	 * Holds just the names, index-aligned with the entity list, so a position chosen from the
	 * strings maps straight back to its entity.
	 */
	private List<String> dictDictProvinceList = new ArrayList<String>();
	/**
	 * Same value as the product-type and region tasks use, so a Handler receiving several of them
	 * must track which task it is waiting for, since what alone does not tell them apart.
	 */
	private final int MSG_DictProvince_READY = 3;
	/**
	 * Receives the ready message; handleMessage runs on this Handler's Looper thread, not on the
	 * worker thread.
	 */
	private Handler mHandler;
	private Context mContext;
	
	/**
	 * Returns before the list is built. Each construction starts a new thread, so two instances
	 * build two separate lists and send two messages; a null handler makes the send throw and the
	 * exception is only printed.
	 */
	public Task_GetDictProvince(Handler handler, Context context){
		mHandler = handler;
		mContext = context;
		
		new Thread() {//后台线程实现获取所有信息
			@Override
			public void run() {
				try {
					// Entries are added one at a time with consecutive identifiers; inserting or
					// reordering entries changes which identifier each index maps to.
					DictProvince dictProvince1 = new DictProvince();
					dictProvince1.setIdentifier(1);
					dictProvince1.setDictProvince("北京市"); 
					dictProvince_Datas.add(dictProvince1);
					DictProvince dictProvince2 = new DictProvince();
					dictProvince2.setIdentifier(2);
					dictProvince2.setDictProvince("天津市"); 
					dictProvince_Datas.add(dictProvince2);
					DictProvince dictProvince3 = new DictProvince();
					dictProvince3.setIdentifier(3);
					dictProvince3.setDictProvince("河北省"); 
					dictProvince_Datas.add(dictProvince3);
					DictProvince dictProvince4 = new DictProvince();
					dictProvince4.setIdentifier(4);
					dictProvince4.setDictProvince("山西省"); 
					dictProvince_Datas.add(dictProvince4);
					DictProvince dictProvince5 = new DictProvince();
					dictProvince5.setIdentifier(5);
					dictProvince5.setDictProvince("内蒙古自治区"); 
					dictProvince_Datas.add(dictProvince5);
					DictProvince dictProvince6 = new DictProvince();
					dictProvince6.setIdentifier(6);
					dictProvince6.setDictProvince("辽宁省"); 
					dictProvince_Datas.add(dictProvince6);
					DictProvince dictProvince7 = new DictProvince();
					dictProvince7.setIdentifier(7);
					dictProvince7.setDictProvince("吉林省"); 
					dictProvince_Datas.add(dictProvince7);
					DictProvince dictProvince8 = new DictProvince();
					dictProvince8.setIdentifier(8);
					dictProvince8.setDictProvince("黑龙江省"); 
					dictProvince_Datas.add(dictProvince8);
					DictProvince dictProvince9 = new DictProvince();
					dictProvince9.setIdentifier(9);
					dictProvince9.setDictProvince("上海市"); 
					dictProvince_Datas.add(dictProvince9);
					DictProvince dictProvince10 = new DictProvince();
					dictProvince10.setIdentifier(10);
					dictProvince10.setDictProvince("江苏省"); 
					dictProvince_Datas.add(dictProvince10);
					DictProvince dictProvince11 = new DictProvince();
					dictProvince11.setIdentifier(11);
					dictProvince11.setDictProvince("浙江省"); 
					dictProvince_Datas.add(dictProvince11);
					DictProvince dictProvince12 = new DictProvince();
					dictProvince12.setIdentifier(12);
					dictProvince12.setDictProvince("安徽省"); 
					dictProvince_Datas.add(dictProvince12);
					DictProvince dictProvince13 = new DictProvince();
					dictProvince13.setIdentifier(13);
					dictProvince13.setDictProvince("福建省"); 
					dictProvince_Datas.add(dictProvince13);
					DictProvince dictProvince14 = new DictProvince();
					dictProvince14.setIdentifier(14);
					dictProvince14.setDictProvince("江西省"); 
					dictProvince_Datas.add(dictProvince14);
					DictProvince dictProvince15 = new DictProvince();
					dictProvince15.setIdentifier(15);
					dictProvince15.setDictProvince("山东省"); 
					dictProvince_Datas.add(dictProvince15);
					DictProvince dictProvince16 = new DictProvince();
					dictProvince16.setIdentifier(16);
					dictProvince16.setDictProvince("河南省"); 
					dictProvince_Datas.add(dictProvince16);
					DictProvince dictProvince17 = new DictProvince();
					dictProvince17.setIdentifier(17);
					dictProvince17.setDictProvince("湖北省"); 
					dictProvince_Datas.add(dictProvince17);
					DictProvince dictProvince18 = new DictProvince();
					dictProvince18.setIdentifier(18);
					dictProvince18.setDictProvince("湖南省"); 
					dictProvince_Datas.add(dictProvince18);
					DictProvince dictProvince19 = new DictProvince();
					dictProvince19.setIdentifier(19);
					dictProvince19.setDictProvince("广东省"); 
					dictProvince_Datas.add(dictProvince19);
					DictProvince dictProvince20 = new DictProvince();
					dictProvince20.setIdentifier(20);
					dictProvince20.setDictProvince("广西壮族自治区"); 
					dictProvince_Datas.add(dictProvince20);
					DictProvince dictProvince21 = new DictProvince();
					dictProvince21.setIdentifier(21);
					dictProvince21.setDictProvince("海南省"); 
					dictProvince_Datas.add(dictProvince21);
					DictProvince dictProvince22 = new DictProvince();
					dictProvince22.setIdentifier(22);
					dictProvince22.setDictProvince("重庆市"); 
					dictProvince_Datas.add(dictProvince22);
					DictProvince dictProvince23 = new DictProvince();
					dictProvince23.setIdentifier(23);
					dictProvince23.setDictProvince("四川省"); 
					dictProvince_Datas.add(dictProvince23);
					DictProvince dictProvince24 = new DictProvince();
					dictProvince24.setIdentifier(24);
					dictProvince24.setDictProvince("贵州省"); 
					dictProvince_Datas.add(dictProvince24);
					DictProvince dictProvince25 = new DictProvince();
					dictProvince25.setIdentifier(25);
					dictProvince25.setDictProvince("云南省"); 
					dictProvince_Datas.add(dictProvince25);
					DictProvince dictProvince26 = new DictProvince();
					dictProvince26.setIdentifier(26);
					dictProvince26.setDictProvince("西藏自治区"); 
					dictProvince_Datas.add(dictProvince26);
					DictProvince dictProvince27 = new DictProvince();
					dictProvince27.setIdentifier(27);
					dictProvince27.setDictProvince("陕西省"); 
					dictProvince_Datas.add(dictProvince27);
					DictProvince dictProvince28 = new DictProvince();
					dictProvince28.setIdentifier(28);
					dictProvince28.setDictProvince("甘肃省"); 
					dictProvince_Datas.add(dictProvince28);
					DictProvince dictProvince29 = new DictProvince();
					dictProvince29.setIdentifier(29);
					dictProvince29.setDictProvince("青海省"); 
					dictProvince_Datas.add(dictProvince29);
					DictProvince dictProvince30 = new DictProvince();
					dictProvince30.setIdentifier(30);
					dictProvince30.setDictProvince("宁夏回族自治区"); 
					dictProvince_Datas.add(dictProvince30);
					DictProvince dictProvince31 = new DictProvince();
					dictProvince31.setIdentifier(31);
					dictProvince31.setDictProvince("新疆维吾尔自治区"); 
					dictProvince_Datas.add(dictProvince31);
					DictProvince dictProvince32 = new DictProvince();
					dictProvince32.setIdentifier(32);
					dictProvince32.setDictProvince("香港特别行政区"); 
					dictProvince_Datas.add(dictProvince32);
					DictProvince dictProvince33 = new DictProvince();
					dictProvince33.setIdentifier(33);
					dictProvince33.setDictProvince("澳门特别行政区"); 
					dictProvince_Datas.add(dictProvince33);
					DictProvince dictProvince34 = new DictProvince();
					dictProvince34.setIdentifier(34);
					dictProvince34.setDictProvince("台湾省"); 
					dictProvince_Datas.add(dictProvince34);
					// Runs only after all 34 entries are added, so the name list ends with 34
					// strings; for example index 0 gets identifier 1's name and index 31 gets
					// identifier 32's.
					for(int i=0;i<dictProvince_Datas.size();i++){
						dictDictProvinceList.add(dictProvince_Datas.get(i).getDictProvince());
					}
					// Posted only after both lists are complete, so receipt of what == 3 means the
					// data is final.
					Message msg = new Message();
					msg.what = MSG_DictProvince_READY;
					mHandler.sendMessage(msg);
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}

		}.start();
	}

	/**
	 * Returns the live list, not a copy; changes by the caller are visible to this object and
	 * later callers.
	 */
	public List<String> getDictProvinceList() {
		return dictDictProvinceList;
	}
	
	/**
	 * Replaces the field that the worker loop appends to, so a call before the ready message
	 * redirects the rest of the names into the new list.
	 */
	public void setDictDictProvinceList(List<String> dictDictProvinceList) {
		this.dictDictProvinceList = dictDictProvinceList;
	}

	/**
	 * Live entity list; look up the entity for a chosen name by using the same index.
	 */
	public List<DictProvince> getDictProvince_Datas() {
		return dictProvince_Datas;
	}

	/**
	 * Replaces only the entity list; the name list is left as is, so keeping the two aligned is up
	 * to the caller.
	 */
	public void setDictProvince_Datas(List<DictProvince> dictProvince_Datas) {
		this.dictProvince_Datas = dictProvince_Datas;
	}
}
