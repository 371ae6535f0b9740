/*
 * Base for the app's activities. onCreate keeps the soft keyboard hidden, locks portrait, sets the
 * subclass layout, records the instance in a static list shared by all instances, adapts the
 * status and navigation bars, and then calls findViews before initData. The shared list drives the
 * back key: when only one activity is tracked and the fragment back stack holds at most one entry,
 * two back presses within 2000 ms finish the activity. onDestroy removes the instance, which keeps
 * activitySize and that back-key check current.
 */
package com.lanranex.lansu.view.base;

import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lanranex.lansu.animation.HorizontalAnimator;
import com.lanranex.lansu.utils.DisplayUtil;
import com.lanranex.lansu.utils.LoggerUtils;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

public abstract class BaseActivity extends SwipeBackActivity {
    /**
     * Time of the last handled back press, in milliseconds. Because it starts at 0, any first
     * press is far more than 2000 ms later, so a single press never finishes the activity.
     */
    private long LASTTIME = 0L ;
    /**
     * Created on the first onCreate and never reset to null. It holds each live instance at most
     * once.
     */
    private static List<BaseActivity> activities = null ;
    protected abstract int getContentViewResId() ;
    protected abstract void findViews() ;
    protected abstract void initData() ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Must run before adaptSystemBar, which reads the first child of the content frame; that
        // child exists only once this layout is set.
        setContentView(getContentViewResId());
        addInActivitiesSet(this);
        adaptSystemBar();
        adaptNavigationBar();
        init();
    }

    /**
     * 适配底部虚拟键
     */
    protected void adaptNavigationBar() {
        // Padding is applied only when DisplayUtil detects a navigation bar and its height is
        // above 0. The black background then shows in the padded strip at the bottom.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (DisplayUtil.checkDeviceHasNavigationBar(BaseActivity.this)) {
                int barHeight = getNavigationBarHeight();
                if (barHeight > 0) {
                    getWindow().getDecorView().findViewById(android.R.id.content).setPadding(0, 0, 0, barHeight);
                    getWindow().getDecorView().findViewById(android.R.id.content).setBackgroundColor(Color.BLACK);
                }
            }
        }
    }

    @Override
    protected FragmentAnimator onCreateFragmentAnimator() {
        return new HorizontalAnimator();
    }

    private void init() {
        findViews();
        initData();
    }

    protected boolean isAdaptSystemBar(){
        return true;
    }

    private void addInActivitiesSet(BaseActivity baseActivity){
        if (activities == null) activities = new ArrayList<>();
        if (!activities.contains(baseActivity)) activities.add(baseActivity);
    }

    protected void adaptSystemBar() {
        // The check is strictly above API 14, unlike the at-least check in adaptNavigationBar. The
        // layout root then gets fitsSystemWindows, so system window insets become its padding.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (isAdaptSystemBar()) {
                ViewGroup rootView = (ViewGroup) ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
                rootView.setFitsSystemWindows(true);
            }
        }
    }
    /**
     * 获取底部虚拟按键的高度
     */
    public int getNavigationBarHeight() {
        // Returns 0 on devices with a permanent menu key; otherwise it returns the framework dimen
        // navigation_bar_height in pixels. The back-key result is only logged and does not change
        // the value.
        boolean menu = ViewConfiguration.get(this).hasPermanentMenuKey();
        boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
        LoggerUtils.i("menu:" + menu + "    back:" + back);
        int navigationBarHeight = 0;

        if (!menu) {
            Resources rs = getResources();
            int id = rs.getIdentifier("navigation_bar_height", "dimen", "android");
            navigationBarHeight = rs.getDimensionPixelSize(id);
        }

        return navigationBarHeight;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag = true ;
        // Double-press back exit applies only to the sole tracked activity with at most one fragment on
        // the back stack. Presses at 0 and 1500 ms finish; presses at 0 and 2500 ms only restart
        // the timer. In this branch the back key returns true.
        if (keyCode == KeyEvent.KEYCODE_BACK && activities != null && activities.size() == 1 && getSupportFragmentManager().getBackStackEntryCount() <= 1){
            long CURRENTTIME = System.currentTimeMillis();
            if (CURRENTTIME - LASTTIME <= 2000) finish();
            LASTTIME = CURRENTTIME ;
        } else {
            // Every other key, and the back key outside the condition above, gets the default
            // handling.
            flag = super.onKeyDown(keyCode, event);
        }
        return flag ;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activities != null){
            if (activities.contains(this)) {
                activities.remove(this);
            }
        }
    }

    /**
     * Returns 0 before any BaseActivity has been created.
     */
    public int activitySize(){
        return activities == null ? 0 :activities.size() ;
    }

}
