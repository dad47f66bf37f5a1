/*
 * Runs one-time app setup on the IntentService worker thread, so initApp's calls stay off the main
 * thread. start sends an intent carrying ACTION_INIT, and onHandleIntent runs initApp only for
 * that action.
 */
package com.zalratec.vmnovel.ui.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.utils.BDSpeakUtil;
import com.zalratec.vmnovel.utils.manager.PrefsManager;
import com.zalratec.vmnovel.utils.manager.UserManager;
import com.tencent.bugly.crashreport.CrashReport;

public class InitializeService extends IntentService {
    private static final String ACTION_INIT = "com.zalratec.vmnovel.services.InitializeService.INIT";
    private Resources resources;

    public InitializeService() {
        // Name given to the IntentService worker thread.
        super("InitializeService");
    }
    public static void start(Context context) {
        Intent intent = new Intent(context, InitializeService.class);
        intent.setAction(ACTION_INIT);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null) {
            final String action = intent.getAction();
            if (ACTION_INIT.equals(action)) {
                initApp();
            }
        }
    }

    /**
     * Loads user state, applies the stored night-mode preference, starts crash reporting with the
     * application context, then starts the speech data download, in that order.
     */
    private void initApp() {
        UserManager.INSTANCE.init();
        XsApp.setNightMode(PrefsManager.isNightModel());
        CrashReport.initCrashReport(getApplicationContext());
        BDSpeakUtil.INSTANCE.downloadDat();
    }
}
