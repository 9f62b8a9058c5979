/*
 * Builds a fixed dictionary of 44 goods categories on a background thread and tells the caller's
 * Handler when it is done. The constructor starts the worker at once. The worker fills a list of
 * DictGoodsClass3 entries with identifiers 1 to 44, copies each entry's label in the same order
 * into a parallel list of strings, and then posts a message whose what is 3. Both lists are shared
 * between the worker and whoever calls the getters, so callers should read them after that message
 * arrives; before then they may be empty or only partly filled.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.DictGoodsClass3;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: 加载商品大类字典
 */
public class Task_GetDictGoodsClass3{
	private Context mContext;
	private Handler mHandler;
	/**
	 * Entries are kept in insertion order, and the identifiers run from 1 to 44 with no gaps, so
	 * the entry at index i has identifier i + 1.
	 */
	private List<DictGoodsClass3> dictGoodsClass3_Datas = new ArrayList<DictGoodsClass3>();
	/**
	 * Holds labels only, kept index-aligned with the entry list so a position picked from this
	 * list maps back to an entry; for example, position 4 gives the entry with identifier 5.
	 */
	private List<String> dictDictGoodsClass3List = new ArrayList<String>();
	/**
	 * Value placed in Message.what once both lists are complete; the job-position loader posts the
	 * same value 3.
	 */
	private final int MSG_DictGoodsClass3_READY = 3;
	
