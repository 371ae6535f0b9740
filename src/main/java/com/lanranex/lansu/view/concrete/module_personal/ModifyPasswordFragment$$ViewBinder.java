/*
 * Wires the modify-password fragment's layout views into its fields and sends clicks from three of
 * them to its onClick, then clears those fields when unbound. bind finds each required view in the
 * given source by resource id and casts it to the field's type. For the back, finish and
 * forget-password views it also attaches a debouncing click listener. unbind nulls the same seven
 * fields. The fragment calls ButterKnife.bind in onCreateView and ButterKnife.unbind in
 * onDestroyView, so the fields are only usable between those two calls.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.scottyab.showhidepasswordedittext.ShowHidePasswordEditText;
import com.lanranex.lansu.R;
import com.lanranex.lansu.widget.ClearEditText;

public class ModifyPasswordFragment$$ViewBinder<T extends com.lanranex.lansu.view.concrete.module_personal.ModifyPasswordFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails binding when the id is absent from the inflated layout, and the quoted
   * text names the field and method in that error. castView then fails if the found view is not of
   * the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onClick'");
    target.mBackToolbar = finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
    // DebouncingOnClickListener suppresses repeat clicks that arrive in quick succession, so a
    // double tap on back reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    target.mTitleToolbarText = finder.castView(view, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    view = finder.findRequiredView(source, R.id.phone_forget_edit, "field 'mPhoneForgetEdit'");
    target.mPhoneForgetEdit = finder.castView(view, R.id.phone_forget_edit, "field 'mPhoneForgetEdit'");
    view = finder.findRequiredView(source, R.id.ipassword_member_edit, "field 'mIPasswordMemberEdit'");
    target.mIPasswordMemberEdit = finder.castView(view, R.id.ipassword_member_edit, "field 'mIPasswordMemberEdit'");
    view = finder.findRequiredView(source, R.id.finish_button, "field 'mFinishButton' and method 'onClick'");
    target.mFinishButton = finder.castView(view, R.id.finish_button, "field 'mFinishButton'");
    // The finish button shares the same onClick as the other two views; the fragment tells them
    // apart by switching on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.forget_password_tool, "field 'mForgetPasswordTool' and method 'onClick'");
    target.mForgetPasswordTool = finder.castView(view, R.id.forget_password_tool, "field 'mForgetPasswordTool'");
    // The forget-password view is a TextView but still gets a click listener, so tapping the text
    // reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The new-password field is bound last and gets no listener; it is only read when the finish
    // button is handled.
    view = finder.findRequiredView(source, R.id.new_password_member_edit, "field 'mNewPasswordMemberEdit'");
    target.mNewPasswordMemberEdit = finder.castView(view, R.id.new_password_member_edit, "field 'mNewPasswordMemberEdit'");
  }

  /**
   * This clears exactly the seven fields set in bind. The listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.mBackToolbar = null;
    target.mTitleToolbarText = null;
    target.mPhoneForgetEdit = null;
    target.mIPasswordMemberEdit = null;
    target.mFinishButton = null;
    target.mForgetPasswordTool = null;
    target.mNewPasswordMemberEdit = null;
  }
}
