/*
 * Binds the views of AppSettingFragment's layout to its fields and routes their taps back to the
 * fragment. bind looks up each view by id in source, casts it into the matching field and, for
 * seven of the nine views, attaches a click listener. The back toolbar calls the fragment's
 * parameterless onClick, while the six setting rows call onClick(View), which tells them apart by
 * id. unbind later clears every field that bind filled.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanranex.lansu.R;

public class AppSettingFragment$$ViewBinder<T extends AppSettingFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails for any id absent from source, and the description string names the
   * field and method in that error, so layout ids and these strings must stay in step with the
   * fragment.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onClick'");
    target.mBackToolbar = finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
    // The DebouncingOnClickListener screens out rapid repeat taps before doClick runs, so one
    // burst of taps on the back button yields a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back button calls the overload with no argument because its handler does not need to
        // know which view was tapped.
        target.onClick();
      }
    });
    // The title and submit text views are only stored in fields and get no listener.
    view = finder.findRequiredView(source, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    target.mTitleToolbarText = finder.castView(view, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    view = finder.findRequiredView(source, R.id.submit_textView, "field 'mSubmitTextView'");
    target.mSubmitTextView = finder.castView(view, R.id.submit_textView, "field 'mSubmitTextView'");
    view = finder.findRequiredView(source, R.id.rl_share_appset, "field 'mRlShareAppset' and method 'onClick'");
    target.mRlShareAppset = finder.castView(view, R.id.rl_share_appset, "field 'mRlShareAppset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the shared handler switch on the tapped row's id; all six rows share
        // this pattern.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.appSet_bt_login, "field 'mAppSetBtLogin' and method 'onClick'");
    target.mAppSetBtLogin = finder.castView(view, R.id.appSet_bt_login, "field 'mAppSetBtLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_grade_appset, "field 'mRlGradeAppset' and method 'onClick'");
    target.mRlGradeAppset = finder.castView(view, R.id.rl_grade_appset, "field 'mRlGradeAppset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_clear_appset, "field 'mRlClearAppset' and method 'onClick'");
    target.mRlClearAppset = finder.castView(view, R.id.rl_clear_appset, "field 'mRlClearAppset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_checkUpdate_appset, "field 'mRlCheckUpdateAppset' and method 'onClick'");
    target.mRlCheckUpdateAppset = finder.castView(view, R.id.rl_checkUpdate_appset, "field 'mRlCheckUpdateAppset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_about_appset, "field 'mRlAboutAppset' and method 'onClick'");
    target.mRlAboutAppset = finder.castView(view, R.id.rl_about_appset, "field 'mRlAboutAppset'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the nine fields are cleared, so the fragment holds no view references after its view is
   * gone; the click listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.mBackToolbar = null;
    target.mTitleToolbarText = null;
    target.mSubmitTextView = null;
    target.mRlShareAppset = null;
    target.mAppSetBtLogin = null;
    target.mRlGradeAppset = null;
    target.mRlClearAppset = null;
    target.mRlCheckUpdateAppset = null;
    target.mRlAboutAppset = null;
  }
}
