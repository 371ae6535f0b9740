/*
 * Wires the views of an EarningsFragment's layout into the fragment's package-visible fields, and
 * hooks the toolbar back button to the fragment's no-argument onClick. bind walks a fixed list of
 * resource ids. For each id it first locates the view in the source through the Finder, then casts
 * it to the field's type and stores it on the target. unbind clears the same fields back to null,
 * which is how the fragment's null checks can tell that its view is gone. The class keeps no state
 * of its own, and ButterKnife.bind and ButterKnife.unbind in the fragment are what reach these two
 * methods.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanranex.lansu.R;

/**
 * The bound on T limits the target to EarningsFragment or a subclass, so every field assigned
 * below must exist on that class and be reachable from this package.
 */
public class EarningsFragment$$ViewBinder<T extends EarningsFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind, and finder decides how to search it. The
   * quoted text in each call only names the field in the error raised when a view is missing or
   * has the wrong type. Because of that error, an id absent from the inflated layout stops binding
   * at that line, and every later field stays unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws rather than returning null, which is why init and initEvent in the
    // fragment can use these fields right after binding without checking them.
    view = finder.findRequiredView(source, R.id.title_toolbar_text, "field 'mTvBaseTitle'");
    // castView takes its target type from the field, here a TextView, so a view of another class
    // in the layout fails at bind time rather than at first use.
    target.mTvBaseTitle = finder.castView(view, R.id.title_toolbar_text, "field 'mTvBaseTitle'");
    view = finder.findRequiredView(source, R.id.tv_maxEarn_earning, "field 'mTvMaxEarnEarning'");
    target.mTvMaxEarnEarning = finder.castView(view, R.id.tv_maxEarn_earning, "field 'mTvMaxEarnEarning'");
    view = finder.findRequiredView(source, R.id.tiaozhuan1, "field 'mTiaozhuan1'");
    target.mTiaozhuan1 = finder.castView(view, R.id.tiaozhuan1, "field 'mTiaozhuan1'");
    view = finder.findRequiredView(source, R.id.rl_my_member, "field 'mRlMyMember'");
    target.mRlMyMember = finder.castView(view, R.id.rl_my_member, "field 'mRlMyMember'");
    view = finder.findRequiredView(source, R.id.tv_maxMoney_earning, "field 'mTvMaxMoneyEarning'");
    target.mTvMaxMoneyEarning = finder.castView(view, R.id.tv_maxMoney_earning, "field 'mTvMaxMoneyEarning'");
    // Each of the three groups binds in roughly the same sequence: the header RelativeLayout, then
    // three pairs of count and amount TextViews, then the LinearLayout that holds those pairs.
    view = finder.findRequiredView(source, R.id.rl_ordersMoney_earning, "field 'mRlOrdersMoneyEarning'");
    target.mRlOrdersMoneyEarning = finder.castView(view, R.id.rl_ordersMoney_earning, "field 'mRlOrdersMoneyEarning'");
    view = finder.findRequiredView(source, R.id.tv_ordersMoney1_earning, "field 'mTvOrdersMoney1Earning'");
    target.mTvOrdersMoney1Earning = finder.castView(view, R.id.tv_ordersMoney1_earning, "field 'mTvOrdersMoney1Earning'");
    view = finder.findRequiredView(source, R.id.tv_ordersMoney1_earning_count, "field 'mTvOrdersMoney1EarningCount'");
    target.mTvOrdersMoney1EarningCount = finder.castView(view, R.id.tv_ordersMoney1_earning_count, "field 'mTvOrdersMoney1EarningCount'");
    view = finder.findRequiredView(source, R.id.tv_ordersMoney2_earning, "field 'mTvOrdersMoney2Earning'");
    target.mTvOrdersMoney2Earning = finder.castView(view, R.id.tv_ordersMoney2_earning, "field 'mTvOrdersMoney2Earning'");
    view = finder.findRequiredView(source, R.id.tv_ordersMoney2_earning_count, "field 'mTvOrdersMoney2EarningCount'");
    target.mTvOrdersMoney2EarningCount = finder.castView(view, R.id.tv_ordersMoney2_earning_count, "field 'mTvOrdersMoney2EarningCount'");
    view = finder.findRequiredView(source, R.id.tv_ordersMoney3_earning, "field 'mTvOrdersMoney3Earning'");
    target.mTvOrdersMoney3Earning = finder.castView(view, R.id.tv_ordersMoney3_earning, "field 'mTvOrdersMoney3Earning'");
    view = finder.findRequiredView(source, R.id.tv_ordersMoney3_earning_count, "field 'mTvOrdersMoney3EarningCount'");
    target.mTvOrdersMoney3EarningCount = finder.castView(view, R.id.tv_ordersMoney3_earning_count, "field 'mTvOrdersMoney3EarningCount'");
    // This LinearLayout, and the matching ones in the wait and finished groups, are the detail
    // sections that the fragment's onClick(View) shows or hides.
    view = finder.findRequiredView(source, R.id.ll_ordersMoney_earning, "field 'mLlOrdersMoneyEarning'");
    target.mLlOrdersMoneyEarning = finder.castView(view, R.id.ll_ordersMoney_earning, "field 'mLlOrdersMoneyEarning'");
    view = finder.findRequiredView(source, R.id.tv_ordersWait_earning, "field 'mTvOrdersWaitEarning'");
    target.mTvOrdersWaitEarning = finder.castView(view, R.id.tv_ordersWait_earning, "field 'mTvOrdersWaitEarning'");
    view = finder.findRequiredView(source, R.id.rl_ordersWait_earning, "field 'mRlOrdersWaitEarning'");
    target.mRlOrdersWaitEarning = finder.castView(view, R.id.rl_ordersWait_earning, "field 'mRlOrdersWaitEarning'");
    view = finder.findRequiredView(source, R.id.tv_ordersWait1_earning, "field 'mTvOrdersWait1Earning'");
    target.mTvOrdersWait1Earning = finder.castView(view, R.id.tv_ordersWait1_earning, "field 'mTvOrdersWait1Earning'");
    view = finder.findRequiredView(source, R.id.tv_ordersWait1_earning_count, "field 'mTvOrdersWait1EarningCount'");
    target.mTvOrdersWait1EarningCount = finder.castView(view, R.id.tv_ordersWait1_earning_count, "field 'mTvOrdersWait1EarningCount'");
    view = finder.findRequiredView(source, R.id.tv_ordersWait2_earning, "field 'mTvOrdersWait2Earning'");
    target.mTvOrdersWait2Earning = finder.castView(view, R.id.tv_ordersWait2_earning, "field 'mTvOrdersWait2Earning'");
    view = finder.findRequiredView(source, R.id.tv_ordersWait2_earning_count, "field 'mTvOrdersWait2EarningCount'");
    target.mTvOrdersWait2EarningCount = finder.castView(view, R.id.tv_ordersWait2_earning_count, "field 'mTvOrdersWait2EarningCount'");
    view = finder.findRequiredView(source, R.id.tv_ordersWait3_earning, "field 'mTvOrdersWait3Earning'");
    target.mTvOrdersWait3Earning = finder.castView(view, R.id.tv_ordersWait3_earning, "field 'mTvOrdersWait3Earning'");
    view = finder.findRequiredView(source, R.id.tv_ordersWait3_earning_count, "field 'mTvOrdersWait3EarningCount'");
    target.mTvOrdersWait3EarningCount = finder.castView(view, R.id.tv_ordersWait3_earning_count, "field 'mTvOrdersWait3EarningCount'");
    view = finder.findRequiredView(source, R.id.ll_ordersWait_earning, "field 'mLlOrdersWaitEarning'");
    target.mLlOrdersWaitEarning = finder.castView(view, R.id.ll_ordersWait_earning, "field 'mLlOrdersWaitEarning'");
    view = finder.findRequiredView(source, R.id.tv_ordersFinsh_earning, "field 'mTvOrdersFinshEarning'");
    target.mTvOrdersFinshEarning = finder.castView(view, R.id.tv_ordersFinsh_earning, "field 'mTvOrdersFinshEarning'");
    view = finder.findRequiredView(source, R.id.rl_ordersFinsh_earning, "field 'mRlOrdersFinshEarning'");
    target.mRlOrdersFinshEarning = finder.castView(view, R.id.rl_ordersFinsh_earning, "field 'mRlOrdersFinshEarning'");
    view = finder.findRequiredView(source, R.id.tv_ordersFinsh1_earning, "field 'mTvOrdersFinsh1Earning'");
    target.mTvOrdersFinsh1Earning = finder.castView(view, R.id.tv_ordersFinsh1_earning, "field 'mTvOrdersFinsh1Earning'");
    view = finder.findRequiredView(source, R.id.tv_ordersFinsh1_earning_count, "field 'mTvOrdersFinsh1EarningCount'");
    target.mTvOrdersFinsh1EarningCount = finder.castView(view, R.id.tv_ordersFinsh1_earning_count, "field 'mTvOrdersFinsh1EarningCount'");
    view = finder.findRequiredView(source, R.id.tv_ordersFinsh2_earning, "field 'mTvOrdersFinsh2Earning'");
    target.mTvOrdersFinsh2Earning = finder.castView(view, R.id.tv_ordersFinsh2_earning, "field 'mTvOrdersFinsh2Earning'");
    view = finder.findRequiredView(source, R.id.tv_ordersFinsh2_earning_count, "field 'mTvOrdersFinsh2EarningCount'");
    target.mTvOrdersFinsh2EarningCount = finder.castView(view, R.id.tv_ordersFinsh2_earning_count, "field 'mTvOrdersFinsh2EarningCount'");
    view = finder.findRequiredView(source, R.id.tv_ordersFinsh3_earning, "field 'mTvOrdersFinsh3Earning'");
    target.mTvOrdersFinsh3Earning = finder.castView(view, R.id.tv_ordersFinsh3_earning, "field 'mTvOrdersFinsh3Earning'");
    view = finder.findRequiredView(source, R.id.tv_ordersFinsh3_earning_count, "field 'mTvOrdersFinsh3EarningCount'");
    target.mTvOrdersFinsh3EarningCount = finder.castView(view, R.id.tv_ordersFinsh3_earning_count, "field 'mTvOrdersFinsh3EarningCount'");
    view = finder.findRequiredView(source, R.id.ll_ordersFinsh_earning, "field 'mLlOrdersFinshEarning'");
    target.mLlOrdersFinshEarning = finder.castView(view, R.id.ll_ordersFinsh_earning, "field 'mLlOrdersFinshEarning'");
    // back_toolbar is looked up only to attach a listener and is kept in no field. Its description
    // names the method, so a missing id reports which handler could not be bound.
    view = finder.findRequiredView(source, R.id.back_toolbar, "method 'onClick'");
    // DebouncingOnClickListener ignores clicks that arrive before the main thread has processed
    // the re-enable message posted by the first click. A burst of clicks within one frame
    // therefore calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // The clicked view p0 is ignored. The call goes to the no-argument onClick overload, not
        // to the fragment's onClick(View), which handles the section headers.
        target.onClick();
      }
    });
  }

  /**
   * Clears the same fields that bind set, in the same order. The back button's listener is not
   * removed here and stays on that view.
   */
  @Override public void unbind(T target) {
    // Once these assignments finish, the fragment's fields hold no references to the old view
    // hierarchy.
    target.mTvBaseTitle = null;
    target.mTvMaxEarnEarning = null;
    target.mTiaozhuan1 = null;
    target.mRlMyMember = null;
    target.mTvMaxMoneyEarning = null;
    target.mRlOrdersMoneyEarning = null;
    target.mTvOrdersMoney1Earning = null;
    target.mTvOrdersMoney1EarningCount = null;
    target.mTvOrdersMoney2Earning = null;
    target.mTvOrdersMoney2EarningCount = null;
    target.mTvOrdersMoney3Earning = null;
    target.mTvOrdersMoney3EarningCount = null;
    target.mLlOrdersMoneyEarning = null;
    target.mTvOrdersWaitEarning = null;
    target.mRlOrdersWaitEarning = null;
    target.mTvOrdersWait1Earning = null;
    target.mTvOrdersWait1EarningCount = null;
    target.mTvOrdersWait2Earning = null;
    target.mTvOrdersWait2EarningCount = null;
    target.mTvOrdersWait3Earning = null;
    target.mTvOrdersWait3EarningCount = null;
    target.mLlOrdersWaitEarning = null;
    target.mTvOrdersFinshEarning = null;
    target.mRlOrdersFinshEarning = null;
    target.mTvOrdersFinsh1Earning = null;
    target.mTvOrdersFinsh1EarningCount = null;
    target.mTvOrdersFinsh2Earning = null;
    target.mTvOrdersFinsh2EarningCount = null;
    target.mTvOrdersFinsh3Earning = null;
    target.mTvOrdersFinsh3EarningCount = null;
    target.mLlOrdersFinshEarning = null;
  }
}
