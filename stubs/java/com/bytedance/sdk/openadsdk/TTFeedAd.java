// Stand-in for Pangle ads TTFeedAd (not served): a blank feed ad.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public final class TTFeedAd extends TTNativeAd {
    public void setActivityForDownloadApp(Activity activity) {
    }
}
