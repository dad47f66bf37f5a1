/*
 * Turns on RecyclerView's built-in fast scroller by invoking its non-public initFastScroller
 * through reflection. The same thumb and track are passed for the vertical and horizontal bars.
 */
package com.zalratec.vmnovel.utils

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.support.v7.widget.RecyclerView

/**
 * 给 RecyclerView 加上可拖动的快速滚动条(RecyclerView 自带的 FastScroller)
 */
object RvFastScroller {

    fun initFastScroller(rv: RecyclerView?) {
        rv ?: return
        val thumb = StateListDrawable().apply {
            // An empty state set matches every state, so the thumb stays the same grey when
            // pressed.
            addState(intArrayOf(), GradientDrawable().apply { setColor(Color.GRAY); cornerRadius = 8f })
        }
        val track = ColorDrawable(Color.TRANSPARENT)
        RecyclerView::class.java.getDeclaredMethod("initFastScroller", StateListDrawable::class.java, Drawable::class.java,
                StateListDrawable::class.java, Drawable::class.java).apply { isAccessible = true }.invoke(rv, thumb, track, thumb, track)
    }
}
