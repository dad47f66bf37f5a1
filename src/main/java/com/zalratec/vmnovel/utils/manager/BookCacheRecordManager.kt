/*
 * Keeps a book's cache record and its directory on disk in step: listing fills each record's size
 * from its folder, and deletion removes the record before the folder.
 */
package com.zalratec.vmnovel.utils.manager

import com.zalratec.vmnovel.data.db.BookCacheRecordDao
import com.zalratec.vmnovel.data.entity.support.BookCacheRecord
import com.zalratec.vmnovel.utils.FileUtils

import java.io.IOException

object BookCacheRecordManager {

    fun saveOrInsert(bookCacheRecord: BookCacheRecord?){
        BookCacheRecordDao.saveOrInsert(bookCacheRecord)
    }

    fun getByBookId(bookId : Int?) : BookCacheRecord? {
        return BookCacheRecordDao.getByBookId(bookId)
    }

    fun getBookCacheInfos() : List<BookCacheRecord>{
        val list = BookCacheRecordDao.getAll()
        list.forEach {
            val bookDir = FileUtils.getBookDir(it.bookId)
            // The size is measured from the folder on every call and stored as formatted text, not
            // as a byte count.
            it.size = FileUtils.formatFileSizeToString(FileUtils.getFolderSize(bookDir.absolutePath))
        }
        return list
    }

    fun deleteCachedBook(bookId: Int) {
        try {
            BookCacheRecordDao.remove(bookId)
            // Runs only after the record removal returns; an IOException is printed, not rethrown.
            FileUtils.deleteFileOrDirectory(FileUtils.getBookDir(bookId))
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

}
