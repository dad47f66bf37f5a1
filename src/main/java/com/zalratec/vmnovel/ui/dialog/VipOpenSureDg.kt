/*
 * Asks the user to confirm VIP activation in a title-less dialog that dims the screen behind it
 * and closes on an outside tap. The close area and the cancel text only dismiss it, while the
 * confirm text passes the constructor's context to MineOrderAt before dismissing.
 */
package com.zalratec.vmnovel.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.order.MineOrderAt

/**
 * 类描述：vip开通确认弹框
 */
class VipOpenSureDg(val mContext : Context) : Dialog(mContext) {


    override fun onCreate(savedInstanceState: Bundle?) {
        // Requested before setContentView, as window features must be.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_vip_pay_sure)
        window?.let {
            // Transparent, so only the dg_vip_pay_sure layout's drawn shape shows.
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val wlp = it.attributes
            wlp.dimAmount = 0.6f
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)//背景变暗
        }
        setCanceledOnTouchOutside(true)

        findViewById<LinearLayout>(R.id.ll_close)!!.setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvCancel)!!.setOnClickListener {
            dismiss()
        }
        // Uses the context given at construction, not the clicked view's context.
        findViewById<TextView>(R.id.tvFun)!!.setOnClickListener {
            //跳转到我的订单
            MineOrderAt(mContext)
            dismiss()
        }

    }

    /**
     * Only delegates; onCreate runs on the first show() call.
     */
    override fun show() {
        super.show()

    }
}
