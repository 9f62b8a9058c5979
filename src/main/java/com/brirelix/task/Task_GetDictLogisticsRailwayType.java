/*
 * Supplies three transport modes, as identifier and label pairs numbered 1 to 3, built on a thread
 * launched from the constructor. The labels are then gathered into a string list in the same
 * order, ready for display. A message with what 3 is sent to the caller's handler to signal that
 * both lists are populated. No synchronisation guards the lists, so the handler's arrival is the
 * point after which the getters can be read.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.DictLogisticsRailwayType;

import java.util.ArrayList;
import java.util.List;

public class Task_GetDictLogisticsRailwayType {

	private List<DictLogisticsRailwayType> dictLogisticsRailwayType_Datas = new ArrayList<DictLogisticsRailwayType>();

	private List<String> dictDictLogisticsRailwayTypeList = new ArrayList<String>();

	private Handler mHandler;

	private Context mContext;

	/**
	 * Identical ready code to the other dictionary tasks, so one handler cannot tell them apart by
	 * what alone.
	 */
	private final int MSG_DictLogisticsRailwayType_READY = 3;

	public Task_GetDictLogisticsRailwayType(final Handler mHandler, final Context mContext) {
		this.mHandler = mHandler;
		this.mContext = mContext;
		new Thread() {
			public void run() {
				try {
					DictLogisticsRailwayType data = new DictLogisticsRailwayType();
					data.setIdentifier(1);
					data.setDictLogisticsRailwayType("陆运");
					dictLogisticsRailwayType_Datas.add(data);

					data = new DictLogisticsRailwayType();
					data.setIdentifier(2);
					data.setDictLogisticsRailwayType("海运");
					dictLogisticsRailwayType_Datas.add(data);

					data = new DictLogisticsRailwayType();
					data.setIdentifier(3);
					data.setDictLogisticsRailwayType("铁运");
					dictLogisticsRailwayType_Datas.add(data);

					// Positions line up with identifiers minus one: position 0 holds the label of
					// identifier 1, and position 2 that of identifier 3.
					for (int i = 0; i < dictLogisticsRailwayType_Datas.size(); i++) {
						dictDictLogisticsRailwayTypeList
								.add(dictLogisticsRailwayType_Datas.get(i)
										.getDictLogisticsRailwayType());
					}
					Message msg = new Message();
					msg.what = MSG_DictLogisticsRailwayType_READY;
					mHandler.sendMessage(msg);
				} catch (Exception e) {
					// Errors are swallowed after printing, and the ready message is skipped.
					e.printStackTrace();
				}
			}
		}.start();
	}

	/**
	 * Returns the live list itself, which the worker thread is still filling until the ready
	 * message is sent.
	 */
	public List<String> getDictLogisticsRailwayTypeList() {
		return dictDictLogisticsRailwayTypeList;
	}

	public void setDictDictLogisticsRailwayTypeList(
			List<String> dictDictLogisticsRailwayTypeList) {
		this.dictDictLogisticsRailwayTypeList = dictDictLogisticsRailwayTypeList;
	}

	public List<DictLogisticsRailwayType> getDictLogisticsRailwayType_Datas() {
		return dictLogisticsRailwayType_Datas;
	}

	public void setDictLogisticsRailwayType_Datas(
			List<DictLogisticsRailwayType> dictLogisticsRailwayType_Datas) {
		this.dictLogisticsRailwayType_Datas = dictLogisticsRailwayType_Datas;
	}
}
