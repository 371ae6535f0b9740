/*
 * Callback for taps and long presses on list rows, given the row's ViewHolder and the touch event
 * behind it.
 */
package com.lanranex.lansu.view.concrete.module_devices;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;

/**
 * 用于处理列表条目的单击和长按事件
 */
public interface FragmentInnerClick {
  void onClick(RecyclerView.ViewHolder view, MotionEvent event);
  void onLongClick(RecyclerView.ViewHolder view, MotionEvent event);

}
