/*
 * Walks the team section of a signed-in member: the summary, the members of each level, the
 * earnings, the business card's QR code, and the empty coupon page. Assertions match whole screen
 * lines (view id, view class and quoted text), so each one pins the exact view that shows a value.
 */
package com.lanranex.lansu.wallet;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lanranex.lansu.AppTest;
import com.lanranex.lansu.view.concrete.module_personal.FirstMemberFragment;
import com.lanranex.lansu.view.concrete.module_personal.SecondMemberFragment;
import com.lanranex.lansu.view.concrete.module_personal.ThirdMemberFragment;

import org.junit.Test;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** My team (我的团队): the summary, the members by level, my earnings, my business card; and my coupons. */
public class TeamTest extends AppTest {

    private void team() {
        login();
        d.tap("我的团队");
        d.settle(1);
    }

    /** Name and amount of every member row shown, in order. */
    private String rows() {
        // Keeps the text between the first and last quote of each member name or amount line, each
        // followed by a space. A line ending in "13900000001" adds 13900000001 and a space, so a
        // level can be matched as one sequence.
        StringBuilder sb = new StringBuilder();
        for (String l : d.screen().split("\n")) {
            if (l.contains("tv_name_lvMember") || l.contains("tv_money_lvMember")) sb.append(l, l.indexOf('"') + 1, l.lastIndexOf('"')).append(' ');
        }
        return sb.toString();
    }

    @Test
    public void teamSummaryAndMembersByLevel() {
        team();
        assertShows("tv_parentMember_disributions AppCompatTextView \"LS0001\"");
        assertShows("tv_disribution_turnover AppCompatTextView \"系统推荐\"");
        d.tap("rl_my_extend");
        d.settle(1);
        for (String title : new String[]{"一级会员", "二级会员", "三级会员"}) assertShows(title);
        String levels = rows();
        // Level one shows two members in this order, level two one.
        assertTrue(levels, levels.contains("13900000001 ￥19.90 13900000002 ￥0.00 "));
        assertTrue(levels, levels.contains("13900000003 ￥19.95 "));
        // Tapping the third-level title brings its member into the rows.
        d.tap("三级会员");
        levels = rows();
        assertTrue(levels, levels.contains("13900000004 ￥1.78 "));
    }

    /** After a rotation or a process restore the system makes the member lists again through their empty constructors. */
    @Test
    public void memberListsAreRecreatedByTheSystem() {
        team();
        d.tap("rl_my_extend");
        d.settle(1);
        for (Class<?> c : new Class<?>[]{FirstMemberFragment.class, SecondMemberFragment.class, ThirdMemberFragment.class}) {
            // Fragment.instantiate calls the public no-argument constructor and throws when there
            // is none, as the system's recreation would.
            assertNotNull(Fragment.instantiate(d.top(), c.getName()));
        }
    }

    @Test
    public void myEarningsByLevel() {
        team();
        d.tap("rl_my_member");
        d.settle(1);
        // 41.63 equals the member amounts on the levels page added up: 19.90 + 0.00 + 19.95 +
        // 1.78.
        assertShows("tv_maxEarn_earning AppCompatTextView \"￥41.63\"");
        // The waiting-orders row expands to one order of 19.95 and folds away on the second tap.
        d.tap("rl_ordersWait_earning");
        assertShows("tv_ordersWait2_earning AppCompatTextView \"1单\"");
        assertShows("tv_ordersWait2_earning_count AppCompatTextView \"(￥19.95)\"");
        d.tap("rl_ordersWait_earning");
        assertTrue(!d.screen().contains("tv_ordersWait2_earning"));
    }

    @Test
    public void businessCardShowsTheReferralQrCode() throws Exception {
        team();
        d.tap("rl_my_commission");
        d.settle(1);
        Bitmap b = ((BitmapDrawable) ((ImageView) d.find("iv_expandCode_cards")).getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // The pixels go to ZXing as an ARGB array; the decoded text is the about page carrying the
        // member's visit code.
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        assertTrue(url, url.endsWith("/wap/common/about.jhtml?visitCode=LS0001"));
    }

    /** The coupon page makes no request: its title and the empty label. */
    @Test
    public void couponsPageIsEmpty() {
        login();
        d.tap("优惠卡券");
        assertShows("title_toolbar_text AppCompatTextView \"优惠券\"");
        assertShows("coupon_tv_no AppCompatTextView \"暂无优惠券\"");
    }
}
