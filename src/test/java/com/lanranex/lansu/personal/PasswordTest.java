/*
 * Changes the signed-in member's password on ComFragmentActivity's pager 3 and checks the outcome
 * through the sign-in form: the old password is refused, the new one signs in, the member ends up
 * signed out, and each bad input shows its own toast.
 */
package com.lanranex.lansu.personal;

import com.lanranex.lansu.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertFalse;

/** Change password (ComFragmentActivity pager 3). */
public class PasswordTest extends AppTest {

    /**
     * Fills the phone, old and new password fields and submits; the one-second settle covers the
     * server's answer.
     */
    private void change(String phone, String oldPass, String newPass) {
        d.type("phone_forget_edit", phone);
        d.type("ipassword_member_edit", oldPass);
        d.type("new_password_member_edit", newPass);
        d.tap("finish_button");
        d.settle(1);
    }

    private void logIn(String password) {
        d.type("phone_member_edit", MOBILE);
        d.type("password_member_edit", password);
        d.tap("login_member_button");
        d.settle(2);
    }

    @Test
    public void theNewPasswordLogsIn() throws Exception {
        login();
        d.command("start ComFragmentActivity pager=3");
        assertShows("修改密码");
        change(MOBILE, PASSWORD, "654321");
        // A successful change lands on the sign-in screen.
        assertScreen("MemberFragmentActivity");
        logIn(PASSWORD);
        assertShows("用户名或密码错误");
        logIn("654321");
        assertScreen("MainActivity");
        d.tap("mine_linearlayout");
        assertShows(MOBILE);
    }

    @Test
    public void theChangedPasswordLogsTheMemberOut() throws Exception {
        login();
        d.command("start ComFragmentActivity pager=3");
        change(MOBILE, PASSWORD, "654321");
        d.back();
        d.command("start MainActivity");
        d.tap("mine_linearlayout");
        assertFalse(d.screen().contains(MOBILE));
    }

    @Test
    public void mistakesShowTheirMessages() throws Exception {
        login();
        d.command("start ComFragmentActivity pager=3");
        // Each submit below breaks one field: an empty phone, a three-character new password, an
        // empty old one, then a wrong old one.
        d.tap("finish_button");
        assertShows("toast: 手机号码有误");
        change(MOBILE, PASSWORD, "123");
        assertShows("toast: 新密码长度有误");
        change(MOBILE, "", "654321");
        assertShows("toast: 久密码长度有误");
        change(MOBILE, "000000", "654321");
        // The server's refusal keeps the page open.
        assertShows("toast: 失败");
        assertShows("修改密码");
        d.tap("forget_password_tool");
        assertShows("忘记密码");
    }
}
