/*
 * Connects SettingFragement's annotated view fields to views in a source and forwards clicks to
 * its onClick. bind looks up each id in turn, casts the view to the field's type and stores it on
 * the target. For the back, change-password, clear-up and sign-up views it also installs a
 * listener that calls target.onClick with the clicked view. unbind clears the six field references
 * so the target no longer holds the views.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanranex.lansu.R;

public class SettingFragement$$ViewBinder<T extends SettingFragement> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error quoting the description string when the id is
        // absent, so every one of these ids must exist in the inflated layout.
        view = (View) finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onClick'");
        target.mBackToolbar = (FrameLayout) finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
        // DebouncingOnClickListener ignores further clicks until it re-enables itself after the
        // current one is handled, so taps inside that window reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
        target.mTitleToolbarText = (TextView) finder.castView(view, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
        view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
        target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
        view = (View) finder.findRequiredView(source, R.id.changePassword_Framelayout, "field 'mChangePasswordFramelayout' and method 'onClick'");
        target.mChangePasswordFramelayout = (FrameLayout) finder.castView(view, R.id.changePassword_Framelayout, "field 'mChangePasswordFramelayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.clear_up_framelayout, "field 'mClearUpFramelayout' and method 'onClick'");
        target.mClearUpFramelayout = (FrameLayout) finder.castView(view, R.id.clear_up_framelayout, "field 'mClearUpFramelayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.sign_up_framelayout, "field 'mSignUpFramelayout' and method 'onClick'");
        target.mSignUpFramelayout = (FrameLayout) finder.castView(view, R.id.sign_up_framelayout, "field 'mSignUpFramelayout'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners set in bind stay attached to the views.
        target.mBackToolbar = null;
        target.mTitleToolbarText = null;
        target.mToolbar = null;
        target.mChangePasswordFramelayout = null;
        target.mClearUpFramelayout = null;
        target.mSignUpFramelayout = null;
    }
}
