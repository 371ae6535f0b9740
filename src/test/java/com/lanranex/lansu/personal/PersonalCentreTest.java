/*
 * Covers the personal centre tab: signing in from a card while signed out, viewing and editing the
 * profile, and the cards for favourites, online service and messages. Cards are picked by their
 * row in container_recycler, so the tests follow the card order. Edits are checked on screen and
 * against the member record the server returns.
 */
package com.lanranex.lansu.personal;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.lanranex.lansu.AppTest;

import org.junit.Test;

import java.net.URL;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The personal centre tab: sign-in header, profile, its cards. */
public class PersonalCentreTest extends AppTest {

    /**
     * Shows the sign-in prompt while signed out and the mobile number once signed in.
     */
    private String nickname() {
        return ((TextView) d.find("nickname_textView")).getText().toString();
    }

    @Test
    public void aCardWhileLoggedOutSignsInAndTheHeaderShowsTheMember() {
        home();
        d.tap("mine_linearlayout");
        assertEquals("点击登陆", nickname());
        // A card tapped while signed out opens the sign-in screen.
        d.item("container_recycler", 2);
        assertScreen("MemberFragmentActivity");
        d.type("phone_member_edit", MOBILE);
        d.type("password_member_edit", PASSWORD);
        d.tap("login_member_button");
        d.settle(2);
        assertScreen("MainActivity");
        assertEquals(MOBILE, nickname());
    }

    @Test
    public void theHeaderOpensTheProfileFromTheServer() {
        login();
        d.tap("entity_header_linearlayout");
        d.settle(2);
        assertShows("账号   " + MOBILE);
        assertShows("小兰");
        assertShows("教师");
        assertShows("年龄");
    }

    @Test
    public void editedProfileIsSavedAndShown() throws Exception {
        login();
        d.tap("entity_header_linearlayout");
        d.settle(2);
        d.tap("编辑");
        editText(0, "兰兰");
        d.item("message_editor_recyclerView", 1);
        d.tap("男");
        d.item("message_editor_recyclerView", 2);
        // The birthday picker is confirmed as it opens; the server then holds 2022-01-01.
        d.tap("确定");
        d.item("message_editor_recyclerView", 4);
        d.tap("医疗  医疗/护理/制药");
        d.tap("确定");
        editText(5, "兰素科技");
        d.item("message_editor_recyclerView", 6);
        d.tap("北京市");
        // Three confirmations, one per level, so the saved region joins province, city and
        // district.
        for (int i = 0; i < 3; i++) d.tap("确定");
        editText(7, "你好");
        d.tap("保存");
        // Saving asks for confirmation first.
        d.tap("确定");
        d.settle(2);
        assertShows("个人信息");
        assertShows("兰兰");
        ((RecyclerView) d.find("message_recyclerView")).scrollToPosition(6);
        d.settle(0.5);
        // Row 6 of the profile list, the company, only shows after the scroll above.
        assertShows("兰素科技");
        // Fetching the server's record proves each edit was sent, not only shown.
        String member = get("wap/member/getUpdateMemberInfo.jhtml?mobile=" + MOBILE);
        for (String v : new String[]{"兰兰", "male", "2022-01-01", "医疗  医疗/护理/制药", "兰素科技", "北京市北京市东城区", "你好"}) {
            assertTrue(v + " in " + member, member.contains(v));
        }
    }

    @Test
    public void theEditorAsksBeforeLeavingWithChangesAndSavesNothingUnchanged() {
        login();
        d.tap("entity_header_linearlayout");
        d.tap("编辑");
        d.tap("保存");
        // Saving with nothing changed opens no dialog.
        assertFalse(d.screen().contains("-- dialog"));
        d.tap("back_toolbar");
        assertShows("个人信息");
        d.tap("编辑");
        editText(0, "兰兰");
        d.tap("back_toolbar");
        assertShows("您已经对个人信息修改,是否保存?");
        // Cancel keeps the editor open with the edit still in place.
        d.tap("取消");
        assertShows("编辑资料");
        assertShows("兰兰");
    }

    /**
     * Opens the row's text dialog, replaces its text and confirms.
     */
    private void editText(int row, String text) {
        d.item("message_editor_recyclerView", row);
        d.type("content_dialog_activity_editTxt", text);
        d.tap("ok_dialog_activity_button");
    }

    private String get(String path) throws Exception {
        try (Scanner s = new Scanner(new URL(server.baseUrl() + path).openStream(), "UTF-8")) {
            // The \A delimiter makes next() return the whole response.
            return s.useDelimiter("\\A").next();
        }
    }

    @Test
    public void favouritesOpenTheirWebPage() {
        login();
        // Row 5 is the favourites card, opened as a web page on the app's server.
        d.item("container_recycler", 5);
        assertScreen("WebActivity");
        assertShows("我的收藏");
        assertShows("url:http://203.0.113.10/wap/member/favorite/list.jhtml?app=1");
    }

    @Test
    public void onlineServiceOpensTheConversation() {
        login();
        d.item("container_recycler", 8);
        assertScreen("ConversationActivity");
        assertShows("客服");
    }

    @Test
    public void myMessagesListTheMembersMessages() {
        login();
        d.item("container_recycler", 9);
        d.settle(2);
        assertShows("我的信息");
        assertShows("您的订单2025030100005已发货");
        assertShows("售后通知");
    }
}
