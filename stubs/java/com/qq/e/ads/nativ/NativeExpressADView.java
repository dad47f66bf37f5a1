// Stand-in for GDT (Tencent ads) NativeExpressADView (not served): a blank ad, an empty view that
// reports its rendering and its exposure once on screen.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public final class NativeExpressADView extends FrameLayout {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
    }

    public void render() {
        NativeExpressAD.post(() -> listener.onRenderSuccess(this));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        NativeExpressAD.post(() -> listener.onADExposure(this));
    }
}
