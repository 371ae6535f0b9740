/*
 * Connects an AccountFragment's view fields to the views in its layout and attaches click
 * handlers, then clears those fields again on unbind. bind looks up each view by id through the
 * Finder, casts it to the field's type, and stores it on the target. For the five clickable views
 * it installs a debouncing listener that forwards to one of the fragment's two onClick methods.
 * unbind nulls the same thirteen fields that bind set.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanranex.lansu.R;

/**
 * T is bounded to AccountFragment so the listeners and assignments can reach the fragment's
 * package-private fields and methods from this class in the same package.
 */
public class AccountFragment$$ViewBinder<T extends AccountFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to the Finder, and every lookup uses findRequiredView, so a
   * missing id throws at bind time rather than leaving a field null; the quoted text names the
   * field and method for that error.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each listener is attached before the variable is
    // reassigned to the next view.
    View view;
    view = finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onClick'");
    target.mBackToolbar = finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
    // The back toolbar goes to the no-argument onClick, which finishes the host activity; the
    // debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    // Title, submit text, toolbar and app bar are bound as plain fields with no listeners.
    view = finder.findRequiredView(source, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    target.mTitleToolbarText = finder.castView(view, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    view = finder.findRequiredView(source, R.id.submit_textView, "field 'mSubmitTextView'");
    target.mSubmitTextView = finder.castView(view, R.id.submit_textView, "field 'mSubmitTextView'");
    view = finder.findRequiredView(source, R.id.toolbar_comm, "field 'mToolbarComm'");
    target.mToolbarComm = finder.castView(view, R.id.toolbar_comm, "field 'mToolbarComm'");
    view = finder.findRequiredView(source, R.id.appBar_layout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appBar_layout, "field 'mAppBarLayout'");
    view = finder.findRequiredView(source, R.id.tv_canAskMoney_member, "field 'mTvCanAskMoneyMember'");
    target.mTvCanAskMoneyMember = finder.castView(view, R.id.tv_canAskMoney_member, "field 'mTvCanAskMoneyMember'");
    view = finder.findRequiredView(source, R.id.bt_member_withdraw, "field 'mBtMemberWithdraw' and method 'onClick'");
    target.mBtMemberWithdraw = finder.castView(view, R.id.bt_member_withdraw, "field 'mBtMemberWithdraw'");
    // Withdraw passes the clicked view p0 so onClick(View) can choose its action by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.bt_member_recharge, "field 'mBtMemberRecharge' and method 'onClick'");
    target.mBtMemberRecharge = finder.castView(view, R.id.bt_member_recharge, "field 'mBtMemberRecharge'");
    // Recharge shares the same onClick(View) dispatcher as withdraw.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The balance and usable-amount labels get no handlers; the fragment fills them in later from
    // a network response.
    view = finder.findRequiredView(source, R.id.tv_balance_member, "field 'mTvBalanceMember'");
    target.mTvBalanceMember = finder.castView(view, R.id.tv_balance_member, "field 'mTvBalanceMember'");
    view = finder.findRequiredView(source, R.id.tv_canUseMoney_member, "field 'mTvCanUseMoneyMember'");
    target.mTvCanUseMoneyMember = finder.castView(view, R.id.tv_canUseMoney_member, "field 'mTvCanUseMoneyMember'");
    view = finder.findRequiredView(source, R.id.rl_rechargeRecord_member, "field 'mRlRechargeRecordMember' and method 'onClick'");
    target.mRlRechargeRecordMember = finder.castView(view, R.id.rl_rechargeRecord_member, "field 'mRlRechargeRecordMember'");
    // Each of the three record rows forwards to onClick(View), which opens a record list with a
    // different type code per row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_askRecord_member, "field 'mRlAskRecordMember' and method 'onClick'");
    target.mRlAskRecordMember = finder.castView(view, R.id.rl_askRecord_member, "field 'mRlAskRecordMember'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_consumeRecord_member, "field 'mRlConsumeRecordMember' and method 'onClick'");
    target.mRlConsumeRecordMember = finder.castView(view, R.id.rl_consumeRecord_member, "field 'mRlConsumeRecordMember'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls exactly the thirteen fields set in bind so the fragment keeps no view references once
   * its view is gone; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mBackToolbar = null;
    target.mTitleToolbarText = null;
    target.mSubmitTextView = null;
    target.mToolbarComm = null;
    target.mAppBarLayout = null;
    target.mTvCanAskMoneyMember = null;
    target.mBtMemberWithdraw = null;
    target.mBtMemberRecharge = null;
    target.mTvBalanceMember = null;
    target.mTvCanUseMoneyMember = null;
    target.mRlRechargeRecordMember = null;
    target.mRlAskRecordMember = null;
    target.mRlConsumeRecordMember = null;
  }
}
