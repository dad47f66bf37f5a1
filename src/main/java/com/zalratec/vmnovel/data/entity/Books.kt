/*
 * Response whose result is a list of books; Book is the shared serializable book model that other
 * responses, the spending records and the bookshelf DAO reuse.
 */
package com.zalratec.vmnovel.data.entity

import java.io.Serializable

/**
 * 书籍列表
 */
class Books : Resp<List<Books.Book>>() {
    open class Book : Serializable {
        @JvmField var book_id = 0
        @JvmField var book_name: String? = null
        @JvmField var author_name: String? = null
        @JvmField var book_cover: String? = null
        @JvmField var book_brief: String? = null
        @JvmField var category_name: String? = null
        @JvmField var book_is_action = 0
        var category_category = 0
        var chapter_count = 0
        var chapter_new_name: String? = null
        var update_time = 0
        var pay_type = 0
        var is_recommend = 0
        var has_new = 0
        var book_logo = 0
        var book_tags: List<String>? = null
        var word_coin = 0
        var jump_id = 0
        var jump_url = ""
        var banner_pic: String? = null
        var title: String? = null
        var block_id = 0
        var book_position = -1

        /**
         * Equality and hash use only book_id, so two Books with the same id count as duplicates in
         * sets and contains checks whatever their other fields hold.
         */
        override fun equals(other: Any?) = other is Book && other.book_id == book_id

        override fun hashCode() = book_id
    }
}
