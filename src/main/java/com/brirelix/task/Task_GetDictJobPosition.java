/*
 * Builds a fixed dictionary of 11 job positions on a background thread and posts a message with
 * what 3 to the given Handler when it is done. The worker fills the entry list with identifiers 1
 * to 11, then copies the labels in order into an index-aligned string list. The getters return
 * these live lists, which are complete only once the message arrives.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.DictJobPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * Title: 加载用户职位字典
 */
public class Task_GetDictJobPosition {
	private Context mContext;
	private Handler mHandler;
	private List<DictJobPosition> dictJobPosition_Datas = new ArrayList<DictJobPosition>();
	private List<String> dictDictJobPositionList = new ArrayList<String>();
	/**
	 * Same what value as the goods-category loader, so the message alone does not say which
	 * dictionary finished.
	 */
	private final int MSG_DictJobPosition_READY = 3;
	
	public Task_GetDictJobPosition(final Handler handler,Context context){
		this.mHandler = handler;
		this.mContext = context;
		
		new Thread(){
		public void run(){
			try{
				DictJobPosition d_01 = new DictJobPosition();d_01.setIdentifier(1);d_01.setDictJobPosition("职员");
				dictJobPosition_Datas.add(d_01);
				DictJobPosition d_02 = new DictJobPosition();d_02.setIdentifier(2);d_02.setDictJobPosition("经理");
				dictJobPosition_Datas.add(d_02);
				DictJobPosition d_03 = new DictJobPosition();d_03.setIdentifier(3);d_03.setDictJobPosition("总经理");
				dictJobPosition_Datas.add(d_03);
				DictJobPosition d_04 = new DictJobPosition();d_04.setIdentifier(4);d_04.setDictJobPosition("副总经理");
				dictJobPosition_Datas.add(d_04);
				DictJobPosition d_05 = new DictJobPosition();d_05.setIdentifier(5);d_05.setDictJobPosition("董事长");
				dictJobPosition_Datas.add(d_05);
				DictJobPosition d_06 = new DictJobPosition();d_06.setIdentifier(6);d_06.setDictJobPosition("部长");
				dictJobPosition_Datas.add(d_06);
				DictJobPosition d_07 = new DictJobPosition();d_07.setIdentifier(7);d_07.setDictJobPosition("副部长");
				dictJobPosition_Datas.add(d_07);
				DictJobPosition d_08 = new DictJobPosition();d_08.setIdentifier(8);d_08.setDictJobPosition("主任");
				dictJobPosition_Datas.add(d_08);
				DictJobPosition d_09 = new DictJobPosition();d_09.setIdentifier(9);d_09.setDictJobPosition("副主任");
				dictJobPosition_Datas.add(d_09);
				DictJobPosition d_10 = new DictJobPosition();d_10.setIdentifier(10);d_10.setDictJobPosition("司机");
				dictJobPosition_Datas.add(d_10);
				DictJobPosition d_11 = new DictJobPosition();d_11.setIdentifier(11);d_11.setDictJobPosition("队长");
				dictJobPosition_Datas.add(d_11);
				
				// Label at index i belongs to the entry with identifier i + 1, so index 0 maps to
				// identifier 1 and index 10 to identifier 11.
				for(int i=0;i<dictJobPosition_Datas.size();i++){
					dictDictJobPositionList.add(dictJobPosition_Datas.get(i).getDictJobPosition());
				}
				Message msg = new Message();
				msg.what = MSG_DictJobPosition_READY;
				// Posted only after both lists hold 11 items; if an exception is thrown earlier,
				// the caller gets no message because the catch only prints it.
				handler.sendMessage(msg);
			}catch(Exception e){
				e.printStackTrace();
			}
		}
		}.start();

	}
	
	/**
	 * Returns the list the worker writes into, not a copy, so it may be incomplete before the
	 * ready message.
	 */
	public List<String> getDictJobPositionList() {
		return dictDictJobPositionList;
	}
	/**
	 * Replacing only this list can leave it out of step with the entry list, breaking the
	 * index-plus-one mapping.
	 */
	public void setDictDictJobPositionList(List<String> dictDictJobPositionList) {
		this.dictDictJobPositionList = dictDictJobPositionList;
	}
	public List<DictJobPosition> getDictJobPosition_Datas() {
		return dictJobPosition_Datas;
	}
	public void setDictJobPosition_Datas(List<DictJobPosition> dictJobPosition_Datas) {
		this.dictJobPosition_Datas = dictJobPosition_Datas;
	}
	
}
