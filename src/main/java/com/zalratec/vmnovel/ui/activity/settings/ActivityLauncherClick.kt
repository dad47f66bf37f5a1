/*
 * Binding click handler that runs UpgradeDialog.check with the clicked view's context, doing
 * nothing unless that context is an Activity.
 */
package com.zalratec.vmnovel.ui.activity.settings

import android.app.Activity
import android.view.View
import com.zalratec.vmnovel.ui.activity.upgrade.UpgradeDialog
import me.goldze.mvvmhabit.binding.command.BindingConsumer

object ActivityLauncherClick : BindingConsumer<View> {
    override fun call(view: View) {
        val context = view.context
        if (context is Activity) {
            UpgradeDialog.check(context, true)
        }
    }
}
