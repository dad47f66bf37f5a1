/*
 * Each test resets reader state and opens 星河旅人 from the shelf's 立即阅读. The helpers read the chapter
 * number and page text from the PageLoader of the read view inside fl_read. Taps on the left or
 * right tenth of fl_read turn pages, and a centre tap shows the menu. Reading history is wiped
 * after each test, so the next open starts at chapter 1.
 */
package com.zalratec.vmnovel.ui.activity.read;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import com.zalratec.vmnovel.Phone;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.data.db.HistoryDao;
import com.zalratec.vmnovel.data.network.BookApi;
import com.zalratec.vmnovel.ui.activity.detail.DetailAt;
import com.zalratec.vmnovel.ui.activity.read.view.callbacks.PageLoader;
import com.zalratec.vmnovel.ui.activity.read.view.readview.BaseReadView;
import com.zalratec.vmnovel.ui.activity.vip.VipAt;
import com.zalratec.vmnovel.utils.FunUtils;
import com.zalratec.vmnovel.utils.manager.BookMarkManager;
import com.zalratec.vmnovel.utils.manager.BookReadScheduleManager;
import com.zalratec.vmnovel.utils.manager.PrefsManager;
import java.time.Duration;
import novelserver.NovelServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The reader, opened from the shelf's recommended book (星河旅人: chapters 1-3 free, 4-6 paid). */
@RunWith(RobolectricTestRunner.class)
public class ReadTest {
    /**
     * JUnit makes a new instance for each test, so each test drives its own Phone.
     */
    private final Phone phone = new Phone();

    private void open() {
        // Purchases, the cached book text and auto-buy are reset before launch, so no earlier test
        // leaves chapters unlocked.
        FunUtils.INSTANCE.getCostChaptersMap().clear();
        BookReadScheduleManager.INSTANCE.deleteCachedBook(1001);
        PrefsManager.INSTANCE.setAutoBuy(false);
        phone.launch();
        phone.settle(6000);
        phone.click("同意");
        phone.click("书架");
        phone.click("立即阅读");
        phone.settle(2000);
    }

    @After
    public void forgetHistory() {
        HistoryDao.INSTANCE.hardDeleteAll();
    }

    private PageLoader loader() {
        // The read view is taken to be fl_read's first child.
        return ((BaseReadView) ((ViewGroup) phone.find("fl_read")).getChildAt(0)).pageLoader;
    }

    private int chapter() {
        // Element 0 of the read position is the chapter number, counted from 1 as the first test
        // shows.
        return loader().getReadPos()[0];
    }

    private void menu(String item) {
        // The centre tap happens only while ll_top_menu is absent, so menu calls can follow each
        // other while the menu stays open.
        if (phone.find("ll_top_menu") == null) phone.tap("fl_read", 0.5f, 0.5f);
        phone.click(item);
    }

    /**
     * Screen y of the view with the given text; used to compare the order of catalog rows.
     */
    private int top(String text) {
        int[] xy = new int[2];
        phone.find(text).getLocationOnScreen(xy);
        return xy[1];
    }

    private int giveCoins(int n) {
        // Coins go to the login token when one is set, else to the device id, so a guest reader is
        // credited; the return value serves as the balance the app's coin count is compared
        // against.
        String token = BookApi.getHeaderMap().get("Token");
        return NovelServer.giveCoins(token == null || token.isEmpty() ? BookApi.getDeviceId() : token, n);
    }

    @Test
    public void turnsPagesAcrossChaptersAndReopensThere() {
        open();
        assertEquals(1, chapter());
        assertTrue(loader().getPageText().startsWith("凌晨三点"));
        // A left tap on the first page does not move; it only shows the first-page toast.
        phone.tap("fl_read", 0.1f, 0.5f);
        assertEquals("已经是第一页", ShadowToast.getTextOfLatestToast());
        phone.tap("fl_read", 0.9f, 0.5f);
        phone.tap("fl_read", 0.9f, 0.5f);
        // Two right taps go from chapter 1 to 3, so each of these free chapters fits on one page.
        assertEquals(3, chapter());
        phone.tap("fl_read", 0.1f, 0.5f);
        assertEquals(2, chapter());
        // One left tap lands on chapter 2's opening text, its only page.
        assertTrue(loader().getPageText().startsWith("信号断断续续"));
        phone.back();
        phone.click("阅读历史");
        phone.click("星河旅人");
        phone.click("立即阅读");
        phone.settle(1000);
        // Reopening from the history page resumes at chapter 2, where reading stopped.
        assertEquals(2, chapter());
    }

