/*
 * Connects a HelmetFragment instance to the views of an inflated layout and later drops those
 * references. bind looks up each view by id in the source through the Finder, casts it to the
 * declared type of the matching target field and stores it there. The five clickable containers
 * also get a listener that forwards to the fragment's single onClick(View). unbind nulls every one
 * of those fields again. The fragment reaches these two methods through ButterKnife.bind and
 * ButterKnife.unbind.
 */
package com.lanranex.lansu.view.concrete.module_main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanranex.lansu.R;

/**
 * Generic over T, so the same binder serves HelmetFragment and any subclass of it. Every field
 * written here is assigned directly as target.mX, so those fields must stay non-private in the
 * fragment.
 */
public class HelmetFragment$$ViewBinder<T extends HelmetFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup; it only carries each found view to the cast
    // and, for clickable ids, to setOnClickListener.
    View view;
    // findRequiredView throws, with a message built from the quoted description, when the id is
    // missing from the inflated view. Each id listed here must therefore exist in the layout, or
    // bind fails at runtime rather than at build time.
    view = finder.findRequiredView(source, R.id.connect_window_imageview, "field 'mConnectWindowImageview'");
    // castView converts the found view to the field's declared type; a layout view of a different
    // class makes it throw, naming the same field in the message.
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
    // The description names both the field and onClick because this view is stored and also used
    // as a click source; the same pattern repeats for the other four clickable ids.
    view = finder.findRequiredView(source, R.id.containment_model_linearlayout, "field 'mContainmentModelLinearlayout' and method 'onClick'");
    target.mContainmentModelLinearlayout = finder.castView(view, R.id.containment_model_linearlayout, "field 'mContainmentModelLinearlayout'");
    // The debouncing listener filters out rapid repeat clicks before doClick runs, so a burst of
    // taps does not reach the fragment as several separate clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view funnels into the same target.onClick, which tells the sources apart
        // by view id; target is final so the anonymous listener can capture it.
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
    view = finder.findRequiredView(source, R.id.helmet_main_view, "field 'mView'");
    // mView is declared as a plain View, so the found view is stored directly with no cast.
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
    // The left ripple view is the fifth click source; it routes to the same onClick, which opens
    // the drawer for this id.
    view = finder.findRequiredView(source, R.id.ripple_left_pipple, "field 'mRippleLeftPipple' and method 'onClick'");
    target.mRippleLeftPipple = finder.castView(view, R.id.ripple_left_pipple, "field 'mRippleLeftPipple'");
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

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views themselves. After this runs, fragment code that reads these fields without a null check
   * will throw.
   */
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
