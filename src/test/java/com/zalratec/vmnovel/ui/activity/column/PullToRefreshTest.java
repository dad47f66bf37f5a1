package com.zalratec.vmnovel.ui.activity.column;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.zalratec.vmnovel.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PullToRefreshTest {

    @Test
    public void scrollingToTheEndLoadsTheNextPageAndPullingDownReloadsTheFirst() {
        Phone phone = new Phone();
        phone.launch();
        // block 102 holds six books: a page of five, then one
        phone.start(new Intent(RuntimeEnvironment.getApplication(), ColumnAt.class).putExtra("block_id", 102));
        RecyclerView list = (RecyclerView) phone.find("mRecyclerView");
        assertEquals(5, list.getAdapter().getItemCount());

        list.scrollBy(0, 100000);
        phone.settle(500);
        assertEquals(6, list.getAdapter().getItemCount());

        list.scrollBy(0, -100000);
        View refresh = phone.find("mRefresh");
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f, y = 10, dy = 120 * refresh.getResources().getDisplayMetrics().density;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 4; i++) refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 2, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy * 2, 0));
        phone.settle(500);
        assertEquals(5, list.getAdapter().getItemCount());
    }
}
