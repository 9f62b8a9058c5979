/*
 * Builds a fixed catalogue of 27 Business records on a background thread that the constructor
 * starts. It then copies each name into businessList in the same order and posts what = 5 to the
 * given Handler. Both lists are plain ArrayLists written by that thread without locking. Callers
 * should read them through the getters after the message arrives. The setters swap the list
 * objects the thread is still writing to, so replacing one early can split the data.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.Business;

import java.util.ArrayList;
import java.util.List;

public class Task_GetBusiness {
	// 消息消息常量
	private final int MSG_Business_READY = 5;

	// 通过构造器传进来的参数
	private Context mContext;
	/**
	 * Gets the ready message from the worker thread. The Handler runs it on its own looper thread.
	 */
	private Handler mHandler;

	/**
	 * Filled only by the worker thread, in creation order.
	 */
	private List<Business> business_Datas = new ArrayList<Business>();
	/**
	 * Parallel to business_Datas: entry i is the name of business_Datas.get(i).
	 */
	private List<String> businessList = new ArrayList<String>();

	/**
	 * Returns the live list, which is empty until the worker thread finishes.
	 */
	public List<String> getBusinessList() {
		return businessList;
	}

	/**
	 * The thread reads this field at each add, so replacing it mid-run sends later names into the
	 * new list.
	 */
	public void setBusinessList(List<String> businessList) {
		this.businessList = businessList;
	}

	/**
	 * Returns the live record list rather than a copy.
	 */
	public List<Business> getBusiness_Datas() {
		return business_Datas;
	}

	public void setBusiness_Datas(List<Business> business_Datas) {
		this.business_Datas = business_Datas;
	}

	/**
	 * Work begins as soon as the object exists. A null handler makes sendMessage throw inside the
	 * try, so the message is lost and only a stack trace is printed.
	 */
	public Task_GetBusiness(Handler handler, Context context) {
		this.mHandler = handler;
		this.mContext = context;
		new Thread() {
			public void run() {
				try {
					Business business = new Business();
					// Identifiers run 1 to 29 but skip 17 and 24, so an identifier cannot be used
					// as a list index. For example, index 16 holds identifier 18.
					business.setIdentifier(1);
					business.setBusinessName("仓储公司");
					business_Datas.add(business);

					business = new Business();
					business.setIdentifier(2);
					business.setBusinessName("陆运物流");
					business_Datas.add(business);

					business = new Business();
					business.setIdentifier(3);
					business.setBusinessName("快递公司");
					business_Datas.add(business);

					business = new Business();
					business.setIdentifier(4);
					business.setBusinessName("运输公司");
					business_Datas.add(business);

					business = new Business();
					business.setIdentifier(5);
					business.setBusinessName("配送中心");
					business_Datas.add(business);

					business = new Business();
					business.setIdentifier(6);
					business.setBusinessName("冷链物流");
					business_Datas.add(business);

					business = new Business();
					business.setIdentifier(7);
					business.setBusinessName("医药物流");
					business_Datas.add(business);

					business = new Business();
					business.setIdentifier(8);
					business.setBusinessName("港口物流");
					business_Datas.add(business);

					business = new Business();
					business.setIdentifier(9);
					business.setBusinessName("配货站点");
					business_Datas.add(business);

					business = new Business();
					business.setIdentifier(10);
					business.setBusinessName("车队");
					business_Datas.add(business);

					business = new Business();
					business.setIdentifier(11);
					business.setBusinessName("物流金融");
					business_Datas.add(business);

					business = new Business();
					business.setIdentifier(12);
					business.setBusinessName("发货企业");
					business_Datas.add(business);

					business = new Business();
					business.setIdentifier(13);
					business.setBusinessName("设备管理");
					business_Datas.add(business);

					business = new Business();
					business.setIdentifier(14);
					business.setBusinessName("其他物流");
					business_Datas.add(business);

					business = new Business();
					business.setIdentifier(15);
					business.setBusinessName("货运代理");
					business_Datas.add(business);

					business = new Business();
					business.setIdentifier(16);
					business.setBusinessName("末端网点");
					business_Datas.add(business);

					business = new Business();
					business.setIdentifier(18);
					business.setBusinessName("物流园区");
					business_Datas.add(business);

					business = new Business();
					business.setIdentifier(19);
					business.setBusinessName("加气站");
					business_Datas.add(business);

					business = new Business();
					business.setIdentifier(20);
					business.setBusinessName("加油站");
					business_Datas.add(business);

					business = new Business();
					business.setIdentifier(21);
					business.setBusinessName("汽车修理厂");
					business_Datas.add(business);

					business = new Business();
					business.setIdentifier(22);
					business.setBusinessName("政府机构");
					business_Datas.add(business);

					business = new Business();
					business.setIdentifier(23);
					business.setBusinessName("协会组织");
					business_Datas.add(business);

					business = new Business();
					// After identifier 23 the sequence jumps to 25, the second gap.
					business.setIdentifier(25);
					business.setBusinessName("特殊物流");
					business_Datas.add(business);

					business = new Business();
					business.setIdentifier(26);
					business.setBusinessName("个人车主");
					business_Datas.add(business);

					business = new Business();
					business.setIdentifier(27);
					business.setBusinessName("个人货主");
					business_Datas.add(business);

					business = new Business();
					business.setIdentifier(28);
					business.setBusinessName("个人仓库");
					business_Datas.add(business);

					business = new Business();
					business.setIdentifier(29);
					business.setBusinessName("其他");
					business_Datas.add(business);

					// Runs after all 27 records exist, so businessList ends with 27 names whose
					// indexes match business_Datas.
					for (int i = 0; i < business_Datas.size(); i++) {
						businessList.add(business_Datas.get(i).getBusinessName());
					}

					// Posted only after both lists are complete. Task_GetAreas also uses what = 5,
					// so a shared handler cannot tell these apart by what alone.
					Message msg = new Message();
					msg.what = MSG_Business_READY;
					mHandler.sendMessage(msg);

				} catch (Exception e) {
					// Any exception ends the thread after printing. The lists may then be partly
					// filled and no message is sent.
					e.printStackTrace();
				}

			};
		}.start();
	}
}
