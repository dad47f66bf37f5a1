// Stand-in for the Huawei HMS agent (not served): no HMS here, so connecting and asking for a push token
// answer -1 and no token comes.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public final class HMSAgent {
    public static void connect(Activity activity, ConnectHandler handler) {
        post(() -> handler.onConnect(-1));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static final class Push {
        public static void getToken(GetTokenHandler handler) {
            post(() -> handler.onResult(-1));
        }
    }
}
