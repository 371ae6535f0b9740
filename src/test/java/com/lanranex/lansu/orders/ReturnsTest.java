/*
 * Covers after-sales from the personal tab: a money-only refund of an unshipped order, a goods
 * return that is sent back with a carrier and then tracked, and the pages each refund state opens.
 * apply fills the request form field by field, checking each validation toast in the order the
 * form reports them. It then attaches one photo from the camera or the album. Tests using the
 * camera set its picture from ReviewsTest.picture before login.
 */
package com.lanranex.lansu.orders;

import android.widget.ImageView;

import com.lanranex.lansu.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** After-sales: apply (money only, goods return), my refunds and their pages, send goods back, track the return. */
public class ReturnsTest extends AppTest {

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    void refunds() {
        d.tap("rb_out_goods");
        d.settle(2.5);
    }

    /** From the order's 申请售后: reason, amount, contact and one photo, from the camera or the album. */
    void apply(int reason, String amount, boolean album) {
        // Blank fields are reported in turn: amount, reason, then contact phone; the name gets no
        // check of its own.
        d.tap("bt_applyForAfterSales");
        d.settle(1);
        d.tap("rog_bt");
        assertEquals("请输入退款金额", toast());
        d.type("rog_et_returnMoney", amount);
        d.tap("rog_bt");
        assertEquals("请选择退货原因", toast());
        d.tap("backgoods_rl_popup");
        // reason is a row index in the reasons list; index 2 is the one the refund test later sees
        // as 不想要了.
        d.item("popup_backgoods_lv", reason);
        d.type("rog_et_name", "张三");
        d.tap("rog_bt");
        assertEquals("请输入联系人电话", toast());
        d.type("rog_et_number", MOBILE);
        d.tap("rog_ll_popup");
        if (album) {
            // The album path picks the first folder and its first image, then finishes through the
            // button labelled with the 1-of-3 count.
            d.tap("bt_select_photo");
            d.item("gridview", 0);
            d.item("image_grid_gridView", 0);
            d.tap("完成(1/3)");
        } else {
            d.tap("bt_select_takephoto");
        }
        d.settle(2);
        // Three pieces after splitting means two item_grida_image cells: the photo and the add
        // cell.
        assertEquals(3, d.screen().split("item_grida_image").length);
    }

    @Test
    public void moneyOnlyRefundOfAnUnshippedOrder() throws Exception {
        d.camera(ReviewsTest.picture());
        login();
        d.tap("mine_linearlayout");
        d.tap("待发货");
        d.settle(2);
        apply(2, "500", false);
        // With money only selected, 500 is refused and 399 accepted, so the allowed amount lies
        // between them.
        d.tap("backgoods_rg_money");
        d.tap("rog_bt");
        d.settle(1);
        assertEquals("退款金额不正确", toast());
        d.type("rog_et_returnMoney", "399");
        d.tap("rog_bt");
        d.settle(1);
        assertEquals("申请已提交", toast());
        assertShows("退款申请已提交");
        d.back();
        refunds();
        assertShows("2025030100004");
        assertShows("描述 : 不想要了");
        d.settle(2);
        // The refund row must carry the uploaded photo as its icon drawable.
        assertNotNull("the photo shows on the refund", ((ImageView) d.find("order_iv_icon")).getDrawable());
        d.tap("退款中");
        assertShows("请等待商家确认");
    }

    @Test
    public void goodsReturnIsSentBackAndTracked() throws Exception {
        d.camera(ReviewsTest.picture());
        login();
        d.tap("mine_linearlayout");
        d.tap("待收货");
        d.settle(2);
        apply(0, "199", true);
        // Without money only selected, submitting leads to the send-back form.
        d.tap("rog_bt");
        d.settle(1);
        assertShows("寄回商品");
        d.tap("ra_bt");
        // The send-back form checks the carrier first, then the tracking number.
        assertEquals("请选择物流公司", toast());
        d.tap("ra_rl_popup");
        // Carrier index 1 is 中通快递, as the tracking line checked below shows.
        d.item("popup_backgoods_lv", 1);
        d.tap("ra_bt");
        assertEquals("请输入物流订单号", toast());
        d.type("ra_et_number", "ZT3000000005");
        d.tap("ra_bt");
        d.settle(1);
        refunds();
        assertShows("2025030100005");
        d.tap("物流中");
        d.settle(1.5);
        assertScreen("LogisticsActivity");
        assertShows("买家已寄出 中通快递 ZT3000000005");
        d.tap("iv_base_back");
        assertScreen("MyOrderActivity");
    }

    @Test
    public void refundStatesOpenTheirPages() {
        login();
        d.tap("mine_linearlayout");
        d.tap("我的订单");
        d.settle(1);
        refunds();
        d.tap("已确认");
        assertShows("退款成功");
        d.tap("iv_base_back");
        assertScreen("MyOrderActivity");
        // The fourth row of the refunds list offers 提交单号, which reopens the send-back form.
        d.item("order_lv", 3);
        d.tap("提交单号");
        assertShows("寄回商品");
    }
}
