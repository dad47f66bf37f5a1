/*
 * Forwards reading-progress saves, lookups and removals to the schedule DAO by book id, and holds
 * nothing here.
 */
package com.zalratec.vmnovel.utils.manager

import com.zalratec.vmnovel.entity.support.BookReadSchedule
import com.zalratec.vmnovel.data.db.ReadScheduleDao

import java.io.IOException

object BookReadScheduleManager {

    fun saveReadProgress(bookReadScheduleBean : BookReadSchedule?){
        ReadScheduleDao.saveReadProgress(bookReadScheduleBean)
    }

    fun getByBookId(bookId : Int?) : BookReadSchedule?{
       return  ReadScheduleDao.getByBookId(bookId)
    }
    fun deleteCachedBook(bookId: Int) {
        try {
            // Only the progress record is removed and no files are touched; an IOException is
            // printed, not rethrown.
            ReadScheduleDao.remove(bookId)
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

}
