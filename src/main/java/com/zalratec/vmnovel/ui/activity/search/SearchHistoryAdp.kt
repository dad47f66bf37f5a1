/*
 * Shows hot search words as plain single-line rows and turns a tap into a search request. The
 * constructor gives the RecyclerView a vertical linear layout, and setHotWords replaces all rows.
 */
package com.zalratec.vmnovel.ui.activity.search

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalratec.vmnovel.data.entity.WordsResp

/**
 * 热门搜索列表(template_search 1), 点击即搜索
 */
class SearchHistoryAdp(context: Context, rv: RecyclerView) : BaseQuickAdapter<WordsResp.WordBean, BaseViewHolder>(android.R.layout.simple_list_item_1) {
    private var listener: OnSearchEventListener? = null

    init {
        rv.layoutManager = LinearLayoutManager(context)
        // A null book_name is sent as an empty string with fromWhere -1. Until
        // setOnSearchEventListener is called, taps do nothing.
        setOnItemClickListener { _, _, position -> listener?.onSearch(getItem(position).book_name ?: "", -1) }
    }

    fun setOnSearchEventListener(listener: OnSearchEventListener) {
        this.listener = listener
    }

    fun setHotWords(words: List<WordsResp.WordBean>) = replaceData(words)

    override fun convert(helper: BaseViewHolder, item: WordsResp.WordBean) {
        helper.setText(android.R.id.text1, item.book_name)
    }
}
