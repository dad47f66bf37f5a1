/*
 * Passes bookmark calls straight to the bookmark DAO, keyed by book id, and holds no state of its
 * own.
 */
package com.zalratec.vmnovel.utils.manager

import com.zalratec.vmnovel.data.db.BookMarkDao
import com.zalratec.vmnovel.data.entity.support.BookMarkBean

object BookMarkManager {


    fun saveBookMark(bookMarkBean : BookMarkBean?){
        BookMarkDao.saveBookMark(bookMarkBean)
    }
    fun hasBookMark(bookId : Int?,desc : String?) : Boolean{
     return BookMarkDao.hasBookMark(bookId,desc)
    }

    fun getBookMarks(bookId: Int?) : List<BookMarkBean>{
        // toMutableList copies the DAO result, so callers get their own list.
        return BookMarkDao.getBookMarks(bookId).toMutableList()
    }

    fun remove(bookId : Int) {
        BookMarkDao.remove(bookId)
    }

}
