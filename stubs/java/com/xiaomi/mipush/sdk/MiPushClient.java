// Stand-in for Xiaomi push (MiPush) MiPushClient (not served): no push service here, so registering
// reports to the app's receiver a failed "register" with no id, unless a test set one with setRegId.
package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public final class MiPushClient {
    public static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    public static final String EXTRA_MESSAGE = "message";
    private static String regId = "";

    public static void setRegId(String id) {
        regId = id;
    }

    public static void registerPush(Context context, String appId, String appKey) {
        List<String> args = new ArrayList<>();
        if (!regId.isEmpty()) args.add(regId);
        MiPushCommandMessage m = new MiPushCommandMessage("register", args, regId.isEmpty() ? -1 : 0);
        context.sendBroadcast(new Intent(ACTION_RECEIVE_MESSAGE).setPackage(context.getPackageName())
                .putExtra(EXTRA_MESSAGE, m));
    }
}
