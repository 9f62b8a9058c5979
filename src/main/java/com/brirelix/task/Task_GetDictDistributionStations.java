/*
 * Fills a two-entry list of distribution options on a background thread started by the
 * constructor. It copies their names in order into a string list, then sends what 0x3 to the
 * supplied Handler. Both lists are written on the worker thread, so they are complete only once
 * that message has been handled.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.DictDistributionStations;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取配送方式信息
 *
 * 说明：使用构造函数在新线程中加载数据，获取配送方式，通过Handler发送消息
 */

public class Task_GetDictDistributionStations {
    //存放DictDistributionStations数据
    private List<DictDistributionStations> dictDistributionStations_Datas= new ArrayList<>();
    /**
     * Ends as [整单, 零担]; index 0 maps to identifier 1 and index 1 to identifier 2.
     */
    private List<String> dictDictDistributionStationsList =new ArrayList<>();
    /**
     * Uses the same 0x3 as the other dictionary tasks, so the receiver cannot tell from what alone
     * which list is ready.
     */
    private final int MSG_DictDistributionStations_READY = 0x3;
    private Handler mHandler;
    private Context mContext;
    //构造函数，传入Handler参数
    public Task_GetDictDistributionStations(Handler mHandler, Context mContext) {
        this.mHandler=mHandler;
        this.mContext=mContext;
        new Thread(){
            @Override
            public void run() {
                try {
                    DictDistributionStations dictDistributionStations = new DictDistributionStations();
                    dictDistributionStations.setIdentifier(1);
                    dictDistributionStations.setDictDistributionStations("整单");
                    dictDistributionStations_Datas.add(dictDistributionStations);

                    dictDistributionStations = new DictDistributionStations();
                    dictDistributionStations.setIdentifier(2);
                    dictDistributionStations.setDictDistributionStations("零担");
                    dictDistributionStations_Datas.add(dictDistributionStations);

                    for(int i=0;i<dictDistributionStations_Datas.size();i++){
                        dictDictDistributionStationsList.add(dictDistributionStations_Datas.get(i).getDictDistributionStations());
                    }

                    //发送消息，通知View数据已加载完成
                    Message msg = new Message();
                    msg.what = MSG_DictDistributionStations_READY;
                    // Sent last, after both entries and their names are stored; if anything above
                    // throws, the catch prints it and no message is sent.
                    mHandler.sendMessage(msg);

                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Returns the live list; read it from the handler after 0x3, not right after construction,
     * when it may still be empty.
     */
    public List<String> getDictDistributionStationsList() {
        return dictDictDistributionStationsList;
    }

    public void setDictDictDistributionStationsList(List<String> dictDictDistributionStationsList) {
        this.dictDictDistributionStationsList = dictDictDistributionStationsList;
    }

    /**
     * Returns the entity list itself, whose identifiers 1 and 2 line up with positions 0 and 1 of
     * the string list.
     */
    public List<DictDistributionStations> getdictDistributionStations_Datas() {
        return dictDistributionStations_Datas;
    }

    public void setdictDistributionStations_Datas(List<DictDistributionStations> dictDistributionStations_Datas) {
        this.dictDistributionStations_Datas = dictDistributionStations_Datas;
    }
}
