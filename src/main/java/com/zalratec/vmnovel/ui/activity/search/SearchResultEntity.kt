/*
 * Wraps one search-list row. The type fixed at construction picks the layout (0 word, 1 book).
 * data holds the payload given to setBook or setWord, and nothing checks that it agrees with the
 * type.
 */
package com.zalratec.vmnovel.ui.activity.search

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.WordsResp

/**
 * 搜索列表项: 0 联想词, 1 书籍
 */
class SearchResultEntity(private val type: Int) : MultiItemEntity {
    var data: Any? = null

    fun setBook(book: Books.Book) {
        data = book
    }

    fun setWord(word: WordsResp.WordBean) {
        data = word
    }

    override fun getItemType() = type
}
