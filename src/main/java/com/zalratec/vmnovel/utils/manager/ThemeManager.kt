/*
 * Makes solid reading backgrounds. A theme index picks one of five colors, and a bitmap that is
 * either screen-sized or a single pixel is filled with that color.
 */
package com.zalratec.vmnovel.utils.manager

import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import com.zalratec.vmnovel.utils.ScreenUtils

/**
 * 阅读主题背景
 */
object ThemeManager {
    private val colors = intArrayOf(0xFFF5F1E8.toInt(), 0xFFF6EBCB.toInt(), 0xFFCEE6CF.toInt(), 0xFFE1D6C4.toInt(), 0xFF1C1C1E.toInt())

    /** @param fullScreen true 为整屏背景, false 为缩略图 */
    @JvmStatic
    fun getThemeDrawable(theme: Int, fullScreen: Boolean): Bitmap {
        val bmp = if (fullScreen) Bitmap.createBitmap(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight(), Bitmap.Config.RGB_565)
        else Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565)
        // An index outside 0 to 4, such as -1 or 5, falls back to white.
        bmp.eraseColor(colors.getOrElse(theme) { Color.WHITE })
        return bmp
    }

    fun setSrc(iv: ImageView?, theme: Int, fullScreen: Boolean) {
        iv?.setImageBitmap(getThemeDrawable(theme, fullScreen))
    }
}
