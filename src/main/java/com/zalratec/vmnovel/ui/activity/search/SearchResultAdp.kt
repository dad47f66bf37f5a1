/*
 * Renders a mixed list of suggested words (type 0) and books (type 1), with the current keyword
 * tinted. Both convert and the click handler branch on whether the entity's data is a Books.Book,
 * and they treat anything else as a WordsResp.WordBean. A tap on a book opens its details. A tap
 * on a word hands the word back to the search screen.
 */
package com.zalratec.vmnovel.ui.activity.search

import android.content.Context
import android.support.v4.content.ContextCompat
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.WordsResp
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.utils.LogScrollUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

/**
 * 联想词与搜索结果, 关键字高亮; 联想词点击即搜索, 书籍点击进详情
 */
class SearchResultAdp(val context: Context, list: List<SearchResultEntity>) : BaseMultiItemQuickAdapter<SearchResultEntity, BaseViewHolder>(list) {
    private var keyword = ""

    init {
        addItemType(0, android.R.layout.simple_list_item_1)
        addItemType(1, R.layout.it_book_info)
        setOnItemClickListener { _, _, position ->
            val data = getItem(position).data
            // For word rows, the context passed in must implement OnSearchEventListener. A null
            // book_name is sent as an empty string.
            if (data is Books.Book) DetailAt.start(context, data.book_id, LogScrollUtils.LOG_SEARCH_RESULT)
            else (context as OnSearchEventListener).onSearch((data as WordsResp.WordBean).book_name ?: "", -1)
        }
    }

    fun setKeyword(keyword: String) {
        // This only stores the keyword; rows already on screen keep their old highlight until they
        // are bound again.
        this.keyword = keyword
    }

    /**
     * Tints only the first, case-sensitive match. For example, keyword "sea" in "the sea sea"
     * gives a span over indices 4 to 7. The text comes back unchanged when the keyword is empty,
     * the text is null or there is no match.
     */
    private fun mark(text: String?): CharSequence? {
        val i = if (keyword.isEmpty() || text == null) -1 else text.indexOf(keyword)
        return if (i < 0) text else SpannableString(text).apply {
            setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), i, i + keyword.length, 0)
        }
    }

    override fun convert(helper: BaseViewHolder, item: SearchResultEntity) {
        val data = item.data
        if (data is Books.Book) {
            helper.setText(R.id.tv_book_title, mark(data.book_name))
                .setText(R.id.tv_book_info, data.book_brief)
                .setText(R.id.tv_book_author, mark(data.author_name))
                .setText(R.id.tv_book_catename, data.category_name)
            ImgLoader.loadBookCover(helper.getView(R.id.iv_book_icon), data.book_cover)
        } else helper.setText(android.R.id.text1, mark((data as WordsResp.WordBean).book_name))
    }
}
