/*
 * Builds three express types on a background thread started by the constructor, copies their names
 * in order into a string list, and then sends what 0x3 to the given Handler. The lists are known
 * to be full only after that message arrives.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.DictExpressType;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取快递类型
 *
 * 说明：使用构造函数在新线程中加载数据，获取快递类型，通过Handler发送消息
 */

public class Task_GetDictExpressType {
    //存放DictExpressType数据
    private List<DictExpressType> dictExpressType_Datas= new ArrayList<>();
    /**
     * Finishes as [国内快递, 国际快递, 同城快递]; index i matches identifier i + 1.
     */
    private List<String> dictDictExpressTypeList =new ArrayList<>();
    /**
     * Uses the same 0x3 as the other dictionary tasks, so what alone does not identify this list.
     */
    private final int MSG_DictExpressType_READY = 0x3;
    private Handler mHandler;
    private Context mContext;
    //构造函数，传入Handler参数
    public Task_GetDictExpressType(Handler mHandler, Context mContext) {
        this.mHandler=mHandler;
        this.mContext=mContext;
        new Thread(){
            @Override
            public void run() {
                try {
                    DictExpressType dictExpressType = new DictExpressType();
                    dictExpressType.setIdentifier(1);
                    dictExpressType.setDictExpressType("国内快递");
                    dictExpressType_Datas.add(dictExpressType);

                    dictExpressType = new DictExpressType();
                    dictExpressType.setIdentifier(2);
                    dictExpressType.setDictExpressType("国际快递");
                    dictExpressType_Datas.add(dictExpressType);

                    dictExpressType = new DictExpressType();
                    dictExpressType.setIdentifier(3);
                    dictExpressType.setDictExpressType("同城快递");
                    dictExpressType_Datas.add(dictExpressType);

                    for(int i=0;i<dictExpressType_Datas.size();i++){
                        dictDictExpressTypeList.add(dictExpressType_Datas.get(i).getDictExpressType());
                    }

                    //发送消息，通知View数据已加载完成
                    Message msg = new Message();
                    msg.what = MSG_DictExpressType_READY;
                    // Sent only after both lists hold all three entries; an exception earlier
                    // skips it.
                    mHandler.sendMessage(msg);

                }catch (Exception e){
                    // The exception is printed and swallowed, and the handler gets no message from
                    // this instance.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Returns the live list, which may be empty or partial until the ready message has been
     * handled.
     */
    public List<String> getDictExpressTypeList() {
        return dictDictExpressTypeList;
    }

    public void setDictDictExpressTypeList(List<String> dictDictExpressTypeList) {
        this.dictDictExpressTypeList = dictDictExpressTypeList;
    }

    public List<DictExpressType> getDictExpressType_Datas() {
        return dictExpressType_Datas;
    }

    public void setDictExpressType_Datas(List<DictExpressType> dictExpressType_Datas) {
        this.dictExpressType_Datas = dictExpressType_Datas;
    }
}
