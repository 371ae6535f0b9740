/*
 * Runs a given Observable after a two-second delay on the IO scheduler, delivers its items on the
 * Android main thread, and passes them to the callback supplied at construction. cancel
 * unsubscribes whatever excute last started.
 */
package com.lanranex.lansu.model.main;

import android.util.Log;

import com.lanranex.lansu.model.other.HttpResultBean;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserExcutor implements Excutor<Observable> {

    /**
     * Holds only the latest subscription, so after a second excute call, cancel stops only the
     * newer one.
     */
    private Subscription mSubscription;
    private final Excutor.ExcutorCallBack mExcutorCallBack;

    public  UserExcutor(ExcutorCallBack mCallBack) {
        mExcutorCallBack = mCallBack;
    }

    @Override
    public void excute(Observable mObservable) {
        Log.i("Infoss", " excute");
        mSubscription = mObservable.delay(2000, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserSubscriber() {
                               @Override
                               void _onNext(HttpResultBean bean) {
                                   if(mExcutorCallBack!=null) {
                                       mExcutorCallBack.onExcuteResult(bean);
                                   }
                               }
                               @Override
                               public void onCompleted() {
                                   if(mExcutorCallBack!=null) {
                                       mExcutorCallBack.onExcuteResult(null);
                                   }
                               }
                           });
    }

    @Override
    public void cancel() {
        if (mSubscription != null && !mSubscription.isUnsubscribed()) {
            mSubscription.unsubscribe();
        }
    }

}
