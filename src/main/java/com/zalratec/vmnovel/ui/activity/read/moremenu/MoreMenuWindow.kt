/*
 * Shows a popup menu below an anchor view and dims the host activity's window to 0.4 alpha while
 * the menu is open, then restores it on dismiss. Feedback, share and book-intro rows call the
 * optional Listener and close the menu. The auto-subscribe row flips a flag in PrefsManager and
 * refreshes its icon and text without closing. Each refresh, including the one during
 * construction, posts an AutoBuyChapterEvent on the default EventBus.
 */
package com.zalratec.vmnovel.ui.activity.read.moremenu

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.AutoBuyChapterEvent
import com.zalratec.vmnovel.utils.manager.PrefsManager
import org.greenrobot.eventbus.EventBus

class MoreMenuWindow(context: Activity, anchorView: View?) {

    private var mListener: MoreMenuWindow.Listener? = null
    public var context: Activity = context
    private var mPopupWindow: PopupWindow? = null
    private var mIvisAuto: ImageView? = null
    private var mTvisAuto: TextView? = null

    public var anchorView: View? = anchorView

    init {
        val contentView = LayoutInflater.from(this.context).inflate(R.layout.read_more_menu, null, false)
        val llFeedBack = contentView.findViewById<View>(R.id.llFeedBack)
        val ll_share = contentView.findViewById<View>(R.id.ll_share)
        val ll_isAutoPay= contentView.findViewById<View>(R.id.ll_isAutoPay)
        var llBookIntro= contentView.findViewById<View>(R.id.llBookIntro)
        mIvisAuto= contentView.findViewById(R.id.mIvisAuto)
        mTvisAuto = contentView.findViewById(R.id.mTvisAuto)


        llFeedBack?.setOnClickListener {
            mListener?.onFeedBack()
            mPopupWindow?.dismiss()
        }
        llBookIntro?.setOnClickListener {
            mListener?.onBookIntro()
            mPopupWindow?.dismiss()
        }

        ll_share?.setOnClickListener {
            mListener?.onShareListener()
            mPopupWindow?.dismiss()
        }
        ll_isAutoPay?.setOnClickListener {
            // Reads the flag and writes back its opposite, so each tap toggles it.
            PrefsManager.setAutoBuy(!PrefsManager.isAutoBuy())
            setAutoStutes()
        }

        // The last argument makes the popup focusable, and a transparent drawable is set as its
        // background.
        mPopupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        mPopupWindow?.setBackgroundDrawable(ColorDrawable(0))
        mPopupWindow?.isTouchable = true
        // Undoes the 0.4 dimming that show() applied.
        mPopupWindow?.setOnDismissListener {
            val window = this.context.getWindow()
            val params: WindowManager.LayoutParams = this.context.getWindow().getAttributes()
            params.alpha = 1.0f
            window.setAttributes(params)
        }
        // Sets the row's initial state from the stored flag, which also posts an event.
        setAutoStutes()
    }


    fun setAutoStutes() {
        if (PrefsManager.isAutoBuy()) {
            mIvisAuto?.setImageResource(R.drawable.ic_isauto_pay)
            mTvisAuto?.setText("取消自动订阅")
        } else {
            mIvisAuto?.setImageResource(R.drawable.ic_no_auto_pay)
            mTvisAuto?.setText("自动订阅")
        }
        EventBus.getDefault().post(AutoBuyChapterEvent())
    }

    /**
     * Replaces any earlier listener and returns this so the call can be chained after the
     * constructor.
     */
    fun addListener(l: MoreMenuWindow.Listener?): MoreMenuWindow {
        mListener = l
        return this
    }

    interface Listener {
        fun onFeedBack()
        fun onShareListener()
        fun onBookIntro()
    }

    fun show() {
        mPopupWindow?.showAsDropDown(anchorView)
        val window = context.getWindow()
        val params = context.getWindow().getAttributes()
        params.alpha = 0.4f
        window.setAttributes(params)
    }


}
