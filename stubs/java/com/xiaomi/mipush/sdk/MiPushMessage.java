// Stand-in for Xiaomi push (MiPush) MiPushMessage (not served): a pushed message and its extras.
package com.xiaomi.mipush.sdk;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Only the extras are carried here; the real MiPushMessage also holds content, title, description
 * and message id.
 */
public class MiPushMessage implements Serializable {
    private final HashMap<String, String> extra = new HashMap<>();

    public Map<String, String> getExtra() {
        return extra;
    }

    @Override
    public String toString() {
        return "MiPushMessage{extra=" + extra + "}";
    }
}
