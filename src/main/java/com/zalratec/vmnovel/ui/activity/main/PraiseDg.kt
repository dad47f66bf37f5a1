/*
 * A rating-prompt dialog with two buttons, and the outcome is saved in SPUtils preferences under
 * the companion keys. The left button stores the current time under RECORD_WEEK and closes the
 * dialog. The right button opens this app's store details page inside the app whose package is
 * destChannel, and then closes the dialog. A launch that works sets USER_PRAISE to true; a launch
 * that throws sets it to false and also stores the time.
 */
package com.zalratec.vmnovel.ui.activity.main

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.R

class PraiseDg(var mContext: Context, var destChannel: String) : Dialog(mContext) {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window feature must be requested before any content is set, so this call precedes
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_praise)

        val window = window!!
        // The transparent background lets the layout's own shape show, and dimAmount 0.4 only
        // takes effect together with FLAG_DIM_BEHIND.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        val lp = window.attributes
        lp.dimAmount = 0.4f
        window.attributes = lp
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        setCanceledOnTouchOutside(false)

        findViewById<View>(R.id.vw_left)!!.setOnClickListener {
            SPUtils.getInstance().put(PraiseDg.RECORD_WEEK, System.currentTimeMillis())
            dismiss()
        }

        findViewById<View>(R.id.vw_right)!!.setOnClickListener {
            marketPraise()
            dismiss()
        }

    }


    fun marketPraise() {
        try {
            val uri = Uri.parse("market://details?id=" + mContext.packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // Setting the package limits the intent to that one store app; if it cannot handle the
            // intent, startActivity throws and the catch runs.
            intent.`package` = destChannel
            // NEW_TASK is needed because mContext is not guaranteed to be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            mContext.startActivity(intent)

            // True only means the store page was launched, not that a rating was left.
            SPUtils.getInstance().put(PraiseDg.USER_PRAISE, true)
        } catch (e: Exception) {
            SPUtils.getInstance().put(PraiseDg.USER_PRAISE, false)
            SPUtils.getInstance().put(PraiseDg.RECORD_WEEK, System.currentTimeMillis())
            e.printStackTrace()
        }
    }

    override fun show() {
        super.show()
    }

    companion object {

        var USER_PRAISE = "user_praise"

        var RECORD_WEEK = "record_week"
    }
}
