/*
 * Writes error or info lines to Logcat under one shared tag, and logs a null message as the text
 * "null".
 */
package com.zalratec.vmnovel.utils

import android.util.Log

/**
 * 日志
 */
object LogUtils {
    private const val TAG = "vmnovel"

    @JvmStatic
    fun e(msg: String?) = e(TAG, msg)

    @JvmStatic
    fun e(tag: String, msg: String?) {
        Log.e(tag, msg ?: "null")
    }

    @JvmStatic
    fun i(msg: String?) {
        Log.i(TAG, msg ?: "null")
    }
}
