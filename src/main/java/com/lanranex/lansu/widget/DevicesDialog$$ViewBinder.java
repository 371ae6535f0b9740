/*
 * Binds the two dialog buttons by id into DevicesDialog's fields, failing through the finder if
 * either view is missing, and clears both fields again on unbind.
 */
package com.lanranex.lansu.widget;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.lanranex.lansu.R;

public class DevicesDialog$$ViewBinder<T extends DevicesDialog> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.addDevice_Button, "field 'mAddDeviceButton'");
    target.mAddDeviceButton = finder.castView(view, R.id.addDevice_Button, "field 'mAddDeviceButton'");
    view = finder.findRequiredView(source, R.id.cancel_device_button, "field 'mCancelDeviceButton'");
    target.mCancelDeviceButton = finder.castView(view, R.id.cancel_device_button, "field 'mCancelDeviceButton'");
  }

  @Override
  public void unbind(T target) {
    target.mAddDeviceButton = null;
    target.mCancelDeviceButton = null;
  }
}
