package com.lanranex.lansu.model.main;

import rx.Observable;

/**
 * 本地数据源的基类. 本基类不保存任何数据: query 不发出结果直接完成, 这样 concat(本地, 远程)
 * 会转到远程数据源; 子类覆盖 query 提供本地数据.
 */
public abstract class LocalRepositoryManager<T, E> implements IDataManager<T, E> {

    @Override
    public void add(T t) {
    }

    @Override
    public void delete(T t) {
    }

    @Override
    public void update(T t) {
    }

    @Override
    public Observable<E> query(T t) {
        return Observable.empty();
    }
}
