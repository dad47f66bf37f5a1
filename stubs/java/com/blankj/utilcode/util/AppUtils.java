package com.blankj.utilcode.util;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

// Stand-in for utilcode 1.x AppUtils (not served in this package): the app's own version from the PackageManager.
public final class AppUtils {
    public static String getAppVersionName() {
        return info().versionName;
    }

    public static int getAppVersionCode() {
        return info().versionCode;
    }

    private static PackageInfo info() {
        Application app = Utils.getApp();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
