/*
 * Logs errors under a fixed tag, with an overload that also shows the message as a Toast on the
 * application context.
 */
package com.zalratec.vmnovel.utils

import android.util.Log
import android.widget.Toast
import com.zalratec.vmnovel.XsApp

/**
 * 调试日志
 */
object MLog {
    private const val TAG = "vmnovel"

    @JvmStatic
    fun e(msg: String?) {
        Log.e(TAG, msg ?: "null")
    }

    /** 同时以 Toast 提示用户, duration 为 Toast 时长 */
    @JvmStatic
    fun e(msg: String?, duration: Int) {
        e(msg)
        Toast.makeText(XsApp.getInstance(), msg, duration).show()
    }
}
