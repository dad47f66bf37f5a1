/*
 * Table and column names for reading history, one per field of the History entity.
 */
package com.zalratec.vmnovel.data.db

/**
 * 阅读历史表
 */
object HistoryTable {
    fun tableName() = "history"
    fun bookIdColumn() = "book_id"
    fun sourceIdColumn() = "source_id"
    fun bookNameColumn() = "book_name"
    fun authorColumn() = "author"
    fun coverColumn() = "cover"
    fun introColumn() = "intro"
    fun cateIdColumn() = "cate_id"
    fun cateNameColumn() = "cate_name"
    fun payTypeColumn() = "pay_type"
    fun readTimeColumn() = "read_time"
    fun stateColumn() = "state"
    fun stateLocalColumn() = "state_local"
}
