/*
 * Opens '我的' then '设置' through Home.open and checks the shown version, the clear-cache
 * confirmation, the update-check toast and the about page. A WebsiteAt on top is closed first so
 * the steps run on SettingAt.
 */
package com.zalratec.vmnovel.ui.activity.settings;

import static org.junit.Assert.*;

import android.widget.TextView;
import com.zalratec.vmnovel.Home;
import com.zalratec.vmnovel.Phone;
import com.zalratec.vmnovel.ui.activity.about.AboutUsAt;
import com.zalratec.vmnovel.ui.activity.website.WebsiteAt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest extends Home {
    @Test
    public void settingsShowVersionClearCacheAndAbout() {
        Phone phone = open("我的", "设置");
        if (phone.current() instanceof WebsiteAt) phone.back();
        assertTrue(phone.current() instanceof SettingAt);
        assertNotNull(phone.find("v1.0.0"));
        phone.click("清除缓存");
        phone.click("确定");
        assertEquals("缓存已清理", ShadowToast.getTextOfLatestToast());
        phone.click("检查更新");
        assertEquals("已经是最新版本", ShadowToast.getTextOfLatestToast());
        phone.click("关于我们");
        assertTrue(phone.current() instanceof AboutUsAt);
        // The same v1.0.0 shown in settings appears on AboutUsAt's tvVersion behind the '版本：'
        // prefix.
        assertEquals("版本：v1.0.0", ((TextView) phone.find("tvVersion")).getText().toString());
    }
}
