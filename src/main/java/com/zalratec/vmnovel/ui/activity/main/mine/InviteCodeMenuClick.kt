/*
 * Binding action that takes no arguments and opens the same invite code screen as InviteCodeClick,
 * using the application instance.
 */
package com.zalratec.vmnovel.ui.activity.main.mine

import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.ui.activity.invitecode.InviteCodeAt
import me.goldze.mvvmhabit.binding.command.BindingAction

object InviteCodeMenuClick : BindingAction {
    override fun call() {
        InviteCodeAt.invoke(XsApp.getInstance())
    }
}
