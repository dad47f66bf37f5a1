/*
 * Checks that a pass code copied to the clipboard opens a book after phone.copyAndReturn. The
 * first code leads to DetailAt and leaves the clipboard empty. After the second code, '开始阅读' opens
 * ReadAt with the code's 100102 as chapterId in its intent.
 */
package com.zalratec.vmnovel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalratec.vmnovel.Phone;
import com.zalratec.vmnovel.ui.activity.detail.DetailAt;
import com.zalratec.vmnovel.ui.activity.read.ReadAt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PassCodeTest {
    @Test
    public void clipboardCodeOpensBookThenChapter() {
        Phone phone = new Phone();
        phone.launch();
        phone.settle(5000);
        phone.click("同意");
        phone.settle(2000);
        phone.copyAndReturn("vm小说口令#0#1004#0#nbbook");
        assertTrue(phone.current() instanceof DetailAt);
        assertEquals("", ClipboardUtils.INSTANCE.getText());
        phone.back();
        phone.copyAndReturn("vm小说口令#0#1001#100102#nbbook");
        phone.click("开始阅读");
        assertTrue(phone.current() instanceof ReadAt);
        assertEquals("100102", phone.current().getIntent().getStringExtra("chapterId"));
    }
}
