/*
 * Backs a paged, pull-to-refresh book list. loadData fetches one page of books for typeId, and
 * setColumnData either replaces the list (page 1) or appends to it. Each book becomes a
 * BookItemViewModel in observableList, and the ItemBinding maps each item to a layout chosen by
 * resourceFrom. currentView wires a SmartRefreshLayout to the three SingleLiveEvent flags, which
 * the view model flips to stop spinners or mark the end of data. resourceFrom must be set before
 * items are created or bound, because it selects layouts, log keys and numbering.
 */
package com.zalratec.vmnovel.ui.commonfg

import android.app.Application
import android.databinding.ObservableArrayList
import android.databinding.ObservableList
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.data.entity.BookTypeResp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.network.BaseRepository
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.ads.BookItemViewModel
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.MultiItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.command.BindingConsumer
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import me.tatarka.bindingcollectionadapter2.ItemBinding

class FreshRecyclerViewVM(application: Application) : BaseViewModel<BaseRepository>(application) {

    var typeId: Int = 0
    var resourceFrom = ""

    val footer_tip = "footer_tip"
    /**
     * Holds the last page that loaded successfully: load-more asks for page_index + 1, and only a
     * non-empty successful page advances the counter.
     */
    var page_index = 1 //分页页面


    val finishRefresh = SingleLiveEvent<Boolean>()
    val finishLoadMore = SingleLiveEvent<Boolean>()
    val hasMoreData = SingleLiveEvent<Boolean>()

    init {
        // The flags need non-null starting values because the success and error handlers negate
        // them with !!, which throws on null.
        finishRefresh.value = false
        finishLoadMore.value = false
        hasMoreData.value = true
    }


    //使用ObservableList绑定数据
    var observableList:ObservableList<MultiItemViewModel<BaseViewModel<*>>> = ObservableArrayList()

    //封装一个ItemBinding
    var itemBinding: ItemBinding<MultiItemViewModel<BaseViewModel<*>>> = ItemBinding.of<MultiItemViewModel<BaseViewModel<*>>> { itemBinding, position, item ->

        if (item.itemType == footer_tip) {
            // Every branch binds variable id 2 and differs only in layout.
            itemBinding.set(2, R.layout.vw_footer_bottomline)
        } else {
            // When resourceFrom matches neither name, book items get no layout set here.
            if (resourceFrom.equals("ClassifyFg2Child")) {
                itemBinding.set(2, R.layout.it_book_mode_2)
            }else if (resourceFrom.equals("RankFg3")) {
                itemBinding.set(2, R.layout.it_rankfg_3)
            }
        }
    }

