/*
 * Drives the helmet care panel, BonovActivity, reached either by signing in and tapping through
 * the devices tab or by starting it directly. Bluetooth is turned on from the drawer, a scan lists
 * the helmets, and one is connected; the tests then check the readings and session minutes the
 * panel shows. Connecting is followed by a 15 s settle and starting a session by 20 s, and
 * `minutes` moves the main looper's clock on so the countdown advances. Session records are read
 * back from the server's data page for the test member's mobile number.
 */
package com.lanranex.lansu.panel;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanranex.lansu.AppTest;
import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.utils.SPUtils;
import com.lanranex.lansu.view.concrete.control_panel.BonovActivity;

import org.junit.Before;
import org.junit.Test;

import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The helmet control panel against the helmet stand-in: the phone's Bluetooth starts off. */
public class HelmetPanelTest extends AppTest {

    /** A fresh process: the app's list of known helmets is static. */
    @Before
    public void freshProcess() {
        // Cleared before each test because the static list outlives the activities, so no helmet
        // known from an earlier test carries over.
        App.historyDevices.clear();
    }

    /** Logged in, from "my devices" in the devices tab. */
    private void panel() {
        login();
        d.tap("devices_main_linearlayout");
        d.settle(2);
        d.tap("device_textview");
        d.settle(1);
    }

    /** As the system starts it (the start's `start BonovActivity`). */
    private void open() {
        d.start(new Intent(d.app, BonovActivity.class));
    }

    /** The drawer (opened by the main button while not connected), its header, then "好的" a while later. */
    private void bluetoothOn() {
        d.tap("mainButton");
        d.tap("heaer_relativelayout");
        d.settle(2);
        d.tap("好的");
        d.settle(3);
    }

    /**
     * Needs Bluetooth on and the drawer open: the header starts a scan, the name picks a helmet
     * from its results, and 15 s covers the connection.
     */
    private void connect(String name) {
        d.tap("heaer_relativelayout");
        d.settle(2);
        d.tap(name);
        d.settle(15);
    }

    /** A minute at a time: the helmet's frames reach the panel through the app's background threads. */
    private void minutes(int n) {
        for (int i = 0; i < n; i++) {
            // The settle after each minute gives the background threads real time to deliver what
            // that minute produced.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            d.settle(2);
        }
    }

