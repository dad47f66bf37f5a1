package com.zalratec.vmnovel.ui.activity.detail

import android.app.Application
import android.databinding.ObservableArrayList
import android.databinding.ObservableField
import android.databinding.ObservableList
import android.view.View
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BookCatalogs
import com.zalratec.vmnovel.data.entity.BookResp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.command.BindingConsumer
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent
import me.tatarka.bindingcollectionadapter2.ItemBinding

class DetailViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    var bookId = 0
    var source = ""
    val book = ObservableField<Books.Book>()
    var content: View? = null
    val openCatalog = SingleLiveEvent<Void>()

    val uiState = UiState()
    val items: ObservableList<Any> = ObservableArrayList()
    val itemBinding = ItemBinding.of<Any> { binding, _, item -> binding.set(2, R.layout.vw_detail_footer) }
    val joinText = ObservableField("加入书架")
    val joined = ObservableField(false)
    val floatingActionUrl = ObservableField<String>()
    val floatVisibility = ObservableField(View.GONE)

    val catalogItems: ObservableList<DetailItemViewModel> = ObservableArrayList()
    val catalogItemBinding = ItemBinding.of<DetailItemViewModel>(2, R.layout.it_catalog)
    val catalogTitle = ObservableField<String>()
    val catalogSubtitle = ObservableField<String>()
    val sortRotation = ObservableField(0f)

    val backClickCommand = BindingCommand<Any>(BindingAction { finish() })
    val contentCommand = BindingCommand<View>(BindingConsumer { content = it })
    val labelClickCommand = BindingCommand<Any>(BindingAction { openCatalog.call() })
    val moreClickCommand = BindingCommand<Any>(BindingAction { })
    val joinClickCommand = BindingCommand<Any>(BindingAction { })
    val readClickCommand = BindingCommand<Any>(BindingAction { })
    val floatClickCommand = BindingCommand<View>(BindingConsumer { })
    val scrollCommand = BindingCommand<ViewAdapter.ScrollDataWrapper>(BindingConsumer { })
    val drawerListenerOpenCommand = BindingCommand<Boolean>(BindingConsumer { if (it && catalogItems.isEmpty()) loadCatalog() })
    val sortClickCommand = BindingCommand<Any>(BindingAction {
        val list = catalogItems.reversed()
        catalogItems.clear()
        catalogItems.addAll(list)
        sortRotation.set(180f - sortRotation.get()!!)
    })

    fun load() {
        BookApi.getInstanceStatic().getNovelDetail(bookId).subscribe(object : ApiSubscriber<BookResp>() {
            override fun getClassType() = BookResp::class.java

            override fun onSuccess(t: BookResp) {
                val b = t.result ?: return
                book.set(b)
                catalogTitle.set(b.book_name)
                uiState.tip.set(b.book_name)
                uiState.status.set(View.VISIBLE)
            }
        })
    }

    fun loadCatalog() {
        BookApi.getInstanceStatic().getCatalog(bookId).subscribe(object : ApiSubscriber<BookCatalogs>() {
            override fun getClassType() = BookCatalogs::class.java

            override fun onSuccess(t: BookCatalogs) {
                val list = t.result ?: return
                catalogSubtitle.set("共${list.size}章")
                catalogItems.addAll(list.map { DetailItemViewModel(it) })
            }
        })
    }

    inner class DetailItemViewModel(c: BookCatalogs.BookCatalog) {
        val catalog = ObservableField(c)
        val volume = ObservableField<String>()
        val itemClickCommand = BindingCommand<Any>(BindingAction { })
    }

    class UiState {
        val status = ObservableField(View.GONE)
        val tip = ObservableField<String>()
    }
}
