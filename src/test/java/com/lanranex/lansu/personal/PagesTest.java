/*
 * Opens each page straight from a start command whose pager extra picks it, and checks its content
 * and where closing or submitting leads.
 */
package com.lanranex.lansu.personal;

import com.lanranex.lansu.AppTest;

import org.junit.Test;

/** Pages that only ComFragmentActivity's pager opens: feedback (0), orders (10), personal message (11). */
public class PagesTest extends AppTest {

    @Test
    public void feedbackThanksAndCloses() throws Exception {
        home();
        // Submitting feedback closes the page back to the main screen with a thank-you toast.
        d.command("start ComFragmentActivity pager=0");
        assertShows("意见");
        d.type("content_editText", "很好用");
        d.tap("submit_textView");
        assertScreen("MainActivity");
        assertShows("toast: 感谢您宝贵的意见");
    }

    @Test
    public void orderPageListsOrdersByTabAndRefunds() throws Exception {
        login();
        // The orders come from the server, hence the 2 s wait here and after each tab tap.
        d.command("start ComFragmentActivity pager=10 index=1");
        d.settle(2);
        assertShows("2025030100001");
        d.tap("rb_wait_delive");
        d.settle(2);
        assertShows("2025030100004");
        assertShows("提醒发货");
        d.tap("rb_out_goods");
        d.settle(2);
        assertShows("描述 : ");
        assertShows("退款中");
    }

    @Test
    public void personalMessagePageOpensAndCloses() throws Exception {
        home();
        d.command("start ComFragmentActivity pager=11");
        assertShows("修改个人信息");
        assertShows("会员等级");
        d.tap("back_toolbar");
        assertScreen("MainActivity");
    }
}