    @Test
    public void catalogReversesAndJumps() {
        open();
        menu("目录");
        phone.click("倒序");
        assertNotNull(phone.find("正序"));
        // Reversed, chapter 6's row sits above chapter 1's, so its y is smaller.
        assertTrue(top("第六章 归途之前") < top("第一章 夜班航线"));
        phone.click("第三章 偏航");
        assertEquals(3, chapter());
        assertTrue(loader().getPageText().startsWith("按照规定"));
    }

    @Test
    public void bookmarkAddedListedAndJumpedTo() {
        BookMarkManager.INSTANCE.remove(1001);
        open();
        phone.tap("fl_read", 0.9f, 0.5f);
        // The bookmark is added on chapter 2, reached by the right tap above.
        menu("加书签");
        menu("上一章");
        assertEquals(1, chapter());
        menu("书签");
        // Chapter 1 is open when the bookmark is chosen, so landing on 2 proves the jump.
        phone.click("第二章 求救信号");
        assertEquals(2, chapter());
    }

    @Test
    public void paidChapterNeedsCoinsThenUnlocks() {
        open();
        menu("目录");
        phone.click("第四章 暗区");
        assertEquals(4, chapter());
        assertTrue(loader().isLocked());
        // A locked chapter shows no page text, only the pay panel.
        assertEquals("", loader().getPageText());
        assertTrue(((TextView) phone.find("tv_pay_tip")).getText().toString().contains("余额 0 书币"));
        phone.click("tv_buy");
        phone.click("tvBuy");
        // With a balance of 0, tv_buy and then tvBuy lead to VipAt to top up.
        assertTrue(phone.current() instanceof VipAt);
        giveCoins(10);
        phone.back();
        phone.settle(500);
        // Back from VipAt, the pay tip shows the new balance of 10.
        assertTrue(((TextView) phone.find("tv_pay_tip")).getText().toString().contains("余额 10 书币"));
        phone.click("tvBuy");
        assertFalse(loader().isLocked());
        assertTrue(loader().getPageText().length() > 10);
        assertNull(phone.find("ll_pay"));
        // 10 coins before and 9 after: chapter 4 cost one coin.
        assertEquals(9, XsApp.getInstance().getCoin());
    }

    @Test
    public void moreMenuAutoBuysFeedbackAndIntro() {
        open();
        menu("目录");
        phone.click("第五章 冰下的城市");
        assertTrue(loader().isLocked());
        // One coin is granted; turning auto-buy on must unlock the open chapter at once and lower
        // the balance.
        int coins = giveCoins(1);
        menu("更多");
        phone.click("自动订阅");
        assertTrue(PrefsManager.INSTANCE.isAutoBuy());
        assertNotNull(phone.find("取消自动订阅"));
        assertFalse(loader().isLocked());
        assertTrue(XsApp.getInstance().getCoin() < coins);
        phone.click("反馈");
        assertNotNull(phone.find("tv_submit"));
        // back leaves the feedback form and returns to the reader.
        phone.back();
        menu("更多");
        phone.click("书籍详情");
        assertTrue(phone.current() instanceof DetailAt);
    }

    @Test
    public void bookEndOffersMoreBooksAndRestIsReminded() {
        open();
        menu("目录");
        phone.click("第六章 归途之前");
        phone.tap("fl_read", 0.9f, 0.5f);
        // Two right taps from chapter 6 go past the book's end to the 猜你喜欢 page.
        phone.tap("fl_read", 0.9f, 0.5f);
        assertNotNull(phone.find("猜你喜欢"));
        phone.back();
        // Advancing the main looper by REST_MILLIS fires the rest reminder, whose ll_close view
        // must then be on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ReadAt.REST_MILLIS));
        phone.settle(100);
        assertNotNull(phone.find("ll_close"));
    }
}
