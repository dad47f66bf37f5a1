/*
 * A FrameLayout base for pages that attach to and detach from a parent view. show and dismiss pair
 * analytics page start and end calls with the subclass hooks, while create and destroy only
 * forward to onCreate and onDestory.
 */
package com.zalratec.vmnovel.ui.activity.main.view

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout

import com.zalratec.vmnovel.XsApp
import com.tendcloud.tenddata.TCAgent

abstract class ContentView(context: Context) : FrameLayout(context, null, 0) {

    /**
     * 是否正在显示
     */
    var isShowing = false
        set

    /**
     * create ContentView, call when new ContentView
     */
    fun create() {
        onCreate()
    }

    /**
     * 初始化state bar
     */
    abstract fun initStatusBar()

    fun show(vParent: ViewGroup?) {
        if (vParent == null) {
            return
        }
        // An already attached view returns here, so show never adds it twice or restarts page
        // tracking.
        if (this.parent != null) {
            return
        }

        vParent.addView(this)
        initStatusBar()
        // dismiss reports page end under getPageName again, so that name should stay the same
        // while shown.
        TCAgent.onPageStart(XsApp.getInstance(), getPageName())
        XsApp.getInstance().setPageName(getPageName())

        onShow()
        isShowing = true
    }

    abstract fun getPageName(): String

    /**
     * 隐藏界面
     */
    fun dismiss() {
        // dismiss has no guard, so it still records page end and runs onDismiss on a view that is
        // not showing.
        TCAgent.onPageEnd(XsApp.getInstance(), getPageName())

        onDismiss()
        val vg = this.parent

        if (vg is ViewGroup) {
            vg.removeView(this)
        }
        isShowing = false
    }

    /**
     * 消除ContnetView, 一定要调用
     */
    fun destroy() {
        onDestory()
    }

    /**
     * onCreate and inflate content view
     */
    protected abstract fun onCreate()

    /**
     * call when show ContentView
     */
    protected abstract fun onShow()

    /**
     * call when dismiss ContentView
     */
    protected abstract fun onDismiss()

    /**
     * call at onDestroy
     */
    protected abstract fun onDestory()
}