    //当前View初始化完毕
    var currentView = BindingCommand<View>(BindingConsumer { t ->
        if (t is SmartRefreshLayout) {
            t.setEnableLoadMore(true)

            // Any new value, true or false, triggers the finish call, which is why finishRefresh
            // and finishLoadMore are toggled rather than set to a fixed value.
            finishRefresh.observeForever {
                t.finishRefresh()
            }

            finishLoadMore.observeForever {
                t.finishLoadMore()
            }
            hasMoreData.observeForever {
                // hasMoreData false becomes setNoMoreData(true), which marks the end of the list.
                if(it != null) t.setNoMoreData(!it)
            }
            t.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    // Does not advance page_index itself; setColumnData does that only after a
                    // non-empty page arrives.
                    loadData(page_index + 1)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    // A pull-to-refresh restarts paging from page 1.
                    page_index = 1
                    loadData(page_index)
                }
            })
        }
    })

    inner class FooterItemViewModel(viewModel: FreshRecyclerViewVM) : MultiItemViewModel<BaseViewModel<*>>(viewModel) {


    }

    //设置BookModule 的 item虚拟viewModel
    fun createBookItemVm(books: List<Books.Book>) {
        val size = observableList.size
        val isRank3 = resourceFrom.equals("RankFg3")
        // For RankFg3, the first batch placed into an empty list skips its first three books.
        // Example: a 20-book first page yields 17 items numbered 4 to 20. A later page appended
        // when size is 17 starts at 21.
        val bookList: List<Books.Book> = if (isRank3 && size == 0) books.drop(3) else books
        for (i in bookList.indices) {
            var logKey = ""
            if(resourceFrom.equals("ClassifyFg2Child")) logKey = LogUpUtils.LOG_CLASSIFY +"-0-"+ typeId
            else if(resourceFrom.equals("RankFg3")) logKey = LogUpUtils.LOG_RANK +"-0-"+ typeId
            val bookItemViewModel = BookItemViewModel(this, bookList[i],logKey)
            bookItemViewModel.multiItemType("10005")
            bookItemViewModel.updateJumpAct("detail")
            if (isRank3) bookItemViewModel.setIndexNum(size + 4 + i)
            observableList.add(bookItemViewModel)
        }
    }


    fun setRankLayoutManager(rv: RecyclerView) {
        val layoutManager = GridLayoutManager(rv.context, 3)
        layoutManager.spanSizeLookup = object :GridLayoutManager.SpanSizeLookup(){
            override fun getSpanSize(i: Int): Int {
                // With 3 spans, ClassifyFg2Child items take one span each, so three fit per row.
                // Every other source gives each item the full row.
                if(resourceFrom.equals("ClassifyFg2Child")) return 1
                else return 3
            }
        }
        rv.layoutManager = layoutManager
    }


    fun loadData(pageIndex: Int) {
        // The dialog opens for each request and closes in onFinish, whatever the outcome.
        showDialog()
        BookApi.getInstanceStatic().getBookTypeList(typeId, pageIndex)
                .subscribe(object : ApiSubscriber<BookTypeResp>() {

                    override fun onFinish(b: Boolean, t: BookTypeResp?, e: Throwable?) {
                        super.onFinish(b, t, e)
                        dismissDialog()
                    }

                    override fun onSuccess(t: BookTypeResp) {
                        super.onSuccess(t)
                        setColumnData(pageIndex, t)
                    }

                    override fun getClassType(): Class<BookTypeResp> {
                        return BookTypeResp::class.java
                    }

                    override fun onError(e: Throwable?) {
                        super.onError(e)
                        // Toggling both flags stops whichever spinner, refresh or load-more, is
                        // running.
                        finishRefresh.value = !finishRefresh.value!!
                        finishLoadMore.value = !finishLoadMore.value!!
                    }
                })
    }

    /**

     * 更新书籍列表

     */
    private fun setColumnData(pageIndex: Int, resp: BookTypeResp?) {
        // A failure code is handled like a network error: both spinners are stopped and the list
        // is left as it was.
        if (FunUtils.isSuccess(resp?.code)) {

            val result = resp?.result
            val bookList: List<Books.Book>?

            if (pageIndex == 1) {
                if (result != null) {
                    bookList = result.book_list
                    if (bookList != null) {
                        // Clearing before adding lets a refresh replace the old items, so RankFg3
                        // numbering restarts at 4.
                        if (observableList.isNotEmpty()) observableList.clear()
                        createBookItemVm(bookList)
                    }
                }
                finishRefresh.value = !finishRefresh.value!!
                // A successful refresh re-enables load-more after an earlier page reported no more
                // data.
                hasMoreData.value = true
            } else {
                bookList = result?.book_list

                // A missing or empty book list counts as the end of the data.
                val size = bookList?.size ?: 0
                if (size > 0) {
                    //观察者模式，会自动添加到RecyclerView中
                    createBookItemVm(bookList!!)
                    page_index++
                    finishLoadMore.value = !finishLoadMore.value!!
                } else {
                    finishLoadMore.value = !finishLoadMore.value!!
                    // Once this is false, load-more stays off until the next successful refresh.
                    hasMoreData.value = false
                }
            }
        } else {
            finishRefresh.value = !finishRefresh.value!!
            finishLoadMore.value = !finishLoadMore.value!!
        }
    }
}
