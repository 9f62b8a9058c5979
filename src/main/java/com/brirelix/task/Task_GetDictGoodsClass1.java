/*
 * Builds the fixed list of eight top-level goods classes on a background thread and reports
 * completion through a Handler. The constructor starts the thread immediately. The thread creates
 * entities with identifiers 1 to 8, copies each label into a string list in the same order, and
 * then sends message code 3. A caller that registers the handler and waits for that message before
 * calling the getters sees both full lists. A caller that reads the getters earlier may find them
 * partly filled.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.DictGoodsClass1;

import java.util.ArrayList;
import java.util.List;

public class Task_GetDictGoodsClass1 {
	/**
	 * Parallel to the label list: position i in each refers to the same class.
	 */
	private List<DictGoodsClass1> dictGoodsClass1_Datas = new ArrayList<DictGoodsClass1>();
	private List<String> dictDictGoodsClass1List = new ArrayList<String>();
	
    private Handler mHandler;
    private Context mContext;
    /**
     * The other dictionary task classes in this package also use the value 3, so one handler
     * receives the same code from each of them.
     */
    private final int MSG_DictGoodsClass1_READY = 3;
    
    public Task_GetDictGoodsClass1(final Handler mHandler,Context mContext) {
    	this.mHandler = mHandler;
        this.mContext = mContext;
        new Thread() {
    		public void run() {
    			try { 
    				DictGoodsClass1 m1 = new DictGoodsClass1();
    				m1.setIdentifier(1);
    				m1.setDictGoodsClass1("不限");
    				dictGoodsClass1_Datas.add(m1);
    				DictGoodsClass1 m2 = new DictGoodsClass1();
    				m2.setIdentifier(2);
    				m2.setDictGoodsClass1("普通货物");
    				dictGoodsClass1_Datas.add(m2);
    				DictGoodsClass1 m3 = new DictGoodsClass1();
    				m3.setIdentifier(3);
    				m3.setDictGoodsClass1("大件货物");
    				dictGoodsClass1_Datas.add(m3);
    				DictGoodsClass1 m4 = new DictGoodsClass1();
    				m4.setIdentifier(4);
    				m4.setDictGoodsClass1("鲜活易腐");
    				dictGoodsClass1_Datas.add(m4);
    				DictGoodsClass1 m5 = new DictGoodsClass1();
    				m5.setIdentifier(5);
    				m5.setDictGoodsClass1("危险货物");
    				dictGoodsClass1_Datas.add(m5);
    				DictGoodsClass1 m6 = new DictGoodsClass1();
    				m6.setIdentifier(6);
    				m6.setDictGoodsClass1("贵重货物");
    				dictGoodsClass1_Datas.add(m6);
    				DictGoodsClass1 m7 = new DictGoodsClass1();
    				m7.setIdentifier(7);
    				m7.setDictGoodsClass1("保温冷藏");
    				dictGoodsClass1_Datas.add(m7);
    				DictGoodsClass1 m8 = new DictGoodsClass1();
    				m8.setIdentifier(8);
    				m8.setDictGoodsClass1("搬家货物");
    				dictGoodsClass1_Datas.add(m8);
    				// 大类码表；1不限；2普通货物；3大件货物；4鲜活易腐；5危险货物；6贵重货物；7保温冷藏；8搬家货物；

    				for (int i = 0; i < dictGoodsClass1_Datas.size(); i++) {
    					// Because the order is kept, position 0 is the first entry (identifier 1)
    					// and position 7 is identifier 8.
    					dictDictGoodsClass1List.add(dictGoodsClass1_Datas.get(i).getDictGoodsClass1());
    				}
					Message m = new Message(); 
					m.what = MSG_DictGoodsClass1_READY;
					mHandler.sendMessage(m);
    			}catch (Exception e) {
    				e.printStackTrace();
    				return;
    			}
    		}
        }.start();
    }

	/**
	 * Returns the live list, so adding or removing items here also changes what this task holds.
	 */
	public List<String> getDictGoodsClass1List() {
		return dictDictGoodsClass1List;
	}

	public void setDictDictGoodsClass1List(List<String> dictDictGoodsClass1List) {
		this.dictDictGoodsClass1List = dictDictGoodsClass1List;
	}

	public List<DictGoodsClass1> getDictGoodsClass1_Datas() {
		return dictGoodsClass1_Datas;
	}

	public void setDictGoodsClass1_Datas(
			List<DictGoodsClass1> dictGoodsClass1_Datas) {
		this.dictGoodsClass1_Datas = dictGoodsClass1_Datas;
	}
    
    
}
