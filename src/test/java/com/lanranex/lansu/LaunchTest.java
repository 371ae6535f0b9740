package com.lanranex.lansu;

import org.junit.Test;

public class LaunchTest extends AppTest {

    @Test
    public void launcherReachesHomeWithFiveTabs() {
        home();
        assertScreen("MainActivity");
        for (String tab : new String[]{"数据", "发现", "商城", "设备", "我的"}) assertShows(tab);
        assertShows("url:http://203.0.113.10/wap/index.jhtml");
    }

    @Test
    public void loginThroughTheHeader() {
        login();
        assertScreen("MainActivity");
        assertShows(MOBILE);
    }
}
