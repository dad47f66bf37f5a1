/*
 * Reads the application's display metrics on each call and returns the width or height in pixels.
 */
package com.zalratec.vmnovel.utils

import com.zalratec.vmnovel.XsApp

/**
 * 屏幕尺寸(像素)
 */
object ScreenUtils {
    @JvmStatic
    fun getScreenWidth(): Int = XsApp.getInstance().resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(): Int = XsApp.getInstance().resources.displayMetrics.heightPixels
}
