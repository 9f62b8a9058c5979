/*
 * Does the same as Task_GetBusiness, but with only the four records whose identifiers are 26 to
 * 29. A background thread started by the constructor fills business_Datas and businessList in
 * parallel order, then posts what = 5 to the Handler. The lists should be read only after that
 * message arrives.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.Business;

import java.util.ArrayList;
import java.util.List;

public class Task_GetBusinesss {
	// 消息消息常量
	private final int MSG_Business_READY = 5;

	// 通过构造器传进来的参数
	private Context mContext;
	private Handler mHandler;

	/**
	 * Written only by the worker thread, without locking.
	 */
	private List<Business> business_Datas = new ArrayList<Business>();
	private List<String> businessList = new ArrayList<String>();

	public List<String> getBusinessList() {
		return businessList;
	}

	public void setBusinessList(List<String> businessList) {
		this.businessList = businessList;
	}

	public List<Business> getBusiness_Datas() {
		return business_Datas;
	}

	public void setBusiness_Datas(List<Business> business_Datas) {
		this.business_Datas = business_Datas;
	}

	public Task_GetBusinesss(Handler handler, Context context) {
		this.mHandler = handler;
		this.mContext = context;
		new Thread() {
			public void run() {
				try {
					Business business = new Business();
					// The identifiers and names match the last four entries of Task_GetBusiness.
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

					// Leaves businessList with four names whose indexes match business_Datas.
					for (int i = 0; i < business_Datas.size(); i++) {
						businessList.add(business_Datas.get(i).getBusinessName());
					}

					// The value 5 is shared with Task_GetBusiness and Task_GetAreas, so a handler
					// serving them must tell them apart another way.
					Message msg = new Message();
					msg.what = MSG_Business_READY;
					mHandler.sendMessage(msg);

				} catch (Exception e) {
					e.printStackTrace();
				}

			};
		}.start();
	}
}
