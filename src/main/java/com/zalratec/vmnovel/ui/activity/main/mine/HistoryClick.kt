/*
 * Binding action that takes no arguments and starts the history screen, with the application
 * instance as context.
 */
package com.zalratec.vmnovel.ui.activity.main.mine

import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.ui.activity.history.HistoryAt
import me.goldze.mvvmhabit.binding.command.BindingAction

object HistoryClick : BindingAction {
    override fun call() {
        HistoryAt.start(XsApp.getInstance())
    }
}
