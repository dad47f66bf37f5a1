/*
 * A bottom-anchored, full-width dialog picks a minute count from 0, 15, 30, 60 or 90 and keeps it
 * in the "speakTime" preference. onCreate wires the option views and highlights whichever value is
 * stored. onClick saves the choice, posts SpeakEvent(4, minutes) and dismisses. Every dismissal
 * then posts SpeakEvent(5) through onDismiss, so a tap on an option sends event 4 first and event
 * 5 after it.
 */
package com.zalratec.vmnovel.ui.activity.read.listen

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.SpeakEvent

import org.greenrobot.eventbus.EventBus

class TimerCloseDg(var mContext: Activity) : Dialog(mContext), DialogInterface.OnDismissListener, View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature has to be requested before setContentView adds content, or the
        // framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_timer_close)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        findViewById<TextView>(R.id.tv_close_timer)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_15)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_30)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_60)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_90)!!.setOnClickListener(this)

        findViewById<TextView>(R.id.tv_close)!!.setOnClickListener { dismiss() }

        // A stored 0, or no stored value, means no timer is set.
        val lastTime = SPUtils.getInstance().getInt("speakTime", 0)
        // The close-timer option is recolored black only when a timer is stored; otherwise it
        // keeps its layout color.
        if (lastTime != 0) {
            findViewById<TextView>(R.id.tv_close_timer)!!.setTextColor(mContext.getResources().getColor(R.color.black))
        }

        // Any stored value other than 15, 30, 60 or 90 highlights none of the options.
        when (lastTime) {
            15 -> findViewById<TextView>(R.id.tv_15)!!.setTextColor(mContext.getResources().getColor(R.color.colorPrimary))
            30 -> findViewById<TextView>(R.id.tv_30)!!.setTextColor(mContext.getResources().getColor(R.color.colorPrimary))
            60 -> findViewById<TextView>(R.id.tv_60)!!.setTextColor(mContext.getResources().getColor(R.color.colorPrimary))
            90 -> findViewById<TextView>(R.id.tv_90)!!.setTextColor(mContext.getResources().getColor(R.color.colorPrimary))
        }

        setOnDismissListener(this)

    }

    override fun onClick(view: View?) {
        // any other view falls back to 15 minutes
        var time = 15
        // Each branch compares the tapped view against the view that findViewById returns for that
        // option's id.
        when (view) {
            findViewById<TextView>(R.id.tv_close_timer) -> time = 0
            findViewById<TextView>(R.id.tv_15) -> time = 15
            findViewById<TextView>(R.id.tv_30) -> time = 30
            findViewById<TextView>(R.id.tv_60) -> time = 60
            findViewById<TextView>(R.id.tv_90) -> time = 90
        }

        // This saved value picks the highlighted option the next time the dialog is built. For
        // example, tapping tv_60 stores 60 and posts SpeakEvent(4, 60).
        SPUtils.getInstance().put("speakTime", time)
        EventBus.getDefault().post(SpeakEvent(4, time))
        dismiss()
    }

    /**
     * This runs on every dismissal, whether it comes from tv_close or from an option click.
     */
    override fun onDismiss(dialog: DialogInterface?) {
        EventBus.getDefault().post(SpeakEvent(5))
    }

}
