package com.zalratec.vmnovel.ui.activity.launch;

import static org.junit.Assert.*;

import com.blankj.utilcode.util.SPUtils;
import com.zalratec.vmnovel.Home;
import com.zalratec.vmnovel.Phone;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @BeforeClass
    public static void server() {
        Home.server();
    }

    @Test
    public void splashLeadsHomeAndFirstLaunchAsksPrivacyOnce() {
        SPUtils.getInstance().put("firstlaunch", true);
        Phone phone = new Phone();
        assertTrue(phone.launch() instanceof LaunchAt);
        phone.settle(6000);
        assertTrue(phone.current() instanceof HomeAt);
        assertNotNull(XsApp.getInstance().getSysInitBean());
        for (String tab : new String[]{"首页", "书架", "我的"}) assertNotNull(phone.find(tab));
        assertNotNull(phone.find("tvTip"));
        phone.click("同意");
        assertNull(phone.find("tvTip"));
        assertFalse(SPUtils.getInstance().getBoolean("firstlaunch", true));
    }
}
