/*
 * Checks that RewardVideoActivity, started with from set to freeAd, grants ad-free time only for a
 * verified reward. After login, free expire is set to 0, and a first watch leaves the end time at
 * 0. With TTRewardVideoAd.setWatchedToEnd(true), a second watch pushes it past the present.
 */
package com.zalratec.vmnovel.ui.activity.videoad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zalratec.vmnovel.Phone;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.ui.activity.login.LoginAtTest;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoActivityTest {
    @Before
    @After
    public void logOut() {
        new LoginAtTest().logOut();
    }

    private void watch(Phone phone) {
        // The activity is started directly from the application context with the freeAd extra.
        phone.start(new Intent(XsApp.getInstance(), RewardVideoActivity.class).putExtra("from", "freeAd"));
        phone.settle(500);
    }

    @Test
    public void onlyAVerifiedRewardGrantsAdFreeTime() {
        Phone phone = new Phone();
        LoginAtTest.submit(phone, "video_user1", "secret123");
        XsApp.getInstance().setFreeExpire(0);
        watch(phone);
        assertEquals(0, XsApp.getInstance().getAdFreeEndTime());

        TTRewardVideoAd.setWatchedToEnd(true);
        try {
            watch(phone);
        } finally {
            // Reset in finally so the class-wide flag does not carry into other tests even if
            // watch throws.
            TTRewardVideoAd.setWatchedToEnd(false);
        }
        // The end time is in seconds, so it is compared with currentTimeMillis divided by 1000.
        assertTrue(XsApp.getInstance().getAdFreeEndTime() > System.currentTimeMillis() / 1000);
    }
}
