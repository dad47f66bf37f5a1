/*
 * Reads and writes cached-book rows in the table named by BookCacheContract through DB.helper.
 * Saving uses SQLite replace-on-conflict, so a record clashing with an existing row on a unique
 * key replaces it rather than failing. Every read goes through one private query helper that walks
 * the cursor and turns each row into a BookCacheRecord with toRecord.
 */
package com.zalratec.vmnovel.data.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.zalratec.vmnovel.data.entity.support.BookCacheRecord

object BookCacheRecordDao {

    /**
     * Null selection and arguments select every row, in the database's default order since no
     * ordering is given.
     */
    fun getAll() = query(null, null)

    /**
     * bookId.toString() turns a null id into the text null; when several rows match only the first
     * is returned, and when none match the result is null.
     */
    fun getByBookId(bookId: Int?) = query(BookCacheContract.id() + "=?", arrayOf(bookId.toString())).firstOrNull()

    /**
     * A null record is ignored. complete is stored as 1 or 0 because SQLite has no boolean type,
     * and toRecord turns it back with == 1.
     */
    fun saveOrInsert(record: BookCacheRecord?) {
        record ?: return
        val values = ContentValues()
        values.put(BookCacheContract.id(), record.bookId)
        values.put(BookCacheContract.state(), record.state)
        values.put(BookCacheContract.name(), record.name)
        values.put(BookCacheContract.author(), record.author)
        values.put(BookCacheContract.cover(), record.cover)
        values.put(BookCacheContract.desc(), record.desc)
        values.put(BookCacheContract.category(), record.category)
        values.put(BookCacheContract.complete(), if (record.complete) 1 else 0)
        // CONFLICT_REPLACE deletes any row clashing on a unique or primary key before inserting,
        // so this works as an upsert, and the stored row holds only the values put here.
        DB.helper.writableDatabase.insertWithOnConflict(BookCacheContract.tableName(), null, values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Deleting an id that has no row leaves the table unchanged.
     */
    fun remove(bookId: Int) {
        DB.helper.writableDatabase.delete(BookCacheContract.tableName(), BookCacheContract.id() + "=?", arrayOf(bookId.toString()))
    }

    private fun query(selection: String?, args: Array<String>?): List<BookCacheRecord> {
        val list = ArrayList<BookCacheRecord>()
        val cursor = DB.helper.readableDatabase.query(BookCacheContract.tableName(), null, selection, args, null, null, null)
        while (cursor.moveToNext()) {
            list.add(toRecord(cursor))
        }
        // Closed only after every row has been copied, so the returned list no longer depends on
        // the cursor.
        cursor.close()
        return list
    }

    /**
     * Each column named here must exist in the table, since getColumnIndex gives -1 for an unknown
     * name; the last argument is always an empty string and comes from no column.
     */
    private fun toRecord(c: Cursor) = BookCacheRecord(
            c.getInt(c.getColumnIndex(BookCacheContract.id())),
            c.getInt(c.getColumnIndex(BookCacheContract.state())),
            c.getString(c.getColumnIndex(BookCacheContract.name())),
            c.getString(c.getColumnIndex(BookCacheContract.author())),
            c.getString(c.getColumnIndex(BookCacheContract.cover())),
            c.getString(c.getColumnIndex(BookCacheContract.desc())),
            c.getString(c.getColumnIndex(BookCacheContract.category())),
            c.getInt(c.getColumnIndex(BookCacheContract.complete())) == 1,
            ""
    )
}
