/*
 * Draws a faint full ring with a red arc over it. The arc starts at the top and sweeps clockwise
 * in step with the value given to setProgress.
 */
package com.zalratec.vmnovel.ui.commonViews.readprofit

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/** 阅读奖励的环形进度 */
class PrizeProgressView @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null) : View(context, attrs) {

    private var progress = 0f
    private val rect = RectF()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        // The 3 dp stroke is converted to pixels using the screen density.
        strokeWidth = 3 * resources.displayMetrics.density
    }

    /**
     * Expects a fraction. For example, 0.25 sweeps 360 × 0.25 = 90 degrees.
     */
    fun setProgress(progress: Float) {
        this.progress = progress
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // The stroke width is subtracted because a stroke is centered on its path. In a 100×80 px
        // view with a 6 px stroke, the box is 74 px square, from (13,3) to (87,77).
        val size = Math.min(width, height) - paint.strokeWidth
        rect.set((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        paint.color = 0x33000000
        // The translucent full circle is drawn first, as the track under the red arc.
        canvas.drawArc(rect, 0f, 360f, false, paint)
        paint.color = Color.RED
        canvas.drawArc(rect, -90f, 360 * progress, false, paint)
    }
}
