// Stand-in for MVVMHabit's view ViewAdapter (fork, not served): click, long-click and current-view commands.
package me.goldze.mvvmhabit.binding.viewadapter.view;

import android.os.SystemClock;
import android.view.View;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

public class ViewAdapter {
    /** A non-null currentView hands the clicked view to the command; throttled clicks within 1 s are dropped. */
    @SuppressWarnings("unchecked")
    public static void onClickCommand(View view, BindingCommand clickCommand, boolean isThrottleFirst, String currentView) {
        long[] last = {-1000};
        view.setOnClickListener(clickCommand == null ? null : v -> {
            long now = SystemClock.elapsedRealtime();
            if (isThrottleFirst && now - last[0] < 1000) return;
            last[0] = now;
            if (currentView == null) clickCommand.execute(); else clickCommand.execute(v);
        });
    }

    @SuppressWarnings("unchecked")
    public static void onLongClickCommand(View view, BindingCommand clickCommand) {
        view.setOnLongClickListener(clickCommand == null ? null : v -> {
            clickCommand.execute(v);
            return true;
        });
    }

    @SuppressWarnings("unchecked")
    public static void replyCurrentView(View currentView, BindingCommand bindingCommand) {
        if (bindingCommand != null) bindingCommand.execute(currentView);
    }
}
