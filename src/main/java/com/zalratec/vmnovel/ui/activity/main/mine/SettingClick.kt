/*
 * Binding action that passes the application instance to SettingAt each time it is triggered.
 */
package com.zalratec.vmnovel.ui.activity.main.mine

import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.ui.activity.settings.SettingAt
import me.goldze.mvvmhabit.binding.command.BindingAction

object SettingClick : BindingAction {
    override fun call() {
        SettingAt(XsApp.getInstance())
    }
}
