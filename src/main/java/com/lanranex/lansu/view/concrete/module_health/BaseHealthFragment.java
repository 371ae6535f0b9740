/*
 * Base for the health list screens. findViews binds a swipe-refresh layout and a recycler view,
 * and init, which needs those fields, installs the subclass's adapter and starts loading.
 * Subclasses fetch a page in toLoadData, add the request to mSubscriptions and pass the merged
 * list to update, which applies the change through DiffUtil. Pull to refresh always asks for page
 * 1, and pending requests are dropped when the view is destroyed.
 */
package com.lanranex.lansu.view.concrete.module_health;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lanranex.lansu.R;
import com.lanranex.lansu.adapter.CommonAdapter;
import com.lanranex.lansu.comm.DiffUtilCallback;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.view.base.BaseCommFragment;
import com.lanranex.lansu.widget.DividerItemDecoration;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseHealthFragment extends BaseCommFragment {

    protected SwipeRefreshLayout mSwipeRefreshLayout = null;
    protected CommonAdapter mCommonAdapter;
    protected RecyclerView mRecyclerView;
    /**
     * The page requests of toLoadData, released when the view is destroyed; init asks again when
     * the view is recreated.
     */
    protected final CompositeSubscription mSubscriptions = new CompositeSubscription();

    @Override
    protected void findViews(View view, Bundle savedInstanceState) {
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.health_swipeRefreshLayout);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.health_recyclerView);
    }

    protected abstract CommonAdapter getCommonAdapter();

    /**
     * Page counter raised only by the delayed first load, so that load asks for page 1; nothing in
     * this class resets it.
     */
    int pager = 0;

    @Override
    public void init(View v, Bundle b) {
        mRecyclerView.setAdapter(mCommonAdapter = getCommonAdapter());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(activity, 1));
        mSwipeRefreshLayout.setColorSchemeResources(R.color.main_color);
        // The spinner is set by hand because setRefreshing does not fire onRefresh; ++pager turns
        // 0 into 1 for the first request.
        mSwipeRefreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshLayout.setRefreshing(true);
                toLoadData(++pager);
            }
        }, 200);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh asks for page 1 and leaves pager unchanged.
                toLoadData(1);
            }
        });
    }

    protected abstract void toLoadData(int pager);

    @Override
    public void onDestroyView() {
        // clear unsubscribes pending requests before the views go, so their callbacks no longer
        // touch the refresh layout, yet the composite still accepts requests when init runs on a
        // recreated view.
        mSubscriptions.clear();
        super.onDestroyView();
    }

    /**
     * The diff is computed before oldList is overwritten, since afterwards both sides would match.
     * Example: old [a, b] and new [a, b, c] give one insertion at position 2; old ends as [a, b,
     * c], new as [].
     */
    protected void update(List newList, List oldList, CommonAdapter mCommonAdapter) {
        LoggerUtils.i("update   tag");
        DiffUtilCallback diffUtilCallback = new DiffUtilCallback(oldList, newList);
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(diffUtilCallback);
        if (oldList != null) {
            oldList.clear();
            oldList.addAll(newList);
        }
        if (newList != null)
            newList.clear();
        mCommonAdapter.setData(oldList);
        diffResult.dispatchUpdatesTo(mCommonAdapter);
    }
}
