package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.DictFinaceType;

import java.util.ArrayList;
import java.util.List;

public class Task_GetDictFinaceType {
	private List<DictFinaceType> dictFinaceType_Datas = new ArrayList<DictFinaceType>();
	private List<String> dictDictFinaceTypeList = new ArrayList<String>();
	
    private Handler mHandler;
    private Context mContext;
    /**
     * This is the same code 3 that the other dictionary tasks post.
     */
    private final int MSG_DictFinaceType_READY = 3;
    
    public Task_GetDictFinaceType(final Handler mHandler,Context mContext) {
    	this.mHandler = mHandler;
        this.mContext = mContext;
        new Thread() {
    		public void run() {
    			try { 
    				DictFinaceType m1 = new DictFinaceType();
    				m1.setIdentifier(1);
    				m1.setDictFinaceType("车险");
    				dictFinaceType_Datas.add(m1);
    				DictFinaceType m2 = new DictFinaceType();
    				m2.setIdentifier(2);
    				m2.setDictFinaceType("仓单质押");
    				dictFinaceType_Datas.add(m2);
    				DictFinaceType m3 = new DictFinaceType();
    				m3.setIdentifier(3);
    				m3.setDictFinaceType("贷款");
    				dictFinaceType_Datas.add(m3);
    				DictFinaceType m4 = new DictFinaceType();
    				m4.setIdentifier(4);
    				m4.setDictFinaceType("货运险");
    				dictFinaceType_Datas.add(m4);
    				for (int i = 0; i < dictFinaceType_Datas.size(); i++) {
    					// Label index i matches entity index i, so a selected position converts
    					// back to identifier i + 1.
    					dictDictFinaceTypeList.add(dictFinaceType_Datas.get(i).getDictFinaceType());
    				}
					Message m = new Message(); 
					m.what = MSG_DictFinaceType_READY;
					mHandler.sendMessage(m);
    			}catch (Exception e) {
    				e.printStackTrace();
    				return;
    			}
    		}
        }.start();
    }

	public List<String> getDictFinaceTypeList() {
		return dictDictFinaceTypeList;
	}

	public void setDictDictFinaceTypeList(List<String> dictDictFinaceTypeList) {
		this.dictDictFinaceTypeList = dictDictFinaceTypeList;
	}

	/**
	 * Returns the same list the thread fills, not a snapshot.
	 */
	public List<DictFinaceType> getDictFinaceType_Datas() {
		return dictFinaceType_Datas;
	}

	public void setDictFinaceType_Datas(List<DictFinaceType> dictFinaceType_Datas) {
		this.dictFinaceType_Datas = dictFinaceType_Datas;
	}
    
    
}
