/*
 * Callbacks through which the search lists pass a chosen word, or a refresh request, back to the
 * search screen.
 */
package com.zalratec.vmnovel.ui.activity.search

interface OnSearchEventListener {
    fun onSearch(searchWord: String, fromWhere: Int)

    fun onFastSearch(firstKey: String?)

    fun onRefreshHotSearch()
}
