// Stand-in for Pangle ads TTAdConstant (not served).
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public static final int VERTICAL = 1;
}
