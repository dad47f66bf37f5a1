// Stand-in for Pangle (ByteDance) ads TTAdSdk (not served): the ads it hands out are blank.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = new TTAdManager();

    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }

    // the SDK answers on the main looper
    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
