/*
 * Shows a Discover screen as a RecyclerView of three sections: a banner with three local images at
 * position 0, a menu at 1 and an activity block at 2. A RecyclerItemListener reports item clicks
 * with the touched holder and the raw event. A menu touch is hit-tested against three buttons in
 * that row. The matching button starts a product web page, an address screen or a login-gated
 * live_ripple screen, while an activity touch opens ComFragmentActivity with pager 8. Views are
 * bound in onCreateView and unbound in onDestroyView.
 */
package com.lanranex.lansu.view.concrete.module_main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lanranex.lansu.R;
import com.lanranex.lansu.adapter.FindAdapter;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.BannersBean;
import com.lanranex.lansu.listener.RecyclerItemListener;
import com.lanranex.lansu.section.ActivitySection;
import com.lanranex.lansu.section.BannerSection;
import com.lanranex.lansu.section.MenuSection;
import com.lanranex.lansu.section.Section;
import com.lanranex.lansu.user.UserManager;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.view.base.BaseCommFragment;
import com.lanranex.lansu.view.concrete.module_personal.ComFragmentActivity;
import com.lanranex.lansu.widget.FindDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class FindFragment extends BaseCommFragment {
    @Bind(R.id.connect_window_imageview)
    ImageView mConnectWindowImageview;
    @Bind(R.id.title_TextView)
    TextView mTitleTextView;               //标题
    @Bind(R.id.volum_imageView)
    ImageView mVolumImageView;
    private WebView mDataWebView;
    private Intent mIntent;
    @Bind(R.id.find_recyclerView)
    RecyclerView mFindRecyclerView;
    /**
     * Insertion order fixes adapter positions: banner 0, menu 1, activity 2.
     * findTargetViewPerformAction relies on the menu being at 1.
     */
    List<Section> mSections = new ArrayList<>();
    FindAdapter mFindAdapter = null;

    /**
     * Arguments are set only when bundle is non-null.
     */
    public static FindFragment getInstance(Bundle bundle) {
        FindFragment mFindFragment = new FindFragment();
        if (bundle != null) {
            mFindFragment.setArguments(bundle);
        }
        return mFindFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_main_store;
    }

    @Override
    protected void findViews(View view, Bundle savedInstanceState) {

    }

    @Override
    public void init(View view, Bundle savedInstanceState) {
        mTitleTextView.setText("发现");
        // The left title-bar image and mVolumImageView are hidden on this screen.
        mConnectWindowImageview.setVisibility(View.GONE);
        mVolumImageView.setVisibility(View.GONE);
        BannersBean mBannersBean = new BannersBean();
        List<Integer> images = new ArrayList<>();
        images.add(R.mipmap.banner1);
        images.add(R.mipmap.banner2);
        images.add(R.mipmap.banner3);
        mBannersBean.setDatas(images);
        // Only the banner section gets data; the menu and activity sections are given null.
        BannerSection mBannerSection = new BannerSection(mBannersBean, -1);
        mSections.add(mBannerSection);
        mSections.add(new MenuSection(null, -1));
        mSections.add(new ActivitySection(null, -1));
        mFindRecyclerView.setAdapter(mFindAdapter = new FindAdapter(App.getContext(), mSections));
        mFindRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mFindRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mFindRecyclerView.addItemDecoration(new FindDividerDecoration(activity, 1));
        mFindRecyclerView.addOnItemTouchListener(new RecyclerItemListener(mFindRecyclerView) {
            @Override
            public void OnItemClickListener(RecyclerView.ViewHolder vh, MotionEvent e) {
                LoggerUtils.i("OnItemClickListener");
                if (vh instanceof MenuSection.MenuHolder) {
                    // Passes 1 because the menu section was added second.
                    findTargetViewPerformAction(e, (MenuSection.MenuHolder) vh, 1);
                } else if (vh instanceof ActivitySection.ActivityHolder) {
                    Intent mIntent = new Intent(activity, ComFragmentActivity.class);
                    mIntent.putExtra("pager", 8);
                    startActivity(mIntent);
                }
            }
        });
    }

    /**
     * Finds which menu button lies under the touch. The event y is measured in RecyclerView
     * coordinates, so the top of the view at position is subtracted. Example: row top 300
     * px, touch y 350, row-relative y 50. Checks product, address, then live; a touch on none does
     * nothing. The view at position must be laid out, since it is used unchecked.
     */
    private void findTargetViewPerformAction(MotionEvent e, MenuSection.MenuHolder holder, int position) {
        View mView = mFindRecyclerView.getLayoutManager().findViewByPosition(position);
        // headerHeight is the row's top in RecyclerView coordinates.
        int headerHeight = mView.getTop();
        View productView = mView.findViewById(R.id.product_ripple);
        if (isTarget(e, productView, headerHeight)) {
            performAction(productView);
        } else {
            View addressView = mView.findViewById(R.id.address_ripple);
            if (isTarget(e, addressView, headerHeight)) {
                performAction(addressView);
            } else {
                View liveView = mView.findViewById(R.id.live_ripple);
                if (isTarget(e, liveView, headerHeight)) {
                    performAction(liveView);
                }
            }
        }
    }

    /**
     * Routes by view id; an id outside the three cases does nothing. product opens WebActivity
     * with a page address and title under the keys weburl and titl_name. address opens
     * ComFragmentActivity with pager 5. live_ripple needs login: a logged-out user gets the login
     * flow instead of pager 7.
     */
    private void performAction(View v) {
        switch (v.getId()) {
            case R.id.product_ripple:
                Intent mWebIntent = new Intent(activity, WebActivity.class);
                mWebIntent.putExtra("weburl", "http://203.0.113.10//wap/productIntroduce.jhtml");
                mWebIntent.putExtra("titl_name", "产品介绍");
                startActivity(mWebIntent);
                break;
            case R.id.address_ripple:
                Intent mIntent = new Intent(activity, ComFragmentActivity.class);
                mIntent.putExtra("pager", 5);
                startActivity(mIntent);
                break;
            case R.id.live_ripple:
                UserManager mUserManager = App.getInstance().getUserManager(App.getContext());
                if (!mUserManager.isLogin()) {
                    mUserManager.toLogin(null);
                } else {
                    Intent mIntenth = new Intent(activity, ComFragmentActivity.class);
                    mIntenth.putExtra("pager", 7);
                    startActivity(mIntenth);
                }
                break;
        }
    }

    /**
     * Uses strict comparisons, so a touch exactly on an edge misses. x is compared as is, while y
     * is shifted by headerHeight. Example: a target spanning x 0..200 and y 10..90 with touch (50,
     * 350) and headerHeight 300 gives row y 50, which is inside, so the result is true.
     */
    private boolean isTarget(MotionEvent e, View target, int headerHeight) {
        int x = (int) e.getX();
        int y = (int) e.getY();
        boolean tag = false;
        if (target.getLeft() < x && target.getRight() > x && target.getTop() < y - headerHeight && target.getBottom() > y - headerHeight) {
            tag = true;
        }
        return tag;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Bound fields are null until ButterKnife.bind runs on the root view.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the bound views after the base teardown.
        ButterKnife.unbind(this);
    }
}
