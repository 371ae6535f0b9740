/*
 * Binds the back button, title text and web container of WebActivity, and routes clicks on the
 * back button to the activity's onClick method.
 */
package com.lanranex.lansu.view.concrete.module_main;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanranex.lansu.R;

// Generated code from Butter Knife. Do not modify!
public class WebActivity$$ViewBinder<T extends com.lanranex.lansu.view.concrete.module_main.WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onClick'");
    target.mBackToolbar = finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
    // The debouncing listener drops clicks that arrive in quick succession and forwards the rest
    // to target.onClick, which finishes the activity.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    target.mTitleToolbarText = finder.castView(view, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    view = finder.findRequiredView(source, R.id.contain_web, "field 'mContainWeb'");
    target.mContainWeb = finder.castView(view, R.id.contain_web, "field 'mContainWeb'");
  }

  /**
   * Only the fields are cleared here; the click listener set in bind stays on the back view.
   */
  @Override public void unbind(T target) {
    target.mBackToolbar = null;
    target.mTitleToolbarText = null;
    target.mContainWeb = null;
  }
}
