/*
 * Reads and writes bookmark rows in BookMarkTable of the shared DB.helper database, mapping
 * between BookMarkBean and table columns. toValues and toBookMarkBean are the only mappings, so
 * both must change together when a column is added. The table has no primary key, so one book id
 * may own many rows, told apart by desc.
 */
package com.zalratec.vmnovel.data.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase

import com.zalratec.vmnovel.data.entity.support.BookMarkBean

import java.util.ArrayList

object BookMarkDao {

    /**
     * 插入BookMarkBean至数据库
     *
     * @param bookMarkBean [BookMarkBean]
     */
    fun saveBookMark(
            bookMarkBean: BookMarkBean?,
            db: SQLiteDatabase = DB.helper.writableDatabase
    ) {
        // A null bean is skipped. Otherwise a row is always inserted, so repeated calls add
        // duplicates unless hasBookMark is checked first.
        if (bookMarkBean != null) {
            db.insert(
                    BookMarkTable.tableName(),
                    null,
                    toValues(bookMarkBean)
            )

        }
    }

    /**
     * True when any row matches both book id and desc; only the move to the first row is tested,
     * and the number of matches is never read.
     */
    fun hasBookMark(bookId: Int?, desc: String?):Boolean{
        val cursor=DB.helper.readableDatabase.rawQuery("SELECT * FROM " +
                BookMarkTable.tableName() +
                " WHERE " + BookMarkTable.bookId() + "=? AND " +
                BookMarkTable.desc() + "=?",
                arrayOf(bookId.toString(), desc))
        val b=cursor.moveToFirst()
        cursor.close()
        return b
    }


    fun getByBookId(bookId: Int?, desc: String?): BookMarkBean? {
        val readableDatabase = DB.helper.readableDatabase
        var bookMarkBean: BookMarkBean? = null
        // A null bookId returns null without querying; when several rows match, only the first is
        // converted.
        if (bookId != null) {
            val cursor = readableDatabase.query(
                    BookMarkTable.tableName(),
                    null,
                    BookMarkTable.bookId() + "=? AND " +
                            BookMarkTable.desc() + "=?",
                    arrayOf(bookId.toString(), desc),
                    null,
                    null,
                    null
            )
            if (cursor.moveToFirst()) {
                bookMarkBean = toBookMarkBean(cursor)
            }
            cursor.close()
        }
        return bookMarkBean
    }

    /**
     * Fields are looked up by column name, so any SELECT * over this table works whatever its
     * column order; argument order must follow the BookMarkBean constructor.
     */
    fun toBookMarkBean(cursor: Cursor): BookMarkBean {
        return BookMarkBean(
                cursor.getInt(cursor.getColumnIndex(BookMarkTable.bookId())),
                cursor.getInt(cursor.getColumnIndex(BookMarkTable.chapter())),
                cursor.getString(cursor.getColumnIndex(BookMarkTable.title())),
                cursor.getInt(cursor.getColumnIndex(BookMarkTable.startPos())),
                cursor.getInt(cursor.getColumnIndex(BookMarkTable.endPos())),
                cursor.getString(cursor.getColumnIndex(BookMarkTable.desc()))
        )
    }

    private fun toValues(bean: BookMarkBean?): ContentValues {
        val values = ContentValues()
        if (bean != null) {
            values.put(BookMarkTable.bookId(), bean.book_id)
            values.put(BookMarkTable.desc(), bean.desc)
            values.put(BookMarkTable.title(), bean.title)
            values.put(BookMarkTable.chapter(), bean.chapter)
            values.put(BookMarkTable.startPos(), bean.startPos)
            values.put(BookMarkTable.endPos(), bean.endPos)
        }
        return values
    }

    fun getBookMarks(bookId: Int?): List<BookMarkBean> {
        var list = ArrayList<BookMarkBean>()
        val cursor=DB.helper.readableDatabase.rawQuery("SELECT * FROM " +
                BookMarkTable.tableName() +
                " WHERE " + BookMarkTable.bookId() + "=?",
                Array(1) { bookId.toString()})
        // On a fresh cursor moveToNext reaches the first row, so every row is visited once and an
        // empty result gives an empty list.
        if (cursor.moveToNext()) {
            do {
                list.add(toBookMarkBean(cursor))
            } while (cursor.moveToNext())
        }
        cursor.close()
        return list
    }

    /**
     * Removes all bookmarks of the book in one statement, whatever their desc.
     */
    fun remove(bookId: Int, db: SQLiteDatabase = DB.helper.writableDatabase) {
        db.execSQL(
                "DELETE FROM " + BookMarkTable.tableName() + " WHERE " + BookMarkTable.bookId() + "=?",
                Array(1) { bookId })
    }
}
