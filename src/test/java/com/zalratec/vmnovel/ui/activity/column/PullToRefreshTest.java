/*
 * Pages through ColumnAt's list for block 102: scrolling to the end must append a second page, and
 * pulling down from the top must reload only the first.
 */
package com.zalratec.vmnovel.ui.activity.column;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalratec.vmnovel.Home;
import com.zalratec.vmnovel.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshTest {

    /**
     * Counts the adapter's data rather than child views, because rows scrolled off screen are no
     * longer children.
     */
    private static int books(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndPullingDownReloadsTheFirst() {
        Phone phone = Home.open();
        // block 102 holds six books: a page of five, then one
        phone.start(new Intent(RuntimeEnvironment.getApplication(), ColumnAt.class).putExtra("block_id", 102));
        RecyclerView list = (RecyclerView) phone.find("mRecyclerView");
        assertEquals(5, books(list));

        // Swipes upward, from 90% to 10% of the height, at most five times and stops as soon as
        // the count leaves 5.
        for (int i = 0; i < 5 && books(list) == 5; i++) phone.swipe("mRecyclerView", 0.5f, 0.9f, 0.5f, 0.1f);
        assertEquals(6, books(list));

        // Scrolls back until the list can no longer move up, so the pull-down on mRefresh starts
        // from the top of the list.
        for (int i = 0; i < 5 && list.canScrollVertically(-1); i++) phone.swipe("mRecyclerView", 0.5f, 0.1f, 0.5f, 0.9f);
        phone.swipe("mRefresh", 0.5f, 0.05f, 0.5f, 0.9f);
        // The refresh replaces the list with the first page alone: 6 rows become 5.
        assertEquals(5, books(list));
    }
}
