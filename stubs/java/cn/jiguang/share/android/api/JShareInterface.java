// Stand-in for JShare JShareInterface (not served): nothing is sent; a share reports completion to
// the caller's listener on the main thread.
package cn.jiguang.share.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public final class JShareInterface {
    public static void init(Context context) {
    }

    public static void share(String platName, ShareParams params, PlatActionListener listener) {
        // Never errs or cancels, unlike JShare.
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onComplete(new Platform(platName), Platform.ACTION_SHARE, new HashMap<>()));
    }
}
