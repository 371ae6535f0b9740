/*
 * Connects TeamFragment's thirteen annotated view fields to the views found in a source and sends
 * taps on four of them to its onClick. bind handles the ids one after another: it finds each view,
 * casts it to the declared type, such as CircleImageView for the head image, and assigns the
 * field. The back control and the extend, member and commission rows also get a listener that
 * forwards the clicked view, so onClick tells them apart by id. unbind nulls every field that bind
 * set.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanranex.lansu.R;
import com.lanranex.lansu.widget.CircleImageView;

public class TeamFragment$$ViewBinder<T extends TeamFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required. A missing id makes findRequiredView fail with the quoted
        // description, and castView fails the same way when the view's class does not match the
        // field.
        view = (View) finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onClick'");
        target.mBackToolbar = (FrameLayout) finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
        // This debounced listener ignores further taps after one is handled until it re-enables
        // itself, so a fast repeat does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
        target.mTitleToolbarText = (TextView) finder.castView(view, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
        // The submit text, head image, id, rank and three info text views are stored for
        // TeamFragment to fill. None of them gets a listener here.
        view = (View) finder.findRequiredView(source, R.id.submit_textView, "field 'mSubmitTextView'");
        target.mSubmitTextView = (TextView) finder.castView(view, R.id.submit_textView, "field 'mSubmitTextView'");
        view = (View) finder.findRequiredView(source, R.id.my_iv_headImg, "field 'mMyIvHeadImg'");
        target.mMyIvHeadImg = (CircleImageView) finder.castView(view, R.id.my_iv_headImg, "field 'mMyIvHeadImg'");
        view = (View) finder.findRequiredView(source, R.id.tv_disribution_id, "field 'mTvDisributionId'");
        target.mTvDisributionId = (TextView) finder.castView(view, R.id.tv_disribution_id, "field 'mTvDisributionId'");
        view = (View) finder.findRequiredView(source, R.id.my_iv_memberRank, "field 'mMyIvMemberRank'");
        target.mMyIvMemberRank = (ImageView) finder.castView(view, R.id.my_iv_memberRank, "field 'mMyIvMemberRank'");
        view = (View) finder.findRequiredView(source, R.id.tv_vip_disributions, "field 'mTvVipDisributions'");
        target.mTvVipDisributions = (TextView) finder.castView(view, R.id.tv_vip_disributions, "field 'mTvVipDisributions'");
        view = (View) finder.findRequiredView(source, R.id.tv_parentMember_disributions, "field 'mTvParentMemberDisributions'");
        target.mTvParentMemberDisributions = (TextView) finder.castView(view, R.id.tv_parentMember_disributions, "field 'mTvParentMemberDisributions'");
        view = (View) finder.findRequiredView(source, R.id.tv_disribution_turnover, "field 'mTvDisributionTurnover'");
        target.mTvDisributionTurnover = (TextView) finder.castView(view, R.id.tv_disribution_turnover, "field 'mTvDisributionTurnover'");
        view = (View) finder.findRequiredView(source, R.id.rl_my_extend, "field 'mRlMyExtend' and method 'onClick'");
        target.mRlMyExtend = (RelativeLayout) finder.castView(view, R.id.rl_my_extend, "field 'mRlMyExtend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tiaozhuan1, "field 'mTiaozhuan1'");
        // Bound as a field without a listener, unlike the rows before and after it.
        target.mTiaozhuan1 = (ImageView) finder.castView(view, R.id.tiaozhuan1, "field 'mTiaozhuan1'");
        view = (View) finder.findRequiredView(source, R.id.rl_my_member, "field 'mRlMyMember' and method 'onClick'");
        target.mRlMyMember = (RelativeLayout) finder.castView(view, R.id.rl_my_member, "field 'mRlMyMember'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.rl_my_commission, "field 'mRlMyCommission' and method 'onClick'");
        target.mRlMyCommission = (RelativeLayout) finder.castView(view, R.id.rl_my_commission, "field 'mRlMyCommission'");
        // Together with back, extend and member, this is one of the four ids that TeamFragment's
        // onClick switches on. A forwarded view whose id is not in that switch would be ignored
        // there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // The clearing mirrors bind field for field; the listeners stay attached to the views
        // themselves.
        target.mBackToolbar = null;
        target.mTitleToolbarText = null;
        target.mSubmitTextView = null;
        target.mMyIvHeadImg = null;
        target.mTvDisributionId = null;
        target.mMyIvMemberRank = null;
        target.mTvVipDisributions = null;
        target.mTvParentMemberDisributions = null;
        target.mTvDisributionTurnover = null;
        target.mRlMyExtend = null;
        target.mTiaozhuan1 = null;
        target.mRlMyMember = null;
        target.mRlMyCommission = null;
    }
}
