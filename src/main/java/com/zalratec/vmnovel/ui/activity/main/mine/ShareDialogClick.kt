/*
 * Binding consumer that shows the share dialog with the clicked view's context. It reads the share
 * image from PrefsManager at the moment of the click and passes it in.
 */
package com.zalratec.vmnovel.ui.activity.main.mine

import android.view.View
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager
import me.goldze.mvvmhabit.binding.command.BindingConsumer

object ShareDialogClick : BindingConsumer<View> {
    override fun call(view: View) {
        DialogUtils.showShareDialog(view.context, shareImg = PrefsManager.getShareImg())
    }
}
