// Stand-in for the Huawei HMS agent (not served): no HMS here, so connecting and asking for a push token
// answer -1 and no token comes, unless a test set one with Push.setToken: then they answer 0 and the token
// goes to the app's PushReceiver as HMS would send it (a broadcast).
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.huawei.hms.support.api.push.PushReceiver;

public final class HMSAgent {
    private static Context app;

    public static boolean init(Application application) {
        app = application;
        return true;
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        app = activity.getApplicationContext();
        post(() -> handler.onConnect(Push.token.isEmpty() ? -1 : 0));
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static final class Push {
        private static String token = "";

        public static void setToken(String token) {
            Push.token = token;
        }

        public static void getToken(GetTokenHandler handler) {
            post(() -> {
                handler.onResult(token.isEmpty() ? -1 : 0);
                if (!token.isEmpty() && app != null) app.sendBroadcast(new Intent(PushReceiver.ACTION_TOKEN)
                        .setPackage(app.getPackageName()).putExtra(PushReceiver.EXTRA_TOKEN, token));
            });
        }
    }
}
