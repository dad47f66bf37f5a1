package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.util.Map;
import java.util.WeakHashMap;

// Stand-in for utilcode 1.x KeyboardUtils (not served in this package): soft input shown/hidden, and its height
// (the part of the window the visible frame leaves out) reported on every change.
public final class KeyboardUtils {
    private static final Map<Activity, ViewTreeObserver.OnGlobalLayoutListener> LISTENERS = new WeakHashMap<>();

    public static void showSoftInput(Activity activity) {
        imm(activity).showSoftInput(focus(activity), InputMethodManager.SHOW_FORCED);
    }

    public static void hideSoftInput(Activity activity) {
        imm(activity).hideSoftInputFromWindow(focus(activity).getWindowToken(), 0);
    }

    public static void registerSoftInputChangedListener(Activity activity, OnSoftInputChangedListener listener) {
        View content = activity.findViewById(android.R.id.content);
        int[] last = {hiddenHeight(content)};
        ViewTreeObserver.OnGlobalLayoutListener l = () -> {
            int height = hiddenHeight(content);
            if (height != last[0]) {
                last[0] = height;
                listener.onSoftInputChanged(height);
            }
        };
        content.getViewTreeObserver().addOnGlobalLayoutListener(l);
        LISTENERS.put(activity, l);
    }

    public static void unregisterSoftInputChangedListener(Activity activity) {
        activity.findViewById(android.R.id.content).getViewTreeObserver().removeOnGlobalLayoutListener(LISTENERS.remove(activity));
    }

    private static int hiddenHeight(View content) {
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        return Math.max(0, content.getRootView().getHeight() - r.bottom);
    }

    private static View focus(Activity activity) {
        View v = activity.getCurrentFocus();
        return v != null ? v : activity.getWindow().getDecorView();
    }

    private static InputMethodManager imm(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }
}
