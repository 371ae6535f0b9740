/*
 * Assigns LiveMainFragment's back button and title text from views found by id, and nulls both on
 * unbind so the fragment keeps no views after its view is gone.
 */
package com.lanranex.lansu.view.concrete.module_main;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.lanranex.lansu.R;

public class LiveMainFragment$$ViewBinder<T extends LiveMainFragment> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar'");
    target.mBackToolbar = finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
    view = finder.findRequiredView(source, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    target.mTitleToolbarText = finder.castView(view, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
  }

  @Override
  public void unbind(T target) {
    target.mBackToolbar = null;
    target.mTitleToolbarText = null;
  }
}
