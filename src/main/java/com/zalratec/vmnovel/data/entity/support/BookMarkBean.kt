/*
 * Bookmark value: book, chapter, title, start and end positions, description.
 */
package com.zalratec.vmnovel.data.entity.support

class BookMarkBean(val book_id: Int, val chapter: Int, val title: String?, val startPos: Int, val endPos: Int, val desc: String?)
