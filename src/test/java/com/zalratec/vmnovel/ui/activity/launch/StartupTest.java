/*
 * Forces the first-launch flag, starts the app and checks that the launch screen leads to HomeAt
 * with its three tabs and the init data from the server. The privacy dialog's link opens the
 * agreement page, and after 同意 the dialog is gone and the flag is cleared, so it is asked only
 * once.
 */
package com.zalratec.vmnovel.ui.activity.launch;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.zalratec.vmnovel.Home;
import com.zalratec.vmnovel.Phone;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartupTest extends Home {
    @Test
    public void splashLeadsHomeAndFirstLaunchAsksPrivacyOnce() {
        // Setting firstlaunch to true makes this launch show the privacy dialog whatever earlier
        // tests stored.
        SPUtils.getInstance().put("firstlaunch", true);
        Phone phone = new Phone();
        phone.launch();
        phone.settle(6000);
        assertTrue(phone.current() instanceof HomeAt);
        // The init data comes from the server, so the test polls until XsApp holds it.
        until(phone, () -> XsApp.getInstance().getSysInitBean() != null);
        assertNotNull(XsApp.getInstance().getSysInitBean());
        for (String tab : new String[]{"首页", "书架", "我的"}) assertNotNull(phone.find(tab));
        TextView tip = (TextView) phone.find("tvTip");
        ((Spanned) tip.getText()).getSpans(0, tip.length(), ClickableSpan.class)[0].onClick(tip);
        phone.settle(500);
        // The link must load the agreement page from the local server into ww_website.
        assertEquals("http://127.0.0.1:8866/h5/agreement.html", shadowOf((WebView) phone.find("ww_website")).getLastLoadedUrl());
        // Finishing the web page returns to HomeAt, where the dialog is still waiting.
        phone.current().finish();
        phone.settle(300);
        phone.click("同意");
        assertNull(phone.find("tvTip"));
        // The stored flag reads false after 同意; the default true would show if the key were
        // absent.
        assertFalse(SPUtils.getInstance().getBoolean("firstlaunch", true));
    }
}
