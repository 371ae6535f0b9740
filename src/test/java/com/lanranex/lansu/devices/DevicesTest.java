package com.lanranex.lansu.devices;

import android.Manifest;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lanranex.lansu.AppTest;
import com.lanranex.lansu.R;
import com.lanranex.lansu.view.concrete.module_personal.ComFragmentActivity;

import org.junit.Test;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class DevicesTest extends AppTest {

    /** Logged in, on the devices tab, pulled to refresh. */
    private void devices() {
        login();
        d.tap("devices_main_linearlayout");
        refresh();
    }

    private void refresh() {
        d.pull("mDevicesRecyclerView");
        SwipeRefreshLayout s = (SwipeRefreshLayout) d.find("device_swipeRefreshLayout");
        // Waits at most 25 × 0.2 = 5 s for the spinner to stop, then another second for the list
        // to bind.
        for (int i = 0; i < 25 && s.isRefreshing(); i++) d.settle(0.2);
        d.settle(1);
    }

    /** The names in the "我的设备" strip. */
    private String mine() {
        RecyclerView list = (RecyclerView) d.find("mDevicesRecyclerView");
        // Adapter position 2 holds the strip, itself a RecyclerView whose children each carry a
        // device_textview; names are joined with a trailing semicolon, so one device reads
        // "兰素养护仪;".
        RecyclerView strip = (RecyclerView) list.findViewHolderForAdapterPosition(2).itemView;
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < strip.getChildCount(); i++) {
            names.append(((TextView) strip.getChildAt(i).findViewById(R.id.device_textview)).getText()).append(';');
        }
        return names.toString();
    }

    /** Points the camera at a QR code of the text. */
    private void camera(String code) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage img = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        // Black for each set module, white elsewhere, giving a 200 × 200 image for the scanner.
        for (int x = 0; x < 200; x++) for (int y = 0; y < 200; y++) img.setRGB(x, y, m.get(x, y) ? 0 : 0xFFFFFF);
        File png = File.createTempFile("code", ".png");
        png.deleteOnExit();
        ImageIO.write(img, "png", png);
        d.camera(png);
    }

    @Test
    public void myDevicesAndRecommendedOnes() {
        devices();
        assertShows("您好," + MOBILE);
        assertEquals("兰素养护仪;", mine());
        assertShows("推荐设备");
        assertShows("兰素养护仪 Pro");
        assertShows("头皮检测仪");
    }

    @Test
    public void devicesTabAsksToLogIn() {
        home();
        d.tap("devices_main_linearlayout");
        assertScreen("MemberFragmentActivity");
    }

    @Test
    public void addARecommendedDevice() {
        devices();
        // Row 5 of the list is the Pro recommendation not yet owned; row 4 in the next test is a
        // recommendation already owned.
        d.item("mDevicesRecyclerView", 5);
        d.tap("addDevice_Button");
        d.settle(1);
        assertEquals("兰素养护仪;兰素养护仪 Pro;", mine());
        refresh();
        assertEquals("兰素养护仪;兰素养护仪 Pro;", mine());
    }

    @Test
    public void addingOneAlreadyMineSaysSo() {
        devices();
        d.item("mDevicesRecyclerView", 4);
        d.tap("addDevice_Button");
        d.settle(1);
        assertShows("该设备已经存在");
        assertEquals("兰素养护仪;", mine());
    }

    @Test
    public void deleteOneOfMyDevices() {
        devices();
        d.item("mDevicesRecyclerView", 5);
        d.tap("addDevice_Button");
        d.settle(1);
        // A long tap on a strip entry asks for confirmation before deleting.
        d.longtap("兰素养护仪 Pro");
        assertShows("确定删除该设备吗?");
        d.tap("确定");
        d.settle(1);
        assertEquals("兰素养护仪;", mine());
        refresh();
        assertEquals("兰素养护仪;", mine());
    }

    @Test
    public void deletingTheLastShowsNoDevices() {
        devices();
        d.longtap("兰素养护仪");
        d.tap("确定");
        d.settle(1);
        // With no devices left the strip shows 暂无设备, and still does after a refresh.
        assertShows("暂无设备");
        refresh();
        assertShows("暂无设备");
    }

    @Test
    public void scanABarcodeToRegister() throws Exception {
        devices();
        camera("LSSCAN01");
        d.tap("submit_textView");
        // The progress text shows while registration runs; after it the panel opens and the new
        // device appears in the strip.
        assertShows("正在添加设备");
        d.settle(2);
        assertScreen("BonovActivity");
        d.back();
        refresh();
        assertEquals("兰素养护仪;头皮检测仪;", mine());
    }

    @Test
    public void scanOfAnUnknownCode() throws Exception {
        devices();
        camera("NOPE99");
        d.tap("submit_textView");
        d.settle(2);
        // A code the server does not know gives a message and leaves the user on the home screen.
        assertShows("该设备不属于青禾平台");
        assertScreen("MainActivity");
    }

    @Test
    public void scanOfADeviceAlreadyMineOpensThePanel() throws Exception {
        devices();
        camera("BONOV01");
        d.tap("submit_textView");
        d.settle(2);
        assertScreen("BonovActivity");
    }

    private void addByNumber() {
        // The pager extra selects the add-by-number page, confirmed by its 添加编号 text.
        d.start(new Intent().setClassName(d.app, ComFragmentActivity.class.getName()).putExtra("pager", 18));
        assertShows("添加编号");
    }

    @Test
    public void addADeviceByNumber() throws Exception {
        login();
        addByNumber();
        RecyclerView rows = (RecyclerView) d.find("inscread_recyclerView");
        d.item("inscread_recyclerView", 3);
        ImageView box = (ImageView) rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.isSelect_checkbox_imageView);
        // Row 3's checkbox starts with the unselected image.
        assertEquals(R.mipmap.tj_checkbox_nor, shadowOf(box.getDrawable()).getCreatedFromResId());
        camera("BONOV02");
        // With a code already in front of the camera, tapping row 1 scans it and registers the
        // device, opening the panel.
        d.item("inscread_recyclerView", 1);
        d.settle(2);
        assertScreen("BonovActivity");
        d.back();
        d.tap("devices_main_linearlayout");
        refresh();
        assertEquals("兰素养护仪;兰素养护仪 Pro;", mine());
    }

    @Test
    public void addByNumberWithoutTheCameraAsksForIt() {
        login();
        // Camera permission is denied before the page opens, so tapping row 1 shows the permission
        // explanation instead of scanning.
        shadowOf(d.app).denyPermissions(Manifest.permission.CAMERA);
        addByNumber();
        d.item("inscread_recyclerView", 1);
        assertShows("扫描二维码需要打开相机和散光灯的权限");
        assertShows("请打开相机权限");
    }

    @Test
    public void tapMyDeviceOpensThePanel() {
        devices();
        d.tap("兰素养护仪");
        assertScreen("BonovActivity");
    }

    @Test
    public void leavingWhileAScanIsBeingRegistered() throws Exception {
        devices();
        camera("LSSCAN01");
        d.tap("submit_textView");
        assertShows("正在添加设备");
        // Going back while the progress shows does not stop the registration: the panel still
        // opens.
        d.back();
        d.settle(2);
        assertScreen("BonovActivity");
    }
}
