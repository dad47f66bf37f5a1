/*
 * Robolectric tests feed Xiaomi push messages to the receiver, using extras for jump id, book id
 * and chapter name, then check stored shelf books, red-dot flags or the screen shown. Shelf tests
 * seed the list through XsApp and read it back through PrefsManager. Notification tests use Phone
 * to open or settle the app before asserting on the current activity.
 */
package com.zalratec.vmnovel.ui.activity.push;

import static org.junit.Assert.*;

import com.xiaomi.mipush.sdk.MiPushMessage;
import com.zalratec.vmnovel.Home;
import com.zalratec.vmnovel.Phone;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.ui.activity.detail.DetailAt;
import com.zalratec.vmnovel.ui.activity.feedback.FeedbackAt;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;
import com.zalratec.vmnovel.utils.manager.PrefsManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends Home {
    /**
     * Every message built here carries the same chapter name, which the first shelf test expects
     * to be copied onto the book.
     */
    static MiPushMessage message(String jumpId, String bookId) {
        MiPushMessage m = new MiPushMessage();
        m.getExtra().put("jump_id", jumpId);
        m.getExtra().put("book_id", bookId);
        m.getExtra().put("chapter_name", "第九章");
        m.getExtra().put("jump_url", "");
        return m;
    }

    @Test
    public void passThroughMarksShelfBookUpdated() {
        Books.Book book = new Books.Book();
        book.book_id = 1002;
        List<Books.Book> shelf = new ArrayList<>();
        shelf.add(book);
        XsApp.getInstance().setShuJiaList(shelf);
        // Jump id 10 with book 1002 already on the shelf should set has_new to 1 and store the
        // pushed chapter name.
        new XiaoMiPushReceiver().onReceivePassThroughMessage(XsApp.getInstance(), message("10", "1002"));
        Books.Book stored = PrefsManager.INSTANCE.getShuJiaList().get(0);
        assertEquals(1, stored.getHas_new());
        assertEquals("第九章", stored.getChapter_new_name());
    }

    @Test
    public void feedbackReplyPassThroughWithoutBookShowsRedDot() {
        // Only jump_id is set, with no book id, so the assertion reads the red-dot flag keyed by
        // that same "9".
        MiPushMessage m = new MiPushMessage();
        m.getExtra().put("jump_id", "9");
        new XiaoMiPushReceiver().onReceivePassThroughMessage(XsApp.getInstance(), m);
        assertTrue(PrefsManager.INSTANCE.getRedDotNotify("9"));
    }

    @Test
    public void feedbackNotificationOpensFeedback() {
        Phone phone = open();
        new XiaoMiPushReceiver().onNotificationMessageClicked(phone.current(), message("9", "0"));
        // Settling lets the click's navigation run before the current activity is checked.
        phone.settle(1000);
        assertTrue(phone.current() instanceof FeedbackAt);
    }

    @Test
    public void updateNotificationWithoutChapterNameKeepsShelfChapter() {
        Phone phone = open();
        Books.Book book = new Books.Book();
        book.book_id = 1002;
        book.setChapter_new_name("第八章");
        List<Books.Book> shelf = new ArrayList<>();
        shelf.add(book);
        XsApp.getInstance().setShuJiaList(shelf);
        // No chapter_name extra is put, so the stored "第八章" is expected to remain while has_new
        // still becomes 1.
        MiPushMessage m = new MiPushMessage();
        m.getExtra().put("jump_id", "10");
        m.getExtra().put("book_id", "1002");
        new XiaoMiPushReceiver().onNotificationMessageClicked(phone.current(), m);
        phone.settle(1000);
        Books.Book stored = PrefsManager.INSTANCE.getShuJiaList().get(0);
        assertEquals(1, stored.getHas_new());
        assertEquals("第八章", stored.getChapter_new_name());
    }

    @Test
    public void newBookNotificationWhileClosedOpensItsDetailOverHome() {
        // Unlike the other notification tests, the app is not opened first and the receiver gets
        // the application context rather than an activity. The longer 6000 settle allows for
        // startup, and back landing on HomeAt shows the detail screen was stacked over home.
        Phone phone = new Phone();
        new XiaoMiPushReceiver().onNotificationMessageClicked(XsApp.getInstance(), message("1", "1002"));
        phone.settle(6000);
        assertTrue(phone.current() instanceof DetailAt);
        assertNotNull(phone.find("机械之心"));
        phone.back();
        assertTrue(phone.current() instanceof HomeAt);
    }
}
