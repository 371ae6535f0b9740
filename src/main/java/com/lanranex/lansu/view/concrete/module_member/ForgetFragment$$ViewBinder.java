/*
 * Binds the views of a ForgetFragment into its fields and sends clicks to its onClick, then clears
 * those fields on unbind. bind looks up each id in turn against the source view. The back,
 * fetch-code and finish views each get a debouncing listener that forwards to the same onClick,
 * which switches on the view id. unbind nulls exactly the fields that bind set.
 */
package com.lanranex.lansu.view.concrete.module_member;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;
import com.lanranex.lansu.R;
import com.lanranex.lansu.widget.ClearEditText;

public class ForgetFragment$$ViewBinder<T extends ForgetFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every id here
    // must exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onClick'");
    // castView checks the found view against the field's type, so a wrong view type fails here
    // rather than at first use.
    target.mBackToolbar = finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    target.mTitleToolbarText = finder.castView(view, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    view = finder.findRequiredView(source, R.id.toolbar_comm, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar_comm, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.phone_forget_edit, "field 'mPhoneForgetEdit'");
    target.mPhoneForgetEdit = finder.castView(view, R.id.phone_forget_edit, "field 'mPhoneForgetEdit'");
    view = finder.findRequiredView(source, R.id.password_member_edit, "field 'mPasswordMemberEdit'");
    target.mPasswordMemberEdit = finder.castView(view, R.id.password_member_edit, "field 'mPasswordMemberEdit'");
    view = finder.findRequiredView(source, R.id.vertifyCode_editText_, "field 'mVertifyCodeEditText'");
    target.mVertifyCodeEditText = finder.castView(view, R.id.vertifyCode_editText_, "field 'mVertifyCodeEditText'");
    view = finder.findRequiredView(source, R.id.fetchVertify_Button_, "field 'mFetchVertifyButton' and method 'onClick'");
    target.mFetchVertifyButton = finder.castView(view, R.id.fetchVertify_Button_, "field 'mFetchVertifyButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.finish_button, "field 'mFinishButton' and method 'onClick'");
    target.mFinishButton = finder.castView(view, R.id.finish_button, "field 'mFinishButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After this runs, code that can still fire, such as the countdown callbacks, must null-check
   * these fields.
   */
  @Override public void unbind(T target) {
    target.mBackToolbar = null;
    target.mTitleToolbarText = null;
    target.mToolbar = null;
    target.mPhoneForgetEdit = null;
    target.mPasswordMemberEdit = null;
    target.mVertifyCodeEditText = null;
    target.mFetchVertifyButton = null;
    target.mFinishButton = null;
  }
}
