package com.zalratec.vmnovel.data.entity.support

/**
 * 缓存过的书，size 为已缓存文件大小
 */
class BookCacheRecord(
        val bookId: Int,
        val state: Int,
        val name: String?,
        val author: String?,
        val cover: String?,
        val desc: String?,
        val category: String?,
        val complete: Boolean,
        var size: String
)
