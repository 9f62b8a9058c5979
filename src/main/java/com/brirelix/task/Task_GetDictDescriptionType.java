/*
 * Produces a fixed list of five description types on a background thread and notifies the given
 * Handler with what 0x3 once both lists are filled. Because the constructor starts the thread,
 * loading runs immediately. The worker adds entities with identifiers 1 to 5, then mirrors their
 * names in the same order into the string list, then sends the message. Callers should treat the
 * lists as ready only after that message.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.DictDescriptionType;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取说明类型信息
 *
 * 说明：使用构造函数在新线程中加载数据，获取说明类型，通过Handler发送消息
 */

public class Task_GetDictDescriptionType {
    //存放DictDescriptionType数据
    private List<DictDescriptionType> dictDescriptionType_Datas= new ArrayList<>();
    /**
     * Position i holds the name of identifier i + 1; for example, position 0 is 服务指南, which has
     * identifier 1.
     */
    private List<String> dictDictDescriptionTypeList =new ArrayList<>();
    /**
     * Uses the same value as the other dictionary tasks, so what alone does not say which list is
     * ready.
     */
    private final int MSG_DictDescriptionType_READY = 0x3;
    private Handler mHandler;
    private Context mContext;
    //构造函数，传入Handler参数
    public Task_GetDictDescriptionType(Handler mHandler, Context mContext) {
        this.mHandler=mHandler;
        this.mContext=mContext;
        new Thread(){
            @Override
            public void run() {
                try {
                    DictDescriptionType dictDescriptionType = new DictDescriptionType();
                    dictDescriptionType.setIdentifier(1);
                    dictDescriptionType.setDictDescriptionType("服务指南");
                    dictDescriptionType_Datas.add(dictDescriptionType);

                    dictDescriptionType = new DictDescriptionType();
                    dictDescriptionType.setIdentifier(2);
                    dictDescriptionType.setDictDescriptionType("征求意见");
                    dictDescriptionType_Datas.add(dictDescriptionType);

                    dictDescriptionType = new DictDescriptionType();
                    dictDescriptionType.setIdentifier(3);
                    dictDescriptionType.setDictDescriptionType("办事流程");
                    dictDescriptionType_Datas.add(dictDescriptionType);

                    dictDescriptionType = new DictDescriptionType();
                    dictDescriptionType.setIdentifier(4);
                    dictDescriptionType.setDictDescriptionType("政策解读");
                    dictDescriptionType_Datas.add(dictDescriptionType);

                    dictDescriptionType = new DictDescriptionType();
                    dictDescriptionType.setIdentifier(5);
                    dictDescriptionType.setDictDescriptionType("公众参与");
                    dictDescriptionType_Datas.add(dictDescriptionType);

                    // Builds names from the finished entity list; with five entries, the string
                    // list ends with size 5 in insertion order.
                    for(int i=0;i<dictDescriptionType_Datas.size();i++){
                        dictDictDescriptionTypeList.add(dictDescriptionType_Datas.get(i).getDictDescriptionType());
                    }

                    //发送消息，通知View数据已加载完成
                    Message msg = new Message();
                    msg.what = MSG_DictDescriptionType_READY;
                    // Reached only when no earlier step threw, so receiving this message means
                    // both lists were completely filled.
                    mHandler.sendMessage(msg);

                }catch (Exception e){
                    // Exceptions, including a null handler at sendMessage, are printed and
                    // swallowed; no message follows.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Returns the list itself rather than a copy, so changes the caller makes are visible through
     * this object.
     */
    public List<String> getDictDescriptionTypeList() {
        return dictDictDescriptionTypeList;
    }

    public void setDictDictDescriptionTypeList(List<String> dictDictDescriptionTypeList) {
        this.dictDictDescriptionTypeList = dictDictDescriptionTypeList;
    }

    /**
     * Returns the live entity list, which may still be filling until the ready message has
     * arrived.
     */
    public List<DictDescriptionType> getDictDescriptionType_Datas() {
        return dictDescriptionType_Datas;
    }

    public void setDictDescriptionType_Datas(List<DictDescriptionType> dictDescriptionType_Datas) {
        this.dictDescriptionType_Datas = dictDescriptionType_Datas;
    }
}
