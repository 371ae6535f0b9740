/*
 * Binds the five view fields of DevicesListFragment to the views in its layout by id, and clears
 * them again on unbind.
 */
package com.lanranex.lansu.view.concrete.module_devices;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanranex.lansu.R;

public class DevicesListFragment$$ViewBinder<T extends DevicesListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up in source by id and cast to the field's type. The quoted field name
   * appears in the error ButterKnife raises when a required view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar'");
    target.mBackToolbar = finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
    view = finder.findRequiredView(source, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    target.mTitleToolbarText = finder.castView(view, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    view = finder.findRequiredView(source, R.id.submit_textView, "field 'mSubmitTextView'");
    target.mSubmitTextView = finder.castView(view, R.id.submit_textView, "field 'mSubmitTextView'");
    view = finder.findRequiredView(source, R.id.mDevicesRecyclerView, "field 'mMDevicesRecyclerView'");
    target.mMDevicesRecyclerView = finder.castView(view, R.id.mDevicesRecyclerView, "field 'mMDevicesRecyclerView'");
    view = finder.findRequiredView(source, R.id.device_swipeRefreshLayout, "field 'mDeviceSwipeRefreshLayout'");
    target.mDeviceSwipeRefreshLayout = finder.castView(view, R.id.device_swipeRefreshLayout, "field 'mDeviceSwipeRefreshLayout'");
  }

  /**
   * Nulls every bound field so the fragment keeps no views after unbind. The fragment's null
   * checks on these fields rely on this.
   */
  @Override public void unbind(T target) {
    target.mBackToolbar = null;
    target.mTitleToolbarText = null;
    target.mSubmitTextView = null;
    target.mMDevicesRecyclerView = null;
    target.mDeviceSwipeRefreshLayout = null;
  }
}
