/*
 * Table and column names for the bookshelf, including read-time, local and shelf flags, kept as
 * functions so database code shares one spelling.
 */
package com.zalratec.vmnovel.data.db

/**
 * 书架表
 */
object BookCacheTable {
    fun tableName() = "shujia"
    fun bookId() = "book_id"
    fun name() = "book_name"
    fun author() = "author_name"
    fun cover() = "book_cover"
    fun desc() = "book_brief"
    fun lastChapter() = "chapter_new_name"
    fun complete() = "book_is_action"
    fun url() = "url"
    fun isShujia() = "is_shujia"
    fun chapterCount() = "chapter_count"
    fun updateTime() = "update_time"
    fun lastReadTime() = "last_read_time"
    fun isLocal() = "is_local"
}
