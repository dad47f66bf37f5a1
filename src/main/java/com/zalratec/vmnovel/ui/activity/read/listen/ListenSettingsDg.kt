/*
 * Bottom-anchored dialog for speech settings. It changes a stored speed, kept between 1 and 10,
 * and picks one of three stored voice values. Each change is written to PrefsManager first and
 * then announced on EventBus: code 2 for a speed change and code 3 for a voice change. Listeners
 * are given no value in the event, so they read the new setting from the preferences. setColor
 * redraws the voice labels from the stored value, so the highlight always follows what is saved
 * rather than what was tapped.
 */
package com.zalratec.vmnovel.ui.activity.read.listen

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.SpeakEvent
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager
import org.greenrobot.eventbus.EventBus

class ListenSettingsDg(var mContext: Activity) : Dialog(mContext),DialogInterface.OnDismissListener, View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature has to run before any content is set. That is why it comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_listen_settings)
        // The layout and gravity are applied after setContentView so the content fills the width,
        // takes its own height and sits at the bottom.
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)
        setColor()
        findViewById<TextView>(R.id.ll_speed_down)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.ll_speed_up)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.voice_man)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.voice_name_woman)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.voice_girl)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_close)!!.setOnClickListener(this)
        setOnDismissListener(this)

        var tvSpeed = findViewById<TextView>(R.id.tv_current_speed)

        // Shows the stored speed when the dialog opens. The click handlers update this label after
        // each change.
        tvSpeed!!.setText("当前速度:" + PrefsManager.getSpeakSpeed())
    }

    override fun onClick(v: View?) {
        // The tapped view is found by comparing it with each view returned by findViewById. Only
        // the first branch that matches runs.
        if(v ==  findViewById<TextView>(R.id.ll_speed_down)){
            var currentSpeed = PrefsManager.getSpeakSpeed()
            // At speed 1 a tap only shows a toast, with nothing saved or posted. At speed 4 the
            // code saves 3, updates the label and posts code 2.
            if (currentSpeed <= 1){
                ToastUtils.showSingleToast("已经到了最慢速度了！")
            }else {
                currentSpeed--
                PrefsManager.setSpeakSpeed(currentSpeed)
                var tvSpeed = findViewById<TextView>(R.id.tv_current_speed)

                tvSpeed!!.setText("当前速度:" + currentSpeed)
                EventBus.getDefault().post(SpeakEvent(2))

            }
        }
        else if(v ==  findViewById<TextView>(R.id.ll_speed_up)){
            var currentSpeed =PrefsManager.getSpeakSpeed()
            // This mirrors the lower bound: 10 is the ceiling, so a tap at 9 saves 10 and a tap at
            // 10 only shows a toast.
            if (currentSpeed >= 10){
                ToastUtils.showSingleToast("已经到了最快速度了！")
            }else {
                currentSpeed ++
                PrefsManager.setSpeakSpeed(currentSpeed)
                var tvSpeed = findViewById<TextView>(R.id.tv_current_speed)

                tvSpeed!!.setText("当前速度:" + currentSpeed)
                EventBus.getDefault().post(SpeakEvent(2))

            }

        }else if(v ==  findViewById<TextView>(R.id.voice_man)){
            // Tapping the voice that is already selected does nothing. No preference is written,
            // no event is posted and the labels keep their colors.
            if(PrefsManager.getSpeakVoiceName() != "3") {
                PrefsManager.setSpeakVoiceName("3")
                EventBus.getDefault().post(SpeakEvent(3))
                setColor()
            }

        }else if(v ==  findViewById<TextView>(R.id.voice_name_woman)){
            if(PrefsManager.getSpeakVoiceName() != "0") {
                PrefsManager.setSpeakVoiceName("0")
                EventBus.getDefault().post(SpeakEvent(3))
                setColor()
            }
        }else if(v ==  findViewById<TextView>(R.id.voice_girl)){
            if(PrefsManager.getSpeakVoiceName() != "4") {
                PrefsManager.setSpeakVoiceName("4")
                EventBus.getDefault().post(SpeakEvent(3))
                setColor()
            }
        }else if(v ==  findViewById<TextView>(R.id.tv_close)){
            dismiss()
        }
    }

    /**
     * Sets all three voice labels to black, then colors the one whose stored value matches. A
     * stored value other than "3", "0" or "4" leaves every label black.
     */
    fun setColor(){
        findViewById<TextView>(R.id.voice_man)!!.setTextColor(mContext.resources.getColor(R.color.black))
        findViewById<TextView>(R.id.voice_name_woman)!!.setTextColor(mContext.resources.getColor(R.color.black))
        findViewById<TextView>(R.id.voice_girl)!!.setTextColor(mContext.resources.getColor(R.color.black))

        when(PrefsManager.getSpeakVoiceName()){
            "3"-> findViewById<TextView>(R.id.voice_man)!!.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
            "4"-> findViewById<TextView>(R.id.voice_girl)!!.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
            "0"-> findViewById<TextView>(R.id.voice_name_woman)!!.setTextColor(mContext.resources.getColor(R.color.colorPrimary))
        }

    }

    /**
     * Registered as the dismiss listener in onCreate. Its body is empty, so dismissing only closes
     * the dialog.
     */
    override fun onDismiss(dialog: DialogInterface?) {

    }
}
