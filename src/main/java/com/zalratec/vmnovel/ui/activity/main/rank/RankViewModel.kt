/*
 * Loads ranking blocks for a gender and presents them in one of three ways, chosen by
 * FunUtils.tmp_rank. apiRankData fetches the classify data, caches it on success and falls back to
 * that cache on failure, then hands it to setData. In mode "1" each block becomes one
 * RankItemViewModel. In mode "2" each block becomes a full-width title row followed by its books.
 * In mode "3" the raw block list goes to boyRankData or girlRankData. A RankChangeEvent on RxBus
 * repeats the load using the stored gender.
 */
package com.zalratec.vmnovel.ui.activity.main.rank

import android.app.Application
import android.arch.lifecycle.MutableLiveData
import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.data.entity.BlockBean
import com.zalratec.vmnovel.data.entity.ClassifyResp
import com.zalratec.vmnovel.data.entity.RankChangeEvent
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.column.ColumnAt
import com.zalratec.vmnovel.ui.ads.BookItemViewModel
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.annotations.NonNull
import io.reactivex.functions.Consumer
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.MultiItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

class RankViewModel(@NonNull application: Application) : BaseViewModel<BaseModel>(application) {

    /**
     * Starts as false in onCreate and is recomputed only in mode "1", after the list is rebuilt.
     */
    var noData = SingleLiveEvent<Boolean>()
    /**
     * Becomes false only after a successful network load. A load served from the cache leaves it
     * true.
     */
    var isFirstLoad = true

    val boyRankData: SingleLiveEvent<List<BlockBean>> =
        SingleLiveEvent<List<BlockBean>>()
    val girlRankData: SingleLiveEvent<List<BlockBean>> =
        SingleLiveEvent<List<BlockBean>>()

    /**
     * Shared by the adapter binding and the span lookup in setRankLayoutManager, so positions in
     * the two always refer to the same items.
     */
    var observableList: ObservableList<MultiItemViewModel<*>> =
        ObservableArrayList()
    var itemBinding: ItemBinding<MultiItemViewModel<*>> =
        ItemBinding.of<MultiItemViewModel<*>>(object : OnItemBind<MultiItemViewModel<*>> {
            override fun onItemBind(
                itemBinding: ItemBinding<*>,
                position: Int,
                item: MultiItemViewModel<*>
            ) {
                // 2 is the binding variable id used by the item layouts
                if (FunUtils.tmp_rank == "1") {
                    itemBinding.set(
                        2,
                        R.layout.it_rank
                    )
                } else {
                    // Layouts are chosen by comparing itemType to the two tag strings. An item
                    // whose type matches neither gets no layout set here.
                    val o: Any? = item.itemType
                    if (o == item_title) {
                        itemBinding.set(2, R.layout.it_rank_title)
                    } else if (o == item_book) {
                        itemBinding.set(2, R.layout.it_book_mode_2)
                    }
                }
            }
        })

    /**
     * Declared after itemBinding but read only when an item is bound, which happens after
     * construction, so both tags are initialised by then.
     */
    val item_title: String = "item_title"
    val item_book: String = "item_book"


    override fun onCreate() {
        super.onCreate()
        XsApp.getInstance().onEvent("排行页")
        subscribeEvent()
        noData.value = false
    }

