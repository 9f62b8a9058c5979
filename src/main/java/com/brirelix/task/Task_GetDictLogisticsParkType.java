/*
 * Fills a four-entry table of logistics park types on a worker thread as soon as the object is
 * constructed. Identifiers run from 1 to 4 in insertion order. A parallel list of the type labels
 * is derived from that table. When both are complete, a message whose what is 3 goes to the
 * handler passed in. The getters return the live lists rather than copies, and they are complete
 * only once that message has been handled.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.DictLogisticsParkType;

import java.util.ArrayList;
import java.util.List;

public class Task_GetDictLogisticsParkType {

	private List<DictLogisticsParkType> dictLogisticsParkType_Datas = new ArrayList<DictLogisticsParkType>();

	private List<String> dictDictLogisticsParkTypeList = new ArrayList<String>();

	private Handler mHandler;

	private Context mContext;

	/**
	 * Shares the value 3 with the sibling dictionary tasks, so the handler must rely on which task
	 * it created to know what became ready.
	 */
	private final int MSG_DictLogisticsParkType_READY = 3;

	public Task_GetDictLogisticsParkType(final Handler mHandler, final Context mContext) {
		this.mHandler = mHandler;
		this.mContext = mContext;
		new Thread() {

			public void run() {
				try {
					DictLogisticsParkType data = new DictLogisticsParkType();
					data.setIdentifier(1);
					data.setDictLogisticsParkType("储配送型物流园区");
					dictLogisticsParkType_Datas.add(data);

					data = new DictLogisticsParkType();
					data.setIdentifier(2);
					data.setDictLogisticsParkType("流通加工型物流园区");
					dictLogisticsParkType_Datas.add(data);

					data = new DictLogisticsParkType();
					data.setIdentifier(3);
					data.setDictLogisticsParkType("转运型物流园区");
					dictLogisticsParkType_Datas.add(data);

					data = new DictLogisticsParkType();
					data.setIdentifier(4);
					data.setDictLogisticsParkType("综合型物流园区");
					dictLogisticsParkType_Datas.add(data);

					// The label list is built after all four entries exist, so its size is 4 and
					// index i holds the label of identifier i + 1, e.g. index 3 is identifier 4.
					for (int i = 0; i < dictLogisticsParkType_Datas.size(); i++) {
						dictDictLogisticsParkTypeList
								.add(dictLogisticsParkType_Datas.get(i)
										.getDictLogisticsParkType());
					}

					Message msg = new Message();
					msg.what = MSG_DictLogisticsParkType_READY;
					mHandler.sendMessage(msg);

				} catch (Exception e) {
					// A failure is only logged; the handler receives nothing, so a screen waiting
					// on code 3 keeps waiting.
					e.printStackTrace();
				}
			}
		}.start();
	}

	public List<String> getDictLogisticsParkTypeList() {
		return dictDictLogisticsParkTypeList;
	}

	/**
	 * Replaces the label list the getter returns; the worker thread reads the field each time it
	 * adds, so replacing it before the ready message sends later labels into the new list.
	 */
	public void setDictDictLogisticsParkTypeList(
			List<String> dictDictLogisticsParkTypeList) {
		this.dictDictLogisticsParkTypeList = dictDictLogisticsParkTypeList;
	}

	public List<DictLogisticsParkType> getDictLogisticsParkType_Datas() {
		return dictLogisticsParkType_Datas;
	}

	public void setDictLogisticsParkType_Datas(
			List<DictLogisticsParkType> dictLogisticsParkType_Datas) {
		this.dictLogisticsParkType_Datas = dictLogisticsParkType_Datas;
	}
}
