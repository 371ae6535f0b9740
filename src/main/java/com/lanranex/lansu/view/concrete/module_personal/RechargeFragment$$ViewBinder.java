/*
 * Binds the sixteen view fields of RechargeFragment from a layout and clears them again. bind
 * looks up each id through the supplied Finder, casts the view it finds to the field's declared
 * type and stores it on the target. unbind sets the same fields back to null, so the fragment must
 * not touch them after unbinding. The back button is the only view that gets a click handler here,
 * and that handler forwards to the fragment's no-argument onClick.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanranex.lansu.R;

/**
 * The type bound lets bind and unbind assign the fragment's package-visible fields directly, for
 * RechargeFragment and any subclass of it.
 */
public class RechargeFragment$$ViewBinder<T extends RechargeFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each field is stored right after its own
        // findRequiredView, so a missing id stops binding at that point, and the fields bound
        // before it stay set.
        View view;
        // The description names both the field and the method, and ButterKnife puts it in the
        // error it raises when the id is not in the layout.
        view = finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onClick'");
        target.mBackToolbar = finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
        // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has
        // been handled, so a quick double tap on back reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Calls the @OnClick(R.id.back_toolbar) method, which pops the fragment. The
                // option rows and the recharge button get their listeners from the fragment's init
                // instead.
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
        // The two checkboxes, their rows and the three input fields bound from here on drive the
        // choice between direct recharge and card recharge.
        view = finder.findRequiredView(source, R.id.cb_straightRecharge_recharge, "field 'mCbStraightRechargeRecharge'");
        target.mCbStraightRechargeRecharge = finder.castView(view, R.id.cb_straightRecharge_recharge, "field 'mCbStraightRechargeRecharge'");
        view = finder.findRequiredView(source, R.id.ll_straightRecharge_cbTrue1, "field 'mLlStraightRechargeCbTrue1'");
        target.mLlStraightRechargeCbTrue1 = finder.castView(view, R.id.ll_straightRecharge_cbTrue1, "field 'mLlStraightRechargeCbTrue1'");
        view = finder.findRequiredView(source, R.id.et_straightRecharge_recharge, "field 'mEtStraightRechargeRecharge'");
        target.mEtStraightRechargeRecharge = finder.castView(view, R.id.et_straightRecharge_recharge, "field 'mEtStraightRechargeRecharge'");
        view = finder.findRequiredView(source, R.id.ll_straightRecharge_cbTrue2, "field 'mLlStraightRechargeCbTrue2'");
        target.mLlStraightRechargeCbTrue2 = finder.castView(view, R.id.ll_straightRecharge_cbTrue2, "field 'mLlStraightRechargeCbTrue2'");
        view = finder.findRequiredView(source, R.id.cb_cardRecharge_recharge, "field 'mCbCardRechargeRecharge'");
        target.mCbCardRechargeRecharge = finder.castView(view, R.id.cb_cardRecharge_recharge, "field 'mCbCardRechargeRecharge'");
        view = finder.findRequiredView(source, R.id.ll_cardRecharge_cbTrue1, "field 'mLlCardRechargeCbTrue1'");
        target.mLlCardRechargeCbTrue1 = finder.castView(view, R.id.ll_cardRecharge_cbTrue1, "field 'mLlCardRechargeCbTrue1'");
        view = finder.findRequiredView(source, R.id.et_cardNumber_recharge, "field 'mEtCardNumberRecharge'");
        target.mEtCardNumberRecharge = finder.castView(view, R.id.et_cardNumber_recharge, "field 'mEtCardNumberRecharge'");
        view = finder.findRequiredView(source, R.id.ll_cardRecharge_cbTrue2, "field 'mLlCardRechargeCbTrue2'");
        target.mLlCardRechargeCbTrue2 = finder.castView(view, R.id.ll_cardRecharge_cbTrue2, "field 'mLlCardRechargeCbTrue2'");
        view = finder.findRequiredView(source, R.id.et_cardPassword_recharge, "field 'mEtCardPasswordRecharge'");
        target.mEtCardPasswordRecharge = finder.castView(view, R.id.et_cardPassword_recharge, "field 'mEtCardPasswordRecharge'");
        view = finder.findRequiredView(source, R.id.ll_cardRecharge_cbTrue3, "field 'mLlCardRechargeCbTrue3'");
        target.mLlCardRechargeCbTrue3 = finder.castView(view, R.id.ll_cardRecharge_cbTrue3, "field 'mLlCardRechargeCbTrue3'");
        view = finder.findRequiredView(source, R.id.bt_recharge_recharge, "field 'mBtRechargeRecharge'");
        target.mBtRechargeRecharge = finder.castView(view, R.id.bt_recharge_recharge, "field 'mBtRechargeRecharge'");
    }

    /**
     * Only the fields are cleared; the click listener set in bind stays attached to the back view.
     */
    @Override
    public void unbind(T target) {
        // After this, any access to these fields from the fragment sees null until bind runs again
        // on a new view tree.
        target.mBackToolbar = null;
        target.mTitleToolbarText = null;
        target.mSubmitTextView = null;
        target.mToolbarComm = null;
        target.mAppBarLayout = null;
        target.mCbStraightRechargeRecharge = null;
        target.mLlStraightRechargeCbTrue1 = null;
        target.mEtStraightRechargeRecharge = null;
        target.mLlStraightRechargeCbTrue2 = null;
        target.mCbCardRechargeRecharge = null;
        target.mLlCardRechargeCbTrue1 = null;
        target.mEtCardNumberRecharge = null;
        target.mLlCardRechargeCbTrue2 = null;
        target.mEtCardPasswordRecharge = null;
        target.mLlCardRechargeCbTrue3 = null;
        target.mBtRechargeRecharge = null;
    }
}
