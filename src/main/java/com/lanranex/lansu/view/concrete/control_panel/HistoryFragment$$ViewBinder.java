/*
 * Copies the view with id history_recyclerview into HistoryFragment's mHistoryRecyclerview field
 * on bind, and sets that field back to null on unbind.
 */
package com.lanranex.lansu.view.concrete.control_panel;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.lanranex.lansu.R;

public class HistoryFragment$$ViewBinder<T extends HistoryFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails at bind time if the id is missing from the view tree.
    view = finder.findRequiredView(source, R.id.history_recyclerview, "field 'mHistoryRecyclerview'");
    target.mHistoryRecyclerview = finder.castView(view, R.id.history_recyclerview, "field 'mHistoryRecyclerview'");
  }

  @Override public void unbind(T target) {
    target.mHistoryRecyclerview = null;
  }
}
