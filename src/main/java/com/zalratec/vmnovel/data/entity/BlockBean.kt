package com.zalratec.vmnovel.data.entity

/**
 * 书块（分类、排行、专栏）
 */
class BlockBean(
        val block_id: Int = 0,
        val block_name: String? = null,
        val block_intro: String? = null,
        val block_cover: String? = null,
        val content: String? = null,
        val author: String? = null,
        val num: Int = 0,
        val tags: List<String>? = null,
        val book_list: List<Books.Book>? = null
)
