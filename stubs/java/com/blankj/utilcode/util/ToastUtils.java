package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

// Stand-in for utilcode 1.x ToastUtils (not served in this package): one Toast at a time, shown on the main thread.
public final class ToastUtils {
    private static Toast toast;
    private static int gravity = -1, xOffset, yOffset;

    public static void setGravity(int g, int x, int y) {
        gravity = g;
        xOffset = x;
        yOffset = y;
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, int duration) {
        Runnable r = () -> {
            if (toast != null) toast.cancel();
            toast = Toast.makeText(Utils.getApp(), text, duration);
            if (gravity != -1) toast.setGravity(gravity, xOffset, yOffset);
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
