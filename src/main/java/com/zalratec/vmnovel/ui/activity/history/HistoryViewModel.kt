/*
 * Loads and clears the reading history for HistoryAt. HistoryManager calls run on the RxJava io
 * scheduler, and the results are delivered on the Android main thread. Each operation first shows
 * the base class's loading dialog, dismisses it in the subscriber, and then calls back into the
 * passed activity.
 */
package com.zalratec.vmnovel.ui.activity.history

import android.app.Application
import com.zalratec.vmnovel.data.entity.History
import com.zalratec.vmnovel.ui.commonViews.loading.CustomDg
import com.zalratec.vmnovel.utils.manager.HistoryManager
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.functions.Action1
import rx.functions.Func1
import rx.schedulers.Schedulers

class HistoryViewModel : BaseViewModel<BaseModel> {

  constructor(application: Application) : super(application)

    lateinit var historyData: List<History>



    /**
     * Runs hardDeleteAll off the main thread; once it completes, this dismisses the loading dialog
     * and switches the activity to its empty state.
     */
    fun deleteAllBooks(activity:HistoryAt){
        showDialog()
        // just(null) emits a single item only to start the chain; the map step does the actual
        // work.
        val all=Observable.just(null)
                .map { HistoryManager.hardDeleteAll() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        all.subscribe(object : Action1<Unit> {
            override fun call(p0: Unit) {
               dismissDialog()
                activity.noHistoryData()
            }

        })

    }

    fun loadLocalData(historyAt: HistoryAt) {
        showDialog()
        val all =Observable.just<Void>(null)
                .map(object : Func1<Void,Unit>{
                    override fun call(voide:Void?) {
                        // This is written on the io thread and read by the main-thread subscriber,
                        // which runs only after this single emission, so the field is set by then.
                        historyData=HistoryManager.getAll()
                    }

                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

        all.subscribe(object : Action1<Unit>{
            override fun call(p0: Unit) {
                dismissDialog()
                // A non-empty list goes to the adapter, while a size of 0 shows the empty state
                // instead.
                if(historyData.size>0){
                    historyAt.historyAdapter?.setHistoryData(historyData)
                }else{
                   historyAt.noHistoryData()
                }

            }
        })
    }

    lateinit var dialog: CustomDg
}
