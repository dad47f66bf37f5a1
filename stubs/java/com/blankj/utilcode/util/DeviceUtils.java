package com.blankj.utilcode.util;

import android.os.Build;
import android.provider.Settings;

// Stand-in for utilcode 1.x DeviceUtils (not served in this package).
public final class DeviceUtils {
    public static String getAndroidID() {
        String id = Settings.Secure.getString(Utils.getApp().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
