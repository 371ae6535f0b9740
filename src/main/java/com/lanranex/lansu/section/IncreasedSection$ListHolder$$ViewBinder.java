/*
 * Binds and unbinds the three views of an IncreasedSection.ListHolder: bind looks up each view by
 * id in the source and casts it into the matching holder field, and unbind clears those fields
 * again.
 */
package com.lanranex.lansu.section;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanranex.lansu.R;

public class IncreasedSection$ListHolder$$ViewBinder<T extends IncreasedSection.ListHolder>
        implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    //根据id查找View
    view = finder.findRequiredView(source, R.id.devices_show_devices, "field 'mDevicesShowDevices'");
    //赋值
    target.mDevicesShowDevices = finder.castView(view, R.id.devices_show_devices, "field 'mDevicesShowDevices'");
    view = finder.findRequiredView(source, R.id.device_name_text, "field 'mDeviceNameText'");
    target.mDeviceNameText = finder.castView(view, R.id.device_name_text, "field 'mDeviceNameText'");
    view = finder.findRequiredView(source, R.id.isSelect_checkbox_imageView, "field 'mIsSelectCheckboxImageView'");
    target.mIsSelectCheckboxImageView = finder.castView(view, R.id.isSelect_checkbox_imageView, "field 'mIsSelectCheckboxImageView'");
  }

  @Override public void unbind(T target) {
    // After this the holder's view fields are null until bind runs again.
    target.mDevicesShowDevices = null;
    target.mDeviceNameText = null;
    target.mIsSelectCheckboxImageView = null;
  }
}
