/*
 * Logs a new account in, buys two chapters of book 1004 directly through BookApi with coins
 * granted by the server, then goes to the orders page and on to the list of bought chapters, and
 * from there to the book's detail. Login state is cleared both before and after, so no other
 * test's account leaks in or out.
 */
package com.zalratec.vmnovel.ui.activity.costrecord;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zalratec.vmnovel.Phone;
import com.zalratec.vmnovel.data.network.BookApi;
import com.zalratec.vmnovel.ui.activity.detail.DetailAt;
import com.zalratec.vmnovel.utils.manager.PrefsManager;
import novelserver.NovelServer;
import com.zalratec.vmnovel.ui.activity.login.LoginAtTest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CostChaptersAtTest {
    @Before
    @After
    public void logOut() {
        new LoginAtTest().logOut();
    }

    @Test
    public void boughtChaptersAreListedAndOpenTheirBook() {
        Phone phone = LoginAtTest.launchAs("cost_user1");
        // The coins go to the logged-in account's token, so the purchase below can be paid for.
        NovelServer.giveCoins(PrefsManager.getUserToken(), 1000);
        // The chapter ids go as one comma-separated string; subscribe sends the request and the
        // settle gives it time to finish.
        BookApi.getInstance().buyChapters(1004, "100404,100405").subscribe();
        phone.settle(500);
        phone.click("我的");
        phone.click("我的订单");
        // On the orders page, tv_right is the control that leads to CostChaptersAt, as the next
        // assertion checks.
        phone.click("tv_right");

        assertTrue(phone.current() instanceof CostChaptersAt);
        // The dump is the failure message, so a missing 已订阅2章 prints the whole screen.
        assertNotNull(phone.dump(), phone.find("已订阅2章"));
        phone.click("雨巷来信");
        assertTrue(phone.current() instanceof DetailAt);
    }
}
