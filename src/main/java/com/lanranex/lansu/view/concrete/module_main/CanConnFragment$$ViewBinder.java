/*
 * Binds CanConnFragment's mCanConnectRecyclerview to the view with id device_show_recyclerview,
 * and sets the field back to null on unbind.
 */
package com.lanranex.lansu.view.concrete.module_main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lanranex.lansu.R;

public class CanConnFragment$$ViewBinder<T extends CanConnFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout has no such id; the quoted field name appears in the
    // error message.
    view = finder.findRequiredView(source, R.id.device_show_recyclerview, "field 'mCanConnectRecyclerview'");
    target.mCanConnectRecyclerview = (RecyclerView) finder.castView(view, R.id.device_show_recyclerview, "field 'mCanConnectRecyclerview'");
  }

  @Override
  public void unbind(T target) {
    target.mCanConnectRecyclerview = null;
  }
}
