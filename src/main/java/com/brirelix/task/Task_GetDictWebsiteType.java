/*
 * Builds a fixed list of 25 store-category entries, with identifiers 1 through 25, on a worker
 * thread that the constructor starts. It then copies each entry's label into a parallel string
 * list in the same order, so index i of both lists describes the same category. When both lists
 * are filled, it sends the given handler a message whose what is 3. Callers should read the lists
 * through the getters only after that message arrives. The getters return the live lists, and the
 * setters swap the field references.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.DictWebsiteType;

import java.util.ArrayList;
import java.util.List;

public class Task_GetDictWebsiteType {

	/**
	 * Entries in insertion order: identifier n sits at index n-1, so identifier 3 is at index 2.
	 */
	private List<DictWebsiteType> dictWebsiteType_Datas = new ArrayList<>();
	private List<String> dictDictWebsiteTypeList = new ArrayList<>();
	private Handler mHandler;
	private Context mContext;
	/**
	 * Put into msg.what; the receiving handler checks for 3 to know that both lists are complete.
	 */
	private final int MSG_DictWebsiteType_READY = 3;

	public Task_GetDictWebsiteType(Handler mHandler, Context context) {
		this.mHandler = mHandler;
		mContext = context;
		// The work runs on a new thread so the constructor returns at once; until the ready
		// message, the lists may be empty or only partly filled.
		Thread myThread = new Thread() {
			@Override
			public void run() {
				try {

					// Each block creates a fresh object because the list stores references;
					// reusing one object would make every slot show the last values set.
					DictWebsiteType dictWebsiteType = new DictWebsiteType();
					dictWebsiteType.setIdentifier(1);
					dictWebsiteType.setDictWebsiteType("便利店");
					dictWebsiteType_Datas.add(dictWebsiteType);

					dictWebsiteType = new DictWebsiteType();
					dictWebsiteType.setIdentifier(2);
					dictWebsiteType.setDictWebsiteType("超市");
					dictWebsiteType_Datas.add(dictWebsiteType);

					dictWebsiteType = new DictWebsiteType();
					dictWebsiteType.setIdentifier(3);
					dictWebsiteType.setDictWebsiteType("礼品/饰品店");
					dictWebsiteType_Datas.add(dictWebsiteType);

					dictWebsiteType = new DictWebsiteType();
					dictWebsiteType.setIdentifier(4);
					dictWebsiteType.setDictWebsiteType("干洗店");
					dictWebsiteType_Datas.add(dictWebsiteType);

					dictWebsiteType = new DictWebsiteType();
					dictWebsiteType.setIdentifier(5);
					dictWebsiteType.setDictWebsiteType("水果店");
					dictWebsiteType_Datas.add(dictWebsiteType);

					dictWebsiteType = new DictWebsiteType();
					dictWebsiteType.setIdentifier(6);
					dictWebsiteType.setDictWebsiteType("蛋糕店");
					dictWebsiteType_Datas.add(dictWebsiteType);

					dictWebsiteType = new DictWebsiteType();
					dictWebsiteType.setIdentifier(7);
					dictWebsiteType.setDictWebsiteType("小吃店");
					dictWebsiteType_Datas.add(dictWebsiteType);

					dictWebsiteType = new DictWebsiteType();
					dictWebsiteType.setIdentifier(8);
					dictWebsiteType.setDictWebsiteType("婚庆/节日用品店");
					dictWebsiteType_Datas.add(dictWebsiteType);

					dictWebsiteType = new DictWebsiteType();
					dictWebsiteType.setIdentifier(9);
					dictWebsiteType.setDictWebsiteType("体育/文化用品店");
					dictWebsiteType_Datas.add(dictWebsiteType);

					dictWebsiteType = new DictWebsiteType();
					dictWebsiteType.setIdentifier(10);
					dictWebsiteType.setDictWebsiteType("烟酒零售店");
					dictWebsiteType_Datas.add(dictWebsiteType);

					dictWebsiteType = new DictWebsiteType();
					dictWebsiteType.setIdentifier(11);
					dictWebsiteType.setDictWebsiteType("小商品批发部");
					dictWebsiteType_Datas.add(dictWebsiteType);

					dictWebsiteType = new DictWebsiteType();
					dictWebsiteType.setIdentifier(12);
					dictWebsiteType.setDictWebsiteType("皮具护理/擦鞋吧");
					dictWebsiteType_Datas.add(dictWebsiteType);

					dictWebsiteType = new DictWebsiteType();
					dictWebsiteType.setIdentifier(13);
					dictWebsiteType.setDictWebsiteType("宠物用品店");
					dictWebsiteType_Datas.add(dictWebsiteType);

					dictWebsiteType = new DictWebsiteType();
					dictWebsiteType.setIdentifier(14);
					dictWebsiteType.setDictWebsiteType("宠物诊所");
					dictWebsiteType_Datas.add(dictWebsiteType);

					dictWebsiteType = new DictWebsiteType();
					dictWebsiteType.setIdentifier(15);
					dictWebsiteType.setDictWebsiteType("鲜花店");
					dictWebsiteType_Datas.add(dictWebsiteType);

					dictWebsiteType = new DictWebsiteType();
					dictWebsiteType.setIdentifier(16);
					dictWebsiteType.setDictWebsiteType("打印/复印店");
					dictWebsiteType_Datas.add(dictWebsiteType);

					dictWebsiteType = new DictWebsiteType();
					dictWebsiteType.setIdentifier(17);
					dictWebsiteType.setDictWebsiteType("药店/诊所");
					dictWebsiteType_Datas.add(dictWebsiteType);

					dictWebsiteType = new DictWebsiteType();
					dictWebsiteType.setIdentifier(18);
					dictWebsiteType.setDictWebsiteType("书店/报刊亭");
					dictWebsiteType_Datas.add(dictWebsiteType);

					dictWebsiteType = new DictWebsiteType();
					dictWebsiteType.setIdentifier(19);
					dictWebsiteType.setDictWebsiteType("开锁公司");
					dictWebsiteType_Datas.add(dictWebsiteType);

					dictWebsiteType = new DictWebsiteType();
					dictWebsiteType.setIdentifier(20);
					dictWebsiteType.setDictWebsiteType("旅行社");
					dictWebsiteType_Datas.add(dictWebsiteType);

					dictWebsiteType = new DictWebsiteType();
					dictWebsiteType.setIdentifier(21);
					dictWebsiteType.setDictWebsiteType("照相馆");
					dictWebsiteType_Datas.add(dictWebsiteType);

					dictWebsiteType = new DictWebsiteType();
					dictWebsiteType.setIdentifier(22);
					dictWebsiteType.setDictWebsiteType("美容美发店");
					dictWebsiteType_Datas.add(dictWebsiteType);

					dictWebsiteType = new DictWebsiteType();
					dictWebsiteType.setIdentifier(23);
					dictWebsiteType.setDictWebsiteType("美甲店");
					dictWebsiteType_Datas.add(dictWebsiteType);

					dictWebsiteType = new DictWebsiteType();
					dictWebsiteType.setIdentifier(24);
					dictWebsiteType.setDictWebsiteType("福利/体育彩票售票店");
					dictWebsiteType_Datas.add(dictWebsiteType);

					dictWebsiteType = new DictWebsiteType();
					dictWebsiteType.setIdentifier(25);
					dictWebsiteType.setDictWebsiteType("电脑/数码维修店");
					dictWebsiteType_Datas.add(dictWebsiteType);

					// Runs only after all entries exist, so the label list ends with 25 items that
					// line up index by index with the entries.
					for (int i = 0; i < dictWebsiteType_Datas.size(); i++) {
						dictDictWebsiteTypeList.add(dictWebsiteType_Datas.get(i).getDictWebsiteType());
					}

					Message msg = new Message();
					msg.what = MSG_DictWebsiteType_READY;
					mHandler.sendMessage(msg);
				} catch (Exception e) {

					// On any exception the trace is printed and no message is sent, so the handler
					// is never notified and the lists may stay partly filled.
					e.printStackTrace();
				}
			}
		};
		myThread.start();
	}

	/**
	 * Returns the list that the worker thread fills, so a read before the ready message can see
	 * fewer than 25 labels.
	 */
	public List<String> getDictWebsiteTypeList() {
		return dictDictWebsiteTypeList;
	}

	/**
	 * The worker thread reads this field on each add, so a list set before the thread finishes
	 * receives the remaining labels.
	 */
	public void setDictDictWebsiteTypeList(List<String> dictDictWebsiteTypeList) {
		this.dictDictWebsiteTypeList = dictDictWebsiteTypeList;
	}

	public List<DictWebsiteType> getDictWebsiteType_Datas() {
		return dictWebsiteType_Datas;
	}

	public void setDictWebsiteType_Datas(List<DictWebsiteType> dictWebsiteType_Datas) {
		this.dictWebsiteType_Datas = dictWebsiteType_Datas;
	}
}
