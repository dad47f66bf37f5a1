/*
 * Binding action that hides the view when the app pay type is 1 and shows it for any other value.
 */
package com.zalratec.vmnovel.ui.activity.settings

import android.view.View
import com.zalratec.vmnovel.utils.FunUtils
import me.goldze.mvvmhabit.binding.command.BindingConsumer

object PayTypeVisibility : BindingConsumer<View> {
    override fun call(view: View) {
        view.visibility = if (FunUtils.getAppPayType() == 1) View.GONE else View.VISIBLE
    }
}
