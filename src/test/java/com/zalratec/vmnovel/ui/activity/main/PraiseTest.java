/*
 * Resets the stored praise flag, opens the rating dialog from the mine page, presses 去好评 and
 * checks that the dialog closes and the flag is stored as true.
 */
package com.zalratec.vmnovel.ui.activity.main;

import static org.junit.Assert.*;

import com.blankj.utilcode.util.SPUtils;
import com.zalratec.vmnovel.Home;
import com.zalratec.vmnovel.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PraiseTest extends Home {
    @Test
    public void rateOpensMarketAndIsRemembered() {
        SPUtils.getInstance().put(PraiseDg.Companion.getUSER_PRAISE(), false);
        Phone phone = open("我的", "给个好评");
        phone.click("去好评");
        assertNull(phone.find("去好评"));
        assertTrue(SPUtils.getInstance().getBoolean(PraiseDg.Companion.getUSER_PRAISE()));
    }
}