    private String dataPage() throws Exception {
        try (InputStream in = new URL(server.baseUrl() + "wap/mydata/getCurrent.jhtml?mobile=" + MOBILE).openStream()) {
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // page as one token.
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    @Test
    public void myDeviceOpensThePanel() {
        panel();
        assertScreen("BonovActivity");
        assertShows("星禾头戴养护仪");
        assertShows("未连接");
        d.tap("mainButton");
        assertShows("开启蓝牙");                              // not connected: the button opens the drawer
    }

    @Test
    public void drawerHeaderTurnsBluetoothOn() {
        open();
        d.tap("mainButton");
        d.tap("heaer_relativelayout");
        assertShows("是否开启蓝牙");
        d.tap("取消");
        assertShows("开启蓝牙");
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
        bluetoothOn();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertShows("点击搜索");
        assertFalse("the wait dialog goes", d.screen().contains("-- dialog"));
    }

    @Test
    public void scanListsTheHelmetsAndConnects() {
        open();
        bluetoothOn();
        d.tap("heaer_relativelayout");
        assertShows("正在搜索");
        d.settle(2);
        assertShows("iHelmet : ");
        assertShows("BAONUO_BNT1 : ");
        d.tap("iHelmet");
        d.settle(15);
        assertShows("--分钟");
        assertFalse(d.screen().contains("未连接"));
        // The left ripple reopens the device list; tapping the connected helmet there only raises
        // a toast, with no second connection.
        d.tap("ripple_left_pipple");
        assertShows("已连接");
        d.tap("iHelmet");
        assertShows("toast: 无需重复连接");
    }

    @Test
    public void knownHelmetReconnects() {
        open();
        bluetoothOn();
        connect("iHelmet");
        // Leaving and starting the panel again reconnects to the remembered helmet by itself
        // within 15 s.
        d.back();
        open();
        d.settle(15);
        assertShows("头发温度 : 30.0°C");
        d.back();
        BluetoothAdapter.getDefaultAdapter().disable();      // the user turns Bluetooth off in the phone's settings
        d.settle(1);
        open();
        d.settle(15);
        // With the adapter off the automatic reconnect fails, so once Bluetooth is back on the
        // helmet is picked from the history list.
        assertShows("未连接");
        bluetoothOn();
        d.tap("历史设备");
        d.tap("iHelmet");
        d.settle(15);
        assertShows("头发温度 : 30.0°C");
    }

    @Test
    public void careModeSetsTheSessionAndIsKeptWhileWorking() {
        open();
        bluetoothOn();
        connect("iHelmet");
        d.tap("sleep_model_linearlayout");
        assertShows("物理光疗+负氧离子");                       // the mode's popup, for 3 s
        d.tap("mainButton");
        d.settle(20);
        assertShows("25分钟");
        // The raise-hair label's colour before the tap; with a session running the tap must not
        // select that mode, so the colour stays.
        int gray = ((TextView) d.find("raiseHair_textView")).getCurrentTextColor();
        d.tap("raiseHair_linearlayout");
        assertEquals(gray, ((TextView) d.find("raiseHair_textView")).getCurrentTextColor());
        minutes(1);
        // One clock minute takes the 25-minute session to 24.
        assertShows("24分钟");
    }

    @Test
    public void sessionCountsDownAndIsRecorded() throws Exception {
        panel();
        bluetoothOn();
        connect("iHelmet");
        d.tap("mainButton");
        d.settle(20);
        assertShows("30分钟");
        // The code saved when the session started; -1 is only the default read when nothing was
        // saved.
        String code = (String) SPUtils.get(App.getContext(), "start_time_code", "-1");
        assertTrue(code, code.startsWith("R"));
        // The server's data page holds the same code in a table cell and marks the record as in
        // progress.
        assertTrue(dataPage().contains(code + "</td>"));
        assertTrue(dataPage().contains("进行中"));
        minutes(2);
        // The default session is 30 minutes, so two clock minutes later it shows 28.
        assertShows("28分钟");
    }

    @Test
    public void helmetReportsTemperatureOilAndBattery() {
        open();
        bluetoothOn();
        connect("iHelmet");
        assertShows("头发温度 : 30.0°C");
        assertShows("头发油脂度 : 62.0%");
        assertShows("mBatteryId");
        d.tap("mainButton");
        d.settle(20);
        // Two minutes into the session the readings change: temperature from 30.0 to 33.0, oil
        // from 62.0 to 60.0.
        minutes(2);
        assertShows("头发温度 : 33.0°C");
        assertShows("头发油脂度 : 60.0%");
        d.tap("health_linearlayout");
        assertFalse(d.screen().contains("头发温度"));
        d.tap("health_linearlayout");
        assertShows("头发温度 : 33.0°C");
    }

    @Test
    public void volumeMutesAndUnmutesOnlyWhenConnected() {
        open();
        ImageView volume = (ImageView) d.find("volum_imageView");
        Drawable icon = volume.getDrawable();
        d.tap("volum_imageView");
        assertSame(icon, volume.getDrawable());
        bluetoothOn();
        connect("iHelmet");
        // Once connected the icon comes from the normal-volume image, and each tap switches
        // between the two images.
        assertEquals(R.mipmap.nav_volume_nor, shadowOf(volume.getDrawable()).getCreatedFromResId());
        d.tap("volum_imageView");
        assertEquals(R.mipmap.nav_volume_hig, shadowOf(volume.getDrawable()).getCreatedFromResId());
        d.tap("volum_imageView");
        assertEquals(R.mipmap.nav_volume_nor, shadowOf(volume.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void helmetStopEndsTheSession() throws Exception {
        panel();
        bluetoothOn();
        connect("iHelmet");
        // Raise-hair mode gives a 20-minute session; after 20 clock minutes the helmet ends it and
        // disconnects, and the panel clears its readings and minutes.
        d.tap("raiseHair_linearlayout");
        d.tap("mainButton");
        d.settle(20);
        assertShows("20分钟");
        minutes(20);
        assertShows("未连接");
        assertShows("头发温度 : --°C");
        assertFalse(d.screen().contains("分钟"));
        assertTrue(dataPage().contains("1 分钟"));
        // Splitting on "<tr><td>" gives one piece per row plus the text before the first row,
        // hence the minus one.
        assertEquals("one start record", 1, dataPage().split("<tr><td>").length - 1);
        assertNotEquals("-1", SPUtils.get(App.getContext(), "start_time_code", "-1"));
    }

    @Test
    public void bonovHelmetRunsASessionToo() {
        open();
        bluetoothOn();
        connect("BAONUO_BNT1");
        d.tap("mainButton");
        d.settle(20);
        assertShows("30分钟");
    }
}
