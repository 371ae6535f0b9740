/*
 * Contract for one row kind in a multi-type list: layout, match, bind.
 */
package com.lanranex.lansu.adapter.base;

public interface ItemViewDelegate<T> {

	int getItemViewLayoutId();

	boolean isForViewType(T item, int position);

	void convert(ViewHolder holder, T t, int position);


}
