// Stand-in for Pangle ads TTBannerAd (not served): a blank banner (an empty view) that reports being shown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public final class TTBannerAd {
    private final View view;

    TTBannerAd(Context context) {
        view = new View(context);
    }

    public View getBannerView() {
        return view;
    }

    public void setSlideIntervalTime(int interval) {
    }

    public void setShowDislikeIcon(TTAdDislike.DislikeInteractionCallback callback) {
    }

    public void setBannerInteractionListener(AdInteractionListener listener) {
        TTAdSdk.post(() -> listener.onAdShow(view, 0));
    }

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
    }
}
