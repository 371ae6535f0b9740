/*
 * Wires ActivitiesListsFragment's views from its layout. bind finds the back toolbar, the title
 * text, the list and the pull-to-refresh container by id, casts each into its matching field, and
 * gives the toolbar a click listener that calls onClick. unbind sets all four fields to null, and
 * the fragment's delayed null checks rely on that.
 */
package com.lanranex.lansu.view.concrete.module_found;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanranex.lansu.R;

public class ActivitiesListsFragment$$ViewBinder<T extends ActivitiesListsFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // all four views must exist in it.
    view = finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onClick'");
    target.mBackToolbar = finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    target.mTitleToolbarText = finder.castView(view, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    view = finder.findRequiredView(source, R.id.activities_recyclerView, "field 'mActivitiesRecyclerView'");
    target.mActivitiesRecyclerView = finder.castView(view, R.id.activities_recyclerView, "field 'mActivitiesRecyclerView'");
    view = finder.findRequiredView(source, R.id.activities_swipeRefreshLayout, "field 'mActivitiesSwipeRefreshLayout'");
    target.mActivitiesSwipeRefreshLayout = finder.castView(view, R.id.activities_swipeRefreshLayout, "field 'mActivitiesSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // After this runs, code that still holds the fragment sees null fields instead of detached
    // views.
    target.mBackToolbar = null;
    target.mTitleToolbarText = null;
    target.mActivitiesRecyclerView = null;
    target.mActivitiesSwipeRefreshLayout = null;
  }
}
