/*
 * Checks that the profile screen sends a guest to LoginAt, and that a logged-in user can save a
 * nickname and gender. LoginAtTest's logOut runs before and after, so the test starts as a guest
 * and leaves no session.
 */
package com.zalratec.vmnovel.ui.activity.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import com.zalratec.vmnovel.Phone;
import com.zalratec.vmnovel.ui.activity.login.LoginAt;
import com.zalratec.vmnovel.ui.activity.login.LoginAtTest;
import com.zalratec.vmnovel.utils.manager.UserManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserInfoAtTest {
    @Before
    @After
    public void logOut() {
        new LoginAtTest().logOut();
    }

    @Test
    public void guestIsSentToLoginAndUserSavesProfile() {
        Phone phone = new Phone();
        phone.launch();
        phone.settle(6000);
        phone.click("同意");
        // The profile screen is opened through UserInfoAt.Factory with the current activity, not
        // through the UI.
        UserInfoAt.Factory.invoke(phone.current());
        phone.settle(300);
        assertTrue(phone.current() instanceof LoginAt);
        LoginAtTest.submit(phone, "profile_user1", "secret123");

        UserInfoAt.Factory.invoke(phone.current());
        phone.settle(300);
        assertTrue(phone.current() instanceof UserInfoAt);
        // mNickNameTv opens the editor updateContentEt, whose 11-character limit is probed before
        // the real name is typed.
        phone.click("mNickNameTv");
        EditText field = (EditText) phone.find("updateContentEt");
        field.setText("一二三四五六七八九十壹");
        field.setSelection(11);
        field.getText().append("贰"); // one past the 11-character limit, typed at the end
        assertEquals("一二三四五六七八九十壹", field.getText().toString());
        assertEquals(11, field.getSelectionStart()); // the cursor stays at the end
        // '小读者' replaces the probed text, and tv_right confirms it.
        phone.type("updateContentEt", "小读者");
        phone.click("tv_right");
        // '确定' accepts the sex choice unchanged, and gender 1 is expected once mSureBtn saves.
        phone.click("mSexTv");
        phone.click("确定");
        phone.click("mSureBtn");

        assertEquals("小读者", UserManager.INSTANCE.getUserInfo().getNickname());
        assertEquals(1, UserManager.INSTANCE.getUserInfo().getGender());
    }
}
