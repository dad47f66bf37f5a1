/*
 * Binding action that takes no arguments and opens the feedback screen through FeedbackAt, using
 * the application instance as context.
 */
package com.zalratec.vmnovel.ui.activity.main.mine

import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.ui.activity.feedback.FeedbackAt
import me.goldze.mvvmhabit.binding.command.BindingAction

object FeedbackClick : BindingAction {
    override fun call() {
        FeedbackAt.invoke(XsApp.getInstance())
    }
}