    fun setRankLayoutManager(rv: RecyclerView) {
        val mgr = GridLayoutManager(rv.context, 3)
        mgr.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val vm = observableList[position]
                // With three spans, a title fills the whole row and any other item takes one span,
                // giving three books per row. Mode "1" items never get itemType set, so they also
                // take one span each.
                return if (vm.itemType == item_title) 3 else 1
            }
        }
        rv.layoutManager = mgr
    }

    fun apiRankData(gender: Int) {
        showDialog()
        val model = BookApi.getInstanceStatic().getClassify(2, gender)
        model.subscribe(object :
            ApiSubscriber<ClassifyResp>() {
            override fun onFinish(
                isSuccess: Boolean,
                resp: ClassifyResp?,
                e: Throwable?
            ) {
                super.onFinish(isSuccess, resp, e)
                dismissDialog()
            }

            override fun onSuccess(resp: ClassifyResp) {
                super.onSuccess(resp)
                isFirstLoad = false
                // Caching happens before the list is rebuilt, so a later onFail for the same
                // gender can redisplay this response.
                PrefsManager.setClassifyCache(resp, gender, 2)
                setData(resp, gender)
            }

            override fun getClassType(): Class<ClassifyResp> {
                return ClassifyResp::class.java
            }

            override fun onFail(reason: String) {
                super.onFail(reason)

                // The fallback uses the same (gender, 2) key that onSuccess writes.
                setData(PrefsManager.getClassifyCache(gender, 2), gender)
            }
        })
    }


    /**
     * gender matters only in mode "3". The default of 1 routes the data to boyRankData.
     */
    private fun setData(resp: ClassifyResp, gender: Int = 1) {
        if (FunUtils.tmp_rank == "1") {
            // Clearing first makes each load replace the list rather than append to it.
            observableList.clear()
            resp.result?.forEach {
                observableList.add(RankItemViewModel(this, it))
            }
            noData.value = observableList.isEmpty()
        } else if (FunUtils.tmp_rank == "2") {
            observableList.clear()
            resp.result?.forEach {

                val titleVM = RankTitleItemVM(this, it.block_name, it.block_id)
                titleVM.itemType = item_title
                observableList.add(titleVM)

                it.book_list?.forEach { it2 ->
                    val vm = BookItemViewModel(
                        this,
                        it2,
                        LogUpUtils.Factory.LOG_RANK + "-0-" + it.block_id
                    )
                    vm.setFreeTagVisible(true)
                    vm.updateJumpAct("detail")
                    vm.itemType = item_book
                    observableList.add(vm)
                }

            }

        } else if (FunUtils.tmp_rank == "3") {
            // Any gender other than 1 is sent to girlRankData. Mode "3" leaves observableList and
            // noData untouched.
            if (gender == 1) {
                boyRankData.value = resp.result
            } else {
                girlRankData.value = resp.result
            }
        }
    }

    //刷新
    private fun subscribeEvent() {
        // The subscription is registered through addSubscribe, so it is kept with this view
        // model's other subscriptions.
        addSubscribe(
            RxBus.getDefault().toObservable(
                RankChangeEvent::class.java
            )
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<RankChangeEvent> {
                    // The reload runs on the main thread because of the observeOn above, so
                    // showDialog and the list updates start there.
                    apiRankData(PrefsManager.getCateSex())
                })
        )
    }


    inner class RankItemViewModel(viewModel: RankViewModel, item: BlockBean) :
        MultiItemViewModel<RankViewModel>(viewModel) {

        var bookItem: BlockBean = item

        val bookList = item.book_list ?: ArrayList()
        /**
         * Each cover holds the first, second or third book's cover, or "" when the block has fewer
         * books. For example, a block with two books leaves cover3 as "".
         */
        var cover1: String? = if (bookList.isNotEmpty()) item.book_list?.get(0)?.book_cover else ""
        var cover2: String? = if (bookList.size > 1) item.book_list?.get(1)?.book_cover else ""
        var cover3: String? = if (bookList.size > 2) item.book_list?.get(2)?.book_cover else ""

        var itemClick: BindingCommand<BindingAction> = BindingCommand(object : BindingAction {
            override fun call() {
                val bundle = Bundle()
                // Opens ColumnAt for this block, passing its id under "block_id".
                bundle.putInt("block_id", item.block_id)
                startActivity(ColumnAt::class.java, bundle)
            }
        })

    }

    inner class RankTitleItemVM(viewModel: RankViewModel, title: String?, typeId: Int) :
        MultiItemViewModel<RankViewModel>(viewModel) {

        /**
         * Held in MutableLiveData so the title layout can observe it.
         */
        val title = MutableLiveData<String>()

        init {
            this.title.value = title
        }

        /**
         * This getter is computed on each read, so it returns itemClick even though itemClick is
         * declared after it.
         */
        val titleItemOnClickCommand get() = itemClick

        var itemClick: BindingCommand<BindingAction> = BindingCommand(object : BindingAction {
            override fun call() {

                val bundle = Bundle()
                // typeId is the block_id that setData passed in, so tapping a title opens the same
                // column that a mode "1" card would.
                bundle.putInt("block_id", typeId)
                startActivity(ColumnAt::class.java, bundle)

            }
        })

    }
}
