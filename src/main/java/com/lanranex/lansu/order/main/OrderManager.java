/*
 * Resends a message through a ServiceLe every 500 ms until its timer is cancelled or three writes
 * have gone out. Each running timer is kept in one static SparseArray, keyed by the hash code of
 * its tick action. send starts a timer and returns that key for unSubcriptionOne, and toDetroy
 * cancels every timer. Map access is synchronized on the class because ticks run on the
 * computation scheduler while cancels come from callers.
 */
package com.lanranex.lansu.order.main;

import android.util.SparseArray;

import com.lanranex.lansu.bean.BTPMessage;
import com.lanranex.lansu.services.ServiceLe;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class OrderManager {
    private static SparseArray<Subscription> mSubscriptionMap = new SparseArray<Subscription>();
    private static final OrderManager mOrderManager = new OrderManager();

    public static OrderManager getInstance() {
        return mOrderManager;
    }

    /**
     * Returns -1 and schedules nothing when the service is null; -1 is never stored, so cancelling
     * it does nothing.
     */
    public static int send(BTPMessage message, ServiceLe mServiceLe) {
        int hashcode;
        if (mServiceLe == null) {
            LoggerUtils.i("service is null");
            hashcode = -1;
        } else {
            // Held weakly so a pending resend does not keep the service alive; once the service is
            // collected, ticks skip the write.
            WeakReference<ServiceLe> mServiceLeWeakReference = new WeakReference<ServiceLe>(mServiceLe);
            Action1<Long> mAction1 = new Action1<Long>() {
                @Override
                public void call(Long aLong) {
                    SparseArray<Subscription> mSubscriptionMap = OrderManager.mSubscriptionMap;
                    synchronized (OrderManager.class) {
                        // hashCode() here is the action's own, the same key that send stores.
                        // interval emits 0, 1, 2, ...: ticks 0 to 2 write at 500, 1000 and 1500
                        // ms, and tick 3 at 2000 ms cancels the timer and drops the entry.
                        if (aLong >= 3 && mSubscriptionMap != null && mSubscriptionMap.get(hashCode()) != null) {//发送三次仍然没有收到回复的话,取消掉订阅
                            mSubscriptionMap.get(hashCode()).unsubscribe();
                            mSubscriptionMap.remove(hashCode());
                            return;
                        }
                    }

                    ServiceLe mLe = mServiceLeWeakReference.get();
                    if (mLe != null) {
                        mLe.write(Utils.hexStringToBytes(message.make()));
                    }

                }
            };

            Subscription s = Observable.interval(500, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.computation())
                    .subscribe(mAction1);
            LoggerUtils.i("hashcode  action:" + mAction1.hashCode());
            hashcode = mAction1.hashCode();
            synchronized (OrderManager.class) {
                mSubscriptionMap.put(hashcode, s);
            }
        }
        return hashcode;
    }


    /**
     * Cancels every pending resend and empties the map, so keys handed out earlier no longer match
     * anything.
     */
    public void toDetroy() {
        synchronized (OrderManager.class) {
        if (mSubscriptionMap != null) {
            int count = mSubscriptionMap.size();
            for (int i = 0; i < count; i++) {
                mSubscriptionMap.valueAt(i).unsubscribe();//将所有的task临时保存在mSubscriptionMap中取消其订阅。
                LoggerUtils.i("mSub:" + String.valueOf(mSubscriptionMap.get(i)));
            }
            mSubscriptionMap.clear();
        }
        }
    }

    public void unSubcriptionOne(int hashcode) {
        synchronized (OrderManager.class) {
            if (mSubscriptionMap.get(hashcode) != null) {
                LoggerUtils.i("unSubscription  someone");
                mSubscriptionMap.get(hashcode).unsubscribe();
                mSubscriptionMap.remove(hashcode);
            }
        }
    }

}
