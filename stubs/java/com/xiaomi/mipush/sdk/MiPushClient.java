// Stand-in for Xiaomi push (MiPush) MiPushClient (not served): the names of its broadcasts.
package com.xiaomi.mipush.sdk;

public final class MiPushClient {
    public static final String ACTION_MESSAGE_ARRIVED = "com.xiaomi.mipush.MESSAGE_ARRIVED";
    public static final String EXTRA_MESSAGE = "message";
}
