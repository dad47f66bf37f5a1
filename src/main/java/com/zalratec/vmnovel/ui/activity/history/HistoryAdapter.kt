/*
 * Shows reading-history entries in the book-info item layout, filling title, intro, author,
 * category and cover, and opens a book's detail page when its row is tapped.
 */
package com.zalratec.vmnovel.ui.activity.history

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.History
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.utils.LogScrollUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

/**
 * 阅读历史, 点击进书籍详情
 */
class HistoryAdapter(context: Context) : BaseQuickAdapter<History, BaseViewHolder>(R.layout.it_book_info) {

    init {
        // The item is read when the tap happens, so the listener sees data swapped in later by
        // setHistoryData; a null book_id is sent as 0.
        setOnItemClickListener { _, _, position -> DetailAt.start(context, getItem(position).book_id ?: 0, LogScrollUtils.LOG_READ_HISTORY) }
    }

    fun setHistoryData(list: List<History>) = replaceData(list)

    override fun convert(helper: BaseViewHolder, item: History) {
        helper.setText(R.id.tv_book_title, item.book_name)
            .setText(R.id.tv_book_info, item.intro)
            .setText(R.id.tv_book_author, item.author)
            .setText(R.id.tv_book_catename, item.cate_name)
        ImgLoader.loadBookCover(helper.getView(R.id.iv_book_icon), item.cover)
    }
}
