/*
 * Binds HealthMainFragment's eight view fields from its root view by id, and routes clicks on the
 * back area and both tab buttons to target.onClick. findRequiredView throws when an id is missing
 * from the layout, with the quoted field name in the message. unbind nulls the fields once the
 * view is gone, and the listeners stay on the views.
 */
package com.lanranex.lansu.view.concrete.module_health;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanranex.lansu.R;

public class HealthMainFragment$$ViewBinder<T extends HealthMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The back area is both a field and a click source, so it is cast and then given a listener.
    view = finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onClick'");
    target.mBackToolbar = finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
    // The debouncing listener ignores clicks that arrive before the main thread re-enables it, so
    // a double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    target.mTitleToolbarText = finder.castView(view, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    // Each tab button gets its own listener, and all of them call the same onClick, which tells
    // them apart by view id.
    view = finder.findRequiredView(source, R.id.health_class_button, "field 'mHealthClassButton' and method 'onClick'");
    target.mHealthClassButton = finder.castView(view, R.id.health_class_button, "field 'mHealthClassButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.health_knowegle_button, "field 'mHealthKnowegleButton' and method 'onClick'");
    target.mHealthKnowegleButton = finder.castView(view, R.id.health_knowegle_button, "field 'mHealthKnowegleButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining four views are bound without listeners.
    view = finder.findRequiredView(source, R.id.health_container, "field 'mHealthContainer'");
    target.mHealthContainer = finder.castView(view, R.id.health_container, "field 'mHealthContainer'");
    view = finder.findRequiredView(source, R.id.submit_textView, "field 'mSubmitTextView'");
    target.mSubmitTextView = finder.castView(view, R.id.submit_textView, "field 'mSubmitTextView'");
    view = finder.findRequiredView(source, R.id.toolbar_comm, "field 'mToolbarComm'");
    target.mToolbarComm = finder.castView(view, R.id.toolbar_comm, "field 'mToolbarComm'");
    view = finder.findRequiredView(source, R.id.appBar_layout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appBar_layout, "field 'mAppBarLayout'");
  }

  /**
   * Only the fields are cleared here; the target itself and the views are not changed.
   */
  @Override public void unbind(T target) {
    target.mBackToolbar = null;
    target.mTitleToolbarText = null;
    target.mHealthClassButton = null;
    target.mHealthKnowegleButton = null;
    target.mHealthContainer = null;
    target.mSubmitTextView = null;
    target.mToolbarComm = null;
    target.mAppBarLayout = null;
  }
}
