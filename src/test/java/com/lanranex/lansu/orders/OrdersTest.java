/*
 * Tests the order screens reached from the personal tab. It covers the per-state tabs, cancelling,
 * wallet and third-party payment, overseas shipping, turning a seeded cart into orders, reminding,
 * confirming receipt, and tracking. orders opens an entry after login, and tab switches a state
 * tab. checkout reaches the payment form of an unpaid order with the first address picked, cart
 * opens OrderFormActivity for a cart token, and payWith picks a pay mode and submits. New orders
 * are told apart from seeded ones by a regex on order ids that do not start with the seeded ids'
 * four-digit prefix.
 */
package com.lanranex.lansu.orders;

import android.content.Intent;
import android.widget.ListView;

import com.lanranex.lansu.AppTest;
import com.lanranex.lansu.view.concrete.module_personal.OrderFormActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** My orders by state, cancel, pay (wallet, Alipay, WeChat), create from a cart, remind, confirm, track. */
public class OrdersTest extends AppTest {

    /** Logged in, from the personal centre's entry with this text (the card 我的订单 or a state of the tab row). */
    void orders(String entry) {
        login();
        d.tap("mine_linearlayout");
        d.tap(entry);
        d.settle(2);
    }

    void tab(String id) {
        d.tap(id);
        d.settle(2.5);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The text serves as the failure message, so a failed check names what was still on screen.
     */
    void assertHides(String text) {
        assertFalse(text, d.screen().contains(text));
    }

    @Test
    public void eachTabListsItsOrders() {
        orders("我的订单");
        assertScreen("MyOrderActivity");
        assertShows("2025030100001");
        assertShows("2025030100002");
        tab("rb_wait_delive");
        assertShows("2025030100004");
        assertShows("2025030100012");
        tab("rb_wait_goods");
        assertShows("2025030100005");
        assertShows("物流动态");
        tab("rb_already_goods");
        assertShows("2025030100006");
        assertShows("评价");
        tab("rb_out_goods");
        assertShows("退款中");
        assertShows("已确认");
        assertHides("已申请售后");
    }

    @Test
    public void cancelledOrderLeavesTheUnpaidList() {
        orders("待付款");
        // Cancelling removes the first unpaid order while the second stays in the list.
        d.tap("order_bt_cancel");
        d.settle(2.5);
        assertHides("2025030100001");
        assertShows("2025030100002");
    }

    /** To the checkout of the newest unpaid order, with the first address picked. */
    void checkout() {
        orders("待付款");
        d.tap("order_bt_pay");
        d.settle(1);
        d.tap("payment_bt_goPay");
        // Paying before an address is chosen is refused, so the helper picks the first address
        // from the list.
        assertEquals("请选择收货地址", toast());
        d.tap("orderform_address");
        d.settle(1.5);
        d.item("address_lv", 0);
        // The name and number are separated by six spaces, exactly as the screen renders them.
        assertShows("张三      13800000000");
    }

    void payWith(String method) {
        d.tap("show_paymode");
        // The mode is picked by its label and confirmed before submitting, and each caller then
        // reads the resulting toast.
        d.tap(method);
        d.tap("确定");
        d.tap("payment_bt_goPay");
        d.settle(2);
    }

    @Test
    public void walletPaymentAsksThePasswordAndLowersTheBalance() {
        checkout();
        // No mode is picked here, so submitting leads to the balance form, which shows 400.0
        // before payment.
        d.tap("payment_bt_goPay");
        d.settle(1);
        assertShows("￥ 400.0");
        d.type("remainder_et_password", "654321");
        d.tap("remainder_bt_goPay");
        d.settle(1);
        // A wrong payment password is refused, while PASSWORD is accepted as the pay password.
        assertEquals("支付密码错误", toast());
        d.type("remainder_et_password", PASSWORD);
        d.tap("remainder_bt_goPay");
        d.settle(2);
        assertEquals("支付成功", toast());
        assertScreen("MyOrderActivity");
        assertShows("2025030100001");
        assertShows("提醒发货");
        // Backs out up to six times, stopping as soon as MainActivity is on top; then the seventh
        // entry of container_recycler must show the balance lowered to 201.0.
        for (int i = 0; i < 6 && !d.top().getClass().getSimpleName().equals("MainActivity"); i++) d.back();
        d.item("container_recycler", 6);
        d.settle(1);
        assertShows("tv_canUseMoney_member AppCompatTextView \"￥201.0\"");
    }

    @Test
    public void alipayAndWeChatAnswerUnpaid() {
        checkout();
        payWith("支付宝");
        // Both third-party modes report failure, so the screen stays on OrderFormActivity and the
        // order remains in the unpaid list.
        assertEquals("支付失败", toast());
        payWith("微信支付");
        assertEquals("支付失败", toast());
        assertScreen("OrderFormActivity");
        d.back();
        d.back();
        d.tap("待付款");
        d.settle(2);
        assertShows("2025030100001");
    }

    @Test
    public void overseasShippingWantsAVerifiedAddress() {
        checkout();
        d.tap("show_popup");
        d.tap("海外直邮");
        d.tap("确定");
        d.tap("payment_bt_goPay");
        // Overseas direct shipping needs a verified address, and the refusal moves the user to
        // address management.
        assertEquals("海外直邮需要进行实名认证，请先进行实名认证", toast());
        assertShows("收货地址管理");
    }

    /** To the checkout of the seeded cart, with the first address picked. */
    void cart() {
        login();
        // The token extra selects the cart the order form is built from.
        d.start(new Intent(d.app, OrderFormActivity.class).putExtra("token", "5f3c2a9e7b104d68"));
        d.tap("orderform_address");
        d.settle(1.5);
        d.item("address_lv", 0);
    }

    @Test
    public void cartBecomesOneUnpaidOrder() {
        cart();
        payWith("支付宝");
        // The first submit must not report the cart as expired; the second does, since the first
        // has used the cart up.
        assertFalse(ShadowToast.showedToast("购物车已失效,请重新下单"));
        payWith("支付宝");
        assertEquals("购物车已失效,请重新下单", toast());
        d.back();
        d.tap("mine_linearlayout");
        d.tap("待付款");
        d.settle(2);
        String screen = d.screen();
        // Splitting yields one piece more than there are matches, so 2 means exactly one new
        // unpaid order even after two submits.
        assertEquals(screen, 2, screen.split("order_tv_id AppCompatTextView \"(?!2025)").length);
    }

    @Test
    public void cartPaidFromTheBalance() {
        cart();
        d.tap("payment_bt_goPay");
        d.settle(1);
        d.type("remainder_et_password", PASSWORD);
        d.tap("remainder_bt_goPay");
        d.settle(2);
        assertEquals("支付成功", toast());
        assertScreen("MyOrderActivity");
        d.settle(2);
        String screen = d.screen();
        // The same count on the list shown after payment means exactly one new order is waiting to
        // be sent.
        assertEquals("the new order waits to be sent\n" + screen, 2, screen.split("order_tv_id AppCompatTextView \"(?!2025)").length);
    }

    @Test
    public void remindThenConfirmReceipt() {
        orders("待发货");
        // On the 待发货 tab, order_bt_pay sends a reminder, and an immediate second reminder is
        // refused; on rb_wait_goods, the same id confirms receipt and moves the order to
        // rb_already_goods.
        d.tap("order_bt_pay");
        d.settle(1);
        assertEquals("已提醒卖家尽快发货", toast());
        d.tap("order_bt_pay");
        assertEquals("提醒次数不能过多", toast());
        tab("rb_wait_goods");
        d.tap("order_bt_pay");
        d.settle(2.5);
        assertHides("2025030100005");
        tab("rb_already_goods");
        assertShows("2025030100005");
    }

    @Test
    public void loadedOrdersHideTheEmptyLabel() {
        orders("我的订单");
        assertHides("暂无订单");
    }

    @Test
    public void confirmingOnTheAllTabKeepsEveryOrder() {
        orders("我的订单");
        ((ListView) d.find("order_lv")).setSelection(4);
        d.settle(0.5);
        d.tap("确认收货");
        d.settle(2.5);
        assertShows("2025030100001");
    }

    @Test
    public void tracksTheShipment() {
        orders("待收货");
        d.tap("物流动态");
        d.settle(1.5);
        assertScreen("LogisticsMessageActivity");
        assertShows("快递公司 : 顺丰速运");
        assertShows("快递单号 : SF1000000005");
        assertShows("快件正在派送途中");
    }
}
