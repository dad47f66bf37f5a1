/*
 * Resp holding a chapter list; ReadAt reads _id and words_count from each entry.
 */
package com.zalratec.vmnovel.data.entity

/**
 * 章节目录
 */
class BookCatalogs : Resp<List<BookCatalogs.BookCatalog>>() {
    class BookCatalog(val _id: Int = 0, @JvmField val chapter_name: String? = null, val words_count: Int = 0, val is_free: Int = 0, val index: Int = 0)
}
