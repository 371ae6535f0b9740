/*
 * Generic marker interface with no methods to implement.
 */
package com.lanranex.lansu.basemvp;

public interface BaseMPresenter<T> {
}
