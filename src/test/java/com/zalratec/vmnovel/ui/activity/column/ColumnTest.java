/*
 * Opens the app and follows the 人气榜 card on home into ColumnAt, then a book row into DetailAt. The
 * privacy dialog shown on first launch is dismissed with 同意 before anything else is clicked.
 */
package com.zalratec.vmnovel.ui.activity.column;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zalratec.vmnovel.Phone;
import com.zalratec.vmnovel.ui.activity.detail.DetailAt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ColumnTest {
    @Test
    public void rankCardOpensItsBooksAndABookItsDetail() {
        Phone phone = new Phone();
        phone.launch();
        phone.settle(5000);
        phone.click("同意");
        phone.settle(2000);
        phone.click("人气榜");
        assertTrue(phone.current() instanceof ColumnAt);
        assertNotNull(phone.find("人气榜"));
        // A width above zero shows that the book row has been laid out on screen, not just
        // created.
        assertTrue(phone.find("tv_book_title").getWidth() > 0);
        phone.click("tv_book_title");
        assertTrue(phone.current() instanceof DetailAt);
    }
}
