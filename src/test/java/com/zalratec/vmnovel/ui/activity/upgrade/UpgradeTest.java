/*
 * Checks the upgrade flow. When the server offers version 99, '立即更新' downloads the package fully,
 * a failure event follows and the prompt closes. The test object subscribes itself to EventBus and
 * records progress values and failure events in events.
 */
package com.zalratec.vmnovel.ui.activity.upgrade;

import static org.junit.Assert.*;

import com.zalratec.vmnovel.Home;
import com.zalratec.vmnovel.Phone;
import com.zalratec.vmnovel.data.entity.UpgradeDownloadEvent;
import com.zalratec.vmnovel.data.entity.UpgradeFailEvent;
import java.util.ArrayList;
import java.util.List;
import novelserver.NovelServer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest extends Home {
    /**
     * Synchronized because EventBus delivers on the posting thread, which can differ from the test
     * thread that reads the list.
     */
    public final List<Object> events = java.util.Collections.synchronizedList(new ArrayList<>());

    @BeforeClass
    public static void newerVersion() {
        // Set once for the class so the upgrade is offered at launch; sameVersion puts back 1 so
        // later test classes see no update.
        NovelServer.setUpgrade(99, 0);
    }

    @AfterClass
    public static void sameVersion() {
        NovelServer.setUpgrade(1, 0);
    }

    @Subscribe
    public void on(UpgradeDownloadEvent e) { events.add(e.getProgress()); }

    @Subscribe
    public void on(UpgradeFailEvent e) { events.add(e); }

    @Test
    public void unsignedApkIsDownloadedThenRefused() {
        EventBus.getDefault().register(this);
        Phone phone = open();
        phone.click("立即更新");
        // Polls up to 20 times with a 300 ms settle each, until the last recorded event is a
        // failure.
        for (int i = 0; i < 20 && !(events.size() > 0 && events.get(events.size() - 1) instanceof UpgradeFailEvent); i++) phone.settle(300);
        // Unregistering before the asserts keeps this instance off the bus even when they fail.
        EventBus.getDefault().unregister(this);
        // A progress value of 100 shows the download completed before it was refused.
        assertTrue(events.contains(100));
        assertTrue(events.get(events.size() - 1) instanceof UpgradeFailEvent);
        assertNull(phone.find("立即更新"));
    }
}
