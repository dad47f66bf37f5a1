/*
 * Opens an SQLite database file under the app context at schema version 14, one instance per file
 * name, as DB creates for its shared and per-user files. onCreate builds five tables with CREATE
 * TABLE IF NOT EXISTS, so tables that already exist are left untouched. onUpgrade acts only on
 * databases older than version 11. The table each private helper builds is given by its SQL body,
 * not by its method name.
 */
package com.zalratec.vmnovel.data.db

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

import com.zalratec.vmnovel.XsApp

class DatabaseHelper(fileName: String) : SQLiteOpenHelper(XsApp.getInstance(), fileName, null, DB_VERSION) {

    /**
     * A fresh file gets all five schemas, the book cache table already with isLocal, so new
     * installs never need the version 11 step.
     */
    override fun onCreate(db: SQLiteDatabase?) {
        createBookCacheTable(db)
        createBookMark(db)
        createBookReadSchedule(db)
        createHistoryTable(db)
        createShujiaTable(db)
    }

    override fun onUpgrade(db: SQLiteDatabase?, oldVersion: Int, newVersion: Int) {
        // A database at version 9 gets the HistoryTable table and the isLocal column; one at 11,
        // 12 or 13 moves to 14 with no schema change.
        if (oldVersion < 11) {
            createShujiaTable(db)
            upgradeShujiaTableInVersion11(db)
        }
    }

    private fun createShujiaTable(db: SQLiteDatabase?) {
        // Builds HistoryTable keyed by bookId, so each book has at most one history row;
        // stateLocal defaults to 0, the value DB.getCommonHistoryData also assigns.
        db?.execSQL("""
            CREATE TABLE IF NOT EXISTS ${HistoryTable.tableName()} (
                 ${HistoryTable.bookIdColumn()} INTEGER NOT NULL DEFAULT 0,
                 ${HistoryTable.sourceIdColumn()} INTEGER NOT NULL DEFAULT 0,
                 ${HistoryTable.bookNameColumn()} VARCHAR,
                 ${HistoryTable.cateNameColumn()} VARCHAR,
                 ${HistoryTable.cateIdColumn()} INTEGER,
                 ${HistoryTable.readTimeColumn()} INTEGER,
                 ${HistoryTable.coverColumn()} VARCHAR,
                 ${HistoryTable.authorColumn()} VARCHAR,
                 ${HistoryTable.introColumn()} VARCHAR,
                 ${HistoryTable.payTypeColumn()} integer NOT NULL DEFAULT 0,
                 ${HistoryTable.stateLocalColumn()} integer NOT NULL DEFAULT 0,
                 ${HistoryTable.stateColumn()} integer NOT NULL DEFAULT 0,
                 PRIMARY KEY(${HistoryTable.bookIdColumn()})
            );
        """)
    }

    private fun upgradeShujiaTableInVersion11(db: SQLiteDatabase?) {
        // Adds isLocal with default 0, so existing book cache rows read as 0 for it.
        db?.execSQL("""
            ALTER TABLE ${BookCacheTable.tableName()} ADD COLUMN ${BookCacheTable.isLocal()} INTEGER NOT NULL DEFAULT 0;
        """)
    }

    private fun createBookCacheTable(db: SQLiteDatabase?) {
        // One row per bookId; isShujia defaults to 1 while the other integer flags default to 0.
        db?.execSQL("""
            CREATE TABLE IF NOT EXISTS ${BookCacheTable.tableName()} (
                 ${BookCacheTable.bookId()} INTEGER NOT NULL DEFAULT 0,
                 ${BookCacheTable.name()} VARCHAR,
                 ${BookCacheTable.author()} VARCHAR,
                 ${BookCacheTable.cover()} VARCHAR,
                 ${BookCacheTable.desc()} TEXT,
                 ${BookCacheTable.lastChapter()} VARCHAR,
                 ${BookCacheTable.complete()} integer NOT NULL DEFAULT 0,
                 ${BookCacheTable.url()} VARCHAR,
                 ${BookCacheTable.isShujia()} integer NOT NULL DEFAULT 1,
                 ${BookCacheTable.chapterCount()} integer NOT NULL DEFAULT 0,
                 ${BookCacheTable.updateTime()} integer NOT NULL DEFAULT 0,
                 ${BookCacheTable.lastReadTime()} integer NOT NULL DEFAULT 0,
                 ${BookCacheTable.isLocal()} integer NOT NULL DEFAULT 0,
                PRIMARY KEY(${BookCacheTable.bookId()})
            );
        """)
    }

    private fun createBookMark(db: SQLiteDatabase?) {
        // Builds the BookCacheContract table, one row per id.
        db?.execSQL("""
            CREATE TABLE IF NOT EXISTS ${BookCacheContract.tableName()}(
                ${BookCacheContract.id()} INTEGER NOT NULL DEFAULT 0,
                ${BookCacheContract.name()} VARCHAR,
                ${BookCacheContract.author()} VARCHAR,
                ${BookCacheContract.cover()} VARCHAR,
                ${BookCacheContract.desc()} TEXT,
                ${BookCacheContract.category()} VARCHAR,
                ${BookCacheContract.complete()} integer NOT NULL DEFAULT 0,
                ${BookCacheContract.state()} INTEGER NOT NULL DEFAULT 0,
                PRIMARY KEY(${BookCacheContract.id()})
            );
        """)
    }

    private fun createBookReadSchedule(db: SQLiteDatabase?) {
        // ReadScheduleTable keeps one row per book, keyed by bookId, with chapter, paragraph and
        // offset all defaulting to 0.
        db?.execSQL("""
            CREATE TABLE IF NOT EXISTS ${ReadScheduleTable.tableName()}(
            ${ReadScheduleTable.bookIdColumn()} INTEGER NOT NULL DEFAULT 0,
            ${ReadScheduleTable.chapterIndexColumn()}  INTEGER NOT NULL DEFAULT 0,
            ${ReadScheduleTable.paragraphIndexColumn()} INTEGER NOT NULL DEFAULT 0,
            ${ReadScheduleTable.offsetColumn()} INTEGER NOT NULL DEFAULT 0,
            PRIMARY KEY(${ReadScheduleTable.bookIdColumn()})
            );
        """)
    }

    private fun createHistoryTable(db: SQLiteDatabase?) {
        // BookMarkTable has no primary key, so BookMarkDao can store several rows per book, told
        // apart by desc.
        db?.execSQL("""
            CREATE TABLE IF NOT EXISTS ${BookMarkTable.tableName()}(
            ${BookMarkTable.bookId()} INTEGER NOT NULL DEFAULT 0,
            ${BookMarkTable.chapter()} INTEGER NOT NULL DEFAULT 0,
            ${BookMarkTable.desc()} VARCHAR,
            ${BookMarkTable.startPos()} INTEGER NOT NULL DEFAULT 0,
            ${BookMarkTable.endPos()} INTEGER NOT NULL DEFAULT 0,
            ${BookMarkTable.title()} VARCHAR
            );
        """)
    }

    companion object {
        /**
         * Raising this makes SQLiteOpenHelper call onUpgrade on existing files with their old
         * version, and onUpgrade handles only versions below 11.
         */
        private const val DB_VERSION = 14
    }
}
