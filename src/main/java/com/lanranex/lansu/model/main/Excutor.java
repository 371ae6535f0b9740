/*
 * Contract for running a job on a T, cancelling it, and reporting results.
 */
package com.lanranex.lansu.model.main;

public  interface Excutor <T>{
    void excute(T t);
    void cancel();
    interface ExcutorCallBack<T>{
        void onExcuteResult(T t);
    }
}
