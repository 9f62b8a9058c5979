/*
 * Builds a fixed table of three link categories on a background thread started by the constructor.
 * Each entry pairs an identifier with a label. The labels are then copied, in the same order, into
 * a string list, and a message with what set to 3 is posted to the supplied handler. Callers
 * should read either list only after that message arrives, because before then the lists may be
 * partly filled.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.DictLinkClass;

import java.util.ArrayList;
import java.util.List;

public class Task_GetDictLinkClass {

	private List<DictLinkClass> dictLinkClass_Datas = new ArrayList<DictLinkClass>();

	private List<String> dictDictLinkClassList = new ArrayList<String>();

	private Handler mHandler;

	private Context mContext;

	/**
	 * The ready code 3 is the same value the other dictionary tasks here post, so a handler shared
	 * between them cannot tell them apart by what alone.
	 */
	private final int MSG_DictLinkClass_READY = 3;

	public Task_GetDictLinkClass(final Handler mHandler, final Context mContext) {
		this.mHandler = mHandler;
		this.mContext = mContext;
		new Thread() {
			public void run() {
				try {
					DictLinkClass data = new DictLinkClass();
					data.setIdentifier(1);
					data.setDictLinkClass("协会友情链接");
					dictLinkClass_Datas.add(data);

					data = new DictLinkClass();
					data.setIdentifier(2);
					data.setDictLinkClass("政府机构友情链接");
					dictLinkClass_Datas.add(data);

					data = new DictLinkClass();
					data.setIdentifier(3);
					data.setDictLinkClass("杂志社友情链接");
					dictLinkClass_Datas.add(data);

					// Copying by index keeps label i aligned with entry i, so picker position 1
					// maps back to entry 1, identifier 2.
					for (int i = 0; i < dictLinkClass_Datas.size(); i++) {
						dictDictLinkClassList.add(dictLinkClass_Datas.get(i)
								.getDictLinkClass());
					}
					Message msg = new Message();
					msg.what = MSG_DictLinkClass_READY;
					mHandler.sendMessage(msg);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();
	}

	public List<String> getDictLinkClassList() {
		return dictDictLinkClassList;
	}

	public void setDictDictLinkClassList(List<String> dictDictLinkClassList) {
		this.dictDictLinkClassList = dictDictLinkClassList;
	}

	public List<DictLinkClass> getDictLinkClass_Datas() {
		return dictLinkClass_Datas;
	}

	public void setDictLinkClass_Datas(List<DictLinkClass> dictLinkClass_Datas) {
		this.dictLinkClass_Datas = dictLinkClass_Datas;
	}
}
