/*
 * Draws three stacked, filled sine waves in one color at falling opacity and animates them by
 * shifting their phases. onLayout derives amplitude and angular frequency from the view size, a
 * posted runnable rebuilds the three paths and invalidates about every 70 ms, and onDraw only
 * paints the stored paths. Window visibility changes and handleVisibility start or stop the loop,
 * each first removing any pending runnable so a single chain runs.
 */
package com.zalratec.vmnovel.ui.commonViews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.zalratec.vmnovel.R
import kotlin.math.sin

class WaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var defaultWaveColor: Int = Color.WHITE
    private var defaultWaveHeight = 80
    private var defaultWaveLengthMultiple = 0.7f
    private var waveColor: Int = defaultWaveColor
    private var waveHeight: Int = defaultWaveHeight
    /**
     * Scales omega; a larger value packs more wave cycles into the width.
     */
    private var waveLengthMultiple: Float = defaultWaveLengthMultiple
    private val firstWavePath = Path()
    private val twoWavePath = Path()
    private val threeWavePath = Path()
    private val firstWavePaint = Paint()
    private val twoWavePaint = Paint()
    private val threeWavePaint = Paint()
    /**
     * Added to every phase once per frame; at one frame per 70 ms each phase grows about 0.71 rad
     * per second.
     */
    private val offsetStep = 0.05f
    private var firstOffset = 0f
    private var twoOffset = 1f
    private var threeOffset = 3f
    private var maxRight = 0
    private val waveHz = 8.79645943005142

    private var omega: Double = 0.0
    private var refreshRunnable: RefreshProgressRunnable? = null

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.WaveView)
        waveColor = a.getColor(0, defaultWaveColor)
        waveLengthMultiple = a.getFloat(1, defaultWaveLengthMultiple)
        a.recycle()
        initPaints()
    }

    private fun initPaints() {
        firstWavePaint.color = waveColor
        firstWavePaint.style = Paint.Style.FILL
        firstWavePaint.isAntiAlias = true

        twoWavePaint.color = waveColor
        // The second and third waves use alpha 140 and 40 over the opaque first, so they fade in
        // drawing order.
        twoWavePaint.alpha = 140
        twoWavePaint.style = Paint.Style.FILL
        twoWavePaint.isAntiAlias = true

        threeWavePaint.color = waveColor
        threeWavePaint.alpha = 40
        threeWavePaint.style = Paint.Style.FILL
        threeWavePaint.isAntiAlias = true

    }

    private fun calculatePath() {
        firstWavePath.reset()
        twoWavePath.reset()
        threeWavePath.reset()
        getWaveOffset()
        var y: Float
        // The first two paths start at the bottom edge, trace the curve every xSpace pixels up to
        // maxRight and return to the bottom, so FILL paints the area under the curve.
        firstWavePath.moveTo((left).toFloat(), (height + 1).toFloat())
        var i = 0f
        while (i <= maxRight) {
            // y spans 0 to 2 * waveHeight; with height 280, waveHeight is 100 and the crest
            // reaches the top.
            y = (waveHeight * sin(omega * i + firstOffset) + waveHeight).toFloat()
            firstWavePath.lineTo(i, y)
            i += xSpace
        }
        firstWavePath.lineTo((right).toFloat(), (height + 1).toFloat())

        twoWavePath.moveTo((left).toFloat(), (height).toFloat())
        i = 0f
        while (i <= maxRight) {
            // Amplitude 0.8 keeps this wave between 0.2 and 1.8 waveHeight around the same
            // midline.
            y = (waveHeight * 0.8 * sin(omega * i + twoOffset) + waveHeight).toFloat()
            twoWavePath.lineTo(i, y)
            i += xSpace
        }
        twoWavePath.lineTo((right).toFloat(), (height).toFloat())

        // The third wave closes at waveHeight * 2.8, about the view height since waveHeight is
        // height / 2.8.
        threeWavePath.moveTo((left).toFloat(), (waveHeight * 2.8).toInt().toFloat())
        i = 0f
        while (i <= maxRight) {
            y = (waveHeight * 0.6 * sin(omega * i + threeOffset) + waveHeight).toFloat()
            threeWavePath.lineTo(i, y)
            i += xSpace
        }
        threeWavePath.lineTo((right).toFloat(), (waveHeight * 2.8).toInt().toFloat())
    }

    private fun getWaveOffset() {

        if (firstOffset > Float.MAX_VALUE) {
            firstOffset = 0f
        } else {
            firstOffset += offsetStep
        }

        if (twoOffset > Float.MAX_VALUE) {
            twoOffset = 0f
        } else {
            twoOffset += offsetStep
        }

        if (threeOffset > Float.MAX_VALUE) {
            threeOffset = 0f
        } else {
            threeOffset += offsetStep
        }

    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        maxRight = this.right
        // Example: a 560 px tall view gets waveHeight 200, so the first wave spans y 0 to 400.
        waveHeight = (this.height / 2.8).toInt()
        // omega is radians per pixel; dividing by width makes the cycle count depend on
        // waveLengthMultiple, not on pixel width.
        omega = waveHz / this.width * waveLengthMultiple
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(firstWavePath, firstWavePaint)
        canvas.drawPath(twoWavePath, twoWavePaint)
        canvas.drawPath(threeWavePath, threeWavePaint)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)

        // Any value other than GONE, INVISIBLE included, restarts the loop.
        if (View.GONE == visibility) {
            removeCallbacks(refreshRunnable)
        } else {
            removeCallbacks(refreshRunnable)
            refreshRunnable = RefreshProgressRunnable()
            post(refreshRunnable)
        }
    }

    // 1 stops the animation, any other value restarts it
    fun handleVisibility(visible:Int) {
        if(visible==1){
            removeCallbacks(refreshRunnable)
        }else {
            removeCallbacks(refreshRunnable)
            refreshRunnable = RefreshProgressRunnable()
            post(refreshRunnable)
        }
    }

    // Recomputes the waves and redraws every 70 ms
    private inner class RefreshProgressRunnable : Runnable {
        override fun run() {
            synchronized(this@WaveView) {
                calculatePath()

                invalidate()
                // Reposts itself, so the loop runs until removeCallbacks receives this same
                // instance.
                postDelayed(this, 70)
            }
        }
    }

    companion object {

        /**
         * Horizontal step in pixels between sampled points; smaller values give smoother curves
         * with more segments.
         */
        private val xSpace = 20f
    }
}
