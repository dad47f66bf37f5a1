/*
 * Binding consumer that shows the praise dialog from DialogUtils, using the clicked view's own
 * context.
 */
package com.zalratec.vmnovel.ui.activity.main.mine

import android.view.View
import com.zalratec.vmnovel.utils.DialogUtils
import me.goldze.mvvmhabit.binding.command.BindingConsumer

object PraiseDialogClick : BindingConsumer<View> {
    override fun call(view: View) {
        DialogUtils.showPraiseDialog(view.context)
    }
}
