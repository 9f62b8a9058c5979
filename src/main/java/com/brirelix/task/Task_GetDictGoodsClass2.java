/*
 * Builds a fixed list of three goods classes on a background thread and notifies a Handler once it
 * is done. The constructor starts the thread at once. The thread creates entities with identifiers
 * 1 to 3, appends their labels in the same order to a string list, and then posts message code 3.
 * Callers should read the getters after that message arrives.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.DictGoodsClass2;

import java.util.ArrayList;
import java.util.List;

public class Task_GetDictGoodsClass2 {
	private List<DictGoodsClass2> dictGoodsClass2_Datas = new ArrayList<DictGoodsClass2>();
	/**
	 * Kept in step with the entity list above, entry for entry.
	 */
	private List<String> dictDictGoodsClass2List = new ArrayList<String>();
	
    private Handler mHandler;
    private Context mContext;
    private final int MSG_DictGoodsClass2_READY = 3;
    
    public Task_GetDictGoodsClass2(final Handler mHandler,Context mContext) {
    	this.mHandler = mHandler;
        this.mContext = mContext;
        new Thread() {
    		public void run() {
    			try { 
    				DictGoodsClass2 m1 = new DictGoodsClass2();
    				m1.setIdentifier(1);
    				m1.setDictGoodsClass2("固体货物");
    				dictGoodsClass2_Datas.add(m1);
    				DictGoodsClass2 m2 = new DictGoodsClass2();
    				m2.setIdentifier(2);
    				m2.setDictGoodsClass2("液体货物");
    				dictGoodsClass2_Datas.add(m2);
    				DictGoodsClass2 m3 = new DictGoodsClass2();
    				m3.setIdentifier(3);
    				m3.setDictGoodsClass2("气体货物");
    				dictGoodsClass2_Datas.add(m3);
    				for (int i = 0; i < dictGoodsClass2_Datas.size(); i++) {
    					// An index taken from this label list maps to the entity at the same
    					// index, whose identifier is index + 1.
    					dictDictGoodsClass2List.add(dictGoodsClass2_Datas.get(i).getDictGoodsClass2());
    				}
					Message m = new Message(); 
					m.what = MSG_DictGoodsClass2_READY;
					mHandler.sendMessage(m);
    			}catch (Exception e) {
    				e.printStackTrace();
    				return;
    			}
    		}
        }.start();
    }

	public List<String> getDictGoodsClass2List() {
		return dictDictGoodsClass2List;
	}

	public void setDictDictGoodsClass2List(List<String> dictDictGoodsClass2List) {
		this.dictDictGoodsClass2List = dictDictGoodsClass2List;
	}

	/**
	 * Returns the list filled by the thread, not a copy.
	 */
	public List<DictGoodsClass2> getDictGoodsClass2_Datas() {
		return dictGoodsClass2_Datas;
	}

	public void setDictGoodsClass2_Datas(
			List<DictGoodsClass2> dictGoodsClass2_Datas) {
		this.dictGoodsClass2_Datas = dictGoodsClass2_Datas;
	}
    
    
}
