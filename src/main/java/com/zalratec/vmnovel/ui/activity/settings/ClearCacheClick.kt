/*
 * Binding click handler that asks for confirmation before clearing the disk cache through
 * GlideCatchUtil, then refreshes the shown cache size and shows a toast.
 */
package com.zalratec.vmnovel.ui.activity.settings

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.GlideCatchUtil
import me.goldze.mvvmhabit.binding.command.BindingConsumer

object ClearCacheClick : BindingConsumer<View> {
    override fun call(view: View) {
        // With a non-Activity context the click is ignored and no dialog appears.
        if (view.context is Activity) {
            DialogUtils.showCommonDialog(view.context as Activity, "提示", "确认清除缓存？", object : DialogInterface.OnClickListener {
                override fun onClick(dialog: DialogInterface, which: Int) {
                    GlideCatchUtil.getInstance().cleanCatchDisk()
                    // Only a SettingsItemView has a description to update; other views get the
                    // toast alone.
                    if (view is SettingsItemView) {
                        view.desc = GlideCatchUtil.getInstance().cacheSize
                    }
                    ToastUtils.showShort("缓存已清理")

                    dialog.dismiss()
                }
            })
        }
    }
}
