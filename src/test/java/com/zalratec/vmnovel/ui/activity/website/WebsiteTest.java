/*
 * Opens the user agreement from settings and checks the URL the WebView was asked to load. It then
 * calls the page's JavaScript bridge method jumpTo(1) through reflection and expects HomeAt on
 * top.
 */
package com.zalratec.vmnovel.ui.activity.website;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import com.zalratec.vmnovel.Home;
import com.zalratec.vmnovel.Phone;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;
import java.lang.reflect.Method;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebsiteTest extends Home {
    @Test
    public void agreementPageLoadsAndBridgeJumpsHome() throws Exception {
        Phone phone = open("我的", "设置");
        if (phone.current() instanceof WebsiteAt) phone.back();
        phone.click("用户协议");
        assertTrue(phone.current() instanceof WebsiteAt);
        WebView web = (WebView) phone.find("ww_website");
        assertEquals("http://127.0.0.1:8866/h5/agreement.html", shadowOf(web).getLastLoadedUrl());
        // The bridge is fetched under its registered name "iqiyTest"; its class isn't named here,
        // so jumpTo is reached by reflection.
        Object bridge = shadowOf(web).getJavascriptInterface("iqiyTest");
        Method jumpTo = bridge.getClass().getMethod("jumpTo", int.class);
        jumpTo.invoke(bridge, 1);
        phone.settle(1000);
        assertTrue(phone.current() instanceof HomeAt);
    }
}
