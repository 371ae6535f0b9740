/*
 * Process-wide event bus, created eagerly and shared through getInstance.
 */
package com.lanranex.lansu.model.other;

import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

/**
 * 事件总线: postMessage 发出的对象交给此时已订阅 getSerializedSubject() 的所有订阅者.
 */
public class RxBus {

    private static final RxBus mRxBus = new RxBus();

    /**
     * PublishSubject replays nothing, so a subscriber gets only events posted after it subscribed;
     * the serialized wrapper lets postMessage be called from several threads at once.
     */
    private final SerializedSubject<Object, Object> mSubject = new SerializedSubject<>(PublishSubject.create());

    private RxBus() {
    }

    public static RxBus getInstance() {
        return mRxBus;
    }

    public void postMessage(Object object) {
        mSubject.onNext(object);
    }

    public SerializedSubject<Object, Object> getSerializedSubject() {
        return mSubject;
    }
}
