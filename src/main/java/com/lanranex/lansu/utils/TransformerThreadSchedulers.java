/*
 * Supplies an RxJava 1 transformer that, applied with compose, runs subscription work on the io
 * scheduler and delivers results on the Android main thread.
 */
package com.lanranex.lansu.utils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 在 io 线程订阅, 在主线程观察.
 */
public class TransformerThreadSchedulers {

    private TransformerThreadSchedulers() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static <T> Observable.Transformer<T, T> get() {
        return observable -> observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
