/*
 * Generated ButterKnife binder that looks up the required history RecyclerView in the source view
 * and stores it in the fragment's mHistoryRecyclerview.
 */
package com.lanranex.lansu.view.concrete.module_main;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lanranex.lansu.R;

public class HistoryFragment$$ViewBinder<T extends HistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent, so the layout must contain
    // history_recyclerview.
    view = finder.findRequiredView(source, R.id.history_recyclerview, "field 'mHistoryRecyclerview'");
    target.mHistoryRecyclerview = finder.castView(view, R.id.history_recyclerview, "field 'mHistoryRecyclerview'");
  }

  /**
   * Clearing the field drops the view reference when HistoryFragment.onDestroyView calls
   * ButterKnife.unbind.
   */
  @Override public void unbind(T target) {
    target.mHistoryRecyclerview = null;
  }
}
