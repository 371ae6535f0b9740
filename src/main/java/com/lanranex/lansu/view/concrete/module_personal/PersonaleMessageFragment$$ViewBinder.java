/*
 * Wires the personal information fragment's fields to the views of its inflated layout, then
 * clears them again. bind walks through 27 view ids in a fixed order, looks each one up in source,
 * casts it to the field's declared type and stores it on the target. Only the back toolbar view
 * also gets a click listener, which forwards to the fragment's onClick. unbind sets the same 27
 * fields back to null, so the fragment holds no views after its view is destroyed. The fragment
 * calls bind once its view exists and unbind when the view is torn down, through ButterKnife.bind
 * and ButterKnife.unbind.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanranex.lansu.R;
import com.lanranex.lansu.widget.CircleImageView;

/**
 * The type parameter lets this binder serve PersonaleMessageFragment or any subclass of it, and it
 * writes straight into the fragment's package-visible fields.
 */
public class PersonaleMessageFragment$$ViewBinder<T extends PersonaleMessageFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root view handed to ButterKnife.bind. Every lookup here is a required one, so
   * the layout must contain each id. Binding stops with an error at the first missing id, and the
   * fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only names the field and method in the error ButterKnife raises when
    // the view is absent.
    view = finder.findRequiredView(source, R.id.back_toolbar, "field 'mBackToolbar' and method 'onClick'");
    // castView checks the found view against the field's type, here FrameLayout. If the layout
    // switches to another view class, binding fails instead of leaving a wrongly typed field.
    target.mBackToolbar = finder.castView(view, R.id.back_toolbar, "field 'mBackToolbar'");
    // The debouncing listener drops rapid repeated taps, so a quick double tap on the back area
    // calls onClick once rather than finishing the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // target is final so the anonymous listener can capture it. The listener therefore keeps a
        // reference to the fragment for as long as the view holds the listener.
        target.onClick();
      }
    });
    // Title text, submit text, toolbar and app bar make up the shared toolbar part of the layout;
    // of these, the fragment only writes to the title.
    view = finder.findRequiredView(source, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    target.mTitleToolbarText = finder.castView(view, R.id.title_toolbar_text, "field 'mTitleToolbarText'");
    view = finder.findRequiredView(source, R.id.submit_textView, "field 'mSubmitTextView'");
    target.mSubmitTextView = finder.castView(view, R.id.submit_textView, "field 'mSubmitTextView'");
    view = finder.findRequiredView(source, R.id.toolbar_comm, "field 'mToolbarComm'");
    target.mToolbarComm = finder.castView(view, R.id.toolbar_comm, "field 'mToolbarComm'");
    view = finder.findRequiredView(source, R.id.appBar_layout, "field 'mAppBarLayout'");
    target.mAppBarLayout = finder.castView(view, R.id.appBar_layout, "field 'mAppBarLayout'");
    // From here on, the fields mostly come in pairs: a value view (text or image) followed by the
    // RelativeLayout with the matching name, for example nickname text and nickname layout.
    view = finder.findRequiredView(source, R.id.parsona_iv_headImg, "field 'mParsonaIvHeadImg'");
    target.mParsonaIvHeadImg = finder.castView(view, R.id.parsona_iv_headImg, "field 'mParsonaIvHeadImg'");
    view = finder.findRequiredView(source, R.id.parsona_rl_headImg, "field 'mParsonaRlHeadImg'");
    target.mParsonaRlHeadImg = finder.castView(view, R.id.parsona_rl_headImg, "field 'mParsonaRlHeadImg'");
    view = finder.findRequiredView(source, R.id.parsona_tv_nickname, "field 'mParsonaTvNickname'");
    target.mParsonaTvNickname = finder.castView(view, R.id.parsona_tv_nickname, "field 'mParsonaTvNickname'");
    view = finder.findRequiredView(source, R.id.parsona_rl_nickname, "field 'mParsonaRlNickname'");
    target.mParsonaRlNickname = finder.castView(view, R.id.parsona_rl_nickname, "field 'mParsonaRlNickname'");
    view = finder.findRequiredView(source, R.id.parsona_tv_gender, "field 'mParsonaTvGender'");
    target.mParsonaTvGender = finder.castView(view, R.id.parsona_tv_gender, "field 'mParsonaTvGender'");
    view = finder.findRequiredView(source, R.id.parsona_rl_gender, "field 'mParsonaRlGender'");
    target.mParsonaRlGender = finder.castView(view, R.id.parsona_rl_gender, "field 'mParsonaRlGender'");
    // Location uses two text views, province and city, followed by a single location layout.
    view = finder.findRequiredView(source, R.id.tv_area_province, "field 'mTvAreaProvince'");
    target.mTvAreaProvince = finder.castView(view, R.id.tv_area_province, "field 'mTvAreaProvince'");
    view = finder.findRequiredView(source, R.id.tv_area_city, "field 'mTvAreaCity'");
    target.mTvAreaCity = finder.castView(view, R.id.tv_area_city, "field 'mTvAreaCity'");
    view = finder.findRequiredView(source, R.id.parsona_rl_location, "field 'mParsonaRlLocation'");
    target.mParsonaRlLocation = finder.castView(view, R.id.parsona_rl_location, "field 'mParsonaRlLocation'");
    view = finder.findRequiredView(source, R.id.parsona_tv_grade, "field 'mParsonaTvGrade'");
    target.mParsonaTvGrade = finder.castView(view, R.id.parsona_tv_grade, "field 'mParsonaTvGrade'");
    view = finder.findRequiredView(source, R.id.parsona_rl_grade, "field 'mParsonaRlGrade'");
    target.mParsonaRlGrade = finder.castView(view, R.id.parsona_rl_grade, "field 'mParsonaRlGrade'");
    view = finder.findRequiredView(source, R.id.parsona_tv_approve, "field 'mParsonaTvApprove'");
    target.mParsonaTvApprove = finder.castView(view, R.id.parsona_tv_approve, "field 'mParsonaTvApprove'");
    view = finder.findRequiredView(source, R.id.parsona_iv_approve, "field 'mParsonaIvApprove'");
    target.mParsonaIvApprove = finder.castView(view, R.id.parsona_iv_approve, "field 'mParsonaIvApprove'");
    view = finder.findRequiredView(source, R.id.parsona_rl_approve, "field 'mParsonaRlApprove'");
    target.mParsonaRlApprove = finder.castView(view, R.id.parsona_rl_approve, "field 'mParsonaRlApprove'");
    view = finder.findRequiredView(source, R.id.parsona_tv_phoneNumber, "field 'mParsonaTvPhoneNumber'");
    target.mParsonaTvPhoneNumber = finder.castView(view, R.id.parsona_tv_phoneNumber, "field 'mParsonaTvPhoneNumber'");
    view = finder.findRequiredView(source, R.id.parsona_rl_phoneNumber, "field 'mParsonaRlPhoneNumber'");
    target.mParsonaRlPhoneNumber = finder.castView(view, R.id.parsona_rl_phoneNumber, "field 'mParsonaRlPhoneNumber'");
    view = finder.findRequiredView(source, R.id.parsona_tv_email, "field 'mParsonaTvEmail'");
    target.mParsonaTvEmail = finder.castView(view, R.id.parsona_tv_email, "field 'mParsonaTvEmail'");
    view = finder.findRequiredView(source, R.id.parsona_iv_email, "field 'mParsonaIvEmail'");
    target.mParsonaIvEmail = finder.castView(view, R.id.parsona_iv_email, "field 'mParsonaIvEmail'");
    view = finder.findRequiredView(source, R.id.parsona_rl_email, "field 'mParsonaRlEmail'");
    target.mParsonaRlEmail = finder.castView(view, R.id.parsona_rl_email, "field 'mParsonaRlEmail'");
    // The password and pay-word entries bind only their layouts and have no text view of their
    // own.
    view = finder.findRequiredView(source, R.id.parsona_rl_updatePassword, "field 'mParsonaRlUpdatePassword'");
    target.mParsonaRlUpdatePassword = finder.castView(view, R.id.parsona_rl_updatePassword, "field 'mParsonaRlUpdatePassword'");
    view = finder.findRequiredView(source, R.id.parsona_rl_payword, "field 'mParsonaRlPayword'");
    target.mParsonaRlPayword = finder.castView(view, R.id.parsona_rl_payword, "field 'mParsonaRlPayword'");
    // The root LinearLayout is bound last. The order of lookups only decides which missing id gets
    // reported first.
    view = finder.findRequiredView(source, R.id.center_personal_rootView, "field 'mCenterPersonalRootView'");
    target.mCenterPersonalRootView = finder.castView(view, R.id.center_personal_rootView, "field 'mCenterPersonalRootView'");
  }

  /**
   * Clears every field that bind set, so no view can be reached through the fragment after its
   * view is gone. The click listener on the back view is not removed here and goes away with the
   * view itself.
   */
  @Override public void unbind(T target) {
    target.mBackToolbar = null;
    target.mTitleToolbarText = null;
    target.mSubmitTextView = null;
    target.mToolbarComm = null;
    target.mAppBarLayout = null;
    target.mParsonaIvHeadImg = null;
    target.mParsonaRlHeadImg = null;
    target.mParsonaTvNickname = null;
    target.mParsonaRlNickname = null;
    target.mParsonaTvGender = null;
    target.mParsonaRlGender = null;
    target.mTvAreaProvince = null;
    target.mTvAreaCity = null;
    target.mParsonaRlLocation = null;
    target.mParsonaTvGrade = null;
    target.mParsonaRlGrade = null;
    target.mParsonaTvApprove = null;
    target.mParsonaIvApprove = null;
    target.mParsonaRlApprove = null;
    target.mParsonaTvPhoneNumber = null;
    target.mParsonaRlPhoneNumber = null;
    target.mParsonaTvEmail = null;
    target.mParsonaIvEmail = null;
    target.mParsonaRlEmail = null;
    target.mParsonaRlUpdatePassword = null;
    target.mParsonaRlPayword = null;
    target.mCenterPersonalRootView = null;
  }
}
