/*
 * Tests the wallet of the signed-in member: balance and withdrawable amount, recharge online and
 * by card, real-name approval with ID card photos, withdrawal, and the record lists. After each
 * money change the wallet is left and opened again to read the new amounts. Toasts are checked one
 * by one as they come.
 */
package com.lanranex.lansu.wallet;

import android.graphics.Bitmap;

import com.lanranex.lansu.AppTest;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;

/** The wallet (我的账户): balance, recharge, withdrawal with real-name approval, records. */
public class WalletTest extends AppTest {

    private void wallet() {
        login();
        d.tap("我的账户");
        d.settle(1);
    }

    private void assertToast(String text) {
        // Only the latest toast is compared, so each check has to follow straight after the action
        // that raises it.
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void walletShowsBalanceAndWithdrawable() {
        wallet();
        assertShows("tv_balance_member AppCompatTextView \"￥500.0\"");
        // Withdrawable runs 100 below the balance: 400.0 against 500.0 here, later 500.0 against
        // 600.0.
        assertShows("tv_canAskMoney_member AppCompatTextView \"￥400.0\"");
    }

    @Test
    public void aLoneDecimalPointIsBelowTenYuan() {
        wallet();
        d.tap("bt_member_recharge");
        d.tap("ll_straightRecharge_cbTrue1");
        // A lone "." counts as under 10 yuan instead of failing as a number.
        d.type("et_straightRecharge_recharge", ".");
        d.tap("bt_recharge_recharge");
        assertToast("亲,充值金额不能少于10元噢");
    }

    @Test
    public void onlineRechargeIsCancelledAndTheBalanceStays() {
        wallet();
        d.tap("bt_member_recharge");
        d.tap("ll_straightRecharge_cbTrue1");
        d.type("et_straightRecharge_recharge", "5");
        d.tap("bt_recharge_recharge");
        assertToast("亲,充值金额不能少于10元噢");
        // 20 passes the minimum; each payment way then fails and the balance stays.
        d.type("et_straightRecharge_recharge", "20");
        for (String way : new String[]{"支付宝支付", "微信支付"}) {
            d.tap("bt_recharge_recharge");
            d.tap(way);
            d.tap("确定");
            d.settle(1);
            assertToast("支付失败");
        }
        // 0 makes WeChat look unsupported, so the app asks for it to be installed; the finally
        // puts back the value the other tests rely on.
        WXAPIFactory.supportApi = 0;
        try {
            d.tap("bt_recharge_recharge");
            d.tap("微信支付");
            d.tap("确定");
            assertToast("请先安装微信客户端");
        } finally {
            WXAPIFactory.supportApi = 0x22000001;
        }
        // Two backs leave the recharge page and the wallet; reopening shows the balance still at
        // 500.0.
        d.back();
        d.back();
        d.tap("我的账户");
        d.settle(1);
        assertShows("\"￥500.0\"");
    }

    @Test
    public void rechargeCardRaisesTheBalance() {
        wallet();
        d.tap("bt_member_recharge");
        d.tap("ll_cardRecharge_cbTrue1");
        d.tap("bt_recharge_recharge");
        // Empty card fields are refused first; a wrong card number then gets the server's refusal,
        // and the right one adds 100 to both amounts.
        assertToast("请输入充值卡号及密码");
        d.type("et_cardNumber_recharge", "LS100009");
        d.type("et_cardPassword_recharge", "888888");
        d.tap("bt_recharge_recharge");
        d.settle(1);
        assertToast("卡号或密码错误");
        d.type("et_cardNumber_recharge", "LS100001");
        d.tap("bt_recharge_recharge");
        d.settle(1);
        assertToast("充值成功");
        assertShows("\"我的账户\"");
        d.back();
        d.tap("我的账户");
        d.settle(1);
        assertShows("tv_balance_member AppCompatTextView \"￥600.0\"");
        assertShows("tv_canAskMoney_member AppCompatTextView \"￥500.0\"");
    }

    /** The ID card's front taken with the camera and its back picked from the album, each uploaded. */
    private void uploadIdCardPhotos() throws Exception {
        File png = File.createTempFile("idcard", ".png");
        // A blank 200 by 120 PNG in a temp file serves as both photos.
        Bitmap.createBitmap(200, 120, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(png));
        d.camera(png);
        d.tap("iv_shenfenlogo_zheng_approve");
        d.tap("txv_take_photo");
        d.tap("bt_shenfenlogo_zheng_approve");
        d.tap("iv_shenfenlogo_fan_approve");
        d.tap("txv_album");
        d.tap("bt_shenfenlogo_fan_approve");
        // Two seconds for both uploads.
        d.settle(2);
    }

    /**
     * A front photo taken again is uploaded before saving. An ID number the server turns down is put right and saved
     * again, without uploading the photos again.
     */
    @Test
    public void realNameIsSavedAgainAfterARejectedIdNumber() throws Exception {
        login();
        d.command("start TrueNameApproveActivity");
        uploadIdCardPhotos();
        d.type("et_name_approve", "张三");
        d.type("et_shenfen_approve", "44030119900101");
        // The front photo is taken again without its upload button, so saving is refused until it
        // is uploaded.
        d.tap("iv_shenfenlogo_zheng_approve");
        d.tap("txv_take_photo");
        d.tap("bt_keep_approve");
        assertToast("请确认是否提交了照片");
        d.tap("bt_shenfenlogo_zheng_approve");
        d.settle(2);
        d.tap("bt_keep_approve");
        d.settle(1);
        // The 14-digit number is refused; corrected to 18 digits it saves without uploading the
        // photos again.
        assertToast("上传情况:身份证号码格式不正确");
        d.type("et_shenfen_approve", "440301199001011234");
        d.tap("bt_keep_approve");
        d.settle(1);
        assertToast("上传情况:实名认证成功");
    }

    /** Without real-name approval the withdrawal is refused; the popup leads to the approval, after which it goes through. */
    @Test
    public void withdrawAfterRealNameApproval() throws Exception {
        wallet();
        d.tap("bt_member_withdraw");
        d.tap("bt_ask_cash");
        // The checks come in turn: an empty account name, then an amount under 10, then the
        // server's refusal for lack of approval.
        assertToast("亲,开户名称不能为空!");
        d.type("et_memberName_ask", "张三");
        d.type("et_blockNumber_ask", "6222020000000009");
        d.tap("et_bankName_ask");
        d.tap("中国建设银行");
        d.tap("确定");
        d.type("et_askMoney_ask", "5");
        d.type("et_payPassword_ask", PASSWORD);
        d.tap("bt_ask_cash");
        assertToast("亲,提现金额不能少于10元!");
        d.type("et_askMoney_ask", "50");
        d.tap("bt_ask_cash");
        d.settle(1);
        assertToast("没有通过实名认证的账户不能提现");
        assertShows("请先通过实名认证...");
        // The popup's negative button is the one that leads to the approval page.
        d.tap("negativeButton_isdeleter");
        assertScreen("TrueNameApproveActivity");

        d.tap("bt_keep_approve");
        assertToast("请确认是否提交了照片");
        uploadIdCardPhotos();
        d.tap("bt_keep_approve");
        assertToast("请填写名字或者身份证号码");
        d.type("et_name_approve", "张三");
        d.type("et_shenfen_approve", "440301199001011234");
        d.tap("bt_keep_approve");
        d.settle(1);
        assertToast("上传情况:实名认证成功");
        // After approval the app is back on the withdrawal page.
        assertScreen("ComFragmentActivity");

        d.type("et_askMoney_ask", "5000");
        d.tap("bt_ask_cash");
        d.settle(1);
        // 5000 is over what can be withdrawn, so a popup shows; its positive button closes it.
        assertShows("ll_sexselect_lack");
        d.tap("positiveButton_lack");
        d.type("et_askMoney_ask", "50");
        d.tap("bt_ask_cash");
        d.settle(1);
        assertToast("提现申请已提交,请等待审核");
        d.back();
        d.tap("我的账户");
        d.settle(1);
        // 400.0 withdrawable less the 50 asked for leaves 350.0.
        assertShows("tv_canAskMoney_member AppCompatTextView \"￥350.0\"");
    }

    @Test
    public void rechargeWithdrawalAndSpendingRecords() {
        wallet();
        // Each row holds the entry to tap, the page title, then lines that must show. A withdrawal
        // line spans the amount and the next view's status, so each status is tied to its own
        // amount.
        String[][] records = {
                {"rl_rechargeRecord_member", "充值记录", "+100.0元", "+50.0元", "+600.0元"},
                {"rl_askRecord_member", "提现记录", "+50.0元\"\n            tv_recharge_finish AppCompatTextView \"等待提现",
                        "+100.0元\"\n            tv_recharge_finish AppCompatTextView \"提现成功"},
                {"rl_consumeRecord_member", "消费记录", "+399.0元", "+89.0元", "+199.0元"}};
        for (String[] r : records) {
            d.tap(r[0]);
            d.settle(1);
            for (int i = 1; i < r.length; i++) assertShows(r[i]);
            d.back();
        }
    }

    @Test
    public void noRecordsShowsTheCodesMessage() {
        home();
        d.tap("mine_linearlayout");
        d.tap("entity_header_linearlayout");
        // A second member with no records signs in here through the header.
        d.type("phone_member_edit", "13900000001");
        d.type("password_member_edit", PASSWORD);
        d.tap("login_member_button");
        d.settle(2);
        d.tap("我的账户");
        d.tap("rl_askRecord_member");
        d.settle(1);
        assertToast("亲,暂无记录喔!");
    }
}
