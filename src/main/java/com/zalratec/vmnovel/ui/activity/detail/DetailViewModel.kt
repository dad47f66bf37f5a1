/*
 * View model for the book detail screen. load fetches the book, sets the join state from the
 * shelf, and fills items with a header, two recommendation blocks, and the view model itself as
 * footer. itemBinding picks each item's layout from its type and the template in
 * FunUtils.tmp_detail. The catalog drawer loads chapters on its first open and can reverse them in
 * place. Most click commands take their Context from content, which contentCommand must have set
 * before they run.
 */
package com.zalratec.vmnovel.ui.activity.detail

import android.app.Activity
import android.app.Application
import android.databinding.ObservableArrayList
import android.databinding.ObservableField
import android.databinding.ObservableList
import android.view.View
import com.zalratec.vmnovel.EventLabels
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.BookCatalogs
import com.zalratec.vmnovel.data.entity.BookResp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.MultiBooksResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.ui.activity.search.SearchAt
import com.zalratec.vmnovel.ui.activity.vip.VipAt
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FunUtils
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
    /**
     * Set by contentCommand from the layout. Commands that use content!! throw if it has not been
     * bound yet.
     */
    var content: View? = null
    val openCatalog = SingleLiveEvent<Void>()
    /**
     * Running sum of scroll deltas, so it tracks the distance from the top of the list.
     */
    private var scrolled = 0

    //详情页: 头部、猜你喜欢、看过本书的人还在看、底部; 模板3的头部自带加入书架/阅读, 不显示底栏
    val uiState = UiState()
    val items: ObservableList<Any> = ObservableArrayList()
    /**
     * Templates "1" and "2" pick their own layouts, and any other value picks the third. The view
     * model itself falls to the footer branch. For example, tmp_detail "2" gives header_detail_2
     * for the header and it_detail_like_2 for each block.
     */
    val itemBinding = ItemBinding.of<Any> { binding, _, item ->
        val tmp = FunUtils.tmp_detail
        binding.set(2, when (item) {
            is HeaderViewModel -> if (tmp == "1") R.layout.header_detail else if (tmp == "2") R.layout.header_detail_2 else R.layout.header_detail_3
            is DetailViewModel2 -> if (tmp == "1") R.layout.it_detail_like else if (tmp == "2") R.layout.it_detail_like_2 else R.layout.it_detail_like_3
            else -> R.layout.vw_detail_footer
        })
    }
    val joinText = ObservableField("加入书架")
    val joined = ObservableField(false)
    val floatingActionUrl = ObservableField<String>()
    val floatVisibility = ObservableField(View.GONE)
    val floatClickCommand: BindingCommand<View>? = null

    //抽屉目录
    val catalogItems: ObservableList<DetailItemViewModel> = ObservableArrayList()
    val catalogItemBinding = ItemBinding.of<DetailItemViewModel>(2, R.layout.it_catalog)
    val sortText = ObservableField("正序")
    val catalogCount = ObservableField<String>()
    val sortRotation = ObservableField(0f)

    val backClickCommand = BindingCommand<Any>(BindingAction { finish() })
    val contentCommand = BindingCommand<View>(BindingConsumer { content = it })
    val labelClickCommand = BindingCommand<Any>(BindingAction { openCatalog.call() })
    val scrollCommand = BindingCommand<ViewAdapter.ScrollDataWrapper>(BindingConsumer {
        // For example, scrolling down 120 and then up 120 brings the sum back to 0, and the title
        // tip empties again.
        scrolled += it.scrollY
        uiState.tip.set(if (scrolled > 0) book.get()?.book_name else "")
    })
    val moreClickCommand = BindingCommand<Any>(BindingAction {
        // A missing name, brief or cover is passed as an empty string.
        book.get()?.run { DialogUtils.showShareDialog(content!!.context, title = book_name ?: "", des = book_brief ?: "", shareImg = book_cover ?: "") }
    })
    val joinClickCommand = BindingCommand<Any>(BindingAction {
        // Does nothing once the book is joined. Only callback code 1 marks it as joined; any other
        // code leaves the button unchanged.
        if (joined.get() != true) FunUtils.joinShuJia(content?.context as? Activity, book.get(), source, object : FunUtils.SJCallBack {
            override fun callBack(code: Int) {
                if (code == 1) setJoined(true)
            }
        })
    })
    val readClickCommand = BindingCommand<Any>(BindingAction { book.get()?.let { ReadAt.start(content!!.context, it, source) } })
    /**
     * Loads chapters only on open and only while the list is empty, so reopening reuses them.
     * loadCatalog needs a loaded book, so before load succeeds the drawer stays empty.
     */
    val drawerListenerOpenCommand = BindingCommand<Boolean>(BindingConsumer { if (it && catalogItems.isEmpty()) loadCatalog() })
    val sortClickCommand = BindingCommand<Any>(BindingAction {
        // Reverses the loaded chapters in place and flips the label. The rotation alternates
        // between 0 and 180, since it becomes 180 minus the current value.
        val list = catalogItems.reversed()
        catalogItems.clear()
        catalogItems.addAll(list)
        sortText.set(if (sortText.get() == "正序") "倒序" else "正序")
        sortRotation.set(180f - sortRotation.get()!!)
    })

    fun load() {
        BookApi.getInstanceStatic().getNovelDetail(bookId).subscribe(object : ApiSubscriber<BookResp>() {
            // Lets an HTTP error body that parses as BookResp reach onSuccess as well.
            override fun getClassType() = BookResp::class.java

            override fun onSuccess(t: BookResp) {
                // A response with no result changes nothing.
                val b = t.result ?: return
                XsApp.getInstance().onEvent(EventLabels.bookDetailPage, b.book_name + b.book_id)
                book.set(b)
                // Shelf membership uses the shelf list's contains, which relies on Books.Book
                // equality.
                setJoined(XsApp.getInstance().shuJiaList.contains(b))
                // Items are rebuilt on every load, and each new DetailViewModel2 fetches its block
                // again.
                items.clear()
                items.addAll(listOf(HeaderViewModel(b), DetailViewModel2("猜你喜欢", SIMILAR_BLOCK), DetailViewModel2("看过本书的人还在看", OTHERS_BLOCK), this@DetailViewModel))
                uiState.status.set(if (FunUtils.tmp_detail == "3") View.GONE else View.VISIBLE)
            }
        })
    }

    fun setJoined(join: Boolean) {
        joined.set(join)
        joinText.set(if (join) "已在书架" else "加入书架")
    }

    fun loadCatalog() {
        // Without a loaded book there is nothing to attach chapters to, so the call is skipped.
        val b = book.get() ?: return
        BookApi.getInstanceStatic().getCatalog(bookId).subscribe(object : ApiSubscriber<BookCatalogs>() {
            override fun getClassType() = BookCatalogs::class.java

            override fun onSuccess(t: BookCatalogs) {
                val list = t.result ?: return
                catalogCount.set("共${list.size}章")
                // Follows the current sort, so a list loaded after the user flipped the order
                // still matches the label. Items are appended, not replaced; the drawer command
                // calls this only while the list is empty.
                catalogItems.addAll((if (sortText.get() == "正序") list else list.reversed()).map { DetailItemViewModel(b, it) })
            }
        })
    }

    inner class HeaderViewModel(b: Books.Book) {
        val book = this@DetailViewModel.book
        val detailViewModel = this@DetailViewModel
        val title = ObservableField("目录 · 共${b.chapter_count}章")
        val tag = ObservableField(b.chapter_new_name)
        /**
         * book_is_action 1 reads as finished; any other value reads as ongoing.
         */
        val status = ObservableField(if (b.book_is_action == 1) "已完结" else "连载中")
        val category = ObservableField(b.category_name)
        val briefText = ObservableField("更新于 " + FunUtils.timeStampToString(b.update_time))
        val desc = ObservableField(b.book_brief)
        /**
         * No VIP label for books with pay_type 1, or when the user is VIP.
         */
        val vipText = ObservableField(if (b.pay_type == 1 || XsApp.isVip) null else "VIP")
        val synopsisExpanded = ObservableField(false)
        val synopsisMaxLines = ObservableField(3)
        val tipClickCommand = BindingCommand<Any>(BindingAction { openCatalog.call() })
        /**
         * Toggles the synopsis between 3 lines and no limit.
         */
        val synopsisClickCommand = BindingCommand<Any>(BindingAction {
            synopsisExpanded.set(synopsisExpanded.get() != true)
            synopsisMaxLines.set(if (synopsisExpanded.get() == true) Int.MAX_VALUE else 3)
        })
        val vipClickCommand = BindingCommand<View>(BindingConsumer { VipAt(it.context) })
        val authorClickCommand = BindingCommand<Any>(BindingAction { SearchAt(content!!.context, b.author_name) })
        val ratingClickCommand: BindingCommand<Any>? = null
        val commentClickCommand: BindingCommand<Any>? = null
    }

    //三本一组的推荐, 换一换翻页
    inner class DetailViewModel2(name: String, private val blockId: Int) {
        val title = ObservableField(name)
        val firstBook = ObservableField<Books.Book>()
        val secondBook = ObservableField<Books.Book>()
        val thirdBook = ObservableField<Books.Book>()
        val firstFree = ObservableField(false)
        val secondFree = ObservableField(false)
        val thirdFree = ObservableField(false)
        val firstBookClick = click(firstBook)
        val secondBookClick = click(secondBook)
        val thirdBookClick = click(thirdBook)
        /**
         * Page number for changeBookList. The post-increment sends 1 on the first tap, then 2, 3
         * and so on.
         */
        private var pn = 1
        val changeDataClick = BindingCommand<Any>(BindingAction {
            BookApi.getInstance().changeBookList(mapOf("block_id" to "$blockId", "count" to "3", "pn" to "${pn++}")).subscribe(books())
        })

        init {
            // The first three books come from getMultiBooks when the block is created; later pages
            // come from changeBookList.
            BookApi.getInstance().getMultiBooks(blockId, 3).subscribe(books())
        }

        /**
         * Opens the detail of whichever book the slot holds at click time; an empty slot ignores
         * the tap.
         */
        private fun click(b: ObservableField<Books.Book>) =
                BindingCommand<Any>(BindingAction { b.get()?.let { DetailAt.start(content!!.context, it.book_id, source) } })

        private fun books() = object : ApiSubscriber<MultiBooksResp>() {
            override fun getClassType() = MultiBooksResp::class.java

            override fun onSuccess(t: MultiBooksResp) {
                val list = t.result ?: return
                // Fills the slots by index, and any slot beyond the results becomes null. For
                // example, two books leave thirdBook null and thirdFree false.
                listOf(firstBook, secondBook, thirdBook).forEachIndexed { i, f -> f.set(list.getOrNull(i)) }
                // A slot counts as free when its book has pay_type 1.
                listOf(firstFree, secondFree, thirdFree).forEachIndexed { i, f -> f.set(list.getOrNull(i)?.pay_type == 1) }
            }
        }
    }

    inner class DetailItemViewModel(b: Books.Book, c: BookCatalogs.BookCatalog) {
        val catalog = ObservableField(c)
        val volume = ObservableField(FunUtils.catalogTipStatus(b.book_id, b.word_coin, c))
        /**
         * Opens the reader at this chapter, passing its _id as a string.
         */
        val itemClickCommand = BindingCommand<Any>(BindingAction { ReadAt.start(content!!.context, b, source, c._id.toString()) })
    }

    //status: 底栏可见性; tip: 列表滚动后标题栏显示书名
    class UiState {
        val status = ObservableField(View.GONE)
        val tip = ObservableField<String>()
    }

    companion object {
        /**
         * Block ids sent to getMultiBooks and changeBookList as block_id.
         */
        const val SIMILAR_BLOCK = 106
        const val OTHERS_BLOCK = 103
    }
}
