package com.zalratec.vmnovel.ui.activity.settings

import android.app.Activity
import android.view.View
import com.zalratec.vmnovel.ui.activity.upgrade.UpgradeDialog
import me.goldze.mvvmhabit.binding.a.c

object ActivityLauncherClick : c<View> {
    override fun a(view: View) {
        val context = view.context
        if (context is Activity) {
            UpgradeDialog.check(context, true)
        }
    }
}
