/*
 * Callback for click and long-click events on views inside a fragment.
 */
package com.lanranex.lansu.view.concrete.module_devices;

import android.view.View;

/**
 * 用于分发Fragment中View的单击和长按事件
 */
public interface FragmentClick {
  void onClick(View view);

  void onLongClick(View view);

}
