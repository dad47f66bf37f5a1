package com.blankj.utilcode.util;

import android.content.res.Resources;

// Stand-in for utilcode 1.x BarUtils (not served in this package).
public final class BarUtils {
    public static int getStatusBarHeight() {
        Resources res = Utils.getApp().getResources();
        return res.getDimensionPixelSize(res.getIdentifier("status_bar_height", "dimen", "android"));
    }
}
