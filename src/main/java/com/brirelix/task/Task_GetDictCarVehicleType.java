/*
 * Builds a fixed table of twenty vehicle types, each with an identifier and a name, on a
 * background thread that the constructor starts. It then copies the names into a parallel string
 * list and sends what value 3 to the caller's Handler. Both lists are plain ArrayLists written on
 * that thread, so callers should read them only after the message has been handled. The name list
 * can feed a picker, and the same index into the data list gives the identifier for the chosen
 * name.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.DictCarVehicleType;

import java.util.ArrayList;
import java.util.List;

public class Task_GetDictCarVehicleType {
	private Handler mHandler;
	private Context mContext;
	/**
	 * Holds the entries in insertion order. Index i lines up with index i of
	 * dictCarVehicleTypeList.
	 */
	private List<DictCarVehicleType> dictCarVehicleType_Datas = new ArrayList<DictCarVehicleType>();
	private List<String> dictCarVehicleTypeList = new ArrayList<String>();

	/**
	 * Differs from the value 4 used by the other list tasks, so a shared Handler can tell this
	 * result apart.
	 */
	private final int MSG_DictCarVehicleType_READY = 3;

	public Task_GetDictCarVehicleType(Handler handler, final Context mContext) {
		mHandler = handler;
		this.mContext = mContext;
		new Thread() {
			@Override
			public void run() {
				try {
					// Identifiers are not list positions. The first five are 1, 4, 12, 16 and 19,
					// and from index 5 onward each identifier is the index plus 15, so index 5
					// holds 20 and index 19 holds 34. When editing this table, keep each
					// identifier beside its name, because position in the name list is the only
					// link back to the identifier.
					DictCarVehicleType dictCarVehicleType1 = new DictCarVehicleType();
					dictCarVehicleType1.setIdentifier(1);
					dictCarVehicleType1.setCarVehicleType("大型卡车");
					dictCarVehicleType_Datas.add(dictCarVehicleType1);

					DictCarVehicleType dictCarVehicleType2 = new DictCarVehicleType();
					dictCarVehicleType2.setIdentifier(4);
					dictCarVehicleType2.setCarVehicleType("单车");
					dictCarVehicleType_Datas.add(dictCarVehicleType2);

					DictCarVehicleType dictCarVehicleType3 = new DictCarVehicleType();
					dictCarVehicleType3.setIdentifier(12);
					dictCarVehicleType3.setCarVehicleType("自卸车");
					dictCarVehicleType_Datas.add(dictCarVehicleType3);

					DictCarVehicleType dictCarVehicleType4 = new DictCarVehicleType();
					dictCarVehicleType4.setIdentifier(16);
					dictCarVehicleType4.setCarVehicleType("牵引车");
					dictCarVehicleType_Datas.add(dictCarVehicleType4);

					DictCarVehicleType dictCarVehicleType5 = new DictCarVehicleType();
					dictCarVehicleType5.setIdentifier(19);
					dictCarVehicleType5.setCarVehicleType("其它");
					dictCarVehicleType_Datas.add(dictCarVehicleType5);

					DictCarVehicleType dictCarVehicleType6 = new DictCarVehicleType();
					dictCarVehicleType6.setIdentifier(20);
					dictCarVehicleType6.setCarVehicleType("厢式车");
					dictCarVehicleType_Datas.add(dictCarVehicleType6);

					DictCarVehicleType dictCarVehicleType7 = new DictCarVehicleType();
					dictCarVehicleType7.setIdentifier(21);
					dictCarVehicleType7.setCarVehicleType("敞篷车");
					dictCarVehicleType_Datas.add(dictCarVehicleType7);

					DictCarVehicleType dictCarVehicleType8 = new DictCarVehicleType();
					dictCarVehicleType8.setIdentifier(22);
					dictCarVehicleType8.setCarVehicleType("罐式车");
					dictCarVehicleType_Datas.add(dictCarVehicleType8);
					
					DictCarVehicleType dictCarVehicleType9 = new DictCarVehicleType();
					dictCarVehicleType9.setIdentifier(23);
					dictCarVehicleType9.setCarVehicleType("高栏车");
					dictCarVehicleType_Datas.add(dictCarVehicleType9);
					
					DictCarVehicleType dictCarVehicleType10 = new DictCarVehicleType();
					dictCarVehicleType10.setIdentifier(24);
					dictCarVehicleType10.setCarVehicleType("中栏车");
					dictCarVehicleType_Datas.add(dictCarVehicleType10);
					
					DictCarVehicleType dictCarVehicleType11 = new DictCarVehicleType();
					dictCarVehicleType11.setIdentifier(25);
					dictCarVehicleType11.setCarVehicleType("低栏车");
					dictCarVehicleType_Datas.add(dictCarVehicleType11);
					
					DictCarVehicleType dictCarVehicleType12 = new DictCarVehicleType();
					dictCarVehicleType12.setIdentifier(26);
					dictCarVehicleType12.setCarVehicleType("平板车");
					dictCarVehicleType_Datas.add(dictCarVehicleType12);
					
					DictCarVehicleType dictCarVehicleType13 = new DictCarVehicleType();
					dictCarVehicleType13.setIdentifier(27);
					dictCarVehicleType13.setCarVehicleType("半挂");
					dictCarVehicleType_Datas.add(dictCarVehicleType13);
					
					DictCarVehicleType dictCarVehicleType14 = new DictCarVehicleType();
					dictCarVehicleType14.setIdentifier(28);
					dictCarVehicleType14.setCarVehicleType("全挂");
					dictCarVehicleType_Datas.add(dictCarVehicleType14);
					
					DictCarVehicleType dictCarVehicleType15 = new DictCarVehicleType();
					dictCarVehicleType15.setIdentifier(29);
					dictCarVehicleType15.setCarVehicleType("加长挂");
					dictCarVehicleType_Datas.add(dictCarVehicleType15);
					
					DictCarVehicleType dictCarVehicleType16 = new DictCarVehicleType();
					dictCarVehicleType16.setIdentifier(30);
					dictCarVehicleType16.setCarVehicleType("拖挂");
					dictCarVehicleType_Datas.add(dictCarVehicleType16);
					
					DictCarVehicleType dictCarVehicleType17 = new DictCarVehicleType();
					dictCarVehicleType17.setIdentifier(31);
					dictCarVehicleType17.setCarVehicleType("冷藏车");
					dictCarVehicleType_Datas.add(dictCarVehicleType17);
					
					DictCarVehicleType dictCarVehicleType18 = new DictCarVehicleType();
					dictCarVehicleType18.setIdentifier(32);
					dictCarVehicleType18.setCarVehicleType("集装箱车");
					dictCarVehicleType_Datas.add(dictCarVehicleType18);
					
					DictCarVehicleType dictCarVehicleType19 = new DictCarVehicleType();
					dictCarVehicleType19.setIdentifier(33);
					dictCarVehicleType19.setCarVehicleType("前四后四");
					dictCarVehicleType_Datas.add(dictCarVehicleType19);
					
					DictCarVehicleType dictCarVehicleType20 = new DictCarVehicleType();
					dictCarVehicleType20.setIdentifier(34);
					dictCarVehicleType20.setCarVehicleType("前四后八");
					dictCarVehicleType_Datas.add(dictCarVehicleType20);
					
					// Names are copied after all twenty adds, so the name list has exactly twenty
					// entries in the same order.
					for (int i = 0; i < dictCarVehicleType_Datas.size(); i++) {
						dictCarVehicleTypeList.add(dictCarVehicleType_Datas.get(i).getCarVehicleType());
					}
					
					Message msg = new Message();
					msg.what = MSG_DictCarVehicleType_READY;
					// Sent only once both lists are full. An exception anywhere above skips it and
					// is only printed, leaving the Handler without a message.
					mHandler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	public List<String> getDictCarVehicleTypeList() {
		return dictCarVehicleTypeList;
	}

	/**
	 * The worker reads the field on every add rather than holding the original list. Replacing a
	 * list while the thread is still running therefore makes the thread add to the new one.
	 */
	public void setDictCarVehicleTypeList(List<String> dictCarVehicleTypeList) {
		this.dictCarVehicleTypeList = dictCarVehicleTypeList;
	}

	/**
	 * Returns the live list, not a copy, so changes made by the caller affect later reads.
	 */
	public List<DictCarVehicleType> getDictCarVehicleType_Datas() {
		return dictCarVehicleType_Datas;
	}

	public void setDictCarVehicleType_Datas(
			List<DictCarVehicleType> dictCarVehicleType_Datas) {
		this.dictCarVehicleType_Datas = dictCarVehicleType_Datas;
	}
	
}
