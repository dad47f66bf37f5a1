/*
 * Binding consumer that makes the view visible when FunUtils reports OpenStatus.ORDER as open, and
 * otherwise sets it to GONE so it takes no layout space.
 */
package com.zalratec.vmnovel.ui.activity.main.mine

import android.view.View
import com.zalratec.vmnovel.data.entity.OpenStatus
import com.zalratec.vmnovel.utils.FunUtils
import me.goldze.mvvmhabit.binding.command.BindingConsumer

object OrderVisibilityBinder : BindingConsumer<View> {
    override fun call(view: View) {
        view.visibility = if (FunUtils.checkOpenStatus(OpenStatus.ORDER)) View.VISIBLE else View.GONE
    }
}
