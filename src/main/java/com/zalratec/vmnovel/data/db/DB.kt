/*
 * Holds a helper for the shared database file and a per-user helper, and gathers shared history
 * and shelf rows to hand to the user side. userHelper is the same object as helper until
 * loadUserDB finds a logged-in user, so mergeUserDB passes anything on only after loadUserDB has
 * switched it.
 */
package com.zalratec.vmnovel.data.db

import android.database.Cursor

import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.History
import com.zalratec.vmnovel.utils.manager.UserManager

import java.util.ArrayList

object DB {

    /**
     * DB file
     */
    private val COMMON_DB_FILENAME = "new_xiaoshuo.db"
    private val USER_DB_FILENAME_SUFFIX = "new_xiaoshuo_"

    val helper=DatabaseHelper(COMMON_DB_FILENAME)

    var userHelper=helper

    init {
        loadUserDB()
    }

    fun loadUserDB(){
        // With uid 42 this opens new_xiaoshuo_42.db. Each call builds a new helper object, so the
        // identity test in mergeUserDB then sees a difference.
        userHelper=if (UserManager.isLogin()){
            DatabaseHelper(USER_DB_FILENAME_SUFFIX+UserManager.getUid()+".db")
        }else{
            helper
        }
    }

    fun mergeUserDB(){
        val list1= getCommonHistoryData()
        val list2= getCommonShujiaData()

        // Both lists are read even when nothing is passed on; with no login userHelper is helper
        // itself and the hand-off is skipped.
        if(userHelper!=helper){
            HistoryDao.saveOrUpdateSome(list1, 0)
            ShujiaDao.saveOrUpdateSome(list2, 0)
        }
    }

    //默认显示的数据,历史
    fun getCommonHistoryData(): List<History> {
        val list: MutableList<History> = ArrayList()
        try {
            // Rows with state_local 2 are left out and every returned copy gets state_local 0:
            // rows at 0, 1 and 2 give two entries, both 0. Any exception is printed and the rows
            // read so far are returned.
            val cursor = helper.readableDatabase
                    .rawQuery(
                            "SELECT * FROM " + HistoryTable.tableName() + " WHERE " + HistoryTable.stateLocalColumn() + "!=2",
                            null
                    )
            if (cursor.moveToFirst()) {
                do{
                    val h=HistoryDao.toHistory(cursor)
                    h.state_local=0
                    list.add(h)
                }while (cursor.moveToNext())
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }

    //默认显示的数据,书架
    fun getCommonShujiaData(): List<Books.Book> {
        val list = ArrayList<Books.Book>()
        try {
            val cursor = helper.readableDatabase
                    .rawQuery("SELECT * FROM " + BookCacheTable.tableName(), null)

            if (cursor.moveToFirst()) {
                do{
                    list.add(ShujiaDao.toBook(cursor))
                }while (cursor.moveToNext())
            }
            cursor.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return list
    }
}
