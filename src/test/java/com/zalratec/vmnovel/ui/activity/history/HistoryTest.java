/*
 * Seeds reading history directly through HistoryManager, then checks the history page from the
 * mine tab: the newest read comes first, 清空 with confirmation empties storage, and the empty
 * page's 去书城 leads back to HomeAt.
 */
package com.zalratec.vmnovel.ui.activity.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.zalratec.vmnovel.Phone;
import com.zalratec.vmnovel.data.entity.History;
import com.zalratec.vmnovel.ui.activity.main.HomeAt;
import com.zalratec.vmnovel.utils.manager.HistoryManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryTest {
    /**
     * Saves a record as if the book had been read at the given time, without opening the reader.
     */
    private static void read(int id, String name, long time) {
        History h = new History();
        h.setBook_id(id);
        h.setBook_name(name);
        h.setRead_time(time);
        HistoryManager.INSTANCE.saveOrUpdate(h);
    }

    @Test
    public void newestFirstThenDeleteAllLeadsToBookCity() {
        // Cleared first so that exactly the two records below exist.
        HistoryManager.INSTANCE.hardDeleteAll();
        read(1001, "星河旅人", 100);
        // The read time 200 is later than 100, so this book must be the top row.
        read(1004, "雨巷来信", 200);
        Phone phone = new Phone();
        phone.launch();
        phone.settle(5000);
        phone.click("同意");
        phone.settle(2000);
        phone.click("我的");
        phone.click("阅读历史");
        phone.settle(2000);
        // find returns the first tv_book_title on screen, the top row.
        assertEquals("雨巷来信", ((TextView) phone.find("tv_book_title")).getText().toString());
        phone.click("清空");
        // 清空 asks for confirmation first; storage is empty only after 确定.
        phone.click("确定");
        assertTrue(HistoryManager.INSTANCE.getAll().isEmpty());
        // The empty-state link must lead to HomeAt.
        phone.click("去书城");
        assertTrue(phone.current() instanceof HomeAt);
    }
}
