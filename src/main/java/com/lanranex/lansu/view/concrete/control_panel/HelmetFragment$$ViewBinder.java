/*
 * Copies views from an inflated layout into HelmetFragment's fields and wires up click handling.
 * bind looks up each id as a required view, casts it to the field's declared type and assigns it;
 * unbind sets the same fields back to null. Each view whose lookup description mentions method
 * 'onClick' gets a debouncing listener that forwards to target.onClick, so all five share one
 * handler that tells them apart by view id. bind must run after the fragment's layout is inflated
 * and before any field is read; after unbind, code on the target has to expect null views.
 */
package com.lanranex.lansu.view.concrete.control_panel;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.andexert.library.RippleView;
import com.lanranex.lansu.R;
import com.lanranex.lansu.widget.ArcBar;
import com.lanranex.lansu.widget.BatteryWidget;
import com.lanranex.lansu.widget.BgView;
import com.lanranex.lansu.widget.BrokenLine;

/**
 * The type bound lets one binder serve HelmetFragment or any subclass; ButterKnife finds this
 * binder by the target class name plus the $$ViewBinder suffix.
 */
public class HelmetFragment$$ViewBinder<T extends HelmetFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused as scratch for every lookup, so each setOnClickListener must come right after
    // its own findRequiredView, or the listener would land on a different view.
    View view;
    view = finder.findRequiredView(source, R.id.connect_window_imageview, "field 'mConnectWindowImageview'");
    target.mConnectWindowImageview = finder.castView(view, R.id.connect_window_imageview, "field 'mConnectWindowImageview'");
    view = finder.findRequiredView(source, R.id.title_TextView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.title_TextView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.volum_imageView, "field 'mVolumImageView'");
    target.mVolumImageView = finder.castView(view, R.id.volum_imageView, "field 'mVolumImageView'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.containment_arc, "field 'mContainmentArc'");
    target.mContainmentArc = finder.castView(view, R.id.containment_arc, "field 'mContainmentArc'");
    view = finder.findRequiredView(source, R.id.sleep_arc, "field 'mSleepArc'");
    target.mSleepArc = finder.castView(view, R.id.sleep_arc, "field 'mSleepArc'");
    view = finder.findRequiredView(source, R.id.raiseHair_arc, "field 'mRaiseHairArc'");
    target.mRaiseHairArc = finder.castView(view, R.id.raiseHair_arc, "field 'mRaiseHairArc'");
    view = finder.findRequiredView(source, R.id.mBatteryId, "field 'mMBatteryId'");
    target.mMBatteryId = finder.castView(view, R.id.mBatteryId, "field 'mMBatteryId'");
    view = finder.findRequiredView(source, R.id.data_check_linearlayout, "field 'mDataCheckLinearlayout'");
    target.mDataCheckLinearlayout = finder.castView(view, R.id.data_check_linearlayout, "field 'mDataCheckLinearlayout'");
    view = finder.findRequiredView(source, R.id.brokenLine, "field 'mBrokenLine'");
    target.mBrokenLine = finder.castView(view, R.id.brokenLine, "field 'mBrokenLine'");
    view = finder.findRequiredView(source, R.id.containment_imageview, "field 'mContainmentImageview'");
    target.mContainmentImageview = finder.castView(view, R.id.containment_imageview, "field 'mContainmentImageview'");
    // The description names both the field and the click method, so a missing id here reports both
    // bindings at once.
    view = finder.findRequiredView(source, R.id.containment_model_linearlayout, "field 'mContainmentModelLinearlayout' and method 'onClick'");
    target.mContainmentModelLinearlayout = finder.castView(view, R.id.containment_model_linearlayout, "field 'mContainmentModelLinearlayout'");
    // DebouncingOnClickListener filters rapid repeated clicks before doClick runs; target is final
    // so that the anonymous class can reach it after bind returns.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onClick in the fragment switches on its id to choose the mode.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sleep_imaheview, "field 'mSleepImaheview'");
    target.mSleepImaheview = finder.castView(view, R.id.sleep_imaheview, "field 'mSleepImaheview'");
    view = finder.findRequiredView(source, R.id.sleep_model_linearlayout, "field 'mSleepModelLinearlayout' and method 'onClick'");
    target.mSleepModelLinearlayout = finder.castView(view, R.id.sleep_model_linearlayout, "field 'mSleepModelLinearlayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.raiseHair_imageview, "field 'mRaiseHairImageview'");
    target.mRaiseHairImageview = finder.castView(view, R.id.raiseHair_imageview, "field 'mRaiseHairImageview'");
    view = finder.findRequiredView(source, R.id.raiseHair_linearlayout, "field 'mRaiseHairLinearlayout' and method 'onClick'");
    target.mRaiseHairLinearlayout = finder.castView(view, R.id.raiseHair_linearlayout, "field 'mRaiseHairLinearlayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.health_imageview, "field 'mHealthImageview'");
    target.mHealthImageview = finder.castView(view, R.id.health_imageview, "field 'mHealthImageview'");
    view = finder.findRequiredView(source, R.id.health_linearlayout, "field 'mHealthLinearlayout' and method 'onClick'");
    target.mHealthLinearlayout = finder.castView(view, R.id.health_linearlayout, "field 'mHealthLinearlayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.temp_textView, "field 'mTempTextView'");
    target.mTempTextView = finder.castView(view, R.id.temp_textView, "field 'mTempTextView'");
    view = finder.findRequiredView(source, R.id.grease_textView, "field 'mGreaseTextView'");
    target.mGreaseTextView = finder.castView(view, R.id.grease_textView, "field 'mGreaseTextView'");
    view = finder.findRequiredView(source, R.id.model_textView, "field 'mModelText'");
    target.mModelText = finder.castView(view, R.id.model_textView, "field 'mModelText'");
    // mView is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.helmet_main_view, "field 'mView'");
    target.mView = view;
    view = finder.findRequiredView(source, R.id.mainButton, "field 'mMainButton'");
    target.mMainButton = finder.castView(view, R.id.mainButton, "field 'mMainButton'");
    view = finder.findRequiredView(source, R.id.timeShowTextView, "field 'mTimeShowTextView'");
    target.mTimeShowTextView = finder.castView(view, R.id.timeShowTextView, "field 'mTimeShowTextView'");
    view = finder.findRequiredView(source, R.id.connectShow_textView, "field 'mConnectShowTextView'");
    target.mConnectShowTextView = finder.castView(view, R.id.connectShow_textView, "field 'mConnectShowTextView'");
    view = finder.findRequiredView(source, R.id.backgroundFrameLayouts, "field 'mBackgroundFrameLayouts'");
    target.mBackgroundFrameLayouts = finder.castView(view, R.id.backgroundFrameLayouts, "field 'mBackgroundFrameLayouts'");
    view = finder.findRequiredView(source, R.id.bgView, "field 'mBgView'");
    target.mBgView = finder.castView(view, R.id.bgView, "field 'mBgView'");
    view = finder.findRequiredView(source, R.id.appBar, "field 'mAppBar'");
    target.mAppBar = finder.castView(view, R.id.appBar, "field 'mAppBar'");
    view = finder.findRequiredView(source, R.id.ripple_left_pipple, "field 'mRippleLeftPipple' and method 'onClick'");
    target.mRippleLeftPipple = finder.castView(view, R.id.ripple_left_pipple, "field 'mRippleLeftPipple'");
    // The ripple view shares the same onClick, which opens the drawer for this id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.containment_textView, "field 'mContainmentTextView'");
    target.mContainmentTextView = finder.castView(view, R.id.containment_textView, "field 'mContainmentTextView'");
    view = finder.findRequiredView(source, R.id.sleep_textView, "field 'mSleepTextView'");
    target.mSleepTextView = finder.castView(view, R.id.sleep_textView, "field 'mSleepTextView'");
    view = finder.findRequiredView(source, R.id.raiseHair_textView, "field 'mRaiseHairTextView'");
    target.mRaiseHairTextView = finder.castView(view, R.id.raiseHair_textView, "field 'mRaiseHairTextView'");
    view = finder.findRequiredView(source, R.id.health_textView, "field 'mHealthTextView'");
    target.mHealthTextView = finder.castView(view, R.id.health_textView, "field 'mHealthTextView'");
    view = finder.findRequiredView(source, R.id.timeControllerLinearlayout, "field 'mTimeControllerLinearLayout'");
    target.mTimeControllerLinearLayout = finder.castView(view, R.id.timeControllerLinearlayout, "field 'mTimeControllerLinearLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mConnectWindowImageview = null;
    target.mTitleTextView = null;
    target.mVolumImageView = null;
    target.mToolbar = null;
    target.mContainmentArc = null;
    target.mSleepArc = null;
    target.mRaiseHairArc = null;
    target.mMBatteryId = null;
    target.mDataCheckLinearlayout = null;
    target.mBrokenLine = null;
    target.mContainmentImageview = null;
    target.mContainmentModelLinearlayout = null;
    target.mSleepImaheview = null;
    target.mSleepModelLinearlayout = null;
    target.mRaiseHairImageview = null;
    target.mRaiseHairLinearlayout = null;
    target.mHealthImageview = null;
    target.mHealthLinearlayout = null;
    target.mTempTextView = null;
    target.mGreaseTextView = null;
    target.mModelText = null;
    target.mView = null;
    target.mMainButton = null;
    target.mTimeShowTextView = null;
    target.mConnectShowTextView = null;
    target.mBackgroundFrameLayouts = null;
    target.mBgView = null;
    target.mAppBar = null;
    target.mRippleLeftPipple = null;
    target.mContainmentTextView = null;
    target.mSleepTextView = null;
    target.mRaiseHairTextView = null;
    target.mHealthTextView = null;
    target.mTimeControllerLinearLayout = null;
  }
}
