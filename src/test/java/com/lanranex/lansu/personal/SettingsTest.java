/*
 * Checks the app settings page reached from card 10, logging out from it, and the settings page on
 * pager 1 with its own password and log-out entries.
 */
package com.lanranex.lansu.personal;

import com.lanranex.lansu.AppTest;
import com.lanranex.lansu.utils.SPUtils;
import com.umeng.socialize.ShareAction;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** App settings, log out, change password, and the older settings page. */
public class SettingsTest extends AppTest {
    /**
     * The about page's address, expected both in the web view and in the share.
     */
    private static final String ABOUT = "http://203.0.113.10//wap/common/about.jhtml?app=1";

    @Test
    public void appSettingsAboutShareClearAndUpdate() {
        login();
        d.item("container_recycler", 10);
        assertShows("应用设置");
        d.tap("rl_about_appset");
        assertShows("关于兰素");
        assertShows("url:" + ABOUT);
        d.back();
        d.tap("rl_share_appset");
        // ShareAction keeps the last shared URL and text in static fields, so the share is checked
        // without another app.
        assertEquals(ABOUT, ShareAction.lastUrl);
        assertEquals("兰素生活邀请你:" + ABOUT, ShareAction.lastText);
        d.tap("rl_clear_appset");
        assertShows("toast: 已清除");
        d.tap("rl_checkUpdate_appset");
        assertShows("toast: 当前是最新版本");
    }

    @Test
    public void logOutClearsTheSignInAndCardsAskForLogin() {
        login();
        d.item("container_recycler", 10);
        d.tap("appSet_bt_login");
        // Cancelling the prompt leaves the member signed in on the settings page.
        d.tap("取消");
        assertShows("应用设置");
        d.tap("appSet_bt_login");
        d.tap("退出");
        assertScreen("MainActivity");
        assertShows("点击登陆");
        // Read with true as the default, so false shows the flag was written.
        assertEquals(false, SPUtils.get(d.app, "is_login", true));
        d.item("container_recycler", 9);
        assertScreen("MemberFragmentActivity");
    }

    @Test
    public void theOlderSettingsPageResetsPasswordAndLogsOut() throws Exception {
        home();
        d.command("start ComFragmentActivity pager=1");
        // Signed out, this page has no log-out entry.
        assertFalse(d.screen().contains("退出登录"));
        d.back();
        login();
        d.command("start ComFragmentActivity pager=1");
        d.tap("changePassword_Framelayout");
        assertShows("忘记密码");
        d.back();
        d.tap("sign_up_framelayout");
        d.tap("退出");
        assertScreen("MainActivity");
        assertShows("点击登陆");
        assertFalse(d.screen().contains("-- dialog"));
    }
}
