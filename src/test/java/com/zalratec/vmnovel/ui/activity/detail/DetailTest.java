/*
 * Follows a book from home's book-city card into DetailAt, adds it to the shelf and opens its
 * catalog. Both the label shown on screen and XsApp's in-memory shelf list are checked.
 */
package com.zalratec.vmnovel.ui.activity.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.zalratec.vmnovel.Phone;
import com.zalratec.vmnovel.XsApp;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailTest {
    @Test
    public void bookFromBookCityShowsDetailJoinsShelfAndOpensCatalog() {
        Phone phone = new Phone();
        phone.launch();
        phone.settle(3000);
        phone.click("同意");
        phone.click("layout1_img1");
        // The book is taken off the shelf first, so the detail page offers 加入书架 even if an earlier
        // test left it there.
        XsApp.getInstance().getShuJiaList().removeIf(b -> "星河旅人".equals(b.book_name));
        phone.click("星河旅人");
        assertEquals(DetailAt.class, phone.current().getClass());
        assertNotNull(phone.find("林一舟"));
        phone.click("加入书架");
        assertNotNull(phone.find("已在书架"));
        assertTrue(XsApp.getInstance().getShuJiaList().stream().anyMatch(b -> "星河旅人".equals(b.book_name)));
        // The catalog button's label carries the chapter count, six for this book.
        phone.click("目录 · 共6章");
        assertNotNull(phone.dump(), phone.find("第一章"));
    }
}
