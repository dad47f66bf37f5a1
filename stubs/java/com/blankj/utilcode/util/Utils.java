package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;
import java.util.List;

// Stand-in for utilcode 1.x Utils (not served in this package): the app never calls Utils.init, so the
// Application comes from ActivityThread, and the activity stack is kept from the first utilcode call on.
final class Utils {
    private static final LinkedList<Activity> ACTIVITIES = new LinkedList<>();
    private static Application app;

    static Application getApp() {
        Application a;
        try {
            a = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        if (a != app) {
            app = a;
            ACTIVITIES.clear();
            a.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                public void onActivityCreated(Activity activity, Bundle state) { ACTIVITIES.add(activity); }
                public void onActivityDestroyed(Activity activity) { ACTIVITIES.remove(activity); }
                public void onActivityStarted(Activity activity) {}
                public void onActivityResumed(Activity activity) {}
                public void onActivityPaused(Activity activity) {}
                public void onActivityStopped(Activity activity) {}
                public void onActivitySaveInstanceState(Activity activity, Bundle state) {}
            });
        }
        return a;
    }

    // oldest first
    static List<Activity> activities() {
        getApp();
        return ACTIVITIES;
    }
}
