/*
 * Writes and reads bookshelf rows in the table named by BookCacheTable through DB.userHelper. A
 * batch of books is saved inside one transaction with replace-on-conflict for each row, and toBook
 * maps a single cursor row back into a Books.Book. The two sides share the same column set, so a
 * column added to one should be added to the other.
 */
package com.zalratec.vmnovel.data.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.zalratec.vmnovel.data.entity.Books

object ShujiaDao {

    /**
     * isLocal is written unchanged into every row of the batch; an empty list still opens and
     * commits an empty transaction.
     */
    fun saveOrUpdateSome(list: List<Books.Book>, isLocal: Int) {
        val db = DB.userHelper.writableDatabase
        // Wrapping the batch in one transaction commits all inserts together instead of once per
        // row.
        db.beginTransaction()
        list.forEach {
            val values = ContentValues()
            values.put(BookCacheTable.bookId(), it.book_id)
            values.put(BookCacheTable.name(), it.book_name)
            values.put(BookCacheTable.author(), it.author_name)
            values.put(BookCacheTable.cover(), it.book_cover)
            values.put(BookCacheTable.desc(), it.book_brief)
            values.put(BookCacheTable.lastChapter(), it.chapter_new_name)
            values.put(BookCacheTable.complete(), it.book_is_action)
            values.put(BookCacheTable.chapterCount(), it.chapter_count)
            values.put(BookCacheTable.updateTime(), it.update_time)
            values.put(BookCacheTable.isLocal(), isLocal)
            // Replacing on a unique-key conflict rewrites the whole row, so columns this method
            // never sets, such as url, is_shujia and last_read_time, return to their defaults for
            // books already stored.
            db.insertWithOnConflict(BookCacheTable.tableName(), null, values, SQLiteDatabase.CONFLICT_REPLACE)
        }
        // Without this call endTransaction would roll back every insert of the batch.
        db.setTransactionSuccessful()
        db.endTransaction()
    }

    /**
     * Reads back the nine columns saveOrUpdateSome writes besides is_local; every other Book field
     * keeps its initial value, for example book_position stays -1.
     */
    fun toBook(cursor: Cursor) = Books.Book().apply {
        book_id = cursor.getInt(cursor.getColumnIndex(BookCacheTable.bookId()))
        book_name = cursor.getString(cursor.getColumnIndex(BookCacheTable.name()))
        author_name = cursor.getString(cursor.getColumnIndex(BookCacheTable.author()))
        book_cover = cursor.getString(cursor.getColumnIndex(BookCacheTable.cover()))
        book_brief = cursor.getString(cursor.getColumnIndex(BookCacheTable.desc()))
        chapter_new_name = cursor.getString(cursor.getColumnIndex(BookCacheTable.lastChapter()))
        book_is_action = cursor.getInt(cursor.getColumnIndex(BookCacheTable.complete()))
        chapter_count = cursor.getInt(cursor.getColumnIndex(BookCacheTable.chapterCount()))
        update_time = cursor.getInt(cursor.getColumnIndex(BookCacheTable.updateTime()))
    }
}
