/*
 * Binds the views of MainActivity's layout to its fields and routes clicks on five of them to its
 * onClick method. bind() looks up each view by resource id in the given source, casts it to the
 * field's declared type and stores it on the target. unbind() sets every one of those fields back
 * to null. Binding has to finish before MainActivity reads its bound fields, and after unbind
 * those fields are null again.
 */
package com.lanranex.lansu.view.concrete.module_main;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lanranex.lansu.R;

/**
 * Each call first resolves a view with findRequiredView and then narrows it with castView, so a
 * missing id or a wrong view type stops binding at that field with an exception whose message
 * includes the quoted description.
 */
public class MainActivity$$ViewBinder<T extends com.lanranex.lansu.view.concrete.module_main.MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Fields are assigned in a fixed order, and one local variable is reused for every lookup, so
   * each listener below attaches to the view that was looked up just before it. source is whatever
   * root the Finder searches, which is the activity itself when bound with
   * ButterKnife.bind(activity).
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is absent from the layout, findRequiredView throws instead of returning null. That
    // way mContainerMain, which MainActivity uses as its fragment container, is never left null
    // after bind succeeds.
    view = finder.findRequiredView(source, R.id.container_main, "field 'mContainerMain'");
    target.mContainerMain = finder.castView(view, R.id.container_main, "field 'mContainerMain'");
    view = finder.findRequiredView(source, R.id.data_main_imageview, "field 'mDataMainImageview'");
    target.mDataMainImageview = finder.castView(view, R.id.data_main_imageview, "field 'mDataMainImageview'");
    view = finder.findRequiredView(source, R.id.text_textview, "field 'mTextTextview'");
    target.mTextTextview = finder.castView(view, R.id.text_textview, "field 'mTextTextview'");
    // This description names both the field and the onClick method, because the same view is
    // needed for the field assignment and as the target of the listener set just after it.
    view = finder.findRequiredView(source, R.id.data_main_linearlayout, "field 'mDataMainLinearlayout' and method 'onClick'");
    target.mDataMainLinearlayout = finder.castView(view, R.id.data_main_linearlayout, "field 'mDataMainLinearlayout'");
    // The debouncing listener collapses rapid repeated taps into one call. Every bound click goes
    // to the same target.onClick, which tells the sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.find_main_textview, "field 'mFindMainImageView'");
    target.mFindMainImageView = finder.castView(view, R.id.find_main_textview, "field 'mFindMainImageView'");
    view = finder.findRequiredView(source, R.id.data_imageview, "field 'mDataImageview'");
    target.mDataImageview = finder.castView(view, R.id.data_imageview, "field 'mDataImageview'");
    view = finder.findRequiredView(source, R.id.discovery_linearlayout, "field 'mDiscoveryLinearlayout' and method 'onClick'");
    target.mDiscoveryLinearlayout = finder.castView(view, R.id.discovery_linearlayout, "field 'mDiscoveryLinearlayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // No castView here because the field is declared as a plain View, so the found view is stored
    // as-is. mLine below follows the same rule.
    view = finder.findRequiredView(source, R.id.view, "field 'mView'");
    target.mView = view;
    view = finder.findRequiredView(source, R.id.devices_main_imageview, "field 'mDevicesMainImageview'");
    target.mDevicesMainImageview = finder.castView(view, R.id.devices_main_imageview, "field 'mDevicesMainImageview'");
    view = finder.findRequiredView(source, R.id.helper_textview, "field 'mHelperTextview'");
    target.mHelperTextview = finder.castView(view, R.id.helper_textview, "field 'mHelperTextview'");
    view = finder.findRequiredView(source, R.id.devices_main_linearlayout, "field 'mDevicesMainLinearlayout' and method 'onClick'");
    target.mDevicesMainLinearlayout = finder.castView(view, R.id.devices_main_linearlayout, "field 'mDevicesMainLinearlayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mine_main_imageview, "field 'mMineMainImageview'");
    target.mMineMainImageview = finder.castView(view, R.id.mine_main_imageview, "field 'mMineMainImageview'");
    view = finder.findRequiredView(source, R.id.service_textview, "field 'mServiceTextview'");
    target.mServiceTextview = finder.castView(view, R.id.service_textview, "field 'mServiceTextview'");
    view = finder.findRequiredView(source, R.id.mine_linearlayout, "field 'mMineLinearlayout' and method 'onClick'");
    target.mMineLinearlayout = finder.castView(view, R.id.mine_linearlayout, "field 'mMineLinearlayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
    target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.menu, "field 'mMenu'");
    target.mMenu = finder.castView(view, R.id.menu, "field 'mMenu'");
    view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
    target.mLine = view;
    // person_imageview is the fifth click source. Together with the data, discovery, devices and
    // mine containers it matches the ids listed in MainActivity's @OnClick annotation.
    view = finder.findRequiredView(source, R.id.person_imageview, "field 'mPersonImageview' and method 'onClick'");
    target.mPersonImageview = finder.castView(view, R.id.person_imageview, "field 'mPersonImageview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.circleFrameLayout, "field 'mCircleFrameLayout'");
    target.mCircleFrameLayout = finder.castView(view, R.id.circleFrameLayout, "field 'mCircleFrameLayout'");
    view = finder.findRequiredView(source, R.id.state_show_imageView, "field 'mStateShowImageView'");
    target.mStateShowImageView = finder.castView(view, R.id.state_show_imageView, "field 'mStateShowImageView'");
    view = finder.findRequiredView(source, R.id.header_framelayout, "field 'mHeaderFramelayout'");
    target.mHeaderFramelayout = finder.castView(view, R.id.header_framelayout, "field 'mHeaderFramelayout'");
    view = finder.findRequiredView(source, R.id.state_show_textView, "field 'mStateShowTextView'");
    target.mStateShowTextView = finder.castView(view, R.id.state_show_textView, "field 'mStateShowTextView'");
    view = finder.findRequiredView(source, R.id.heaer_relativelayout, "field 'mHeaerRelativelayout'");
    target.mHeaerRelativelayout = finder.castView(view, R.id.heaer_relativelayout, "field 'mHeaerRelativelayout'");
    view = finder.findRequiredView(source, R.id.title_tabLayout, "field 'mTitleTabLayout'");
    target.mTitleTabLayout = finder.castView(view, R.id.title_tabLayout, "field 'mTitleTabLayout'");
    view = finder.findRequiredView(source, R.id.content_viewPager, "field 'mContentViewPager'");
    target.mContentViewPager = finder.castView(view, R.id.content_viewPager, "field 'mContentViewPager'");
    view = finder.findRequiredView(source, R.id.container_pager, "field 'mContainerPager'");
    target.mContainerPager = finder.castView(view, R.id.container_pager, "field 'mContainerPager'");
    view = finder.findRequiredView(source, R.id.Operation_Complation_Linearlayout, "field 'mOperationComplationLinearlayout'");
    target.mOperationComplationLinearlayout = finder.castView(view, R.id.Operation_Complation_Linearlayout, "field 'mOperationComplationLinearlayout'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
    target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
  }

  /**
   * Only the fields are cleared. The click listeners stay on the views, and they capture target,
   * so the views keep a reference to the activity for as long as they exist.
   */
  @Override public void unbind(T target) {
    target.mContainerMain = null;
    target.mDataMainImageview = null;
    target.mTextTextview = null;
    target.mDataMainLinearlayout = null;
    target.mFindMainImageView = null;
    target.mDataImageview = null;
    target.mDiscoveryLinearlayout = null;
    target.mView = null;
    target.mDevicesMainImageview = null;
    target.mHelperTextview = null;
    target.mDevicesMainLinearlayout = null;
    target.mMineMainImageview = null;
    target.mServiceTextview = null;
    target.mMineLinearlayout = null;
    target.mTabLayout = null;
    target.mMenu = null;
    target.mLine = null;
    target.mPersonImageview = null;
    target.mCircleFrameLayout = null;
    target.mStateShowImageView = null;
    target.mHeaderFramelayout = null;
    target.mStateShowTextView = null;
    target.mHeaerRelativelayout = null;
    target.mTitleTabLayout = null;
    target.mContentViewPager = null;
    target.mContainerPager = null;
    target.mOperationComplationLinearlayout = null;
    target.mDrawerLayout = null;
  }
}
