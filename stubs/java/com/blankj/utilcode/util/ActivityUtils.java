package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

// Stand-in for utilcode 1.x ActivityUtils (not served in this package): questions put to the activity stack of Utils.
public final class ActivityUtils {
    public static boolean isActivityExistsInStack(Class<?> clz) {
        for (Activity a : Utils.activities()) {
            if (a.getClass().equals(clz)) return true;
        }
        return false;
    }

    // Finishes every activity above the newest one of class clz (and that one too if isIncludeSelf).
    public static boolean finishToActivity(Class<?> clz, boolean isIncludeSelf) {
        List<Activity> list = new ArrayList<>(Utils.activities());
        for (int i = list.size() - 1; i >= 0; i--) {
            Activity a = list.get(i);
            if (a.getClass().equals(clz)) {
                if (isIncludeSelf) a.finish();
                return true;
            }
            a.finish();
        }
        return false;
    }
}
