/*
 * Base for fragments hosted in a BaseFragmentActivity. onCreateView inflates the subclass layout,
 * sets fitsSystemWindows on it unless isAdapterSystemBar is overridden to return false, and wraps
 * it for swipe-back. onViewCreated then stores the host activity and calls onFindView before init.
 */
package com.lanranex.lansu.view.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

public abstract class BaseFragment extends SwipeBackFragment {
    public BaseFragmentActivity activity;
    protected abstract int resourceRootViewId() ;
    protected abstract void onFindView(View view) ;
    protected abstract void init(View view) ;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(resourceRootViewId(), null);
        doAdapterSystemBar(mView);
        return attachToSwipeBack(mView);
    }

    private void doAdapterSystemBar(View view) {
        if (isAdapterSystemBar()){
            view.setFitsSystemWindows(true);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
         // The cast requires the host to be a BaseFragmentActivity. addFragment and popFragment
         // use this field, so they work only after onViewCreated has run.
         activity = (BaseFragmentActivity) getActivity();
         onFindView(view);
         init(view);
    }

    protected boolean isAdapterSystemBar(){
        return true ;
    }

    protected void addFragment(BaseFragment baseFragment){
        activity.addFragment(baseFragment);
    }

    protected void popFragment(){
        activity.pop();
    }

}
