/*
 * Checks reviewing a received order: its items page, adding two camera photos, the toast for an
 * incomplete review, a rated review that removes the order from the received list, and leaving the
 * review form by its back icon. picture also supplies the camera image for ReturnsTest.
 */
package com.lanranex.lansu.orders;

import com.lanranex.lansu.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** An order's items and a review with ratings, text and camera photos. */
public class ReviewsTest extends AppTest {

    /** The camera's picture for this test. */
    static File picture() throws Exception {
        // Writes a 40 by 30 RGB PNG, all black because the image is never drawn on, to a temp file
        // that is deleted when the JVM exits.
        File png = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);
        png.deleteOnExit();
        return png;
    }

    @Test
    public void reviewWithPhotosLeavesTheUnreviewedList() throws Exception {
        d.camera(picture());
        login();
        d.tap("mine_linearlayout");
        d.tap("待评价");
        d.settle(2);
        d.tap("ll_goods_item");
        d.settle(1);
        assertShows("头皮护理精华液 50ml");
        d.back();
        d.tap("评价");
        d.settle(1);
        d.tap("goodsItem_bt_appraise");
        // On each pass, grid cell i is the add cell, index 0 at first and index 1 after one photo,
        // and it opens the picker for a camera shot.
        for (int i = 0; i < 2; i++) {
            d.item("noScrollgridview", i);
            d.tap("bt_select_takephoto");
            d.settle(2);
        }
        // The split gives one piece more than there are cells, so 4 pieces means three cells.
        assertEquals("two photos and the add cell", 4, d.screen().split("item_grida_image").length);
        d.tap("appreise_bt_submit");
        // Submitting without a rating or text is refused; one star plus some text then succeeds.
        assertEquals("亲,请确认评价信息...", ShadowToast.getTextOfLatestToast());
        d.tap("★");
        d.type("appreise_et_content", "很好用");
        d.tap("appreise_bt_submit");
        d.settle(2);
        assertEquals("评价成功", ShadowToast.getTextOfLatestToast());
        assertScreen("MyOrderActivity");
        d.tap("rb_already_goods");
        d.settle(2.5);
        // The reviewed order must no longer appear under rb_already_goods.
        assertFalse(d.screen().contains("2025030100006"));
    }

    @Test
    public void theBackIconLeavesTheReview() {
        login();
        d.tap("mine_linearlayout");
        d.tap("待评价");
        d.settle(2);
        d.tap("评价");
        d.settle(1);
        d.tap("goodsItem_bt_appraise");
        assertScreen("AppraiseActivity");
        d.tap("iv_base_back");
        assertScreen("OrderGoodsItme");
    }
}
