/*
 * Connects each annotated view field of the main screen to its widget in the inflated layout, and
 * clears those fields again. bind looks up every id with findRequiredView, which throws when the
 * id is missing, then converts the view to the field's declared type with castView. unbind sets
 * the same fields back to null so the activity drops its view references when it is torn down.
 */
package com.lanranex.lansu.view.concrete.control_panel;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lanranex.lansu.R;
import com.lanranex.lansu.widget.CViewPager;
import com.lanranex.lansu.widget.CircleFrameLayout;

/**
 * Typed on the activity so bind and unbind can write its package-visible fields directly, with no
 * reflection at the point of use.
 */
public class BonovActivity$$ViewBinder<T extends BonovActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local holds each found view between the lookup and the assignment. Each pair of
        // lines must use the same id, and the quoted field description is what shows up in the
        // error text when that id is missing.
        View view;
        view = finder.findRequiredView(source, R.id.container_main, "field 'mContainerMain'");
        target.mContainerMain = finder.castView(view, R.id.container_main, "field 'mContainerMain'");
        view = finder.findRequiredView(source, R.id.data_main_imageview, "field 'mDataMainImageview'");
        target.mDataMainImageview = finder.castView(view, R.id.data_main_imageview, "field 'mDataMainImageview'");
        view = finder.findRequiredView(source, R.id.text_textview, "field 'mTextTextview'");
        target.mTextTextview = finder.castView(view, R.id.text_textview, "field 'mTextTextview'");
        view = finder.findRequiredView(source, R.id.data_main_linearlayout, "field 'mDataMainLinearlayout'");
        target.mDataMainLinearlayout = finder.castView(view, R.id.data_main_linearlayout, "field 'mDataMainLinearlayout'");
        // castView converts to the field's declared type, which is ImageView on the activity. The
        // widget inflated under this id must match that type, whatever the id says.
        view = finder.findRequiredView(source, R.id.find_main_textview, "field 'mFindMainImageView'");
        target.mFindMainImageView = finder.castView(view, R.id.find_main_textview, "field 'mFindMainImageView'");
        view = finder.findRequiredView(source, R.id.data_imageview, "field 'mDataImageview'");
        target.mDataImageview = finder.castView(view, R.id.data_imageview, "field 'mDataImageview'");
        view = finder.findRequiredView(source, R.id.discovery_linearlayout, "field 'mDiscoveryLinearlayout'");
        target.mDiscoveryLinearlayout = finder.castView(view, R.id.discovery_linearlayout, "field 'mDiscoveryLinearlayout'");
        // The target field is a plain View, so no cast is needed and the found view is stored as
        // is.
        view = finder.findRequiredView(source, R.id.view, "field 'mView'");
        target.mView = view;
        view = finder.findRequiredView(source, R.id.devices_main_imageview, "field 'mDevicesMainImageview'");
        target.mDevicesMainImageview = finder.castView(view, R.id.devices_main_imageview, "field 'mDevicesMainImageview'");
        view = finder.findRequiredView(source, R.id.helper_textview, "field 'mHelperTextview'");
        target.mHelperTextview = finder.castView(view, R.id.helper_textview, "field 'mHelperTextview'");
        view = finder.findRequiredView(source, R.id.devices_main_linearlayout, "field 'mDevicesMainLinearlayout'");
        target.mDevicesMainLinearlayout = finder.castView(view, R.id.devices_main_linearlayout, "field 'mDevicesMainLinearlayout'");
        view = finder.findRequiredView(source, R.id.mine_main_imageview, "field 'mMineMainImageview'");
        target.mMineMainImageview = finder.castView(view, R.id.mine_main_imageview, "field 'mMineMainImageview'");
        view = finder.findRequiredView(source, R.id.service_textview, "field 'mServiceTextview'");
        target.mServiceTextview = finder.castView(view, R.id.service_textview, "field 'mServiceTextview'");
        view = finder.findRequiredView(source, R.id.mine_linearlayout, "field 'mMineLinearlayout'");
        target.mMineLinearlayout = finder.castView(view, R.id.mine_linearlayout, "field 'mMineLinearlayout'");
        // The field receiving this id is declared as a LinearLayout on the activity. The
        // design-library TabLayout is the title_tabLayout field bound further down.
        view = finder.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'");
        target.mTabLayout = finder.castView(view, R.id.tabLayout, "field 'mTabLayout'");
        view = finder.findRequiredView(source, R.id.menu, "field 'mMenu'");
        target.mMenu = finder.castView(view, R.id.menu, "field 'mMenu'");
        // Like mView, this field is a plain View and is assigned without castView.
        view = finder.findRequiredView(source, R.id.line, "field 'mLine'");
        target.mLine = view;
        view = finder.findRequiredView(source, R.id.person_imageview, "field 'mPersonImageview'");
        target.mPersonImageview = finder.castView(view, R.id.person_imageview, "field 'mPersonImageview'");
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
        // The pager type here must be the project's CViewPager, because the activity installs its
        // fragment adapter on this field.
        view = finder.findRequiredView(source, R.id.content_viewPager, "field 'mContentViewPager'");
        target.mContentViewPager = finder.castView(view, R.id.content_viewPager, "field 'mContentViewPager'");
        view = finder.findRequiredView(source, R.id.container_pager, "field 'mContainerPager'");
        target.mContainerPager = finder.castView(view, R.id.container_pager, "field 'mContainerPager'");
        view = finder.findRequiredView(source, R.id.Operation_Complation_Linearlayout, "field 'mOperationComplationLinearlayout'");
        target.mOperationComplationLinearlayout = finder.castView(view, R.id.Operation_Complation_Linearlayout, "field 'mOperationComplationLinearlayout'");

        view = finder.findRequiredView(source, R.id.drawer_layout, "field 'mDrawerLayout'");
        target.mDrawerLayout = finder.castView(view, R.id.drawer_layout, "field 'mDrawerLayout'");
        // mContent is read by the activity's removeSub right after binding. That method falls back
        // to findViewById only when this assignment has not happened.
        view = finder.findRequiredView(source, R.id.content_relativelayout, "field 'mContent'");
        target.mContent = finder.castView(view, R.id.content_relativelayout, "field 'mContent'");



    }

    /**
     * Called by ButterKnife.unbind from the activity's onDestroy. After this, every field listed
     * below is null, so later code touching them must check for null first.
     */
    @Override
    public void unbind(T target) {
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
        target.mContent = null;
    }
}
