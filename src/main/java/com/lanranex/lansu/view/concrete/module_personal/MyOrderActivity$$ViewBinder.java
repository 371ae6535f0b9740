/*
 * Connects MyOrderActivity's toolbar views to its fields. bind finds the back button and the title
 * text in the source, casts them into the target's fields and sends back-button clicks to the
 * target's onClick. unbind sets both fields back to null.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanranex.lansu.R;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onClick'");
    target.mBackToolbar = finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
    // A DebouncingOnClickListener ignores a click that comes too soon after the one before it,
    // then calls the target's parameterless onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
          View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    target.mTitleToolbarText = finder.castView(view, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
  }

  @Override public void unbind(T target) {
    target.mBackToolbar = null;
    target.mTitleToolbarText = null;
  }
}
