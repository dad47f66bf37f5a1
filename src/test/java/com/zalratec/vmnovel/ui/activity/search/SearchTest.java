/*
 * Robolectric tests of the search screen, opened directly through SearchAt.Companion.invoke.
 * open() clears stored search history first, so history checks start from empty. With launch true
 * it first starts the app and clicks '同意'; with false it opens the search screen without
 * launching. A query is typed into mSearchContentEt and submitted with tv_cancelTv.
 */
package com.zalratec.vmnovel.ui.activity.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.zalratec.vmnovel.Phone;
import com.zalratec.vmnovel.ui.activity.detail.DetailAt;
import com.zalratec.vmnovel.utils.manager.PrefsManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    /** The book city's search bar opens SearchAt through SearchAt.invoke. */
    private Phone open(boolean launch) {
        PrefsManager.INSTANCE.clearSearchHistory();
        Phone phone = new Phone();
        if (launch) {
            phone.launch();
            phone.settle(5000);
            phone.click("同意");
        }
        SearchAt.Companion.invoke(RuntimeEnvironment.getApplication(), "", -1, false);
        phone.settle(1000);
        return phone;
    }

    /**
     * Text of the tv_book_title view that find returns, which the tests treat as the top result's
     * title.
     */
    private String firstTitle(Phone phone) {
        return ((TextView) phone.find("tv_book_title")).getText().toString();
    }

    @Test
    public void hotWordsSuggestionsResultsHistoryAndDetail() {
        Phone phone = open(true);
        assertNotNull(phone.find("长安月明"));
        // Typing '星' alone already shows a suggestion, before anything is submitted.
        phone.type("mSearchContentEt", "星");
        assertNotNull(phone.find("星河旅人"));
        phone.click("tv_cancelTv");
        assertEquals("星河旅人", firstTitle(phone));
        assertNotNull(phone.find("history_layout"));
        // iv_search_item_title followed by '确定' clears the history, both on screen and in
        // PrefsManager.
        phone.click("iv_search_item_title");
        phone.click("确定");
        assertNull(phone.find("history_layout"));
        assertTrue(PrefsManager.INSTANCE.getSearchHistory().isEmpty());
        phone.click("tv_book_title");
        assertTrue(phone.current() instanceof DetailAt);
    }

    @Test
    public void blankSearchRefusedAndNoHitShowsRecommended() {
        Phone phone = open(false);
        // Whitespace-only input counts as blank: it gives the '请输入内容' toast and no results.
        phone.type("mSearchContentEt", "  ");
        phone.click("tv_cancelTv");
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertNull(phone.find("tv_book_title"));
        phone.type("mSearchContentEt", "没有这本书");
        phone.click("tv_cancelTv");
        // A query with no hit still lists books and is kept in history exactly as typed.
        assertNotNull(phone.find("tv_book_title"));
        assertEquals("[没有这本书]", PrefsManager.INSTANCE.getSearchHistory().toString());
    }
}
