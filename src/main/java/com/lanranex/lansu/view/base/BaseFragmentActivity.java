/*
 * Hosts BaseFragment screens in a single container. On a fresh start it loads the subclass's main
 * fragment into the container id and obtains its presenter. addFragment and popFragment push and
 * pop fragments through the swipe-back library.
 */
package com.lanranex.lansu.view.base;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;

import com.lanranex.lansu.basemvp.BaseVPresenter;

public abstract class BaseFragmentActivity extends BaseActivity {
    private FragmentManager fm ;
    protected abstract int getContainId();
    protected abstract BaseFragment getMainFragment();
    public abstract BaseVPresenter getPresenter() ;
    private BaseVPresenter mBaseVPresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        fm = getSupportFragmentManager();
        super.onCreate(savedInstanceState);
        // Skipped when the activity is recreated from saved state, where the fragment manager
        // restores the fragments itself; mBaseVPresenter then stays null.
        if (savedInstanceState == null) {
            loadRootFragment(getContainId(), getMainFragment());
            mBaseVPresenter = getPresenter();
        }
    }

    @Override
    protected void findViews() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void adaptSystemBar() {
        // Replaces the base behavior: the layout root is set not to fit system windows, and each
        // BaseFragment handles this on its own view instead.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            ViewGroup rootView = (ViewGroup) ((ViewGroup)getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
            rootView.setFitsSystemWindows(false);
        }
    }

    protected void addFragment(BaseFragment baseFragment){
        start(baseFragment);
    }

    protected void popFragment(){
        pop();
    }
}
