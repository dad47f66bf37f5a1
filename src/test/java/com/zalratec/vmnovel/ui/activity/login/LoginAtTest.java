/*
 * Tests binding and logging in on LoginAt, and offers submit and launchAs to other test classes.
 * submit opens LoginAt only when it is not already on top, types the account and password and
 * presses the button. Storage is cleared before and after each test, and the order and
 * cost-chapter tests call that same cleanup.
 */
package com.zalratec.vmnovel.ui.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.zalratec.vmnovel.Phone;
import com.zalratec.vmnovel.utils.manager.UserManager;
import com.zalratec.vmnovel.utils.PrefsProvider;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginAtTest {
    @Before
    @After
    public void logOut() {
        // Runs before and after each test, and from other classes' hooks, so no test sees
        // another's stored state.
        PrefsProvider.p1.removeAll();
    }

    /** Opens the login page and sends account and password on its current tab (绑定 or 登录). */
    public static void submit(Phone phone, String account, String password) {
        // Starting LoginAt only when it is not on top keeps the tab already chosen, as the tvLogin
        // click before a retry needs.
        if (!(phone.current() instanceof LoginAt)) phone.start(new Intent(RuntimeEnvironment.getApplication(), LoginAt.class));
        phone.type("mTelEt", account);
        phone.type("mCodeEt", password);
        phone.click("mLoginBtn");
        // One second lets the server's reply arrive before callers read toasts or the current
        // activity.
        phone.settle(1000);
    }

    /** Starts the app from its launcher, accepts the privacy terms and binds a fresh account. */
    public static Phone launchAs(String account) {
        Phone phone = new Phone();
        phone.launch();
        phone.settle(6000);
        phone.click("同意");
        // Every account made this way gets the same password.
        submit(phone, account, "secret123");
        return phone;
    }

    @Test
    public void guestBindsAnAccountFromTheMinePage() {
        Phone phone = new Phone();
        phone.launch();
        phone.settle(6000);
        phone.click("同意");
        phone.click("我的");
        phone.click("点击登录");
        // From the mine page the login page opens on its bind tab, so this binds the guest to a
        // new account.
        submit(phone, "bind_user1", "secret123");

        assertFalse(phone.current() instanceof LoginAt);
        assertTrue(UserManager.INSTANCE.isPsdLogin());
        assertNotNull(phone.dump(), phone.find("账号:bind_user1"));
    }

    @Test
    public void badInputsAndWrongPasswordAreRefused() {
        Phone phone = new Phone();
        // Five characters, one short of the six-character minimum.
        submit(phone, "rule_user1", "12345");
        assertEquals("密码位数为6~20以内", ShadowToast.getTextOfLatestToast());
        // Refused for its Chinese characters, before any request, so no login happens.
        submit(phone, "rule_user1", "六个中文字的密码");
        assertEquals("请不要输入中文字符", ShadowToast.getTextOfLatestToast());
        assertFalse(UserManager.INSTANCE.isPsdLogin());

        submit(phone, "rule_user1", "right123");
        // The toast is the failure message, so a refusal from the server is printed.
        assertTrue(ShadowToast.getTextOfLatestToast(), UserManager.INSTANCE.isPsdLogin());

        phone.start(new Intent(RuntimeEnvironment.getApplication(), LoginAt.class));
        // Switches to the login tab, so the next submissions log in rather than bind.
        phone.click("tvLogin");
        submit(phone, "rule_user1", "wrong123");
        // A wrong password is refused with a toast, and the page stays open.
        assertEquals("账号或密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(phone.current() instanceof LoginAt);
        submit(phone, "rule_user1", "right123");
        assertFalse(phone.current() instanceof LoginAt);
    }
}
