/*
 * Builds eight CarLoad records on a background thread that the constructor starts. Their names are
 * numeric strings in ascending order. The thread copies those names into carLoadList and posts
 * what = 3 to the Handler. The lists are plain ArrayLists written without locking, so they should
 * be read only after the message arrives.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.CarLoad;

import java.util.ArrayList;
import java.util.List;

public class Task_GetCarLoad {
	// 消息消息常量
	private final int MSG_CarLoad_READY = 3;

	// 通过构造器传进来的参数
	private Context mContext;
	private Handler mHandler;

	/**
	 * Filled only by the worker thread, in ascending order.
	 */
	private List<CarLoad> carLoad_Datas = new ArrayList<CarLoad>();
	/**
	 * Parallel to carLoad_Datas: entry i is the name of carLoad_Datas.get(i).
	 */
	private List<String> carLoadList = new ArrayList<String>();

	public List<String> getCarLoadList() {
		return carLoadList;
	}

	public void setCarLoadList(List<String> carLoadList) {
		this.carLoadList = carLoadList;
	}

	public List<CarLoad> getCarLoad_Datas() {
		return carLoad_Datas;
	}

	public void setCarLoad_Datas(List<CarLoad> carLoad_Datas) {
		this.carLoad_Datas = carLoad_Datas;
	}

	public Task_GetCarLoad(Handler handler, Context context) {
		this.mHandler = handler;
		this.mContext = context;
		new Thread() {
			public void run() {
				try {
					CarLoad carLoad = new CarLoad();
					// Only the name is set, with no identifier. The sequence runs "0", "2", "4",
					// "10", "15", "20", "30", "40".
					carLoad.setCarLoadName("0");
					carLoad_Datas.add(carLoad);

					carLoad = new CarLoad();
					carLoad.setCarLoadName("2");
					carLoad_Datas.add(carLoad);

					carLoad = new CarLoad();
					carLoad.setCarLoadName("4");
					carLoad_Datas.add(carLoad);

					carLoad = new CarLoad();
					carLoad.setCarLoadName("10");
					carLoad_Datas.add(carLoad);

					carLoad = new CarLoad();
					carLoad.setCarLoadName("15");
					carLoad_Datas.add(carLoad);

					carLoad = new CarLoad();
					carLoad.setCarLoadName("20");
					carLoad_Datas.add(carLoad);

					carLoad = new CarLoad();
					carLoad.setCarLoadName("30");
					carLoad_Datas.add(carLoad);

					carLoad = new CarLoad();
					carLoad.setCarLoadName("40");
					carLoad_Datas.add(carLoad);

					// Leaves carLoadList with eight strings in the same ascending order.
					for (int i = 0; i < carLoad_Datas.size(); i++) {
						carLoadList.add(carLoad_Datas.get(i).getCarLoadName());
					}

					Message msg = new Message();
					// Task_GetArea also sends the value 3, so a shared handler cannot tell the two
					// apart by what alone.
					msg.what = MSG_CarLoad_READY;
					mHandler.sendMessage(msg);

				} catch (Exception e) {
					// Any exception ends the thread after printing, and no message is sent.
					e.printStackTrace();
				}

			};
		}.start();
	}
}
