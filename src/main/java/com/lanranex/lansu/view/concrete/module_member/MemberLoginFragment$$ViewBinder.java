/*
 * Binds the login fragment's views and click handling once its layout exists. bind looks up each
 * of five required views in the source by resource id and casts it into the matching field of the
 * target. For the button and the two text views it also installs a debouncing listener that
 * forwards to the target's onClick. unbind nulls the same five fields, so bind must run before the
 * fields are used and unbind once the view is gone.
 */
package com.lanranex.lansu.view.concrete.module_member;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;
import com.lanranex.lansu.R;
import com.lanranex.lansu.widget.ClearEditText;

public class MemberLoginFragment$$ViewBinder<T extends MemberLoginFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the inflated layout, and the quoted
    // description names the field in that failure.
    view = finder.findRequiredView(source, R.id.phone_member_edit, "field 'mPhoneMemberEdit'");
    target.mPhoneMemberEdit = finder.castView(view, R.id.phone_member_edit, "field 'mPhoneMemberEdit'");
    view = finder.findRequiredView(source, R.id.password_member_edit, "field 'mPasswordMemberEdit'");
    target.mPasswordMemberEdit = finder.castView(view, R.id.password_member_edit, "field 'mPasswordMemberEdit'");
    view = finder.findRequiredView(source, R.id.login_member_button, "field 'mLoginMemberButton' and method 'onClick'");
    target.mLoginMemberButton = finder.castView(view, R.id.login_member_button, "field 'mLoginMemberButton'");
    // A DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap on login reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // All three clickable views share the target's single onClick, which tells them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.forget_memeber_text, "field 'mForgetMemeberText' and method 'onClick'");
    target.mForgetMemeberText = finder.castView(view, R.id.forget_memeber_text, "field 'mForgetMemeberText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.register_member_Text, "field 'mRegisterMemberText' and method 'onClick'");
    target.mRegisterMemberText = finder.castView(view, R.id.register_member_Text, "field 'mRegisterMemberText'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * This clears only the field references and leaves the listeners set in bind on the views.
   */
  @Override
  public void unbind(T target) {
    target.mPhoneMemberEdit = null;
    target.mPasswordMemberEdit = null;
    target.mLoginMemberButton = null;
    target.mForgetMemeberText = null;
    target.mRegisterMemberText = null;
  }
}
