/*
 * Table and column names for bookmarks, matching BookMarkBean's fields.
 */
package com.zalratec.vmnovel.data.db

/**
 * 书签表
 */
object BookMarkTable {
    fun tableName() = "book_mark"
    fun bookId() = "book_id"
    fun chapter() = "chapter"
    fun title() = "title"
    fun desc() = "description"
    fun startPos() = "start_pos"
    fun endPos() = "end_pos"
}
