/*
 * Binds PCFragment's mContainerRecycler to the view with id container_recycler, using
 * findRequiredView so a missing view fails during bind. unbind sets the field back to null.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lanranex.lansu.R;

public class PCFragment$$ViewBinder<T extends PCFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container_recycler, "field 'mContainerRecycler'");
    target.mContainerRecycler = finder.castView(view, R.id.container_recycler, "field 'mContainerRecycler'");
  }

  @Override public void unbind(T target) {
    target.mContainerRecycler = null;
  }
}
