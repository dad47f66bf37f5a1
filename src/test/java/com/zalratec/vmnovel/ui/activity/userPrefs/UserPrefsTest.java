/*
 * Opens the reading preference page from '我的' and checks that the stored category sex starts at 1
 * and becomes 2 after '女生' is clicked.
 */
package com.zalratec.vmnovel.ui.activity.userPrefs;

import static org.junit.Assert.*;

import com.zalratec.vmnovel.Home;
import com.zalratec.vmnovel.Phone;
import com.zalratec.vmnovel.utils.manager.PrefsManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UserPrefsTest extends Home {
    @Test
    public void readingPreferenceSwitchesToGirl() {
        Phone phone = open("我的", "阅读偏好");
        assertTrue(phone.current() instanceof UserPrefsAt);
        assertEquals(1, PrefsManager.INSTANCE.getCateSex());
        // A width above 0 shows the option was laid out before it is clicked.
        assertTrue(phone.find("女生").getWidth() > 0);
        phone.click("女生");
        assertEquals(2, PrefsManager.INSTANCE.getCateSex());
    }
}
