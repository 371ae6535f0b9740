/*
 * Exercises the main screen. On launch, the sessions are renewed; saved login state without a
 * token logs the member out; and three tabs are gated on login. It also checks the URLs the tabs
 * load, WebActivity's url and title extras, the double back press that exits, and closing on bus
 * messages. State is set up through SPUtils preferences, the user manager's restart, and messages
 * posted on the RxBus singleton.
 */
package com.lanranex.lansu.home;

import android.content.Intent;

import com.lanranex.lansu.AppTest;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.MessengerBean;
import com.lanranex.lansu.model.other.RxBus;
import com.lanranex.lansu.utils.SPUtils;
import com.lanranex.lansu.view.concrete.module_main.WebActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

public class HomeTest extends AppTest {

    @Test
    public void launchRenewsTheSessionOfBothClients() {
        login();
        // Two backs after login leave no activity on top, so the following home() is a fresh
        // launch rather than a resume.
        d.back();
        d.back();
        assertNull(d.top());
        // The value of this first call is ignored; only the call after the relaunch is asserted.
        server.forgetSessions();
        home();
        assertScreen("MainActivity");
        assertEquals(2, server.forgetSessions());
    }

    @Test
    public void launchWithoutSavedTokenLogsOut() {
        // is_login and username are saved with no token_bean, and the restart makes the user
        // manager start over before home() launches.
        SPUtils.put(d.app, "is_login", true);
        SPUtils.put(d.app, "username", MOBILE);
        App.getInstance().getUserManager(d.app).restart();
        home();
        // The default passed to get is true, so a false result can only come from a stored false.
        assertFalse((Boolean) SPUtils.get(d.app, "is_login", true));
        d.tap("mine_linearlayout");
        assertShows("点击登陆");
    }

    @Test
    public void gatedTabsAskForLoginWhileLoggedOut() {
        home();
        // While logged out, each of these three tabs must open MemberFragmentActivity, and back
        // returns to the main screen before the next tab is tried.
        for (String tab : new String[]{"data_main_linearlayout", "discovery_linearlayout", "devices_main_linearlayout"}) {
            d.tap(tab);
            assertScreen("MemberFragmentActivity");
            d.back();
        }
        // The personal tab is not gated: it stays on MainActivity and shows the unpaid-orders
        // entry.
        d.tap("mine_linearlayout");
        assertScreen("MainActivity");
        assertShows("待付款");
    }

    @Test
    public void tabsShowTheirPagesOnceLoggedIn() {
        login();
        d.tap("data_main_linearlayout");
        // The data tab's URL carries the member's mobile as its query parameter.
        assertShows("url:http://data.example/wap/mydata/getCurrent.jhtml?mobile=" + MOBILE);
        d.tap("discovery_linearlayout");
        assertShows("url:http://203.0.113.10/wap/discover/index.jhtml?app=1");
        d.tap("devices_main_linearlayout");
        d.settle(1);
        assertShows("您好," + MOBILE);
        d.tap("person_imageview");
        assertShows("url:http://203.0.113.10/wap/index.jhtml");
    }

    @Test
    public void webActivityLoadsTheUrlItIsGiven() {
        d.start(new Intent(d.app, WebActivity.class).putExtra("weburl", "http://203.0.113.10/wap/common/about.jhtml?app=1").putExtra("titl_name", "关于兰素"));
        assertShows("关于兰素");
        assertShows("url:http://203.0.113.10/wap/common/about.jhtml?app=1");
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        d.pace = 1; // BaseActivity times the two presses with the wall clock
        home();
        // After the first back, 2.5 seconds pass, beyond the two-second window, so the second back
        // only counts as a first press again and the app stays; the third back follows at once and
        // exits.
        d.back();
        d.settle(2.5);
        d.back();
        assertScreen("MainActivity");
        d.back();
        assertNull(d.top());
    }

    @Test
    public void passwordChangeMessageClosesHome() {
        home();
        // Both messages use the same whois value: type 562 must leave the screen open, while type
        // 563 must close it.
        RxBus.getInstance().postMessage(new MessengerBean().setWhois(559240).setType(562));
        d.settle(0.5);
        assertScreen("MainActivity");
        RxBus.getInstance().postMessage(new MessengerBean().setWhois(559240).setType(563));
        d.settle(0.5);
        assertNull(d.top());
    }
}
