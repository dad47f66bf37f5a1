/*
 * Loads category blocks for one gender through BookApi and turns each block into a row view model
 * in observableList, which the RecyclerView draws with layout it_classify. A successful response
 * is cached under that gender before display, and a failed request shows the cached copy instead,
 * so both paths end in setData. setData also posts the raw block list to classifyData and sets
 * noData from whether the list came out empty. From onCreate on, each RankChangeEvent on the RxBus
 * triggers a reload using the gender stored in PrefsManager.
 */
package com.zalratec.vmnovel.ui.activity.main.classify

import android.app.Application
import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.os.Bundle
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.BlockBean
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.ClassifyResp
import com.zalratec.vmnovel.data.entity.RankChangeEvent
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.ui.activity.column.ColumnAt
import com.zalratec.vmnovel.utils.manager.PrefsManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.MultiItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.bus.RxBus
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import me.tatarka.bindingcollectionadapter2.ItemBinding

class ClassifyViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
    /**
     * Bound to the back button; finish() closes the page.
     */
    var backCommand = BindingCommand<Any>(object : BindingAction {
        override fun call() {
            finish()
        }
    })
    // 封装一个界面发生改变的观察者
    var noData: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Set to false only after a successful fetch; a failure that falls back to the cache leaves it
     * true.
     */
    var isFirstLoad = true
    // 封装一个界面发生改变的观察者
    val classifyData: SingleLiveEvent<List<BlockBean>> = SingleLiveEvent()
    /**
     * Subscribing here means rank events are heard from creation onward.
     */
    override fun onCreate() {
        super.onCreate()
        XsApp.getInstance().setPageName("分类页")
        subscribeEvent()
    }

    //给RecyclerView添加ObservableList
    var observableList: ObservableList<MultiItemViewModel<*>> = ObservableArrayList()
    //给RecyclerView.Adapter添加ItemBinding，2 为条目布局中绑定变量的 BR id
    var itemBinding: ItemBinding<MultiItemViewModel<*>> = ItemBinding.of<MultiItemViewModel<*>> { binding, _, _ ->
        binding.set(2, R.layout.it_classify)
    }

    /**
     * The 1 passed to getClassify is the same second key used for the cache write and read below,
     * so a fallback reads exactly what a success for this gender stored.
     */
    fun apiClassifyData(gender: Int) {
        showDialog()
        BookApi.getInstanceStatic()
                .getClassify(1, gender)
                .subscribe(object : ApiSubscriber<ClassifyResp>() {
                    public override fun onSuccess(data: ClassifyResp) {
                        super.onSuccess(data)
                        isFirstLoad = false
                        // Cached before display so that a later failed request for this gender can
                        // still show this response.
                        PrefsManager.setClassifyCache(data, gender, 1)
                        setData(data)
                    }

                    public override fun onFinish(s: Boolean, data: ClassifyResp?, throwable: Throwable?) {
                        super.onFinish(s, data, throwable)
                        dismissDialog()
                    }

                    override fun getClassType(): Class<ClassifyResp> {
                        return ClassifyResp::class.java
                    }

                    override fun onFail(msg: String) {
                        super.onFail(msg)
                        // Whatever the cache returns for this gender is passed straight to
                        // setData.
                        setData(PrefsManager.getClassifyCache(gender, 1))
                    }

                })
    }

    /**
     * Clearing first makes each reload replace the rows rather than append; if result is null
     * nothing is added and noData becomes true.
     */
    private fun setData(data: ClassifyResp) {
        observableList.clear()
        data.result?.apply {
            classifyData.postValue(this)
            for (item: BlockBean in this) {
                val itemViewModel = ClassifyItemViewModel(this@ClassifyViewModel, item)
                itemViewModel.multiItemType("")
                observableList.add(itemViewModel)
            }
        }
        // For example, a result of three blocks yields three row view models and noData false;
        // classifyData is posted, but this value is set directly.
        noData.value = observableList.isEmpty()
    }

    /**
     * RxBus监听
     */
    private fun subscribeEvent() {
        // observeOn moves handling to the main thread, so the reload and its showDialog run there;
        // addSubscribe hands the subscription to the base class.
        RxBus.getDefault().toObservable(RankChangeEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Consumer<RankChangeEvent> {
                    override fun accept(t: RankChangeEvent?) {
                        onRankChanged(t)
                    }
                })
                .apply { addSubscribe(this) }
    }

    /**
     * The event's content is ignored; only the gender read from PrefsManager decides what is
     * reloaded.
     */
    private fun onRankChanged(t: RankChangeEvent?) {
        apiClassifyData(PrefsManager.getCateSex())
    }

    /**
     * Declared inner so the click command can call the outer startActivity.
     */
    inner class ClassifyItemViewModel(viewModel: ClassifyViewModel, item: BlockBean) : MultiItemViewModel<ClassifyViewModel>(viewModel) {
        var bookItem: BlockBean = item
        val bookList: List<Books.Book> = item.book_list ?: ArrayList()
        /**
         * For a block with two books, cover1 and cover2 come from them and cover3 is an empty
         * string.
         */
        var cover1: String? = if (bookList.isNotEmpty()) item.book_list?.get(0)?.book_cover else  ""
        var cover2: String? = if (bookList.size > 1) item.book_list?.get(1)?.book_cover else  ""
        var cover3: String? = if (bookList.size > 2) item.book_list?.get(2)?.book_cover else  ""
        /**
         * Opens ColumnAt with this block's block_id in the Bundle.
         */
        var itemClick = BindingCommand<BindingAction>(object : BindingAction {
            override fun call() {
                Bundle().apply {
                    putInt("block_id", item.block_id)
                    this@ClassifyViewModel.startActivity(ColumnAt::class.java, this)
                }
            }
        })
    }
}
