/*
 * Click handler that asks for confirmation before clearing the disk cache through GlideCatchUtil.
 * Confirming resets a MineItemView's description, shows a toast and closes the dialog.
 */
package com.zalratec.vmnovel.ui.activity.main.mine

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.GlideCatchUtil
import me.goldze.mvvmhabit.binding.command.BindingConsumer

object ClearCacheClick : BindingConsumer<View> {
    override fun call(view: View) {
        val context = view.context
        // The dialog is built from an Activity, so a click on a view whose context is not an
        // Activity does nothing.
        if (context is Activity) {
            DialogUtils.showCommonDialog(
                context, "提示", "确认清除缓存？",
                DialogInterface.OnClickListener { dialog, which ->
                    GlideCatchUtil.getInstance().cleanCatchDisk()
                    // Sets a fixed "0kb" label rather than reading the cache size again.
                    if (view is MineItemView) view.setDesc("0kb")
                    ToastUtils.showShort("缓存已清理")
                    dialog.dismiss()
                })
        }
    }
}
