/*
 * Holds the items and builds one view per item for TagFlowLayout.
 */
package com.zalratec.vmnovel.ui.activity.search.flowlayout

import android.view.View

abstract class TagAdapter<T>(val datas: List<T>?) {
    abstract fun getView(parent: FlowLayout, position: Int, t: T): View
}
