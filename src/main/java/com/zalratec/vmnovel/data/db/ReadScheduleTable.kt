/*
 * Table and column names for reading progress: chapter, paragraph and offset per book.
 */
package com.zalratec.vmnovel.data.db

/**
 * 阅读进度表
 */
object ReadScheduleTable {
    fun tableName() = "read_schedule"
    fun bookIdColumn() = "book_id"
    fun chapterIndexColumn() = "chapter_index"
    fun paragraphIndexColumn() = "paragraph_index"
    fun offsetColumn() = "offset_pos"
}
