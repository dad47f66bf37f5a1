/*
 * Binding action that passes the application instance to UserPrefsAt each time it is triggered.
 */
package com.zalratec.vmnovel.ui.activity.main.mine

import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.ui.activity.userPrefs.UserPrefsAt
import me.goldze.mvvmhabit.binding.command.BindingAction

object UserPrefsClick : BindingAction {
    override fun call() {
        UserPrefsAt(XsApp.getInstance())
    }
}
