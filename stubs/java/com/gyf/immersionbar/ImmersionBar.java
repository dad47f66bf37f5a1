/*
 * Each with() call builds a new set of defaults that changes nothing until init() writes the
 * window flags, the bar colours and the system UI visibility in one pass; unlike the library, this
 * stub keeps no per-activity instance and does not handle notches.
 */
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

// Stand-in for ImmersionBar (not served in this package): colours an activity's status and navigation bars.
// Without a status bar colour (and without fitsSystemWindows) the bar turns transparent and the content is
// laid out under it.
public final class ImmersionBar {
    private final Activity activity;
    private int statusBarColor, navigationBarColor;
    private boolean navigationBarEnable = true, fitsSystemWindows, darkFont;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    // Back to the defaults; init() applies every setting afresh.
    public ImmersionBar reset() {
        statusBarColor = navigationBarColor = 0;
        navigationBarEnable = true;
        fitsSystemWindows = darkFont = false;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = colorRes;
        return this;
    }

    public ImmersionBar navigationBarColor(int colorRes) {
        navigationBarColor = colorRes;
        return this;
    }

    public ImmersionBar navigationBarEnable(boolean enable) {
        navigationBarEnable = enable;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean dark) {
        darkFont = dark;
        return this;
    }

    public void init() {
        Window w = activity.getWindow();
        w.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        int ui = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (statusBarColor != 0) {
            w.setStatusBarColor(ContextCompat.getColor(activity, statusBarColor));
        } else {
            w.setStatusBarColor(Color.TRANSPARENT);
            if (!fitsSystemWindows) ui |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        if (darkFont) ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (navigationBarEnable && navigationBarColor != 0) w.setNavigationBarColor(ContextCompat.getColor(activity, navigationBarColor));
        w.getDecorView().setSystemUiVisibility(ui);
    }
}
