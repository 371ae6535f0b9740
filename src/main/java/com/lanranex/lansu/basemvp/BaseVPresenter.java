/*
 * Presenter contract: dispatch or cancel a task of type T, receive result E.
 */
package com.lanranex.lansu.basemvp;

public interface BaseVPresenter<T, E> {
    void dispatchTask(T task);

    void cancelTask(T task);

    void onResult(E result);
}
