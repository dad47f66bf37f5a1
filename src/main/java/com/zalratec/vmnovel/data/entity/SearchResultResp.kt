/*
 * Search results as books, plus an is_hit flag and hit_books string.
 */
package com.zalratec.vmnovel.data.entity

class SearchResultResp(val is_hit: Int = 0, val hit_books: String? = null) : Resp<List<Books.Book>>()
