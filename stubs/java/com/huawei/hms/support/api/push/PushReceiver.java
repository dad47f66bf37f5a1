// Stand-in for the Huawei HMS push PushReceiver (not served): a broadcast it gets goes to the app's
// overrides, a token (extra "device_token") to onToken, a message (extra "msg_data") to onPushMsg.
package com.huawei.hms.support.api.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class PushReceiver extends BroadcastReceiver {
    public static final String EXTRA_TOKEN = "device_token";
    public static final String EXTRA_MSG = "msg_data";

    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent.getExtras();
        if (intent.hasExtra(EXTRA_TOKEN)) onToken(context, intent.getStringExtra(EXTRA_TOKEN), extras);
        else onPushMsg(context, intent.getByteArrayExtra(EXTRA_MSG), extras);
    }

    public void onToken(Context context, String token, Bundle extras) {
    }

    public void onPushMsg(Context context, byte[] msg, Bundle bundle) {
    }
}
