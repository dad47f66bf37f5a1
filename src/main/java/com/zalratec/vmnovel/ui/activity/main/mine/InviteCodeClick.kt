/*
 * Binding consumer that ignores the clicked view and opens the invite code screen through
 * InviteCodeAt with the application instance.
 */
package com.zalratec.vmnovel.ui.activity.main.mine

import android.view.View
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.ui.activity.invitecode.InviteCodeAt
import me.goldze.mvvmhabit.binding.command.BindingConsumer

object InviteCodeClick : BindingConsumer<View> {
    override fun call(view: View) {
        InviteCodeAt.invoke(XsApp.getInstance())
    }
}
