/*
 * Drives the app from launch to the five-tab home screen, through login from the personal centre,
 * and through volume key presses, checking the top activity and the visible text.
 */
package com.lanranex.lansu;

import android.view.KeyEvent;

import org.junit.Test;

public class LaunchTest extends AppTest {

    @Test
    public void launcherReachesHomeWithFiveTabs() {
        home();
        assertScreen("MainActivity");
        for (String tab : new String[]{"数据", "发现", "商城", "设备", "我的"}) assertShows(tab);
        // The home screen must also show the page link text exactly as given.
        assertShows("url:http://203.0.113.10/wap/index.jhtml");
    }

    @Test
    public void loginThroughTheHeader() {
        login();
        assertScreen("MainActivity");
        assertShows(MOBILE);
    }

    @Test
    public void volumeKeysLeaveTheHomeScreenOpen() {
        home();
        // Two full down-and-up presses of volume down must not close or replace the home activity.
        for (int i = 0; i < 2; i++) {
            d.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
            d.top().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_VOLUME_DOWN));
        }
        d.settle(0.4);
        assertScreen("MainActivity");
    }
}
