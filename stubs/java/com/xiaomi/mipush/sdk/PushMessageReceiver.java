// Stand-in for Xiaomi push (MiPush) PushMessageReceiver (not served): a broadcast it gets (extra "message")
// goes to the app's overrides; a test may as well call them itself.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Object m = intent.getSerializableExtra(MiPushClient.EXTRA_MESSAGE);
        if (m instanceof MiPushCommandMessage) onCommandResult(context, (MiPushCommandMessage) m);
        else if (MiPushClient.ACTION_MESSAGE_ARRIVED.equals(intent.getAction())) onNotificationMessageArrived(context, (MiPushMessage) m);
        else onReceivePassThroughMessage(context, (MiPushMessage) m);
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onRequirePermissions(Context context, String[] permissions) {
    }
}
