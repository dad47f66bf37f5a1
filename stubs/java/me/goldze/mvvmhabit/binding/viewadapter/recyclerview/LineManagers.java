// Stand-in for MVVMHabit's recyclerview LineManagers (not served): divider decorations for a RecyclerView.
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

public class LineManagers {
    public interface LineManagerFactory {
        RecyclerView.ItemDecoration create(RecyclerView recyclerView);
    }

    /** Horizontal lines between the rows of a vertical list. */
    public static LineManagerFactory horizontal() {
        return rv -> new DividerItemDecoration(rv.getContext(), DividerItemDecoration.VERTICAL);
    }
}
