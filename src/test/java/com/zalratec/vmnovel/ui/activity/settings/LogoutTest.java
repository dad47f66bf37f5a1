/*
 * Checks that logging out from the settings screen makes a password-logged-in user a guest again.
 * LoginAtTest's logOut runs before and after the test, so no session leaks in or out.
 */
package com.zalratec.vmnovel.ui.activity.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.zalratec.vmnovel.Phone;
import com.zalratec.vmnovel.ui.activity.login.LoginAtTest;
import com.zalratec.vmnovel.utils.manager.UserManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoutTest {
    @Before
    @After
    public void logOut() {
        new LoginAtTest().logOut();
    }

    @Test
    public void logoutFromSettingsMakesTheUserAGuestAgain() {
        Phone phone = LoginAtTest.launchAs("logout_user1");
        phone.click("我的");
        phone.click("设置");
        // The '设置' click may leave another activity on top; back returns to SettingAt before
        // '退出登录'.
        if (!(phone.current() instanceof SettingAt)) phone.back();
        phone.click("退出登录");

        assertFalse(UserManager.INSTANCE.isPsdLogin());
        assertNull(phone.find("退出登录"));
        phone.back();
        // phone.dump() is the failure message, so a missing '点击登录' prints the screen.
        assertNotNull(phone.dump(), phone.find("点击登录"));
    }
}
