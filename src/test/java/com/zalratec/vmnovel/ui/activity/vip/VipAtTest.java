/*
 * Checks that '立即开通' on VipAt only creates a new unpaid order, and that VIP follows once that
 * order is marked paid. The check reopens '我的书币' after each change, so isVip is read after VipAt
 * is shown again. logOut before and after also resets the static isVip.
 */
package com.zalratec.vmnovel.ui.activity.vip;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zalratec.vmnovel.Phone;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.ui.activity.login.LoginAtTest;
import novelserver.NovelServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VipAtTest {
    @Before
    @After
    public void logOut() {
        new LoginAtTest().logOut();
        XsApp.isVip = false;
    }

    @Test
    public void buyingCreatesAnUnpaidOrderAndOnlyAPaidOneMakesVip() {
        Phone phone = LoginAtTest.launchAs("vip_user1");
        phone.click("我的");
        phone.click("我的书币");
        assertTrue(phone.current() instanceof VipAt);
        assertNotNull(phone.dump(), phone.find("月卡VIP"));
        assertNotNull(phone.find("微信支付"));
        // The last order before and after the click must differ, which proves a new order was
        // created.
        String before = NovelServer.lastOrder();

        phone.click("立即开通");
        String order = NovelServer.lastOrder();
        assertNotEquals(before, order);
        phone.back();
        phone.click("我的书币");
        assertFalse(XsApp.isVip);

        // markPaid returns true for the order just created.
        assertTrue(NovelServer.markPaid(order));
        phone.back();
        phone.click("我的书币");
        assertTrue(XsApp.isVip);
    }
}
