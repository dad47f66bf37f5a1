/*
 * Puts a book at the front of XsApp's shelf unless its id is already there, then saves the shelf
 * and posts an update.
 */
package com.zalratec.vmnovel.utils.manager

import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.Books

/**
 * 书架
 */
object ShujiaManager {

    fun add(book: Books.Book) {
        val list = XsApp.getInstance().shuJiaList
        if (list.any { it.book_id == book.book_id }) return
        list.add(0, book)
        PrefsManager.setShuJiaList(list)
        EventManager.postUpdateShuJiaEvent()
    }
}
