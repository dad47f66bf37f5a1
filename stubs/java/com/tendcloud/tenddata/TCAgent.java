// Stand-in for TalkingData analytics TCAgent (not served): pages and events are recorded nowhere.
package com.tendcloud.tenddata;

import android.content.Context;

public final class TCAgent {
    public static void init(Context context, String appId, String channel) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
