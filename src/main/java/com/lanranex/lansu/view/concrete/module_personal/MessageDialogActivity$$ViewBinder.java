/*
 * Binds MessageDialogActivity's text field and OK button by resource id through ButterKnife's
 * Finder. It also routes clicks on the OK button to the activity's onClick method, and unbind sets
 * both fields back to null.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanranex.lansu.R;

public class MessageDialogActivity$$ViewBinder<T extends com.lanranex.lansu.view.concrete.module_personal.MessageDialogActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout. The quoted text only names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.content_dialog_activity_editTxt, "field 'mContentDialogActivityEditTxt'");
    target.mContentDialogActivityEditTxt = finder.castView(view, R.id.content_dialog_activity_editTxt, "field 'mContentDialogActivityEditTxt'");
    view = finder.findRequiredView(source, R.id.ok_dialog_activity_button, "field 'mOkDialogActivityButton' and method 'onClick'");
    target.mOkDialogActivityButton = finder.castView(view, R.id.ok_dialog_activity_button, "field 'mOkDialogActivityButton'");
    // DebouncingOnClickListener ignores a repeated click that arrives in quick succession, so a
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind(T target) {
    // After unbind both fields are null, so they must not be used once the target is unbound.
    target.mContentDialogActivityEditTxt = null;
    target.mOkDialogActivityButton = null;
  }
}
