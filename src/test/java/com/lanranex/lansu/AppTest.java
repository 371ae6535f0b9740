package com.lanranex.lansu;

import com.lanranex.lansu.host.Driver;
import com.lanranex.lansu.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The app as the start runs it: a fresh stand-in server, the setting pointed at it, and the host's driver. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    public static final String MOBILE = "13800000000";
    public static final String PASSWORD = "123456";

    protected StandInServer server;
    protected Driver d;

    @Before
    public void startApp() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("lansu.server", server.baseUrl());
        d = new Driver();
        // background work here takes a few milliseconds: the looper's clock may run five times faster than the wall's
        d.pace = 0.2;
    }

    @After
    public void stopServer() {
        d.closeAll();
        server.stop();
        assertNull("no crash", d.lastCrash);
    }

    /** From the launcher to the home screen. */
    protected void home() {
        d.launch();
        d.settle(1.5);
    }

    /** Logs the seeded member in through the login screen, from the personal centre's header. */
    protected void login() {
        home();
        d.tap("mine_linearlayout");
        d.tap("entity_header_linearlayout");
        d.type("phone_member_edit", MOBILE);
        d.type("password_member_edit", PASSWORD);
        d.tap("login_member_button");
        d.settle(2);
    }

    protected void assertShows(String text) {
        String screen = d.screen();
        assertTrue("\"" + text + "\" in\n" + screen, screen.contains(text));
    }

    protected void assertScreen(String activity) {
        assertTrue(d.top().getClass().getSimpleName() + " instead of " + activity, d.top().getClass().getSimpleName().equals(activity));
    }
}
