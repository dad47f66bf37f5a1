package com.zalratec.vmnovel.ui.activity.main;

import static org.junit.Assert.*;

import android.widget.TextView;
import com.zalratec.vmnovel.Phone;
import com.zalratec.vmnovel.data.db.DB;
import com.zalratec.vmnovel.data.entity.Books;
import com.zalratec.vmnovel.ui.activity.bookmanage.BookManageAt;
import com.zalratec.vmnovel.ui.activity.column.ColumnAt;
import com.zalratec.vmnovel.ui.activity.detail.DetailAt;
import com.zalratec.vmnovel.utils.PrefsProvider;
import com.zalratec.vmnovel.utils.manager.PrefsManager;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeAtTest {
    /**
     * Runs after every test. It empties both preference stores and the history table of the user
     * database and of the main database, so shelf, history and red dots never carry into the next
     * test.
     */
    @After
    public void forget() {
        PrefsProvider.mainCache.removeAll();
        PrefsProvider.p1.removeAll();
        DB.INSTANCE.getUserHelper().getWritableDatabase().delete("history", null, null);
        DB.INSTANCE.loadUserDB();
        DB.INSTANCE.getHelper().getWritableDatabase().delete("history", null, null);
    }

    /**
     * The shelf is written before launch, so the first screen is built with it.
     */
    private Phone open(List<Books.Book> shelf) {
        PrefsManager.INSTANCE.setShuJiaList(shelf);
        Phone phone = new Phone();
        phone.launch();
        phone.settle(6000);
        phone.click("同意");
        return phone;
    }

    private List<String> shelf() {
        List<String> names = new ArrayList<>();
        for (Books.Book b : PrefsManager.INSTANCE.getShuJiaList()) names.add(b.book_name);
        return names;
    }

    private void scrollBookCityTo(Phone phone, String key) {
        // Swipes up at most 8 times and stops as soon as key is on screen. If it never shows, the
        // caller's next click or assertion is where the test fails.
        for (int i = 0; i < 8 && phone.find(key) == null; i++) phone.swipe("mRecyclerView", 0.5f, 0.8f, 0.5f, 0.3f);
    }

    @Test
    public void tabsSwitchAndSecondBackExits() {
        Phone phone = open(new ArrayList<>());
        assertNotNull(phone.find("mRefresh"));
        phone.click("书架");
        // Clicked after each switch to "书架", before the shelf's own views are used.
        phone.click("iv_closeBtn");
        assertNotNull(phone.find("ivEdit"));
        assertNull(phone.find("mRefresh"));
        phone.click("首页");
        assertNotNull(phone.find("mRefresh"));
        // The first back keeps HomeAt alive. Only the second one leaves, after which no activity
        // is current.
        phone.back();
        assertFalse(phone.current().isFinishing());
        phone.back();
        assertNull(phone.current());
    }

    @Test
    public void bookCityOpensColumnAndDetail() {
        Phone phone = open(new ArrayList<>());
        assertNotNull(phone.find("人气榜"));
        scrollBookCityTo(phone, "猜你喜欢");
        phone.click("换一换");
        assertTrue(phone.current() instanceof ColumnAt);
        assertEquals("猜你喜欢", ((TextView) phone.find("tv_title")).getText().toString());
        phone.back();
        phone.click("mBookTv");
        assertTrue(phone.current() instanceof DetailAt);
    }

    @Test
    public void emptySlotLeadsToBookCityAndAddedBookIsListed() {
        Phone phone = open(new ArrayList<>());
        phone.click("书架");
        phone.click("iv_closeBtn");
        phone.click("cardView");
        assertNotNull(phone.find("mRefresh"));
        scrollBookCityTo(phone, "mBookTv");
        // click returns the tapped view, so the name comes from the very cover that is opened.
        String name = ((TextView) phone.click("mBookTv")).getText().toString();
        phone.click("加入书架");
        phone.back();
        phone.click("书架");
        assertNotNull(phone.find(name));
        // The test started from an empty shelf, so this one book must be the whole list.
        assertEquals(List.of(name), shelf());
    }

    @Test
    public void shelfEditDeletesOnlyTheSelectedBooksAndTheirRedDot() {
        List<Books.Book> books = new ArrayList<>();
        for (String[] b : new String[][]{{"1001", "星河旅人"}, {"1003", "青锋记"}}) {
            Books.Book book = new Books.Book();
            book.book_id = Integer.parseInt(b[0]);
            book.book_name = b[1];
            books.add(book);
        }
        // Only 青锋记 gets has_new, so exactly one tvDot is expected, and it must vanish with that
        // book.
        books.get(1).setHas_new(1);
        Phone phone = open(books);
        assertNotNull(phone.find("tvDot"));
        phone.click("书架");
        phone.click("iv_closeBtn");
        phone.longClick("青锋记");
        assertTrue(phone.current() instanceof BookManageAt);
        phone.click("tvDelete");
        // Delete with nothing selected opens no extra window.
        assertEquals(1, phone.windows().size());
        // The first tvSelect picks all (count 2) and the second clears them. Tapping 青锋记 then
        // selects it alone (count 1).
        phone.click("tvSelect");
        assertEquals("删除(2)", ((TextView) phone.find("tvDelete")).getText().toString());
        phone.click("tvSelect");
        phone.click("青锋记");
        assertEquals("删除(1)", ((TextView) phone.find("tvDelete")).getText().toString());
        phone.click("tvDelete");
        phone.click("确定");
        assertNull(phone.find("青锋记"));
        assertEquals(List.of("星河旅人"), shelf());
        phone.back();
        assertNotNull(phone.find("星河旅人"));
        assertNull(phone.find("青锋记"));
        assertNull(phone.find("tvDot"));
    }
}
