/*
 * Add, delete and update contract on T; only query returns results, as E.
 */
package com.lanranex.lansu.model.main;

import rx.Observable;

public interface IDataManager<T,E> {
     void add(T t);
     void delete(T t);
     void update(T t);
     Observable<E> query(T t);
}
