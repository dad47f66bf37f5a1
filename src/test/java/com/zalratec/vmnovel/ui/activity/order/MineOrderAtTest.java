/*
 * Logs in a new account, starts a top-up from the orders page and checks its row's status before
 * and after the server marks the order paid. The order list is reopened to show each status, and
 * login state is cleared before and after.
 */
package com.zalratec.vmnovel.ui.activity.order;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;
import com.zalratec.vmnovel.Phone;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.ui.activity.login.LoginAtTest;
import novelserver.NovelServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineOrderAtTest {
    @Before
    @After
    public void logOut() {
        new LoginAtTest().logOut();
    }

    /**
     * Finds the view showing the order id, climbs to its parent row and reads that row's tvStatus,
     * so the status belongs to the same order.
     */
    private String status(Phone phone, String order) {
        return ((TextView) ((View) phone.find(order).getParent()).findViewById(R.id.tvStatus)).getText().toString();
    }

    @Test
    public void ordersShowTheirStatus() {
        Phone phone = LoginAtTest.launchAs("order_user1");
        phone.click("我的");
        phone.click("我的订单");
        phone.click("去充值");
        phone.click("立即开通");
        // lastOrder returns the id of the order the server has just created for 立即开通.
        String order = NovelServer.lastOrder();
        phone.back();
        // Two backs return to the mine page, so the orders page opens fresh.
        phone.back();
        phone.click("我的订单");
        assertEquals("充值中", status(phone, order));

        // The server marks the order paid; the page is left and opened again to load the new
        // status.
        NovelServer.markPaid(order);
        phone.back();
        phone.click("我的订单");
        assertEquals("充值成功", status(phone, order));
    }
}
