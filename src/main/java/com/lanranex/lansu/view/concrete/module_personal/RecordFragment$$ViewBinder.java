/*
 * Wires RecordFragment's layout views into its fields and sends clicks on the back toolbar to
 * onClick, then clears those fields again in unbind. bind looks each view up by id in source and
 * casts it to the field's type. The quoted text names the field in the error raised when a
 * required view is absent. unbind must follow once the layout is destroyed, so the fragment stops
 * holding its views.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.view.View;

import com.lanranex.lansu.R;

public class RecordFragment$$ViewBinder<T extends RecordFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onClick'");
    target.mBackToolbar = finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
    // DebouncingOnClickListener filters out clicks that arrive too close together, so a quick
    // double tap on the back area leads to a single onClick rather than two.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    target.mTitleToolbarText = finder.castView(view, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    view = finder.findRequiredView(source, R.id.submit_textView, "field 'mSubmitTextView'");
    target.mSubmitTextView = finder.castView(view, R.id.submit_textView, "field 'mSubmitTextView'");
    view = finder.findRequiredView(source, R.id.toolbar_comm, "field 'mToolbarComm'");
    target.mToolbarComm = finder.castView(view, R.id.toolbar_comm, "field 'mToolbarComm'");
    view = finder.findRequiredView(source, R.id.appBar_layout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appBar_layout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.mRecordRecyclerView, "field 'mMRecordRecyclerView'");
    target.mMRecordRecyclerView = finder.castView(view, R.id.mRecordRecyclerView, "field 'mMRecordRecyclerView'");
    view = finder.findRequiredView(source, R.id.mRecordSwipeRefreshLayout, "field 'mMRecordSwipeRefreshLayout'");
    target.mMRecordSwipeRefreshLayout = finder.castView(view, R.id.mRecordSwipeRefreshLayout, "field 'mMRecordSwipeRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every bound field lets the fragment outlive its layout without keeping the views
    // alive; RecordFragment's network callbacks test mMRecordSwipeRefreshLayout for null because
    // of this state.
    target.mBackToolbar = null;
    target.mTitleToolbarText = null;
    target.mSubmitTextView = null;
    target.mToolbarComm = null;
    target.mAppBarLayout = null;
    target.mMRecordRecyclerView = null;
    target.mMRecordSwipeRefreshLayout = null;
  }
}
