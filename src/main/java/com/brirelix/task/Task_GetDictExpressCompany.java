/*
 * Loads a fixed list of twenty-one express companies on a background thread that the constructor
 * starts. It then copies each name in order into a parallel string list and posts what 0x3 to the
 * supplied Handler. The entity list pairs each name with an identifier from 1 to 21 in insertion
 * order, so list position and identifier differ by one. Two entries are options rather than
 * companies: identifier 4 is 不限 and identifier 21 is 其他快递. Because both lists are filled off the
 * calling thread, the getters should be used only after the handler receives the message.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.DictExpressCompany;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取快递公司信息
 *
 * 说明：使用构造函数在新线程中加载数据，获取快递公司，通过Handler发送消息
 */

public class Task_GetDictExpressCompany {
    //存放DictExpressCompany数据
    private List<DictExpressCompany> dictExpressCompany_Datas= new ArrayList<>();
    /**
     * Parallel to the entity list: position 3 holds 不限, the entry for identifier 4, so adding one
     * to a selection index from this list gives the identifier.
     */
    private List<String> dictDictExpressCompanyList =new ArrayList<>();
    /**
     * Uses the same 0x3 as the other dictionary tasks, so a handler shared between them needs more
     * than what to know which list finished.
     */
    private final int MSG_DictExpressCompany_READY = 0x3;
    private Handler mHandler;
    private Context mContext;
    //构造函数，传入Handler参数
    public Task_GetDictExpressCompany(Handler mHandler, Context mContext) {
        this.mHandler=mHandler;
        this.mContext=mContext;
        // The run body reaches the list fields through the enclosing instance on each access, so
        // replacing a list with a setter while it runs sends the remaining entries into the
        // replacement.
        new Thread(){
            @Override
            public void run() {
                try {
                    DictExpressCompany dictExpressCompany = new DictExpressCompany();
                    dictExpressCompany.setIdentifier(1);
                    dictExpressCompany.setDictExpressCompany("圆通快递");
                    dictExpressCompany_Datas.add(dictExpressCompany);

                    dictExpressCompany = new DictExpressCompany();
                    dictExpressCompany.setIdentifier(2);
                    dictExpressCompany.setDictExpressCompany("中通快递");
                    dictExpressCompany_Datas.add(dictExpressCompany);

                    dictExpressCompany = new DictExpressCompany();
                    dictExpressCompany.setIdentifier(3);
                    dictExpressCompany.setDictExpressCompany("顺丰快递");
                    dictExpressCompany_Datas.add(dictExpressCompany);

                    dictExpressCompany = new DictExpressCompany();
                    dictExpressCompany.setIdentifier(4);
                    // 不限 comes between company names rather than at either end, so it cannot be
                    // found by taking the first or last position; its identifier is 4.
                    dictExpressCompany.setDictExpressCompany("不限");
                    dictExpressCompany_Datas.add(dictExpressCompany);

                    dictExpressCompany = new DictExpressCompany();
                    dictExpressCompany.setIdentifier(5);
                    dictExpressCompany.setDictExpressCompany("申通快递");
                    dictExpressCompany_Datas.add(dictExpressCompany);

                    dictExpressCompany = new DictExpressCompany();
                    dictExpressCompany.setIdentifier(6);
                    dictExpressCompany.setDictExpressCompany("汇通快递");
                    dictExpressCompany_Datas.add(dictExpressCompany);

                    dictExpressCompany = new DictExpressCompany();
                    dictExpressCompany.setIdentifier(7);
                    dictExpressCompany.setDictExpressCompany("韵达快递");
                    dictExpressCompany_Datas.add(dictExpressCompany);

                    dictExpressCompany = new DictExpressCompany();
                    dictExpressCompany.setIdentifier(8);
                    dictExpressCompany.setDictExpressCompany("优速快递");
                    dictExpressCompany_Datas.add(dictExpressCompany);

                    dictExpressCompany = new DictExpressCompany();
                    dictExpressCompany.setIdentifier(9);
                    dictExpressCompany.setDictExpressCompany("全峰快递");
                    dictExpressCompany_Datas.add(dictExpressCompany);

                    dictExpressCompany = new DictExpressCompany();
                    dictExpressCompany.setIdentifier(10);
                    dictExpressCompany.setDictExpressCompany("快捷快递");
                    dictExpressCompany_Datas.add(dictExpressCompany);

                    dictExpressCompany = new DictExpressCompany();
                    dictExpressCompany.setIdentifier(11);
                    dictExpressCompany.setDictExpressCompany("汇强快递");
                    dictExpressCompany_Datas.add(dictExpressCompany);

                    dictExpressCompany = new DictExpressCompany();
                    dictExpressCompany.setIdentifier(12);
                    dictExpressCompany.setDictExpressCompany("国通快递");
                    dictExpressCompany_Datas.add(dictExpressCompany);

                    dictExpressCompany = new DictExpressCompany();
                    dictExpressCompany.setIdentifier(13);
                    dictExpressCompany.setDictExpressCompany("天天快递");
                    dictExpressCompany_Datas.add(dictExpressCompany);

                    dictExpressCompany = new DictExpressCompany();
                    dictExpressCompany.setIdentifier(14);
                    dictExpressCompany.setDictExpressCompany("源伟丰速递");
                    dictExpressCompany_Datas.add(dictExpressCompany);

                    dictExpressCompany = new DictExpressCompany();
                    dictExpressCompany.setIdentifier(15);
                    dictExpressCompany.setDictExpressCompany("FedEx联邦中国");
                    dictExpressCompany_Datas.add(dictExpressCompany);

                    dictExpressCompany = new DictExpressCompany();
                    dictExpressCompany.setIdentifier(16);
                    dictExpressCompany.setDictExpressCompany("佳吉快运");
                    dictExpressCompany_Datas.add(dictExpressCompany);

                    dictExpressCompany = new DictExpressCompany();
                    dictExpressCompany.setIdentifier(17);
                    dictExpressCompany.setDictExpressCompany("能达速递");
                    dictExpressCompany_Datas.add(dictExpressCompany);

                    dictExpressCompany = new DictExpressCompany();
                    dictExpressCompany.setIdentifier(18);
                    dictExpressCompany.setDictExpressCompany("德邦物流");
                    dictExpressCompany_Datas.add(dictExpressCompany);

                    dictExpressCompany = new DictExpressCompany();
                    dictExpressCompany.setIdentifier(19);
                    dictExpressCompany.setDictExpressCompany("EMS快递");
                    dictExpressCompany_Datas.add(dictExpressCompany);

                    dictExpressCompany = new DictExpressCompany();
                    dictExpressCompany.setIdentifier(20);
                    dictExpressCompany.setDictExpressCompany("飞马快递");
                    dictExpressCompany_Datas.add(dictExpressCompany);

                    dictExpressCompany = new DictExpressCompany();
                    dictExpressCompany.setIdentifier(21);
                    // 其他快递 is the last entry, identifier 21, which gives both lists a final size
                    // of 21.
                    dictExpressCompany.setDictExpressCompany("其他快递");
                    dictExpressCompany_Datas.add(dictExpressCompany);

                    // Runs once all 21 entities are added and reads get(i) on each pass, so the
                    // string list keeps insertion order.
                    for(int i=0;i<dictExpressCompany_Datas.size();i++){
                        dictDictExpressCompanyList.add(dictExpressCompany_Datas.get(i).getDictExpressCompany());
                    }

                    //发送消息，通知View数据已加载完成
                    Message msg = new Message();
                    msg.what = MSG_DictExpressCompany_READY;
                    // handleMessage then runs on the handler's looper thread, where it can read
                    // the finished lists through the getters.
                    mHandler.sendMessage(msg);

                }catch (Exception e){
                    // Any failure, for example a null handler, is printed and swallowed, and the
                    // handler then receives nothing from this task.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Returns the live list rather than a copy; during loading it can be empty or partly filled.
     */
    public List<String> getDictExpressCompanyList() {
        return dictDictExpressCompanyList;
    }

    /**
     * Replaces the list the getter returns while the entity list keeps its own entries, so
     * positions in the two may no longer correspond.
     */
    public void setDictDictExpressCompanyList(List<String> dictDictExpressCompanyList) {
        this.dictDictExpressCompanyList = dictDictExpressCompanyList;
    }

    /**
     * Returns the live entity list; its identifiers run 1 to 21 only once loading has finished.
     */
    public List<DictExpressCompany> getDictExpressCompany_Datas() {
        return dictExpressCompany_Datas;
    }

    /**
     * Swapping the entity list does not rebuild the string list, which keeps the names from the
     * earlier load.
     */
    public void setDictExpressCompany_Datas(List<DictExpressCompany> dictExpressCompany_Datas) {
        this.dictExpressCompany_Datas = dictExpressCompany_Datas;
    }
}
