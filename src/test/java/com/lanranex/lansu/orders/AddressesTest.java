/*
 * Walks the shipping address screens from the personal tab. It covers the seeded list, adding an
 * address through the area picker with each validation toast in turn, deleting, editing from the
 * device location, and setting the default. Both tests log in and then call addresses(). toast()
 * reads Robolectric's newest toast text, so each check compares against the message from the most
 * recent toast.
 */
package com.lanranex.lansu.orders;

import com.lanranex.lansu.AppTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Shipping addresses: list, add with the area picker, edit from the location, set the default, delete. */
public class AddressesTest extends AppTest {

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    void addresses() {
        d.tap("mine_linearlayout");
        d.tap("收货地址");
        d.settle(1.5);
    }

    @Test
    public void addWithTheAreaPicker() {
        login();
        addresses();
        assertShows("张三");
        // In the list, province, city and district are separated by spaces, whereas the form shows
        // them joined.
        assertShows("北京市 北京市 朝阳区");
        assertFalse(d.screen().contains("暂无收货地址"));
        // A blank form fails first on the area, the first field checked.
        d.tap("submit_textView");
        d.tap("bt_address_keep");
        assertEquals("请选择省市区", toast());
        d.tap("rl_address_neighborhood_relativelayout");
        // The first two 确定 taps accept the preselected province and city, which the result shows
        // to be Guangdong and Shenzhen; then 福田区 is picked.
        d.tap("确定");
        d.tap("确定");
        d.tap("福田区");
        d.tap("确定");
        assertShows("广东省深圳市福田区");
        d.type("et_address_doorplate", "福华路 20 号");
        d.tap("bt_address_keep");
        // Saving checks fields in this order: area, postcode, name, phone, then ID number. Each
        // fix uncovers the next toast; for example, 12345 fails first as a phone number and then
        // as an ID number.
        assertEquals("请输入邮编", toast());
        d.type("et_address_postcode", "518048");
        d.type("et_address_name", "王五");
        d.type("et_address_number", "12345");
        d.tap("bt_address_keep");
        assertEquals("请输入正确的手机号码！", toast());
        d.type("et_address_number", "13711112222");
        d.type("et_address_IdentityNumber", "12345");
        d.tap("bt_address_keep");
        d.settle(1);
        assertEquals("您输入的并不是身份证号", toast());
        // An empty ID number is accepted, and with the default box checked the save succeeds.
        d.type("et_address_IdentityNumber", "");
        d.tap("cb_address_setDefault");
        d.tap("bt_address_keep");
        d.settle(1);
        assertEquals("保存成功", toast());
        d.settle(1);
        // No view with the default-marker id may remain on the list after the save, and the new
        // row at index 2 must show 默认.
        assertFalse("张三 is no longer the default", d.screen().contains("address_tv_defult"));
        d.item("address_lv", 2);
        assertShows("王五");
        assertShows("广东省 深圳市 福田区");
        assertShows("默认");
    }

    @Test
    public void deleteThenEditFromTheLocationAndSetDefault() {
        login();
        addresses();
        // The confirm button for deletion has the negativeButton id.
        d.tap("address_bt_delete");
        d.tap("negativeButton_isdeleter");
        d.settle(1);
        assertEquals("删除成功", toast());
        assertFalse(d.screen().contains("张三"));
        d.tap("address_bt_revise");
        assertShows("修改收货地址");
        // The location button fills the area from the device's position, here Nanshan in Shenzhen.
        d.tap("address_getlocation");
        d.settle(1);
        assertShows("广东省深圳市南山区");
        // The name is cleared to show that the edit form still checks it.
        d.type("et_address_name", "");
        d.tap("bt_address_keep");
        assertEquals("请输入收货人姓名", toast());
        d.type("et_address_name", "李四");
        d.tap("bt_address_keep");
        d.settle(2);
        assertShows("广东省 深圳市 南山区");
        assertShows("默认");
        d.tap("ll_setDefult_address");
        d.settle(1);
        assertEquals("修改默认地址成功", toast());
        d.back();
        // Reopening the list after back must show the edited area.
        addresses();
        assertShows("广东省 深圳市 南山区");
    }
}
