/*
 * Opens the about screen: a data-binding click handler that starts AboutUsAt from the clicked
 * view's context.
 */
package com.zalratec.vmnovel.ui.activity.settings

import android.content.Intent
import android.view.View
import com.zalratec.vmnovel.ui.activity.about.AboutUsAt
import me.goldze.mvvmhabit.binding.command.BindingConsumer

object AboutUsClick : BindingConsumer<View> {

    override fun call(view: View) {
        view.context.startActivity(Intent(view.context, AboutUsAt::class.java))
    }
}
