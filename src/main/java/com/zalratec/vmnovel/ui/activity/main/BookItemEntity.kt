/*
 * Wraps a possibly null Books.Book as a list item and returns it unchanged.
 */
package com.zalratec.vmnovel.ui.activity.main

import com.zalratec.vmnovel.data.entity.Books

/**
 * 书籍列表项
 */
class BookItemEntity(private val book: Books.Book?) {
    fun getBook() = book
}
