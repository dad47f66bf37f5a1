/*
 * Stores one reading position per book, made of chapter, paragraph and offset, in a table reached
 * through DB.helper. saveReadProgress upserts by first calling getByBookId on the same database
 * handle, and reads map rows back through toBookReadShedule.
 */
package com.zalratec.vmnovel.data.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.zalratec.vmnovel.entity.support.BookReadSchedule

object ReadScheduleDao {

    fun saveReadProgress(item: BookReadSchedule?,db: SQLiteDatabase
           = DB.helper.writableDatabase){
        item?:return
        // Inserts when no row exists for this bookId, otherwise overwrites all four columns of the
        // matching row; a null item does nothing.
        if(getByBookId(item.bookId,db)==null){
            db.insert(ReadScheduleTable.tableName(),ReadScheduleTable.bookIdColumn(),toValues(item))
        } else {
            db.update(ReadScheduleTable.tableName(),toValues(item), ReadScheduleTable.bookIdColumn() + "=?", arrayOf(item.bookId.toString()))
        }
    }

    /**
     * Returns null when bookId is null or no row matches; if several rows share the id, only the
     * first is used.
     */
    fun getByBookId(bookId:Int?,db: SQLiteDatabase
           = DB.helper.readableDatabase): BookReadSchedule? {
        var item: BookReadSchedule?=null
        bookId?.let {
            val cur =db.query(ReadScheduleTable.tableName(),null, ReadScheduleTable.bookIdColumn() + "=?", arrayOf(bookId.toString()),null,null,null)
            if(cur.moveToFirst()){
                item= toBookReadShedule(cur)
            }
            cur.close()
        }

        return item
    }

    fun remove(bookId: Int,db: SQLiteDatabase
           = DB.helper.writableDatabase){
        // The bookId is passed as a bound argument; an id with no row changes nothing.
        db.execSQL("DELETE FROM ${ReadScheduleTable.tableName()} WHERE ${ReadScheduleTable.bookIdColumn()}=?", arrayOf(bookId))
    }

    /**
     * Constructor order is bookId, chapterIndex, paragraphIndex, offset; reading columns by name
     * keeps this independent of the table's column order.
     */
    fun toBookReadShedule(cursor: Cursor): BookReadSchedule{
       return BookReadSchedule(
           cursor.getInt(cursor.getColumnIndex(ReadScheduleTable.bookIdColumn())),
           cursor.getInt(cursor.getColumnIndex(ReadScheduleTable.chapterIndexColumn())),
           cursor.getInt(cursor.getColumnIndex(ReadScheduleTable.paragraphIndexColumn())),
           cursor.getInt(cursor.getColumnIndex(ReadScheduleTable.offsetColumn()))
       )
    }


    /**
     * A null item yields empty ContentValues.
     */
    private fun toValues(item: BookReadSchedule?): ContentValues{
        val result =ContentValues()
        item?.let {
            result.put(ReadScheduleTable.bookIdColumn(),item.bookId)
            result.put(ReadScheduleTable.chapterIndexColumn(),item.chapterIndex)
            result.put(ReadScheduleTable.paragraphIndexColumn(),item.paragraphIndex)
            result.put(ReadScheduleTable.offsetColumn(),item.offset)
        }
        return result
    }
}
