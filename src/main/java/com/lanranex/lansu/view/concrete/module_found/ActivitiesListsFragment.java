/*
 * Shows a scrolling list of activities under a toolbar with a back button. Views are bound in
 * onCreateView and unbound in onDestroyView. init sets the title, plays a short refresh animation
 * on two timers, fills the backing list and attaches a RecyclerView adapter over it. The back
 * button closes the host activity.
 */
package com.lanranex.lansu.view.concrete.module_found;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanranex.lansu.R;
import com.lanranex.lansu.adapter.CommonAdapter;
import com.lanranex.lansu.adapter.base.ViewHolder;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.ActivitiesBean;
import com.lanranex.lansu.utils.UiUtils;
import com.lanranex.lansu.view.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesListsFragment extends BaseFragment {

    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;
    @Bind(R.id.activities_recyclerView)
    RecyclerView mActivitiesRecyclerView;
    @Bind(R.id.activities_swipeRefreshLayout)
    SwipeRefreshLayout mActivitiesSwipeRefreshLayout;
    /**
     * The adapter is built over this list, so the items added to it here are the ones it shows.
     */
    private List<ActivitiesBean> mActivitiesBeen = new ArrayList<>();
    private CommonAdapter<ActivitiesBean> mCommonAdapter;

    /**
     * Arguments are set only for a non-null bundle.
     */
    public static final ActivitiesListsFragment getInstance(Bundle bundle) {
        ActivitiesListsFragment mActivitiesListsFragment = new ActivitiesListsFragment();
        if (bundle != null) {
            mActivitiesListsFragment.setArguments(bundle);
        }
        return mActivitiesListsFragment;
    }


    @Override
    protected boolean isAdapterSystemBar() {
        return false;
    }

    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_layout_activities;
    }

    @Override
    protected void onFindView(View view) {
    }

    @Override
    protected void init(View view) {
        mTitleToolbarText.setText("最新活动");
        mActivitiesSwipeRefreshLayout.setColorSchemeResources(R.color.main_color);
        // The spinner appears 200 ms after init and is hidden at 2000 ms. Each callback checks for
        // null because ButterKnife.unbind clears the field if the view is destroyed before the
        // timer fires.
        UiUtils.deliverToMainThread(() -> {
            if (mActivitiesSwipeRefreshLayout != null) {
                mActivitiesSwipeRefreshLayout.setRefreshing(true);
            }
        }, 200);
        UiUtils.deliverToMainThread(() -> {
            if (mActivitiesSwipeRefreshLayout != null) {
                mActivitiesSwipeRefreshLayout.setRefreshing(false);
            }
        }, 2000);

        // Adds 100 default ActivitiesBean entries, so the list shows 100 rows.
        for (int index = 0; index < 100; index++) {
            mActivitiesBeen.add(new ActivitiesBean());
        }
        // A LinearLayoutManager, vertical by default, lays out one row per item, and each row is
        // inflated from recyclerview_list_acitivities.
        mActivitiesRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mActivitiesRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mActivitiesRecyclerView.setAdapter(mCommonAdapter = new CommonAdapter<ActivitiesBean>(App.getContext(), R.layout.recyclerview_list_acitivities, mActivitiesBeen) {
            @Override
            protected void convert(ViewHolder holder, ActivitiesBean activitiesBean, int position) {

            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Unbinding sets all four view fields to null, so the pending refresh callbacks do
        // nothing.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.back_toolbar)
    public void onClick() {
        // Null-checked because the host activity may be absent when the click arrives.
        if (activity != null) {
            activity.finish();
        }
    }
}
