/*
 * Keeps a per-book reading history table in the user database, one row per book_id, with a local
 * state column that the queries read as a flag: 0 for rows returned by getNew, 2 for soft-deleted
 * rows that only getDeleted returns. Writes go through saveOrUpdate, which asks has() whether the
 * row exists and then updates or inserts, using toContentValues to build the row. Reads run a
 * query and map each row back through toHistory. Batch writes share one transaction on the
 * writable database, while single-row writes and reads open their own handles from DB.userHelper.
 */
package com.zalratec.vmnovel.data.db

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import com.zalratec.vmnovel.data.entity.History

object HistoryDao {

    /**
     * Stamps each item with the given local state and upserts it inside one transaction, so the
     * batch is committed together; a null list writes nothing.
     */
    fun saveOrUpdateSome(list: List<History>?, state: Int) {
        if (list == null) return
        val db = DB.userHelper.writableDatabase
        db.beginTransaction()
        list.forEach {
            it.state_local =state
            saveOrUpdate(it,db)
        }
        db.setTransactionSuccessful()
        db.endTransaction()
    }

    fun getAll(): List<History> {
        val list = ArrayList<History>()

        try {
            // Returns up to 100 rows that are not soft-deleted, newest read_time first; an
            // exception is printed and the rows read so far are returned, so a failure looks like
            // a shorter or empty list.
            val cur = DB.userHelper.readableDatabase.query(HistoryTable.tableName(), null, "${HistoryTable.stateLocalColumn()}" +" != 2", null,
                    null, null, HistoryTable.readTimeColumn() + " DESC", "100")

            if (cur.moveToFirst()) {
                do {
                    list.add(toHistory(cur))
                } while (cur.moveToNext())
            }

            cur.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return list
    }

    fun getNew(): List<History> {
        val list = ArrayList<History>()

        try {
            // Same query as getAll but only rows whose local state is 0, again capped at 100 and
            // ordered by read time.
            val cur = DB.userHelper.readableDatabase.query(HistoryTable.tableName(), null, "${HistoryTable.stateLocalColumn()}" +" = 0", null,
                    null, null, HistoryTable.readTimeColumn() + " DESC", "100")

            if (cur.moveToFirst()) {
                do {
                    list.add(toHistory(cur))
                } while (cur.moveToNext())
            }

            cur.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return list
    }

    fun getDeleted(): List<History> {
        val list = ArrayList<History>()
        try {
            // Soft-deleted rows, at most 100, newest first; they stay in the table until
            // hardDeleteAll or deleteSome removes them.
            val cur = DB.userHelper.readableDatabase.query(HistoryTable.tableName(), null, "${HistoryTable.stateLocalColumn()}" +" = 2", null,
                    null, null, HistoryTable.readTimeColumn() + " DESC", "100")

            if (cur.moveToFirst()) {
                do {
                    list.add(toHistory(cur))
                } while (cur.moveToNext())
            }

            cur.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return list
    }

    // a local state of 2 marks the record as deleted without removing the row
    fun softDelete(bookId: Int?) {
        bookId ?: return
        bookId.toInt()
        val sqlWrite = DB.userHelper.writableDatabase
        try {
            val values = ContentValues()
            values.put(HistoryTable.stateLocalColumn(),2)
            // Every row with this book_id is marked; exceptions are swallowed, so a database error
            // leaves no trace.
            sqlWrite?.update(HistoryTable.tableName(), values,"${HistoryTable.bookIdColumn()}" +" = ?", arrayOf(bookId.toString()))
        } catch (ignored: Exception) {
        }
    }


    fun softDeleteAll() {
        try {
            // Marks all rows deleted in one statement; afterwards getAll returns an empty list
            // while getDeleted still sees up to 100 rows.
            DB.userHelper.writableDatabase.execSQL("UPDATE ${HistoryTable.tableName()} SET ${HistoryTable.stateLocalColumn()} = 2");
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun hardDeleteAll() {
        try {
            // Physically removes all rows, soft-deleted ones included, unlike softDeleteAll.
            DB.userHelper.writableDatabase.execSQL("DELETE FROM ${HistoryTable.tableName()}");
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Physically removes the rows for each given book_id in one transaction; ids with no row
     * change nothing, and a null list does nothing.
     */
    fun deleteSome(list: List<Int>?) {
        if (list == null) return
        val db = DB.userHelper.writableDatabase
        db.beginTransaction()
        list.forEach {
            delete(it,db)
        }
        db.setTransactionSuccessful()
        db.endTransaction()
    }


    private fun saveOrUpdate(item: History?,db:SQLiteDatabase?) {
        item ?: return
        try {
            // An existing row is rewritten with toContentValues(true), which writes local state 0,
            // so the state set in saveOrUpdateSome only reaches rows that are inserted here.
            if (has(item.book_id)) {
                db?.update(HistoryTable.tableName(), item.toContentValues(true),"${HistoryTable.bookIdColumn()}" +" = ?", arrayOf(item.book_id?.toString()))
            } else {
                // book_id is given as the null-column hack; toContentValues always puts book_id,
                // so the values are never empty.
                db?.insert(HistoryTable.tableName(), HistoryTable.bookIdColumn(), item.toContentValues())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Queries the readable database rather than the caller's handle; returns true when at least
     * one row has this book_id, and false for a null id.
     */
    private fun has(book_id: Int?): Boolean {
        book_id ?: return false
        book_id.toInt()
        val cur = DB.userHelper.readableDatabase
                .query(HistoryTable.tableName(), null,"${HistoryTable.bookIdColumn()}" +" = ?", arrayOf(book_id.toString()), null, null, null, null)
        val empty = cur.moveToFirst()
        cur.close()
        return empty
    }

    private fun delete(book_id: Int?, db: SQLiteDatabase?) {
        book_id ?: return
        book_id.toInt()
        try {
            db?.delete(HistoryTable.tableName(), "${HistoryTable.bookIdColumn()}" +" = ?", arrayOf(book_id.toString()))
        } catch (ignored: Exception) {
        }
    }

    /**
     * Null optional fields are left out, so an update keeps the stored value instead of blanking
     * it; book_id and read_time are always put. isNew picks the local state: true writes 0, false
     * copies state_local from the item.
     */
    private fun History.toContentValues(isNew:Boolean = false, values: ContentValues = ContentValues()): ContentValues {

        values.put(HistoryTable.bookIdColumn(), this.book_id)

        source_id?.let {
            it.toInt()
            values.put(HistoryTable.sourceIdColumn(), source_id)
        }

        book_name?.let {
            values.put(HistoryTable.bookNameColumn(), book_name)
        }
        author?.let {
            values.put(HistoryTable.authorColumn(), author)
        }
        cover?.let {
            values.put(HistoryTable.coverColumn(), cover)
        }
        cate_name?.let {
            values.put(HistoryTable.cateNameColumn(), cate_name)
        }
        cate_id?.let {
            it.toInt()
            values.put(HistoryTable.cateIdColumn(), cate_id)
        }
        intro?.let {
            values.put(HistoryTable.introColumn(), intro)
        }
        state?.let {
            it.toInt()
            values.put(HistoryTable.stateColumn(), state)
        }
        pay_type?.let {
            it.toInt()
            values.put(HistoryTable.payTypeColumn(), pay_type)
        }

        values.put(HistoryTable.readTimeColumn(), read_time)
        if(isNew){
            values.put(HistoryTable.stateLocalColumn(), 0)
        }else{
            values.put(HistoryTable.stateLocalColumn(), state_local)
        }

        return values
    }

    /**
     * Reads each column of the current row by name, so the query must select all columns, as the
     * callers do with a null projection; a column missing from the cursor gives index -1.
     */
    fun toHistory(cur: Cursor): History {
        val item = History()
        item.book_id = cur.getInt(cur.getColumnIndex(HistoryTable.bookIdColumn()))
        item.source_id = cur.getInt(cur.getColumnIndex(HistoryTable.sourceIdColumn()))
        item.book_name = cur.getString(cur.getColumnIndex(HistoryTable.bookNameColumn()))
        item.read_time = cur.getLong(cur.getColumnIndex(HistoryTable.readTimeColumn()))
        item.author = cur.getString(cur.getColumnIndex(HistoryTable.authorColumn()))
        item.cate_name = cur.getString(cur.getColumnIndex(HistoryTable.cateNameColumn()))
        item.cate_id = cur.getInt(cur.getColumnIndex(HistoryTable.cateIdColumn()))
        item.cover = cur.getString(cur.getColumnIndex(HistoryTable.coverColumn()))
        item.intro = cur.getString(cur.getColumnIndex(HistoryTable.introColumn()))
        item.state = cur.getInt(cur.getColumnIndex(HistoryTable.stateColumn()))
        item.pay_type = cur.getInt(cur.getColumnIndex(HistoryTable.payTypeColumn()))
        item.state_local = cur.getInt(cur.getColumnIndex(HistoryTable.stateLocalColumn()))

        return item
    }
}
