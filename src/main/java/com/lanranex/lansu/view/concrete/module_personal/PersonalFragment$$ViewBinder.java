/*
 * Binds PersonalFragment's layout views to its fields and wires its click handlers. bind looks up
 * each required view in source by resource id, casts it to its field's type and stores it in
 * target. For the back button, the edit text and the toolbar, it also attaches a debouncing
 * listener that forwards each click to target.onClick. unbind sets the same eleven fields back to
 * null, so it pairs with a prior bind on the same target.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanranex.lansu.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The type bound T lets this binder fill the fields of PersonalFragment or any subclass of it,
 * since it only touches fields and onClick declared there.
 */
public class PersonalFragment$$ViewBinder<T extends com.lanranex.lansu.view.concrete.module_personal.PersonalFragment>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // A single local is reused for every lookup; each listener is attached right after its
        // cast, while view still refers to that same widget.
        View view;
        view = finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onClick'");
        target.mBackToolbar = finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Only a field binding, with no listener, because the title text is not one of onClick's
        // ids.
        view = finder.findRequiredView(source, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
        target.mTitleToolbarText = finder.castView(view, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
        view = finder.findRequiredView(source, R.id.submit_textView, "field 'mSubmitTextView' and method 'onClick'");
        target.mSubmitTextView = finder.castView(view, R.id.submit_textView, "field 'mSubmitTextView'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.toolbar_comm, "field 'mToolbarComm' and method 'onClick'");
        target.mToolbarComm = finder.castView(view, R.id.toolbar_comm, "field 'mToolbarComm'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The remaining seven views are display-only and get no click handling.
        view = finder.findRequiredView(source, R.id.circleImageView, "field 'mCircleImageView'");
        target.mCircleImageView = finder.castView(view, R.id.circleImageView, "field 'mCircleImageView'");
        view = finder.findRequiredView(source, R.id.personal_sign, "field 'mPersonalSign'");
        target.mPersonalSign = finder.castView(view, R.id.personal_sign, "field 'mPersonalSign'");
        view = finder.findRequiredView(source, R.id.service_linearlayout, "field 'mServiceLinearlayout'");
        target.mServiceLinearlayout = finder.castView(view, R.id.service_linearlayout, "field 'mServiceLinearlayout'");
        view = finder.findRequiredView(source, R.id.message_recyclerView, "field 'mMessageRecyclerView'");
        target.mMessageRecyclerView = finder.castView(view, R.id.message_recyclerView, "field 'mMessageRecyclerView'");
        view = finder.findRequiredView(source, R.id.appBar_layout, "field 'mAppBarLayout'");
        target.mAppBarLayout = finder.castView(view, R.id.appBar_layout, "field 'mAppBarLayout'");
        view = finder.findRequiredView(source, R.id.count_textView, "field 'mCountTextView'");
        target.mCountTextView = finder.castView(view, R.id.count_textView, "field 'mCountTextView'");
        view = finder.findRequiredView(source, R.id.cImageViewBg, "field 'mCImageViewBg'");
        target.mCImageViewBg = finder.castView(view, R.id.cImageViewBg, "field 'mCImageViewBg'");
    }
    @Override
    public void unbind(T target) {
        target.mBackToolbar = null;
        target.mTitleToolbarText = null;
        target.mSubmitTextView = null;
        target.mToolbarComm = null;
        target.mCircleImageView = null;
        target.mPersonalSign = null;
        target.mServiceLinearlayout = null;
        target.mMessageRecyclerView = null;
        target.mAppBarLayout = null;
        target.mCountTextView = null;
        target.mCImageViewBg = null;
    }
}
