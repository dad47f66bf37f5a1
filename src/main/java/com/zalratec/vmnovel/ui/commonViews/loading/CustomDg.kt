/*
 * A dialog with no title that shows only a spinning progress bar on a transparent window
 * background; instance is just another way to call the constructor.
 */
package com.zalratec.vmnovel.ui.commonViews.loading

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Window
import android.widget.ProgressBar

/** 加载中对话框 */
class CustomDg(context: Activity) : Dialog(context) {

    init {
        // This must come before setContentView, because a window feature cannot be requested once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(ProgressBar(context))
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    companion object {
        fun instance(activity: Activity) = CustomDg(activity)
    }
}
