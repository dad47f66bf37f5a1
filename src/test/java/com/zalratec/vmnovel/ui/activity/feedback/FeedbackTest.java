/*
 * Opens the feedback form through Home's open, which clicks the given labels in order, and checks
 * one submission that succeeds and one that is refused.
 */
package com.zalratec.vmnovel.ui.activity.feedback;

import static org.junit.Assert.*;

import com.zalratec.vmnovel.Home;
import com.zalratec.vmnovel.Phone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest extends Home {
    @Test
    public void writtenFeedbackShowsInList() {
        Phone phone = open("我的", "意见反馈", "我要反馈");
        assertTrue(phone.current() instanceof FeedbackAt);
        phone.type("re_feedback_cotent", "第三章有错别字");
        phone.type("et_feedback_phone", "misc@example.com");
        phone.click("tv_submit");
        // Submission goes through the server, so until keeps polling until the new text shows in
        // the list before the toast is checked.
        until(phone, () -> phone.find("第三章有错别字") != null);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(phone.find("第三章有错别字"));
    }

    @Test
    public void emptyFeedbackRefused() {
        Phone phone = open("我的", "意见反馈", "我要反馈");
        // Submitting with nothing typed is refused by a toast, and the form stays open.
        phone.click("tv_submit");
        assertEquals("反馈内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNotNull(phone.find("tv_submit"));
    }
}
