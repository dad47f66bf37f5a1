/*
 * Fills the flow layout with one child view per adapter item, in list order.
 */
package com.zalratec.vmnovel.ui.activity.search.flowlayout

import android.content.Context
import android.util.AttributeSet

/** 标签流式布局：每个标签的视图由 TagAdapter 给出 */
class TagFlowLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FlowLayout(context, attrs) {

    fun <T> setAdapter(adapter: TagAdapter<T>) {
        // Old tags are removed first, so setting an adapter again replaces the tags instead of
        // adding to them. A null data list leaves the layout empty.
        removeAllViews()
        adapter.datas?.forEachIndexed { i, t -> addView(adapter.getView(this, i, t)) }
    }
}
