/*
 * Wires the register screen's views into a RegisterFragment. bind looks up each required view by
 * id in the given source, casts it to the field's widget type and stores it on the target; unbind
 * clears the same ten fields. Four views (back toolbar, fetch-code button, register button, login
 * text) also get a debouncing click listener that forwards to the target's single onClick, which
 * tells them apart by view id. RegisterFragment reaches these methods through ButterKnife.bind in
 * onCreateView and ButterKnife.unbind in onDestroyView.
 */
package com.lanranex.lansu.view.concrete.module_member;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;
import com.lanranex.lansu.R;
import com.lanranex.lansu.widget.ClearEditText;

public class RegisterFragment$$ViewBinder<T extends RegisterFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. The listeners read the clicked view from their own
    // parameter, so later reassignment of this local does not affect them.
    View view;
    // findRequiredView fails instead of returning null when the id is absent from the layout. The
    // message names both the field and the click method so the error shows what depended on the
    // view.
    view = (View) finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onClick'");
    // castView checks the view against the field type, so back_toolbar in the layout must be a
    // FrameLayout or binding fails here.
    target.mBackToolbar = (FrameLayout) finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    target.mTitleToolbarText = (TextView) finder.castView(view, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    view = (View) finder.findRequiredView(source, R.id.toolbar_comm, "field 'mToolbar'");
    target.mToolbar = (Toolbar) finder.castView(view, R.id.toolbar_comm, "field 'mToolbar'");
    view = (View) finder.findRequiredView(source, R.id.phone_mine_editText, "field 'mPhoneMineEditText'");
    target.mPhoneMineEditText = (ClearEditText) finder.castView(view, R.id.phone_mine_editText, "field 'mPhoneMineEditText'");
    view = (View) finder.findRequiredView(source, R.id.password_member_editText, "field 'mPasswordMemberEditText'");
    target.mPasswordMemberEditText = (ShowHidePasswordEditText) finder.castView(view, R.id.password_member_editText, "field 'mPasswordMemberEditText'");
    view = (View) finder.findRequiredView(source, R.id.vertifyCode_editText, "field 'mVertifyCodeEditText'");
    target.mVertifyCodeEditText = (EditText) finder.castView(view, R.id.vertifyCode_editText, "field 'mVertifyCodeEditText'");
    view = (View) finder.findRequiredView(source, R.id.fetchVertify_Button, "field 'mFetchVertifyButton' and method 'onClick'");
    target.mFetchVertifyButton = (Button) finder.castView(view, R.id.fetchVertify_Button, "field 'mFetchVertifyButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.isCheckBox_mine_checkbox, "field 'mIsCheckBoxMineCheckbox'");
    target.mIsCheckBoxMineCheckbox = (CheckBox) finder.castView(view, R.id.isCheckBox_mine_checkbox, "field 'mIsCheckBoxMineCheckbox'");
    view = (View) finder.findRequiredView(source, R.id.register_mine_button, "field 'mRegisterMineButton' and method 'onClick'");
    target.mRegisterMineButton = (Button) finder.castView(view, R.id.register_mine_button, "field 'mRegisterMineButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.login_button, "field 'mLoginButton' and method 'onClick'");
    // The login control is a plain TextView in the layout, yet it gets the same click routing as
    // the real buttons.
    target.mLoginButton = (TextView) finder.castView(view, R.id.login_button, "field 'mLoginButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Nulling every field leaves the fragment holding no views after its hierarchy is gone. This
    // is why RegisterFragment's timer and response callbacks test mFetchVertifyButton for null
    // before touching it.
    target.mBackToolbar = null;
    target.mTitleToolbarText = null;
    target.mToolbar = null;
    target.mPhoneMineEditText = null;
    target.mPasswordMemberEditText = null;
    target.mVertifyCodeEditText = null;
    target.mFetchVertifyButton = null;
    target.mIsCheckBoxMineCheckbox = null;
    target.mRegisterMineButton = null;
    target.mLoginButton = null;
  }
}
