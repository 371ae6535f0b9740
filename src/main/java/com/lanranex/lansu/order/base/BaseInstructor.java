/*
 * Base for instructors that send BTPMessages through an OrderManager and record each send under
 * the message's make() key so it can be unsubscribed later. sendOrder stores the id returned by
 * send, and removeandunscribetion looks that id up, unsubscribes it and removes the entry.
 */
package com.lanranex.lansu.order.base;

import android.support.v4.util.ArrayMap;

import com.lanranex.lansu.bean.BTPMessage;
import com.lanranex.lansu.order.main.OrderManager;
import com.lanranex.lansu.services.ServiceLe;
import com.lanranex.lansu.utils.LoggerUtils;

public abstract  class BaseInstructor<T extends BTPMessage> implements StrategyInstructor<T> {
    protected OrderManager mOrderManager = null;
    /**
     * Maps each message key to the id from OrderManager.send; sendOrder never stores -1.
     */
    protected ArrayMap<String, Integer> map=new ArrayMap();
    protected BaseInstructor(OrderManager mOrderManager) {
        this.mOrderManager = mOrderManager;
    }
    public abstract static class  BaseInstructorFator extends InstrctorFactor{
        @Override
        public  BaseInstructor toFact(Object... o) {
           return null;
        }
    }

    public abstract void openVoice();
    public abstract void closeVoice();
    protected void removeandunscribetion(String makeString){
        LoggerUtils.i("key:"+makeString);
        // Does nothing for a key that was never sent, a stored -1 or a missing manager; because
        // the entry is removed, calling this twice unsubscribes only once.
        if (map.get(makeString)!=null&&map.get(makeString)!=-1&&mOrderManager!=null) {
            mOrderManager.unSubcriptionOne(map.get(makeString));
            map.remove(makeString);
        }
    }
    protected void sendOrder(BTPMessage o,ServiceLe mService){
        if (mOrderManager!=null&&mService!=null) {
            int sendResult = mOrderManager.send(o, mService);
            // Example: if send returns 5 for key "k", the map holds k→5, and a later send with the
            // same key overwrites that entry.
            if (sendResult!=-1) {
                map.put(o.make(),sendResult);
            }
        }
    }

}
