/*
 * Lays out an AutoLinefeedLayout 100 px wide holding three 40 px wide children of heights 10, 11
 * and 12, and checks where the row breaks.
 */
package com.zalratec.vmnovel.ui.commonViews;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AutoLinefeedLayoutTest {

    @Test
    public void wrapsChildrenThatDoNotFitOntoTheNextLine() {
        AutoLinefeedLayout layout = new AutoLinefeedLayout(RuntimeEnvironment.getApplication());
        for (int i = 0; i < 3; i++) {
            View tag = new View(layout.getContext());
            tag.setLayoutParams(new ViewGroup.LayoutParams(40, 10 + i));
            layout.addView(tag);
        }
        // Exact width 100 with unspecified height, so the measured height comes from the rows
        // alone.
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        layout.layout(0, 0, 100, layout.getMeasuredHeight());

        // 40 + 40 = 80 fits in 100, so the second child sits at left 40 on the first row.
        assertEquals(40, layout.getChildAt(1).getLeft());
        assertEquals(0, layout.getChildAt(1).getTop());
        // the third tag does not fit beside the first two: it starts a line below the taller one
        assertEquals(0, layout.getChildAt(2).getLeft());
        // A third child would need 120, so it wraps to a new row at 11, the taller of the first
        // row's heights, 10 and 11.
        assertEquals(11, layout.getChildAt(2).getTop());
        // Two rows: 11 for the first plus 12 for the third child gives 23.
        assertEquals(23, layout.getMeasuredHeight());
    }
}
