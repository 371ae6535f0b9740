/*
 * Connects OrderFragment's fourteen annotated fields to the views of its layout through
 * ButterKnife's Finder, and routes clicks on the back toolbar to the fragment's onClick. bind
 * looks up and casts each view in turn. unbind sets the same fields back to null, so the fragment
 * keeps no view references once its view is gone.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanranex.lansu.R;
import com.lanranex.lansu.widget.openListview.JingDongListView;

public class OrderFragment$$ViewBinder<T extends OrderFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws if the id is absent from source, and the quoted description goes
   * into the error message. A layout missing any of these ids therefore fails here rather than
   * leaving a null field. castView reports a type mismatch the same way.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One lookup feeds both the field and the click listener, which is why the description names
    // both the field and the method.
    view = finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onClick'");
    target.mBackToolbar = finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
    // The debouncing listener drops repeated clicks that arrive in quick succession, so a double
    // tap finishes the activity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The view variable is reused for each lookup; only the field assignment keeps the result.
    view = finder.findRequiredView(source, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    target.mTitleToolbarText = finder.castView(view, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    view = finder.findRequiredView(source, R.id.submit_textView, "field 'mSubmitTextView'");
    target.mSubmitTextView = finder.castView(view, R.id.submit_textView, "field 'mSubmitTextView'");
    view = finder.findRequiredView(source, R.id.toolbar_comm, "field 'mToolbarComm'");
    target.mToolbarComm = finder.castView(view, R.id.toolbar_comm, "field 'mToolbarComm'");
    view = finder.findRequiredView(source, R.id.appBar_layout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appBar_layout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.rb_all_roder, "field 'mRbAllRoder'");
    target.mRbAllRoder = finder.castView(view, R.id.rb_all_roder, "field 'mRbAllRoder'");
    view = finder.findRequiredView(source, R.id.rb_wait_money, "field 'mRbWaitMoney'");
    target.mRbWaitMoney = finder.castView(view, R.id.rb_wait_money, "field 'mRbWaitMoney'");
    view = finder.findRequiredView(source, R.id.rb_wait_delive, "field 'mRbWaitDelive'");
    target.mRbWaitDelive = finder.castView(view, R.id.rb_wait_delive, "field 'mRbWaitDelive'");
    view = finder.findRequiredView(source, R.id.rb_wait_goods, "field 'mRbWaitGoods'");
    target.mRbWaitGoods = finder.castView(view, R.id.rb_wait_goods, "field 'mRbWaitGoods'");
    view = finder.findRequiredView(source, R.id.rb_already_goods, "field 'mRbAlreadyGoods'");
    target.mRbAlreadyGoods = finder.castView(view, R.id.rb_already_goods, "field 'mRbAlreadyGoods'");
    view = finder.findRequiredView(source, R.id.rb_out_goods, "field 'mRbOutGoods'");
    target.mRbOutGoods = finder.castView(view, R.id.rb_out_goods, "field 'mRbOutGoods'");
    view = finder.findRequiredView(source, R.id.rg_all_order, "field 'mRgAllOrder'");
    target.mRgAllOrder = finder.castView(view, R.id.rg_all_order, "field 'mRgAllOrder'");
    view = finder.findRequiredView(source, R.id.order_tv_no, "field 'mOrderTvNo'");
    target.mOrderTvNo = finder.castView(view, R.id.order_tv_no, "field 'mOrderTvNo'");
    view = finder.findRequiredView(source, R.id.order_lv, "field 'mOrderLv'");
    target.mOrderLv = finder.castView(view, R.id.order_lv, "field 'mOrderLv'");
  }

  /**
   * Called from ButterKnife.unbind in onDestroyView. After it the fields are null, so code that
   * runs later, such as delayed posts, must check them before use.
   */
  @Override public void unbind(T target) {
    target.mBackToolbar = null;
    target.mTitleToolbarText = null;
    target.mSubmitTextView = null;
    target.mToolbarComm = null;
    target.mAppBarLayout = null;
    target.mRbAllRoder = null;
    target.mRbWaitMoney = null;
    target.mRbWaitDelive = null;
    target.mRbWaitGoods = null;
    target.mRbAlreadyGoods = null;
    target.mRbOutGoods = null;
    target.mRgAllOrder = null;
    target.mOrderTvNo = null;
    target.mOrderLv = null;
  }
}
