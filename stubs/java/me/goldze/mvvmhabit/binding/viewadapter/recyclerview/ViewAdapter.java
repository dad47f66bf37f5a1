// Stand-in for MVVMHabit's recyclerview ViewAdapter (not served): divider lines and scroll commands.
package me.goldze.mvvmhabit.binding.viewadapter.recyclerview;

import android.support.v7.widget.RecyclerView;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    public static void setLineManager(RecyclerView recyclerView, LineManagers.LineManagerFactory lineManagerFactory) {
        recyclerView.addItemDecoration(lineManagerFactory.create(recyclerView));
    }

    /** Reports each scroll (dy); onLoadMoreCommand gets the item count when the last item shows. */
    public static void onScrollChangeCommand(RecyclerView recyclerView, BindingCommand<ScrollDataWrapper> onScrollChangeCommand,
                                             BindingCommand<Integer> onLoadMoreCommand) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                if (onScrollChangeCommand != null) onScrollChangeCommand.execute(new ScrollDataWrapper(dy));
                int count = rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
                if (onLoadMoreCommand != null && dy > 0 && !rv.canScrollVertically(1)) onLoadMoreCommand.execute(count);
            }
        });
    }

    /**
     * Carries only the scroll delta dy, unlike MVVMHabit's ScrollDataWrapper, which also carries
     * scrollX and the scroll state.
     */
    public static class ScrollDataWrapper {
        public final int scrollY;

        public ScrollDataWrapper(int scrollY) {
            this.scrollY = scrollY;
        }
    }
}
