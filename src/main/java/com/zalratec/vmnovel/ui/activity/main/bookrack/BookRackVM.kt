/*
 * Bookshelf view model that builds one recycler list: a header banner, the shelf books from XsApp,
 * an optional feed ad and a trailing book item with no book. Item layouts and grid spans follow
 * the style in FunUtils.tmp_book_rack. The list is rebuilt on every resume and on each
 * UpdateShuJiaEvent from RxBus, and every rebuild posts UpdateBookFlagEvent. Click commands open
 * the drawer, history, search and shelf management. showShelfDialog shows at most one shelf popup
 * per UTC day, either a book recommendation or an activity banner.
 */
package com.zalratec.vmnovel.ui.activity.main.bookrack

import android.app.Activity
import android.app.Application
import android.databinding.ObservableArrayList
import android.databinding.ObservableField
import android.databinding.ObservableList
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.BannerResp
import com.zalratec.vmnovel.data.entity.BookResp
import com.zalratec.vmnovel.data.entity.OpenHomeDrawerEvent
import com.zalratec.vmnovel.data.entity.UpdateBookFlagEvent
import com.zalratec.vmnovel.data.entity.UpdateShuJiaEvent
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.ui.activity.bookmanage.BookManageAt
import com.zalratec.vmnovel.ui.activity.history.HistoryAt
import com.zalratec.vmnovel.ui.activity.search.SearchAt
import com.zalratec.vmnovel.ui.ads.BannerItemVM
import com.zalratec.vmnovel.ui.ads.BookItemViewModel
import com.zalratec.vmnovel.ui.ads.FeedAdItemVM
import com.zalratec.vmnovel.ui.dialog.ShuJiaActiveDg
import com.zalratec.vmnovel.ui.dialog.ShuJiaCommendDg
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogScrollUtils
import com.zalratec.vmnovel.utils.manager.AdManagerCSJ
import io.reactivex.android.schedulers.AndroidSchedulers
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.MultiItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.command.BindingConsumer
import me.goldze.mvvmhabit.bus.RxBus
import me.tatarka.bindingcollectionadapter2.ItemBinding
import me.tatarka.bindingcollectionadapter2.OnItemBind

/**
 * 书架: 顶部轮播 + 书架书籍 + 信息流广告 + 添加书籍
 */
class BookRackVM(application: Application) : BaseViewModel<BaseModel>(application) {

    var title = ObservableField("书架")
    var subtitle = ObservableField("阅读历史")

    // 书籍与广告的布局: 1 列表, 2 封面, 3 封面+阅读进度
    private val layouts = when (FunUtils.tmp_book_rack) {
        "1" -> intArrayOf(R.layout.it_bookrack_list, R.layout.it_bookrack_list_ad)
        "2" -> intArrayOf(R.layout.it_bookrack_grid, R.layout.it_bookrack_grid_ad)
        else -> intArrayOf(R.layout.it_bookrack_grid_2, R.layout.it_bookrack_grid_ad2)
    }

    /**
     * Rebuilt from scratch by loadBooks, in the order header, books, optional ad, then the
     * null-book item.
     */
    var items: ObservableList<MultiItemViewModel<*>> = ObservableArrayList()
    /**
     * Layout variable id 2 is BR.viewModel, so each item layout receives its own item. Books and
     * the null-book item fall to the else branch and use the book layout.
     */
    var itemBinding: ItemBinding<MultiItemViewModel<*>> = ItemBinding.of(OnItemBind { itemBinding, _, item ->
        itemBinding.set(2, when (item) {
            is BannerItemVM -> R.layout.it_book_rack3_header
            is FeedAdItemVM -> layouts[1]
            else -> layouts[0]
        })
    })

    // 头像: 打开侧边栏
    var labelClickCommand = BindingCommand<View>(BindingAction { RxBus.getDefault().post(OpenHomeDrawerEvent(true)) })
    // 阅读历史
    var emptyTextClickCommand = BindingCommand<View>(BindingConsumer { HistoryAt.start(it.context) })
    // 搜索
    var emptyImageClickCommand = BindingCommand<View>(BindingConsumer { SearchAt(it.context) })
    // 编辑书架
    var backCommand = BindingCommand<View>(BindingConsumer { BookManageAt.start(it.context) })
    /**
     * These three start null and are never assigned in this class.
     */
    var rootFrameCommand: BindingCommand<View>? = null
    var nextCommand: BindingCommand<View>? = null
    var endImageCommand: BindingCommand<View>? = null

