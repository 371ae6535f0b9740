/*
 * Feeds WeChat's payment answers back to the app. Checkout is reached with an address and WeChat
 * Pay chosen, WXAPIFactory.nextErrCode sets the next answer's code, and each test checks where the
 * app lands and what it says. A WeChat recharge and the sign-in callback screen are covered too.
 */
package com.lanranex.lansu.wxapi;

import android.content.Intent;

import com.lanranex.lansu.AppTest;
import com.lanranex.lansu.utils.SPUtils;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** WeChat's answers to a payment, as WXPayEntryActivity hands them on; and the sign-in/share callback screen. */
public class WeChatCallbackTest extends AppTest {

    /** From the unpaid orders to the checkout, with an address and WeChat Pay chosen. */
    private void checkoutByWeChat() {
        login();
        d.tap("待付款");
        d.settle(1);
        d.tap("order_bt_pay");
        d.settle(1);
        d.tap("orderform_address");
        d.settle(1);
        d.item("address_lv", 0);
        d.tap("show_paymode");
        // Row 2 of the pay-mode list is WeChat Pay.
        d.item("select_dialog_listview", 2);
        d.tap("确定");
    }

    @Test
    public void unpaidPaymentSaysSoAndStaysOnCheckout() {
        checkoutByWeChat();
        d.tap("payment_bt_goPay");
        d.settle(1);
        // With no code set by this test the answer is a failure, and the checkout stays.
        assertShows("支付失败");
        assertScreen("OrderFormActivity");
        // an error answer closes the callback without a word
        WXAPIFactory.nextErrCode = -1;
        d.tap("payment_bt_goPay");
        d.settle(1);
        assertScreen("OrderFormActivity");
        assertFalse(d.screen().contains("支付失败"));
    }

    @Test
    public void paidPaymentClosesTheCheckout() {
        checkoutByWeChat();
        // Code 0 is success: the app says so and moves on to the orders.
        WXAPIFactory.nextErrCode = 0;
        d.tap("payment_bt_goPay");
        d.settle(1);
        assertShows("支付成功");
        assertScreen("MyOrderActivity");
    }

    @Test
    public void paidRechargeSaysRechargedOnce() {
        login();
        d.tap("我的账户");
        d.tap("bt_member_recharge");
        d.type("et_straightRecharge_recharge", "20");
        d.tap("bt_recharge_recharge");
        d.item("select_dialog_listview", 1);
        WXAPIFactory.nextErrCode = 0;
        d.tap("确定");
        d.settle(1);
        assertShows("充值成功");
        // Read with x as the default, so the empty string shows the recharge flag was reset after
        // the success.
        assertEquals("", SPUtils.get(d.app, "isRecharge", "x"));
    }

    @Test
    public void signInCallbackOpensAndCloses() {
        home();
        d.start(new Intent(d.app, WXEntryActivity.class));
        // The callback screen closes at once, leaving the main screen on top.
        assertScreen("MainActivity");
    }
}
