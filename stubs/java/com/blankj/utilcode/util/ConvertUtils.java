package com.blankj.utilcode.util;

import android.content.res.Resources;

// Stand-in for utilcode 1.x ConvertUtils (not served in this package).
public final class ConvertUtils {
    public static int dp2px(float dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(float spValue) {
        return (int) (spValue * Resources.getSystem().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
