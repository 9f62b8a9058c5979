/*
 * Builds a fixed set of 22 Area records on a background thread that the constructor starts. The
 * thread copies each record's name into areaList in the same order, then posts a message with what
 * = 3 to the given Handler. Both lists are plain ArrayLists written by that thread without
 * locking. Callers should read them through the getters only once the message has arrived. The
 * setters swap the list objects that the thread is still writing to.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.Area;

import java.util.ArrayList;
import java.util.List;

public class Task_GetArea {
	// 消息消息常量
	private final int MSG_Area_READY = 3;

	// 通过构造器传进来的参数
	private Context mContext;
	/**
	 * Gets the ready message. sendMessage is called from the worker thread, and the Handler
	 * delivers it on its own looper thread.
	 */
	private Handler mHandler;

	/**
	 * Filled only by the worker thread, in the order the records are created below.
	 */
	private List<Area> area_Datas = new ArrayList<Area>();
	/**
	 * Parallel to area_Datas: entry i is the name of area_Datas.get(i).
	 */
	private List<String> areaList = new ArrayList<String>();

	/**
	 * Returns the live list, not a copy. It stays empty until the worker thread has run.
	 */
	public List<String> getAreaList() {
		return areaList;
	}

	/**
	 * The thread reads the field again at every add. Replacing the list before the ready message
	 * can leave names split across the old and new lists.
	 */
	public void setAreaList(List<String> areaList) {
		this.areaList = areaList;
	}

	public List<Area> getArea_Datas() {
		return area_Datas;
	}

	public void setArea_Datas(List<Area> area_Datas) {
		this.area_Datas = area_Datas;
	}

	/**
	 * Work starts as soon as the object is built, so there is no separate start call. If the
	 * handler is null, sendMessage throws inside the try, the exception is printed, and no message
	 * is ever sent.
	 */
	public Task_GetArea(Handler handler, Context context) {
		this.mHandler = handler;
		this.mContext = context;
		new Thread() {
			public void run() {
				try {
					Area area = new Area();
					// The first two records have parent 400. Every later record has parent 401,
					// which is the first record's identifier, so those records sit one level under
					// it.
					area.setIdentifier(401);
					area.setAreaName("唐山市");
					area.setParentAreaID(400);
					area_Datas.add(area);

					area = new Area();
					area.setIdentifier(5781);
					area.setAreaName("路北区");
					area.setParentAreaID(400);
					area_Datas.add(area);

					area = new Area();
					area.setIdentifier(41);
					area.setAreaName("路南区");
					area.setParentAreaID(401);
					area_Datas.add(area);

					area = new Area();
					area.setIdentifier(42);
					area.setAreaName("开平区");
					area.setParentAreaID(401);
					area_Datas.add(area);

					area = new Area();
					area.setIdentifier(57);
					area.setAreaName("古冶区");
					area.setParentAreaID(401);
					area_Datas.add(area);

					area = new Area();
					area.setIdentifier(58);
					area.setAreaName("丰润区");
					area.setParentAreaID(401);
					area_Datas.add(area);

					area = new Area();
					area.setIdentifier(60);
					area.setAreaName("丰南区");
					area.setParentAreaID(401);
					area_Datas.add(area);

					area = new Area();
					area.setIdentifier(69);
					area.setAreaName("遵化市");
					area.setParentAreaID(401);
					area_Datas.add(area);

					area = new Area();
					area.setIdentifier(70);
					area.setAreaName("迁安市");
					area.setParentAreaID(401);
					area_Datas.add(area);

					area = new Area();
					area.setIdentifier(273);
					area.setAreaName("滦县");
					area.setParentAreaID(401);
					area_Datas.add(area);

					area = new Area();
					area.setIdentifier(274);
					area.setAreaName("滦南县");
					area.setParentAreaID(401);
					area_Datas.add(area);

					area = new Area();
					area.setIdentifier(275);
					area.setAreaName("乐亭县");
					area.setParentAreaID(401);
					area_Datas.add(area);

					area = new Area();
					area.setIdentifier(276);
					area.setAreaName("迁西县");
					area.setParentAreaID(401);
					area_Datas.add(area);

					area = new Area();
					area.setIdentifier(277);
					area.setAreaName("玉田县");
					area.setParentAreaID(401);
					area_Datas.add(area);

					area = new Area();
					area.setIdentifier(278);
					area.setAreaName("唐海县");
					area.setParentAreaID(401);
					area_Datas.add(area);

					area = new Area();
					area.setIdentifier(406);
					area.setAreaName("南堡开发区");
					area.setParentAreaID(401);
					area_Datas.add(area);

					area = new Area();
					area.setIdentifier(640);
					area.setAreaName("芦台开发区");
					area.setParentAreaID(401);
					area_Datas.add(area);

					area = new Area();
					area.setIdentifier(641);
					area.setAreaName("汉沽管理区");
					area.setParentAreaID(401);
					area_Datas.add(area);

					area = new Area();
					area.setIdentifier(642);
					area.setAreaName("高新开发区");
					area.setParentAreaID(401);
					area_Datas.add(area);

					area = new Area();
					area.setIdentifier(643);
					area.setAreaName("海港开发区");
					area.setParentAreaID(401);
					area_Datas.add(area);

					area = new Area();
					area.setIdentifier(644);
					area.setAreaName("曹妃甸工业区");
					area.setParentAreaID(401);
					area_Datas.add(area);

					area = new Area();
					area.setIdentifier(645);
					area.setAreaName("南湖生态园");
					area.setParentAreaID(401);
					area_Datas.add(area);

					// Runs after all 22 records are added, so areaList ends with 22 names whose
					// indexes match area_Datas.
					for (int i = 0; i < area_Datas.size(); i++) {
						areaList.add(area_Datas.get(i).getAreaName());
					}

					// Sent only after both lists are full, so a handler reacting to what = 3 sees
					// complete data.
					Message msg = new Message();
					msg.what = MSG_Area_READY;
					mHandler.sendMessage(msg);

				} catch (Exception e) {
					// Any exception only ends the thread after printing. The lists may then be
					// partly filled and no message is sent.
					e.printStackTrace();
				}

			};
		}.start();
	}
}
