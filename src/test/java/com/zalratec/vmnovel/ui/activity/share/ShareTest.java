/*
 * Opens the share screen from '我的' and checks that choosing '微信' closes the chooser, so '朋友圈' is
 * gone, and shows a '分享成功' toast.
 */
package com.zalratec.vmnovel.ui.activity.share;

import static org.junit.Assert.*;

import com.zalratec.vmnovel.Home;
import com.zalratec.vmnovel.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ShareTest extends Home {
    @Test
    public void sharingToWechatReportsSuccess() {
        Phone phone = open("我的", "分享应用");
        phone.click("微信");
        assertNull(phone.find("朋友圈"));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
