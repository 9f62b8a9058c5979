/*
 * Builds a fixed lookup table of finance company types on a background thread and tells the caller
 * through an Android Handler when it is ready. The constructor starts the thread at once. The
 * thread fills the entity list with three entries, copies their labels into a string list in the
 * same order, and then posts message code 3. Callers should read the getters only after that
 * message arrives, because until then the lists may be partly filled.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.DictFinaceCompanyType;

import java.util.ArrayList;
import java.util.List;

public class Task_GetDictFinaceCompanyType {
	/**
	 * Index-aligned with the label list below: the label at position i belongs to the entity at
	 * position i.
	 */
	private List<DictFinaceCompanyType> dictFinaceCompanyType_Datas = new ArrayList<DictFinaceCompanyType>();
	private List<String> dictDictFinaceCompanyTypeList = new ArrayList<String>();
	
    private Handler mHandler;
    private Context mContext;
    /**
     * Each task class in this package posts the same code 3.
     */
    private final int MSG_DictFinaceCompanyType_READY = 3;
    
    public Task_GetDictFinaceCompanyType(final Handler mHandler,Context mContext) {
    	this.mHandler = mHandler;
        this.mContext = mContext;
        new Thread() {
    		public void run() {
    			try { 
    				DictFinaceCompanyType m1 = new DictFinaceCompanyType();
					m1.setIdentifier(1);
					m1.setDictFinaceCompanyType("银行");
					dictFinaceCompanyType_Datas.add(m1);
					DictFinaceCompanyType m2 = new DictFinaceCompanyType();
					m2.setIdentifier(2);
					m2.setDictFinaceCompanyType("保险公司");
					dictFinaceCompanyType_Datas.add(m2);
					DictFinaceCompanyType m3 = new DictFinaceCompanyType();
					m3.setIdentifier(3);
					m3.setDictFinaceCompanyType("代理公司");
					dictFinaceCompanyType_Datas.add(m3);
					for (int i = 0; i < dictFinaceCompanyType_Datas.size(); i++) {
						// The labels follow the order of the entity list, so a chosen label's
						// index also finds its entity (index 0 maps to identifier 1).
						dictDictFinaceCompanyTypeList.add(dictFinaceCompanyType_Datas.get(i).getDictFinaceCompanyType());
					}
					Message m = new Message(); 
					m.what = MSG_DictFinaceCompanyType_READY;
					mHandler.sendMessage(m);
    			}catch (Exception e) {
    				e.printStackTrace();
    				return;
    			}
    		}
        }.start();
    }

	/**
	 * Returns the live list rather than a copy, so changes made by the caller are seen by this
	 * object too.
	 */
	public List<String> getDictFinaceCompanyTypeList() {
		return dictDictFinaceCompanyTypeList;
	}

	public void setDictDictFinaceCompanyTypeList(
			List<String> dictDictFinaceCompanyTypeList) {
		this.dictDictFinaceCompanyTypeList = dictDictFinaceCompanyTypeList;
	}

	public List<DictFinaceCompanyType> getDictFinaceCompanyType_Datas() {
		return dictFinaceCompanyType_Datas;
	}

	public void setDictFinaceCompanyType_Datas(
			List<DictFinaceCompanyType> dictFinaceCompanyType_Datas) {
		this.dictFinaceCompanyType_Datas = dictFinaceCompanyType_Datas;
	}
    
    
}
