/*
 * Offers a rest break during reading. Tapping rl_rest builds a video ad class chosen by
 * FunUtils.AppID, passing the host activity, the "readRest" tag and the book id, then closes the
 * dialog; ll_close only dismisses it.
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
import com.zalratec.vmnovel.ui.activity.videoad.FullScreenVideoActivity
import com.zalratec.vmnovel.ui.activity.videoad.RewardVideoActivity
import com.zalratec.vmnovel.utils.FunUtils

class RestDg(val mContext: Activity, val bookId: Int) : Dialog(mContext) {

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_rest)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        var params: WindowManager.LayoutParams = window!!.attributes
        params.dimAmount = 0.6f
        window!!.attributes = params
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        setCanceledOnTouchOutside(true)


        (findViewById<LinearLayout>(R.id.ll_close))!!.setOnClickListener {
            dismiss()
        }

        findViewById<RelativeLayout>(R.id.rl_rest)!!.setOnClickListener {
            // When AppID equals "aikanxiaoshuo" the reward video class is constructed, otherwise
            // the full-screen one. Both get the same three arguments, and the created object is
            // not kept.
            if(FunUtils.AppID == "aikanxiaoshuo"){
                RewardVideoActivity(mContext, "readRest", bookId)
            }else{
                FullScreenVideoActivity(mContext, "readRest", bookId)
            }
            // Dismissal follows construction in both branches.
            dismiss()
        }

    }

    override fun show() {
        super.show()
    }


}
