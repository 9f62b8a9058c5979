/*
 * Builds a fixed in-memory list of ten departments on a background thread and tells the caller
 * through its Handler when the list is ready. The constructor both stores the handler and starts
 * the thread, so loading begins as soon as the object exists. The worker first fills the entity
 * list with identifiers 1 to 10. It then copies each name in the same order into the string list,
 * and only after that sends a message whose what is 0x3. Both lists are written on the worker
 * thread, so callers should read the getters only after that message arrives.
 */
package com.brirelix.task;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.brirelix.entity.DictDepartment;

import java.util.ArrayList;
import java.util.List;

/**
 * 获取部门信息
 *
 * 说明：使用构造函数在新线程中加载数据，获取部门，通过Handler发送消息
 */

public class Task_GetDictDepartment {
    //存放DictDepartment数据
    private List<DictDepartment> dictDepartment_Datas= new ArrayList<>();
    /**
     * Holds names only, in the same order as the entity list, so position i here matches
     * identifier i + 1 there; for example, position 2 holds 管理部门, which has identifier 3.
     */
    private List<String> dictDictDepartmentList =new ArrayList<>();
    /**
     * Message code sent when loading finishes; the other dictionary tasks shown use the same 0x3,
     * so a handler shared between them cannot tell from what alone which one finished.
     */
    private final int MSG_DictDepartment_READY = 0x3;
    private Handler mHandler;
    private Context mContext;
    //构造函数，传入Handler参数
    public Task_GetDictDepartment(Handler mHandler, Context mContext) {
        this.mHandler=mHandler;
        this.mContext=mContext;
        // The run body reaches the list fields through this instance on each access, so a setter
        // called before loading ends sends the remaining adds into the new list.
        new Thread(){
            @Override
            public void run() {
                try {
                    DictDepartment dictDepartment = new DictDepartment();
                    dictDepartment.setIdentifier(1);
                    dictDepartment.setDictDepartment("物流部门");
                    dictDepartment_Datas.add(dictDepartment);

                    dictDepartment = new DictDepartment();
                    dictDepartment.setIdentifier(2);
                    dictDepartment.setDictDepartment("销售部门");
                    dictDepartment_Datas.add(dictDepartment);

                    dictDepartment = new DictDepartment();
                    dictDepartment.setIdentifier(3);
                    dictDepartment.setDictDepartment("管理部门");
                    dictDepartment_Datas.add(dictDepartment);

                    dictDepartment = new DictDepartment();
                    dictDepartment.setIdentifier(4);
                    dictDepartment.setDictDepartment("综合部门");
                    dictDepartment_Datas.add(dictDepartment);

                    dictDepartment = new DictDepartment();
                    dictDepartment.setIdentifier(5);
                    dictDepartment.setDictDepartment("项目部门");
                    dictDepartment_Datas.add(dictDepartment);

                    dictDepartment = new DictDepartment();
                    dictDepartment.setIdentifier(6);
                    dictDepartment.setDictDepartment("信息部门");
                    dictDepartment_Datas.add(dictDepartment);

                    dictDepartment = new DictDepartment();
                    dictDepartment.setIdentifier(7);
                    dictDepartment.setDictDepartment("运输部门");
                    dictDepartment_Datas.add(dictDepartment);

                    dictDepartment = new DictDepartment();
                    dictDepartment.setIdentifier(8);
                    dictDepartment.setDictDepartment("财务部门");
                    dictDepartment_Datas.add(dictDepartment);

                    dictDepartment = new DictDepartment();
                    dictDepartment.setIdentifier(9);
                    dictDepartment.setDictDepartment("人事部门");
                    dictDepartment_Datas.add(dictDepartment);

                    dictDepartment = new DictDepartment();
                    dictDepartment.setIdentifier(10);
                    dictDepartment.setDictDepartment("招商部门");
                    dictDepartment_Datas.add(dictDepartment);

                    // Runs after all ten adds, so the string list is built from the complete
                    // entity list and keeps its order.
                    for(int i=0;i<dictDepartment_Datas.size();i++){
                        dictDictDepartmentList.add(dictDepartment_Datas.get(i).getDictDepartment());
                    }

                    //发送消息，通知View数据已加载完成
                    Message msg = new Message();
                    msg.what = MSG_DictDepartment_READY;
                    // The message is handled on the handler's own thread, where the receiver can
                    // read getDictDepartmentList; it is sent only if nothing above threw.
                    mHandler.sendMessage(msg);

                }catch (Exception e){
                    // Any exception, including a null handler at sendMessage, is printed and
                    // swallowed, and the handler then never receives 0x3 from this instance.
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * Returns the live list rather than a copy; before the ready message it may be empty or only
     * partly filled.
     */
    public List<String> getDictDepartmentList() {
        return dictDictDepartmentList;
    }

    /**
     * Replaces only the reference that getDictDepartmentList returns; the entity list is left as
     * it was, so the two may stop matching.
     */
    public void setDictDictDepartmentList(List<String> dictDictDepartmentList) {
        this.dictDictDepartmentList = dictDictDepartmentList;
    }

    public List<DictDepartment> getDictDepartment_Datas() {
        return dictDepartment_Datas;
    }

    public void setDictDepartment_Datas(List<DictDepartment> dictDepartment_Datas) {
        this.dictDepartment_Datas = dictDepartment_Datas;
    }
}
