/*
 * Forwards history operations to HistoryDao and sends sync requests through BookApi; it holds no
 * state of its own.
 */
package com.zalratec.vmnovel.utils.manager

import com.zalratec.vmnovel.data.db.HistoryDao
import com.zalratec.vmnovel.data.entity.History
import com.zalratec.vmnovel.data.entity.HistoryRequest
import com.zalratec.vmnovel.data.entity.HistoryResp
import com.zalratec.vmnovel.data.network.BookApi
import rx.Observable

object HistoryManager {
    fun saveOrUpdate(history: History?) {
        // A null history is ignored; otherwise it is saved as a one-item list, with its own
        // state_local passed as the state.
        history?.apply {
            HistoryDao.saveOrUpdateSome(listOf(this),history.state_local)
        }
    }

    fun hardDeleteAll(){
        HistoryDao.hardDeleteAll()
    }

    private fun saveOrUpdateSome(list:List<History>,state:Int){
        HistoryDao.saveOrUpdateSome(list,state)
    }

    fun getAll() = HistoryDao.getAll()

    fun getNew()  = HistoryDao.getNew()

    fun getDeleted() = HistoryDao.getDeleted()

    fun softDelete(bookId: Int?) {
        HistoryDao.softDelete(bookId)
    }

    fun deleteSome(list: List<Int>?) {
        HistoryDao.deleteSome(list)
    }

    fun softDeleteAll() {
        HistoryDao.softDeleteAll()
    }

    /**
     * Wraps the arguments in a HistoryRequest, where page defaults to 1 and the rest default to
     * null, and returns the observable from BookApi; the map step passes each response through
     * unchanged.
     */
    fun syncWithServer(post:List<History>?=null,delete:List<History>?=null,page:Int?=1,alldel:Int?=null): Observable<HistoryResp> {
        val map = HistoryRequest(post,delete,page,alldel)
        return BookApi.getInstance().syncHistorys(map)
                .map {
                    it
                }
    }
}
