/*
 * Shows toasts on the application context. The single variants keep the last toast in a field and
 * cancel it before showing the next, so quick repeats replace one another instead of queuing.
 */
package com.zalratec.vmnovel.utils

import android.widget.Toast
import com.zalratec.vmnovel.XsApp

/**
 * Toast: showSingle* 复用同一个 Toast, 新提示替换旧提示
 */
object ToastUtils {
    private var toast: Toast? = null

    @JvmStatic
    fun showToast(msg: String?) = Toast.makeText(XsApp.getInstance(), msg, Toast.LENGTH_SHORT).show()

    @JvmStatic
    fun showSingleToast(msg: String?) = showSingle(msg, Toast.LENGTH_SHORT)

    @JvmStatic
    fun showSingleLongToast(msg: String?) = showSingle(msg, Toast.LENGTH_LONG)

    private fun showSingle(msg: String?, duration: Int) {
        toast?.cancel()
        toast = Toast.makeText(XsApp.getInstance(), msg, duration).apply { show() }
    }
}
