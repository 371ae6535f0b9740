/*
 * View side: receives its presenter through setPresenter.
 */
package com.lanranex.lansu.basemvp;

public interface BaseView<T> {
	void setPresenter(T presenter);

}