    override fun onCreate() {
        super.onCreate()
        // Switched to the main thread because loadBooks mutates the list bound to the
        // RecyclerView.
        addSubscribe(RxBus.getDefault().toObservable(UpdateShuJiaEvent::class.java)
                .observeOn(AndroidSchedulers.mainThread()).subscribe { loadBooks() })
    }

    override fun onResume() {
        super.onResume()
        // Rebuilding on each resume picks up shelf changes made on other screens.
        loadBooks()
    }

    fun loadBooks() {
        // Cleared first so repeated calls never duplicate entries.
        items.clear()
        items.add(BannerItemVM(1, this))
        XsApp.getInstance().shuJiaList.forEach { items.add(BookItemViewModel(this, it, LogScrollUtils.LOG_BOOK_RACK)) }
        // The ad goes at index min(size, 4). With the header and five books (size 6) it lands at
        // index 4, after the third book. With two books (size 3) it goes at the end, before the
        // null-book item is appended.
        AdManagerCSJ.popShuJiaListFeed()?.let { items.add(Math.min(items.size, 4), FeedAdItemVM(this, it, "12")) }
        // Book item with a null book, always placed last.
        items.add(BookItemViewModel(this, null, LogScrollUtils.LOG_BOOK_RACK))
        RxBus.getDefault().post(UpdateBookFlagEvent())
    }

    fun setLayoutManager(rv: RecyclerView) {
        // Style "1" is a plain list, so no span lookup is needed.
        if (FunUtils.tmp_book_rack == "1") {
            rv.layoutManager = LinearLayoutManager(rv.context)
            return
        }
        // Grid of 3 spans: every BookItemViewModel, including the null-book one, takes one cell,
        // while the header and the ad fill the whole row.
        val manager = GridLayoutManager(rv.context, 3)
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Looks up items at call time, so it follows later rebuilds of the list.
            override fun getSpanSize(position: Int) = if (items[position] is BookItemViewModel) 1 else 3
        }
        rv.layoutManager = manager
    }

    /**
     * 书架弹窗, 每天一次: 书籍推荐, 其他为活动
     */
    fun showShelfDialog(activity: Activity) {
        // Days since the epoch (86,400,000 ms each), so the day changes at UTC midnight, not local
        // midnight.
        val day = (System.currentTimeMillis() / 86400000).toInt()
        // The default -1 never equals a real day, so a first run always proceeds.
        if (SPUtils.getInstance().getInt("shelf_dialog_day", -1) == day) return
        BookApi.getInstanceStatic().getBannerList(2).subscribe(object : ApiSubscriber<BannerResp>() {
            override fun onSuccess(t: BannerResp) {
                // A missing or empty result returns before the day is stored, so the next call
                // asks again.
                val info = t.result?.firstOrNull() ?: return
                // Stored before the dialog is chosen, so the day counts as used even if the
                // activity is finishing or the detail request fails.
                SPUtils.getInstance().put("shelf_dialog_day", day)
                // Only jump_id 1 with a book_id leads to a recommendation; anything else shows the
                // activity dialog, with nulls replaced by empty strings and 0.
                if (info.jump_id != 1 || info.book_id == null) {
                    if (!activity.isFinishing) ShuJiaActiveDg(activity, info.banner_pic ?: "", info.jump_url ?: "", info.jump_id ?: 0).show()
                    return
                }
                // A second request fetches the book's brief and cover for the recommendation
                // dialog.
                BookApi.getInstanceStatic().getNovelDetail(info.book_id).subscribe(object : ApiSubscriber<BookResp>() {
                    override fun onSuccess(t: BookResp) {
                        // Checks isFinishing again because this response can arrive after the
                        // activity has closed.
                        t.result?.run { if (!activity.isFinishing) ShuJiaCommendDg(activity, book_id, book_brief ?: "", book_cover ?: "").show() }
                    }
                })
            }
        })
    }
}
