/*
 * Hosts the check-in screen: a toolbar, two tab buttons and a child container that switches
 * between the calendar child and the points child. init prepares the tab styles and adds the
 * calendar child once. onClick hides every child, restyles both buttons, then shows the chosen
 * child or adds it on first use. Children are tagged with their simple class name so that existing
 * instances are found and reused instead of duplicated. Views are bound in onCreateView and
 * released in onDestroyView.
 */
package com.lanranex.lansu.view.concrete.module_integral;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanranex.lansu.R;
import com.lanranex.lansu.view.base.BaseFragment;

/**
 * 签到Fragment容器
 */
public class CheckInsFragments extends BaseFragment {


    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;
    @Bind(R.id.title_toolbar_text)
    TextView mTitleToolbarText;
    @Bind(R.id.submit_textView)
    TextView mSubmitTextView;
    @Bind(R.id.toolbar_comm)
    Toolbar mToolbarComm;
    @Bind(R.id.appBar_layout)
    AppBarLayout mAppBarLayout;
    @Bind(R.id.health_class_button)
    Button mCheckInsClassButton;
    @Bind(R.id.health_knowegle_button)
    Button mCheckInsButton;


    /**
     * Cached child fragments; both are looked up by tag in init before any new one is created.
     */
    private CheckInsSubFragment mCheckInsSubFragment = null;
    private int current;

    /*指定了调用方式用来实例化本类。*/
    public static final CheckInsFragments getInstance(Bundle bundle) {
        CheckInsFragments mCheckInsFragments = new CheckInsFragments();
        if (bundle != null) {
            mCheckInsFragments.setArguments(bundle);
        }
        return mCheckInsFragments;
    }

    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_check_ins;
    }

    @Override
    protected void onFindView(View v) {

    }

    @Override
    protected boolean isAdapterSystemBar() {
        return false;
    }

    /**
     * Tab styles: the selected button gets the c_button drawable and white text, and the
     * unselected one gets the plain drawable and main_color text.
     */
    private Drawable mDrawable,mUnDrawabhle;
    private int mColor,mUnColor;
    @Override
    protected void init(View v) {

        // Resources are read through the inherited activity field, so init depends on it being
        // set.
        mUnDrawabhle=activity.getResources().getDrawable(R.drawable.select_drawable_button);
        mDrawable=  activity.getResources().getDrawable(R.drawable.select_drawable_c_button);
        mColor=Color.WHITE;
        mUnColor=activity.getResources().getColor(R.color.main_color);
        // Title and right-hand toolbar text are set in code; submit has no case in onClick, so
        // clicking it does nothing there.
        mTitleToolbarText.setText("签到");
        mSubmitTextView.setText("兑换商品");
        mSubmitTextView.setVisibility(View.VISIBLE);
        mSubmitTextView.setTextColor(Color.WHITE);

        // Child manager, so both tabs live inside this fragment's container and lifecycle.
        mFragmentManager = getChildFragmentManager();
        // Tag lookups reuse children the manager already holds; only the calendar child is added
        // eagerly, while the points child waits for its button.
        mCheckInsSubFragment = (CheckInsSubFragment) mFragmentManager.findFragmentByTag(CheckInsSubFragment.class.getSimpleName());
        mIntegralFragment = (IntegralFragment) mFragmentManager.findFragmentByTag(IntegralFragment.class.getSimpleName());
        if (mCheckInsSubFragment == null) {
            mCheckInsSubFragment = CheckInsSubFragment.getInstance(null);
            mFragmentManager.beginTransaction().add(R.id.fragment_container_checkins, mCheckInsSubFragment, mCheckInsSubFragment.getClass().getSimpleName()).commit();
        }
    }

    private FragmentManager mFragmentManager;
    private IntegralFragment mIntegralFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fields bound here are null before this call and again after onDestroyView.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.health_class_button, R.id.health_knowegle_button,R.id.back_toolbar,R.id.submit_textView})
    public void onClick(View view) {
        /**button设置监听*/
        if (view.getId() == R.id.health_class_button || view.getId() == R.id.health_knowegle_button) {
            /**隐藏所有的*/
            hideAllFragment();
        }
        // hideAllFragment has already committed its own transaction, so the show or add below is a
        // second transaction applied after it; back and submit skip the hiding.
        switch (view.getId()) {
            case R.id.health_class_button:
                /*切换健康课堂Backgroud*/
                mCheckInsClassButton.setBackground(mDrawable);
                mCheckInsClassButton.setTextColor(mColor);
                mCheckInsButton.setBackground(mUnDrawabhle);
                mCheckInsButton.setTextColor(mUnColor);

                mFragmentManager.beginTransaction().show(mCheckInsSubFragment).commit();

                break;
            case R.id.health_knowegle_button:
                /*切换健康知识Backgroud*/
                mCheckInsButton.setBackground(mDrawable);
                mCheckInsButton.setTextColor(mColor);
                mCheckInsClassButton.setBackground(mUnDrawabhle);
                mCheckInsClassButton.setTextColor(mUnColor);
                // The first press adds the points child, which is then the only visible one
                // because both were just hidden; later presses, or an instance found by tag, are
                // shown instead.
                if (mIntegralFragment == null) {
                    mIntegralFragment = IntegralFragment.getInstance(null);
                    mFragmentManager.beginTransaction().add(R.id.fragment_container_checkins, mIntegralFragment, mIntegralFragment.getClass().getSimpleName()).commit();
                } else {
                    mFragmentManager.beginTransaction().show(mIntegralFragment).commit();
                }
                break;
            case R.id.back_toolbar://toolbar back事件
               // Finishes the whole host activity, not just this fragment.
               activity.finish();
                break;
        }
    }

    /*隐藏所有子fragment*/
    private void hideAllFragment() {
        // One transaction hides both children; a null child is skipped because the points child
        // may not exist yet.
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        if (mCheckInsSubFragment != null) {
            mFragmentTransaction.hide(mCheckInsSubFragment);
        }
        if (mIntegralFragment != null) {
            mFragmentTransaction.hide(mIntegralFragment);
        }
        mFragmentTransaction.commit();
    }
}
