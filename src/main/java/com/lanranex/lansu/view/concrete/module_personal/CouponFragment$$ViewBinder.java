/*
 * Binds CouponFragment's view fields to its layout. bind looks up each required view by id through
 * the Finder, casts it into the matching field on the target, and gives the back toolbar a
 * debounced click listener that calls the target's onClick. unbind sets the same seven fields back
 * to null, so the fragment stops holding views once its view is gone. bind has to run before any
 * of these fields are read.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanranex.lansu.R;

public class CouponFragment$$ViewBinder<T extends com.lanranex.lansu.view.concrete.module_personal.CouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description if the id is missing, so a layout without
    // back_toolbar stops binding here. The text names both the field and the click method that
    // depend on the view.
    view = finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onClick'");
    target.mBackToolbar = finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
    // The debouncing listener drops a second tap that arrives before the first one is handled, so
    // a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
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
    view = finder.findRequiredView(source, R.id.coupon_tv_no, "field 'mCouponTvNo'");
    target.mCouponTvNo = finder.castView(view, R.id.coupon_tv_no, "field 'mCouponTvNo'");
    view = finder.findRequiredView(source, R.id.coupon_my_conpon, "field 'mCouponMyConpon'");
    target.mCouponMyConpon = finder.castView(view, R.id.coupon_my_conpon, "field 'mCouponMyConpon'");
  }

  /**
   * Only the fields are cleared. The click listener stays on the view, which is dropped along with
   * the view tree.
   */
  @Override public void unbind(T target) {
    target.mBackToolbar = null;
    target.mTitleToolbarText = null;
    target.mSubmitTextView = null;
    target.mToolbarComm = null;
    target.mAppBarLayout = null;
    target.mCouponTvNo = null;
    target.mCouponMyConpon = null;
  }
}
