/*
 * Shows a title-less VIP dialog over a dimmed background that closes on an outside tap; its close
 * area dismisses it, and its VIP area passes the clicked view's context to VipAt and then
 * dismisses.
 */
package com.zalratec.vmnovel.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.vip.VipAt

/**
 * 类描述：vip弹框
 */
class VipDg(val mContext: Activity) : Dialog(mContext) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must come before setContentView, because requesting a window feature after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_vip)
        window?.let {
            // A transparent background lets the layout's own shape show instead of the default
            // dialog frame.
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val wlp = it.attributes
            wlp.dimAmount = 0.6f
            // Writing the attributes back applies the 0.6 dim to the window.
            it.attributes = wlp
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)//背景变暗
        }
        setCanceledOnTouchOutside(true)

        // The !! throws if dg_vip has no ll_close view.
        val ll_close = findViewById<LinearLayout>(R.id.ll_close)!!
        ll_close.setOnClickListener {
            dismiss()
        }

        val rlVip = findViewById<RelativeLayout>(R.id.rlVip)!!
        rlVip.setOnClickListener {
            VipAt(it.context)
            dismiss()
        }
    }

    override fun show() {
        super.show()

    }
}
