/*
 * Copies the view with id device_show_recyclerview into CanConnFragment's mCanConnectRecyclerview
 * field on bind, and sets that field back to null on unbind.
 */
package com.lanranex.lansu.view.concrete.control_panel;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lanranex.lansu.R;

public class CanConnFragment$$ViewBinder<T extends CanConnFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails at bind time if the id is missing from the view tree.
    view = finder.findRequiredView(source, R.id.device_show_recyclerview, "field 'mCanConnectRecyclerview'");
    target.mCanConnectRecyclerview = finder.castView(view, R.id.device_show_recyclerview, "field 'mCanConnectRecyclerview'");
  }

  @Override public void unbind(T target) {
    target.mCanConnectRecyclerview = null;
  }
}
