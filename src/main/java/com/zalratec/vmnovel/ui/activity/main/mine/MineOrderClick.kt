/*
 * Binding action that passes the application instance to MineOrderAt each time it is triggered.
 */
package com.zalratec.vmnovel.ui.activity.main.mine

import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.ui.activity.order.MineOrderAt
import me.goldze.mvvmhabit.binding.command.BindingAction

object MineOrderClick : BindingAction {
    override fun call() {
        MineOrderAt(XsApp.getInstance())
    }
}
