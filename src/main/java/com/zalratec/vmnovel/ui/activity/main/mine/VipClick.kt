/*
 * Binding action that passes the application instance to VipAt when triggered.
 */
package com.zalratec.vmnovel.ui.activity.main.mine

import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.ui.activity.vip.VipAt
import me.goldze.mvvmhabit.binding.command.BindingAction

object VipClick : BindingAction {
    override fun call() {
        VipAt(XsApp.getInstance())
    }
}