	/**
	 * Returns before any data exists. The worker posts to the handler argument, not the stored
	 * field, and its message is handled on the thread that owns that Handler's Looper.
	 */
	public Task_GetDictGoodsClass3(final Handler handler,Context context){
		this.mHandler = handler;
		this.mContext = context;

		// Anonymous Thread subclass whose run method does all the loading. It writes through the
		// outer fields each time, so replacing a list through a setter while the thread runs
		// changes which list receives the later entries.
		new Thread(){
		public void run(){
			try{
				// Each entry is built the same way: identifier, then label, then append. Keeping
				// the identifiers consecutive and in order is what makes the index-plus-one
				// mapping hold.
				DictGoodsClass3 d_1 = new DictGoodsClass3();d_1.setIdentifier(1);d_1.setDictGoodsClass3("原材料");
				dictGoodsClass3_Datas.add(d_1);

				DictGoodsClass3 d_2 = new DictGoodsClass3();d_2.setIdentifier(2);d_2.setDictGoodsClass3("配件");
				dictGoodsClass3_Datas.add(d_2);

				DictGoodsClass3 d_3 = new DictGoodsClass3();d_3.setIdentifier(3);d_3.setDictGoodsClass3("铸件");
				dictGoodsClass3_Datas.add(d_3);

				DictGoodsClass3 d_4 = new DictGoodsClass3();d_4.setIdentifier(4);d_4.setDictGoodsClass3("矿产");
				dictGoodsClass3_Datas.add(d_4);

				DictGoodsClass3 d_5 = new DictGoodsClass3();d_5.setIdentifier(5);d_5.setDictGoodsClass3("机械设备");
				dictGoodsClass3_Datas.add(d_5);

				DictGoodsClass3 d_6 = new DictGoodsClass3();d_6.setIdentifier(6);d_6.setDictGoodsClass3("仪表仪器");
				dictGoodsClass3_Datas.add(d_6);

				DictGoodsClass3 d_7 = new DictGoodsClass3();d_7.setIdentifier(7);d_7.setDictGoodsClass3("钢铁");
				dictGoodsClass3_Datas.add(d_7);

				DictGoodsClass3 d_8 = new DictGoodsClass3();d_8.setIdentifier(8);d_8.setDictGoodsClass3("木材");
				dictGoodsClass3_Datas.add(d_8);

				DictGoodsClass3 d_9 = new DictGoodsClass3();d_9.setIdentifier(9);d_9.setDictGoodsClass3("电器");
				dictGoodsClass3_Datas.add(d_9);

				DictGoodsClass3 d_10 = new DictGoodsClass3();d_10.setIdentifier(10);d_10.setDictGoodsClass3("家俱");
				dictGoodsClass3_Datas.add(d_10);

				DictGoodsClass3 d_11 = new DictGoodsClass3();d_11.setIdentifier(11);d_11.setDictGoodsClass3("建材");
				dictGoodsClass3_Datas.add(d_11);

				DictGoodsClass3 d_12 = new DictGoodsClass3();d_12.setIdentifier(12);d_12.setDictGoodsClass3("医药");
				dictGoodsClass3_Datas.add(d_12);

				DictGoodsClass3 d_13 = new DictGoodsClass3();d_13.setIdentifier(13);d_13.setDictGoodsClass3("粮食");
				dictGoodsClass3_Datas.add(d_13);

				DictGoodsClass3 d_14 = new DictGoodsClass3();d_14.setIdentifier(14);d_14.setDictGoodsClass3("蔬菜");
				dictGoodsClass3_Datas.add(d_14);

				DictGoodsClass3 d_15 = new DictGoodsClass3();d_15.setIdentifier(15);d_15.setDictGoodsClass3("水果");
				dictGoodsClass3_Datas.add(d_15);

				DictGoodsClass3 d_16 = new DictGoodsClass3();d_16.setIdentifier(16);d_16.setDictGoodsClass3("饮料");
				dictGoodsClass3_Datas.add(d_16);

				DictGoodsClass3 d_17 = new DictGoodsClass3();d_17.setIdentifier(17);d_17.setDictGoodsClass3("白酒");
				dictGoodsClass3_Datas.add(d_17);

				DictGoodsClass3 d_18 = new DictGoodsClass3();d_18.setIdentifier(18);d_18.setDictGoodsClass3("啤酒");
				dictGoodsClass3_Datas.add(d_18);

				DictGoodsClass3 d_19 = new DictGoodsClass3();d_19.setIdentifier(19);d_19.setDictGoodsClass3("茶叶");
				dictGoodsClass3_Datas.add(d_19);

				DictGoodsClass3 d_20 = new DictGoodsClass3();d_20.setIdentifier(20);d_20.setDictGoodsClass3("牲畜");
				dictGoodsClass3_Datas.add(d_20);

				DictGoodsClass3 d_21 = new DictGoodsClass3();d_21.setIdentifier(21);d_21.setDictGoodsClass3("牧产品");
				dictGoodsClass3_Datas.add(d_21);

				DictGoodsClass3 d_22 = new DictGoodsClass3();d_22.setIdentifier(22);d_22.setDictGoodsClass3("海鲜水产");
				dictGoodsClass3_Datas.add(d_22);

				DictGoodsClass3 d_23 = new DictGoodsClass3();d_23.setIdentifier(23);d_23.setDictGoodsClass3("肉禽蛋类");
				dictGoodsClass3_Datas.add(d_23);

				DictGoodsClass3 d_24 = new DictGoodsClass3();d_24.setIdentifier(24);d_24.setDictGoodsClass3("粮油副食");
				dictGoodsClass3_Datas.add(d_24);

				DictGoodsClass3 d_25 = new DictGoodsClass3();d_25.setIdentifier(25);d_25.setDictGoodsClass3("服装鞋帽");
				dictGoodsClass3_Datas.add(d_25);

				DictGoodsClass3 d_26 = new DictGoodsClass3();d_26.setIdentifier(26);d_26.setDictGoodsClass3("日用百货");
				dictGoodsClass3_Datas.add(d_26);

				DictGoodsClass3 d_27 = new DictGoodsClass3();d_27.setIdentifier(27);d_27.setDictGoodsClass3("快销产品");
				dictGoodsClass3_Datas.add(d_27);
				
				DictGoodsClass3 d_28 = new DictGoodsClass3();d_28.setIdentifier(28);d_28.setDictGoodsClass3("美容护肤");
				dictGoodsClass3_Datas.add(d_28);

				DictGoodsClass3 d_29 = new DictGoodsClass3();d_29.setIdentifier(29);d_29.setDictGoodsClass3("鲜花花束");
				dictGoodsClass3_Datas.add(d_29);

				DictGoodsClass3 d_30 = new DictGoodsClass3();d_30.setIdentifier(30);d_30.setDictGoodsClass3("医疗器械");
				dictGoodsClass3_Datas.add(d_30);

				DictGoodsClass3 d_31 = new DictGoodsClass3();d_31.setIdentifier(31);d_31.setDictGoodsClass3("婚庆用品");
				dictGoodsClass3_Datas.add(d_31);

				DictGoodsClass3 d_32 = new DictGoodsClass3();d_32.setIdentifier(32);d_32.setDictGoodsClass3("家居家纺");
				dictGoodsClass3_Datas.add(d_32);

				DictGoodsClass3 d_33 = new DictGoodsClass3();d_33.setIdentifier(33);d_33.setDictGoodsClass3("孕婴产品");
				dictGoodsClass3_Datas.add(d_33);

				DictGoodsClass3 d_34 = new DictGoodsClass3();d_34.setIdentifier(34);d_34.setDictGoodsClass3("文体用品");
				dictGoodsClass3_Datas.add(d_34);

				DictGoodsClass3 d_35 = new DictGoodsClass3();d_35.setIdentifier(35);d_35.setDictGoodsClass3("数码电子");
				dictGoodsClass3_Datas.add(d_35);

				DictGoodsClass3 d_36 = new DictGoodsClass3();d_36.setIdentifier(36);d_36.setDictGoodsClass3("通讯器材");
				dictGoodsClass3_Datas.add(d_36);
				
				

				DictGoodsClass3 d_37 = new DictGoodsClass3();d_37.setIdentifier(37);d_37.setDictGoodsClass3("化工产品");
				dictGoodsClass3_Datas.add(d_37);
				
				DictGoodsClass3 d_38 = new DictGoodsClass3();d_38.setIdentifier(38);d_38.setDictGoodsClass3("化肥农药");
				dictGoodsClass3_Datas.add(d_38);
				
				DictGoodsClass3 d_39 = new DictGoodsClass3();d_39.setIdentifier(39);d_39.setDictGoodsClass3("轻工产品");
				dictGoodsClass3_Datas.add(d_39);
				
				DictGoodsClass3 d_40 = new DictGoodsClass3();d_40.setIdentifier(40);d_40.setDictGoodsClass3("危险品");
				dictGoodsClass3_Datas.add(d_40);
				
				DictGoodsClass3 d_41 = new DictGoodsClass3();d_41.setIdentifier(41);d_41.setDictGoodsClass3("石油及制品");
				dictGoodsClass3_Datas.add(d_41);
				
				DictGoodsClass3 d_42 = new DictGoodsClass3();d_42.setIdentifier(42);d_42.setDictGoodsClass3("陶瓷卫浴");
				dictGoodsClass3_Datas.add(d_42);
				
				DictGoodsClass3 d_43 = new DictGoodsClass3();d_43.setIdentifier(43);d_43.setDictGoodsClass3("易燃易爆品");
				dictGoodsClass3_Datas.add(d_43);
				
				DictGoodsClass3 d_44 = new DictGoodsClass3();d_44.setIdentifier(44);d_44.setDictGoodsClass3("保温货物");
				dictGoodsClass3_Datas.add(d_44);


				
				
				// Runs only after all 44 entries are added, so the label list ends up with 44
				// strings in the same order as the entries.
				for(int i=0;i<dictGoodsClass3_Datas.size();i++){
					dictDictGoodsClass3List.add(dictGoodsClass3_Datas.get(i).getDictGoodsClass3());
				}
				// Sent last, after both lists are full; if anything earlier throws, the catch
				// skips this step and no ready message is posted.
				Message msg = new Message();
				msg.what = MSG_DictGoodsClass3_READY;
				handler.sendMessage(msg);
			}catch(Exception e){
				// Failures are only printed: the caller receives no message, and the lists keep
				// whatever was added before the exception.
				e.printStackTrace();
			}
		}
		}.start();

	}
	
	/**
	 * Returns the same list the worker fills, not a copy, so it is complete only after the ready
	 * message.
	 */
	public List<String> getDictGoodsClass3List() {
		return dictDictGoodsClass3List;
	}
	/**
	 * Replaces the label list without touching the entry list, so afterwards the two lists are no
	 * longer guaranteed to line up by index.
	 */
	public void setDictDictGoodsClass3List(List<String> dictDictGoodsClass3List) {
		this.dictDictGoodsClass3List = dictDictGoodsClass3List;
	}
	/**
	 * Returns the worker's entry list itself; an entry can be found by identifier at index
	 * identifier minus one, for example identifier 7 at index 6.
	 */
	public List<DictGoodsClass3> getDictGoodsClass3_Datas() {
		return dictGoodsClass3_Datas;
	}
	public void setDictGoodsClass3_Datas(List<DictGoodsClass3> dictGoodsClass3_Datas) {
		this.dictGoodsClass3_Datas = dictGoodsClass3_Datas;
	}
	

}
