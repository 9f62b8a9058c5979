/*
 * Creates sixteen pricing-unit entries, identifiers 1 through 16, on a background thread spawned
 * by the constructor. After the entries are in place, their labels are copied into a string list
 * in insertion order. A message with what equal to 3 is sent to the handler supplied at
 * construction. Both lists are exposed directly by the getters and are only complete once that
 * message has been delivered.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.DictMeasuringUnit;

import java.util.ArrayList;
import java.util.List;

public class Task_GetDictMeasuringUnit {

	private List<DictMeasuringUnit> dictMeasuringUnit_Datas = new ArrayList<DictMeasuringUnit>();

	private List<String> dictDictMeasuringUnitList = new ArrayList<String>();

	private Handler mHandler;

	private Context mContext;

	/**
	 * The value 3 matches the ready code of the other dictionary tasks, so a handler serving
	 * several of them cannot distinguish them by what alone.
	 */
	private final int MSG_DictMeasuringUnit_READY = 3;

	public Task_GetDictMeasuringUnit(final Handler mHandler, final Context mContext) {
		this.mHandler = mHandler;
		this.mContext = mContext;
		new Thread() {
			public void run() {
				try {
					DictMeasuringUnit data = new DictMeasuringUnit();
					data.setIdentifier(1);
					data.setDictMeasuringUnit("元/吨");
					dictMeasuringUnit_Datas.add(data);

					data = new DictMeasuringUnit();
					data.setIdentifier(2);
					data.setDictMeasuringUnit("元/公斤");
					dictMeasuringUnit_Datas.add(data);

					data = new DictMeasuringUnit();
					data.setIdentifier(3);
					data.setDictMeasuringUnit("元/立方米");
					dictMeasuringUnit_Datas.add(data);

					data = new DictMeasuringUnit();
					data.setIdentifier(4);
					data.setDictMeasuringUnit("元/车");
					dictMeasuringUnit_Datas.add(data);

					data = new DictMeasuringUnit();
					data.setIdentifier(5);
					data.setDictMeasuringUnit("元/GP");
					dictMeasuringUnit_Datas.add(data);

					data = new DictMeasuringUnit();
					data.setIdentifier(6);
					data.setDictMeasuringUnit("元/20GP");
					dictMeasuringUnit_Datas.add(data);

					data = new DictMeasuringUnit();
					data.setIdentifier(7);
					data.setDictMeasuringUnit("元/40GP");
					dictMeasuringUnit_Datas.add(data);

					data = new DictMeasuringUnit();
					data.setIdentifier(8);
					data.setDictMeasuringUnit("元/m²/年");
					dictMeasuringUnit_Datas.add(data);

					data = new DictMeasuringUnit();
					data.setIdentifier(9);
					data.setDictMeasuringUnit("元/m²/月");
					dictMeasuringUnit_Datas.add(data);

					data = new DictMeasuringUnit();
					data.setIdentifier(10);
					data.setDictMeasuringUnit("元/m²/天");
					dictMeasuringUnit_Datas.add(data);

					data = new DictMeasuringUnit();
					data.setIdentifier(11);
					data.setDictMeasuringUnit("元/件");
					dictMeasuringUnit_Datas.add(data);

					// Identifiers 11 and 12 carry the same label, so the label list holds that
					// text twice. A lookup by label, such as indexOf, returns position 10, which
					// is identifier 11, never identifier 12.
					data = new DictMeasuringUnit();
					data.setIdentifier(12);
					data.setDictMeasuringUnit("元/件");
					dictMeasuringUnit_Datas.add(data);

					data = new DictMeasuringUnit();
					data.setIdentifier(13);
					data.setDictMeasuringUnit("元/台");
					dictMeasuringUnit_Datas.add(data);

					data = new DictMeasuringUnit();
					data.setIdentifier(14);
					data.setDictMeasuringUnit("元/辆");
					dictMeasuringUnit_Datas.add(data);

					data = new DictMeasuringUnit();
					data.setIdentifier(15);
					data.setDictMeasuringUnit("元/个");
					dictMeasuringUnit_Datas.add(data);

					data = new DictMeasuringUnit();
					data.setIdentifier(16);
					data.setDictMeasuringUnit("元/公里");
					dictMeasuringUnit_Datas.add(data);

					// Runs once all sixteen entries are added, giving a label list of size 16
					// where position i pairs with identifier i + 1; for example, position 15 is
					// identifier 16.
					for (int i = 0; i < dictMeasuringUnit_Datas.size(); i++) {
						dictDictMeasuringUnitList.add(dictMeasuringUnit_Datas
								.get(i).getDictMeasuringUnit());
					}

					// The message is sent only after both lists are fully built. This is the sole
					// signal that the getters are safe to read.
					Message msg = new Message();
					msg.what = MSG_DictMeasuringUnit_READY;
					mHandler.sendMessage(msg);
				} catch (Exception e) {
					// Any exception ends the thread after printing its trace, without notifying
					// the handler.
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * Gives the caller the live list, not a copy. Changes made through it alter what later reads
	 * of the getter see.
	 */
	public List<String> getDictMeasuringUnitList() {
		return dictDictMeasuringUnitList;
	}

	public void setDictDictMeasuringUnitList(List<String> dictDictMeasuringUnitList) {
		this.dictDictMeasuringUnitList = dictDictMeasuringUnitList;
	}

	public List<DictMeasuringUnit> getDictMeasuringUnit_Datas() {
		return dictMeasuringUnit_Datas;
	}

	public void setDictMeasuringUnit_Datas(List<DictMeasuringUnit> dictMeasuringUnit_Datas) {
		this.dictMeasuringUnit_Datas = dictMeasuringUnit_Datas;
	}
}
