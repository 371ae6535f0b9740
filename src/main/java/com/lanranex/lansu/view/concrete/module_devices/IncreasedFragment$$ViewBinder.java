/*
 * Wires the views of IncreasedFragment's layout into its fields and clicks. bind looks up each
 * view id under source, casts it to the field's type and stores it. It also attaches click
 * listeners to the back and search-back frames that forward to target.onClick. unbind later clears
 * every field that bind set, so bind must run once the view exists and before the fields are used,
 * and unbind after the view is torn down.
 */
package com.lanranex.lansu.view.concrete.module_devices;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.lanranex.lansu.R;

public class IncreasedFragment$$ViewBinder<T extends IncreasedFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws if the id is absent, and its last argument names the field
   * in that error message. A layout missing any of these twelve ids therefore stops binding at the
   * first missing one.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onClick'");
    target.mBackToolbar = finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
    // The debouncing listener drops a repeat click that arrives before the main thread has handled
    // the first, so a quick double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    target.mTitleToolbarText = finder.castView(view, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    view = finder.findRequiredView(source, R.id.submit_textView, "field 'mSubmitTextView'");
    target.mSubmitTextView = finder.castView(view, R.id.submit_textView, "field 'mSubmitTextView'");
    view = finder.findRequiredView(source, R.id.inscread_recyclerView, "field 'mInscreadRecyclerView'");
    target.mInscreadRecyclerView = finder.castView(view, R.id.inscread_recyclerView, "field 'mInscreadRecyclerView'");
    view = finder.findRequiredView(source, R.id.toolbar_comm_app, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.toolbar_comm_app, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.toolbar_comm, "field 'mToolbarComm'");
    target.mToolbarComm = finder.castView(view, R.id.toolbar_comm, "field 'mToolbarComm'");
    view = finder.findRequiredView(source, R.id.toolbar_comm_search, "field 'mToolbarCommSearch'");
    target.mToolbarCommSearch = finder.castView(view, R.id.toolbar_comm_search, "field 'mToolbarCommSearch'");
    view = finder.findRequiredView(source, R.id.appbar_search_, "field 'mAppBarSearch'");
    target.mAppBarSearch = finder.castView(view, R.id.appbar_search_, "field 'mAppBarSearch'");
    view = finder.findRequiredView(source, R.id.search_back_toolbar, "field 'mSearchBackToolbar' and method 'onClick'");
    target.mSearchBackToolbar = finder.castView(view, R.id.search_back_toolbar, "field 'mSearchBackToolbar'");
    // Same forwarding as for the back frame; onClick tells the two frames apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.search_view, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.device_swipeRefreshLayout, "field 'mDeviceSwipeRefreshLayout'");
    target.mDeviceSwipeRefreshLayout = finder.castView(view, R.id.device_swipeRefreshLayout, "field 'mDeviceSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.confirm_button, "field 'mConfirmButton'");
    target.mConfirmButton = finder.castView(view, R.id.confirm_button, "field 'mConfirmButton'");
  }

  /**
   * Sets all twelve fields back to null. Callbacks in the fragment that can run after this point
   * must check these fields for null before touching them.
   */
  @Override public void unbind(T target) {
    target.mBackToolbar = null;
    target.mTitleToolbarText = null;
    target.mSubmitTextView = null;
    target.mInscreadRecyclerView = null;
    target.mAppBarLayout = null;
    target.mToolbarComm = null;
    target.mToolbarCommSearch = null;
    target.mAppBarSearch = null;
    target.mSearchBackToolbar = null;
    target.mSearchView = null;
    target.mDeviceSwipeRefreshLayout = null;
    target.mConfirmButton = null;
  }
}
