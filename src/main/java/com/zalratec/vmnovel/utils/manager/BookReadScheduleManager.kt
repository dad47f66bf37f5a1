package com.zalratec.vmnovel.utils.manager

import com.zalratec.vmnovel.entity.support.BookReadScheduleBean
import com.zalratec.vmnovel.data.db.ReadScheduleDao

import java.io.IOException

object BookReadScheduleManager {

    fun saveReadProgress(bookReadScheduleBean : BookReadScheduleBean?){
        ReadScheduleDao.saveReadProgress(bookReadScheduleBean)
    }

    fun getByBookId(bookId : Int?) : BookReadScheduleBean?{
       return  ReadScheduleDao.getByBookId(bookId)
    }
    fun deleteCachedBook(bookId: Int) {
        try {
            ReadScheduleDao.remove(bookId)
        } catch (e: IOException) {
            e.printStackTrace()
        }

    }

}
