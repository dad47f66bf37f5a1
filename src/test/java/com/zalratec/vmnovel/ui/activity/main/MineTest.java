/*
 * Checks the mine tab twice. As a guest, each item must open its own screen. With the server's
 * switches narrowed, the switched-off items must not show at all.
 */
package com.zalratec.vmnovel.ui.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.zalratec.vmnovel.Phone;
import com.zalratec.vmnovel.XsApp;
import novelserver.NovelServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Clicks the item and checks the screen's class name, then presses back up to three times
     * until HomeAt is on top, so the next item is clicked on the mine page again.
     */
    private void opens(Phone phone, String item, String screen) {
        phone.click(item);
        assertEquals(screen, phone.current().getClass().getSimpleName());
        for (int i = 0; i < 3 && !(phone.current() instanceof HomeAt); i++) phone.back();
    }

    @Test
    public void mineShowsTheGuestAndEachItemOpensItsScreen() {
        Phone phone = new Phone();
        phone.launch();
        phone.settle(3000);
        phone.click("同意");
        phone.click("我的");
        assertNotNull(phone.find("点击登录"));
        // A guest starts with zero coins.
        assertNotNull(phone.find("我的书币：0"));
        opens(phone, "我的订单", "MineOrderAt");
        opens(phone, "邀请码", "InviteCodeAt");
        opens(phone, "阅读历史", "HistoryAt");
        opens(phone, "阅读偏好", "UserPrefsAt");
        opens(phone, "意见反馈", "FeedbackAt");
        // Clicked last; the loop in opens still returns to HomeAt.
        opens(phone, "点击登录", "LoginAt");
    }

    @Test
    public void itemsSwitchedOffByTheServerStayHidden() {
        Phone phone = new Phone();
        // Only switch 1 is set for this start; the finally block restores 1 through 9 even if the
        // launch fails, so later tests see the full set.
        NovelServer.setOpen(1);
        try {
            XsApp.getInstance().onCreate(); // the app starts anew and asks for the switches again
            phone.launch();
            phone.settle(3000);
            phone.click("同意");
            phone.click("我的");
        } finally {
            NovelServer.setOpen(1, 2, 3, 4, 5, 6, 7, 8, 9);
        }
        assertNotNull(phone.find("阅读历史"));
        // Each of the four items must be missing; the item's name is the failure message.
        for (String item : new String[]{"我的订单", "邀请码", "分享应用", "我的书币"}) assertNull(item, phone.find(item));
    }
}
