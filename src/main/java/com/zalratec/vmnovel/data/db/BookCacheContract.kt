/*
 * Table and column names for cached books, kept as functions so the DAO code shares one spelling.
 */
package com.zalratec.vmnovel.data.db

/**
 * 已缓存书籍表
 */
object BookCacheContract {
    fun tableName() = "book_cache"
    fun id() = "book_id"
    fun name() = "book_name"
    fun author() = "author"
    fun cover() = "cover"
    fun desc() = "brief"
    fun category() = "category"
    fun complete() = "complete"
    fun state() = "state"
}
