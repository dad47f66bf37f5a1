/*
 * An image view whose content is clipped to a centered circle.
 */
package com.zalratec.vmnovel.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.support.v7.widget.AppCompatImageView
import android.util.AttributeSet

/**
 * 圆形头像
 */
class CircleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {
    private val path = Path()

    override fun onDraw(canvas: Canvas) {
        path.reset()
        // The radius is half the shorter side. For example, a 120×80 view gets a circle of radius
        // 40 at (60,40), which cuts off the sides.
        path.addCircle(width / 2f, height / 2f, Math.min(width, height) / 2f, Path.Direction.CW)
        // The clip must be set before super.onDraw so that the image is drawn inside it.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
