/*
 * Gives every item a trailing gap: on the right for horizontal lists and at the bottom for
 * vertical ones.
 */
package com.zalratec.vmnovel.utils

import android.graphics.Rect
import android.support.v7.widget.RecyclerView
import android.view.View

/**
 * 列表项间距(dp), 横向列表加在右侧, 纵向加在底部
 */
class RecyclerItemDecoration(private val spaceDp: Int, private val horizontal: Boolean) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Converts dp to px and truncates: 3 dp at density 2.75 is 8.25, which becomes 8 px.
        val space = (spaceDp * view.resources.displayMetrics.density).toInt()
        if (horizontal) outRect.right = space else outRect.bottom = space
    }
}
