/*
 * Remote subclasses inherit write calls that change nothing and report nothing, so a caller cannot
 * tell that an add, delete or update was dropped.
 */
package com.lanranex.lansu.model.main;

/**
 * 远程数据源的基类: 服务器只提供查询 (query 由子类实现), add/delete/update 不做任何事.
 */
public abstract class RemoteRepositoryManager<T, E> implements IDataManager<T, E> {

    @Override
    public void add(T t) {
    }

    @Override
    public void delete(T t) {
    }

    @Override
    public void update(T t) {
    }
}
