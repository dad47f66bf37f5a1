// Stand-in for Pangle ads TTImage (not served): blank ads carry no image.
package com.bytedance.sdk.openadsdk;

public final class TTImage {
    public String getImageUrl() {
        return "";
    }

    public boolean isValid() {
        return false;
    }
}
