/*
 * Builds a fixed list of eight car-load entries on a background thread that the constructor
 * starts. It then copies their names into a parallel string list in the same order and sends what
 * value 4 to the caller's Handler. Callers should read the lists only after that message arrives,
 * because until then the thread may still be filling them.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.CarLoad;

import java.util.ArrayList;
import java.util.List;

public class Task_GetCarLoads {
	private Handler mHandler;
	private Context mContext;
	/**
	 * Filled by the worker thread in insertion order. Index i here matches index i of carLoadList.
	 */
	private List<CarLoad> carLoad_Datas = new ArrayList<CarLoad>();
	private List<String> carLoadList = new ArrayList<String>();

	private final int MSG_CarLoads_READY = 4;
	
	public Task_GetCarLoads(final Handler mHandler,final Context mContext) {
		this.mHandler = mHandler;
		this.mContext = mContext;
		new Thread() {
			@Override
			public void run() {
				try {
					CarLoad carLoad2 = new CarLoad();
					carLoad2.setCarLoadName("2");
					carLoad_Datas.add(carLoad2);
					
					CarLoad carLoad4 = new CarLoad();
					carLoad4.setCarLoadName("4");
					carLoad_Datas.add(carLoad4);
					
					CarLoad carLoad10 = new CarLoad();
					carLoad10.setCarLoadName("10");
					carLoad_Datas.add(carLoad10);
					
					CarLoad carLoad15 = new CarLoad();
					carLoad15.setCarLoadName("15");
					carLoad_Datas.add(carLoad15);
					
					CarLoad carLoad20 = new CarLoad();
					carLoad20.setCarLoadName("20");
					carLoad_Datas.add(carLoad20);

					CarLoad carLoad30 = new CarLoad();
					carLoad30.setCarLoadName("30");
					carLoad_Datas.add(carLoad30);

					CarLoad carLoad40 = new CarLoad();
					carLoad40.setCarLoadName("40");
					carLoad_Datas.add(carLoad40);

					CarLoad carLoad100 = new CarLoad();
					carLoad100.setCarLoadName("100");
					carLoad_Datas.add(carLoad100);

					// Copies the names in insertion order, so carLoadList becomes "2", "4", "10"
					// through "100", with eight entries in all.
					for (int i = 0; i < carLoad_Datas.size(); i++) {
						carLoadList.add(carLoad_Datas.get(i).getCarLoadName());
					}
					
					Message msg = new Message();
					msg.what = MSG_CarLoads_READY;
					// Sent only after both lists are complete. Any exception above skips the
					// message and is only printed.
					mHandler.sendMessage(msg);													
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	public List<String> getCarLoadLists() {
		return carLoadList;
	}

	public void setCarLoadList(List<String> carLoadList) {
		this.carLoadList = carLoadList;
	}

	public List<CarLoad> getCarLoad_Datass() {
		return carLoad_Datas;
	}

	public void setCarLoad_Datas(List<CarLoad> carLoad_Datas) {
		this.carLoad_Datas = carLoad_Datas;
	}
}
