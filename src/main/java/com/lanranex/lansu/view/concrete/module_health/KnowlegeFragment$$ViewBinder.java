/*
 * Binds KnowlegeFragment's recycler view field by id and clears it on unbind.
 */
package com.lanranex.lansu.view.concrete.module_health;

import android.view.View;

import butterknife.ButterKnife;

import com.lanranex.lansu.R;

public class KnowlegeFragment$$ViewBinder<T extends KnowlegeFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.health_recyclerView, "field 'mHealthRecyclerView'");
    target.mHealthRecyclerView = finder.castView(view, R.id.health_recyclerView, "field 'mHealthRecyclerView'");
  }

  /**
   * Nulls the field once the view is destroyed.
   */
  @Override public void unbind(T target) {
    target.mHealthRecyclerView = null;
  }
}
