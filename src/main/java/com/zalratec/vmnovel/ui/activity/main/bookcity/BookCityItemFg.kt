/*
 * Shows one channel of a book-store page as a single 12-column grid whose rows are built from
 * server templates. lazyLoad picks the channel from BookCityBaseFg.channelList. getBookCityList
 * fetches it and falls back to a PrefsManager cache on error. setData turns each template into
 * typed BookCityResultEntity rows in resultList and hands them to BookCityItemAdp. replaceBook
 * records where each block's books start, so changeBookList can later overwrite those rows in
 * place; a template 17 block enables load-more paging through loadColumnData.
 */
package com.zalratec.vmnovel.ui.activity.main.bookcity

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Handler
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View

import com.zalratec.vmnovel.EventLabels
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.data.entity.BookCityResp
import com.zalratec.vmnovel.data.entity.BookCityResult
import com.zalratec.vmnovel.data.entity.BookTypeResp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.ChannelBean
import com.zalratec.vmnovel.data.entity.MultiBooksResp
import com.zalratec.vmnovel.data.entity.SrollUploadEvent
import com.zalratec.vmnovel.data.entity.UpdateTabEvent
import com.zalratec.vmnovel.data.entity.WordsResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.ui.activity.main.view.LazyLoadFragment
import com.zalratec.vmnovel.ui.activity.search.SearchAt
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.manager.AdManagerGDT
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.scwang.smartrefresh.layout.api.RefreshLayout

import kotlinx.android.synthetic.main.fg_book_city_item.*

import me.goldze.mvvmhabit.base.BaseAt

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Reads its channel index from the "position" argument. lazyLoad skips loading entirely while
 * BookCityBaseFg.channelList is empty, and otherwise needs an entry at that index. EventBus events
 * are received only between lazyLoad and stopLoad.
 */
@SuppressLint("ValidFragment")
class BookCityItemFg() : LazyLoadFragment() {

    /**
     * Channel whose data is shown, set in lazyLoad or by an UpdateTabEvent. It keys both the
     * in-memory BookCityBaseFg.sMap cache and the PrefsManager cache.
     */
    var channel_id: Int = 0
    /**
     * Read 100 ms after initView; if set by then, the search bar shows this word's book_name
     * instead of opening a plain search.
     */
    var wordBean: WordsResp.WordBean? = null
    /**
     * Gate for the deferred load when FunUtils.tmp_book_city is "2". Only position 0, or a tab
     * that has been shown through onHiddenChanged, gets true and is allowed to load.
     */
    var loadedTag:Boolean = false
    /**
     * True while the current data contains a template 17 block; only then do pull-to-refresh and
     * load-more touch the paged list.
     */
    var isTopicExit:Boolean = false
    /**
     * Block id of the template 17 block, the one loadColumnData pages through.
     */
    var block_id:Int = 0
    /**
     * Running count of template 17 books across the first page and every loaded page. An ad row
     * follows each book whose count is a multiple of 5.
     */
    var topIndex:Int = 0

    fun setHotWord(wordBean: WordsResp.WordBean) {
        this.wordBean = wordBean
    }

    override fun initView() {

        mRecyclerView.isNestedScrollingEnabled = true;

        // Twelve spans let a line hold 1, 2, 3 or 4 rows, at span 12, 6, 4 or 3 each.
        val manager = GridLayoutManager(this@BookCityItemFg.context, 12)
        mRecyclerView.layoutManager = manager

        itemAdp = BookCityItemAdp(this@BookCityItemFg, resultList, channel_id)
        itemAdp?.bindToRecyclerView(mRecyclerView)
        // Maps each row's item type to a span width. BC_BOOK_TOP takes 4 (three per line) and
        // BC_SC3_HEADER takes 3 (four per line). BC_HOT_SEARCH and BC_FOOTER take 6 (two per
        // line), and every other row takes the full 12. Index i is read from resultList, so
        // resultList must line up with the adapter's data.
        itemAdp?.setSpanSizeLookup({ gridLayoutManager, i ->
            var type = resultList[i].getItemType()
            if (type == BookCityResultEntity.BC_BOOK_TOP) 4
            else if (type == BookCityResultEntity.BC_SC3_HEADER) 3
            else if (type == BookCityResultEntity.BC_HOT_SEARCH ||
                    type == BookCityResultEntity.BC_FOOTER) 6
            else 12
        })

        mRefresh.setOnRefreshLoadMoreListener(object : com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener {
            // Re-fetches the whole channel. The request is asynchronous, so isTopicExit here still
            // reflects the data on screen. setData then recomputes it and disables load-more until
            // a template 17 block turns it back on.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                getBookCityList()
                if (isTopicExit) {
                    // Puts paging back to its initial value, so load-more restarts from the same
                    // page as on first display.
                    page = 2
                    mRefresh.setEnableLoadMore(true)
                }

            }

            // Load-more only pages the template 17 list; with no such block it requests nothing.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                if(isTopicExit) {
                    loadColumnData()
                }
            }

        })
        // Starts off; setData re-enables it only when a template 17 block with a non-null first
        // block is present.
        mRefresh.setEnableLoadMore(false)

        // Back-to-top button; the scroll listener below shows it only once the first visible
        // position passes 1.
        mTop.setOnClickListener { mRecyclerView.smoothScrollToPosition(0)
            XsApp.getInstance().onEvent(EventLabels.storePage, EventLabels.backToTop)
        }

        // Only rows carrying a bookItem react to a tap; rows built without a book, such as titles,
        // banners and ad rows, are ignored. The detail source tag joins the channel and the row's
        // bookPos, which is usually the block id. For example, channel 3 and bookPos 12 give
        // LOG_BOOKCITY_CHANNEL followed by "-3-12".
        itemAdp?.setOnItemClickListener { adapter, view, position ->
                position.also {
                    var item = adapter.getItem(it) as BookCityResultEntity
                    item.bookItem?.apply {
                        DetailAt.start(
                            activity as Activity,
                            book_id,
                            LogUpUtils.LOG_BOOKCITY_CHANNEL + "-" + channel_id + "-" + item.bookPos
                        )
                        // Two analytics events per tap: one naming the module and the book, one
                        // naming only the module.
                        XsApp.getInstance()
                            .onEvent(
                                EventLabels.storeChannelColumnBookClick,
                                channel_name + "-" + item.moduleName + "-" + item.bookItem?.book_name + "-" + book_id
                            )
                        XsApp.getInstance()
                            .onEvent(
                                EventLabels.storeChannelColumnClick,
                                channel_name + "-" + item.moduleName
                            )
                    }

                }

        }

        // Search bar wiring and the scroll listener are set up 100 ms later on the main thread.
        // wordBean is checked at that moment, so a hot word set after the delay does not change
        // the bar.
        Handler().postDelayed(Runnable {
            if (wordBean != null) {
                wordBean?.apply {
                    tvSearch.text=wordBean?.book_name ?: ""
                    tvSearch.setOnClickListener {
                        SearchAt.invoke(XsApp.getInstance(), wordBean?.book_name, 0, true)
                    }

                    ivSearch.setOnClickListener {
                        // book_id!! throws if the hot word has no book id.
                        DetailAt.start(it.context, wordBean?.book_id!!, LogUpUtils.LOG_SEARCH_HOT)


                    }
                }




            } else {
                // Without a hot word, the whole search bar opens a plain search.
                llSearch.setOnClickListener {
                    SearchAt.invoke(llSearch.context)

                }
            }

            mRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    var manager = recyclerView.layoutManager as GridLayoutManager
                    val firstVisiblePos = manager.findFirstVisibleItemPosition()

                    // A position above 1 means at least the first two rows have scrolled past the
                    // top.
                    if (firstVisiblePos > 1) {
                        mTop.visibility = View.VISIBLE
                    } else mTop.visibility = View.GONE


                    // flSc3Search shows only when FunUtils.tmp_book_city is "3". It appears as
                    // soon as the first row, the BC_TOPIC_AD row setData puts first in that case,
                    // scrolls away.
                    if (FunUtils.tmp_book_city == "3") {
                        flSc3Search.visibility = if (firstVisiblePos > 0) View.VISIBLE else View.GONE
                    }
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                }

            })
        }, 100)
    }

    /**
     * In "2" mode a non-first tab loads the first time it becomes visible. loadedTag is set before
     * lazyLoad so lazyLoad's own check lets the load through, and later shows do nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (FunUtils.tmp_book_city == "2" && !loadedTag) {
                loadedTag = true
                lazyLoad()
            }
        }
    }

    /**
     * Position 0 always loads, while in "2" mode other positions wait until onHiddenChanged has
     * set loadedTag.
     */
    override fun lazyLoad() {
        val position = arguments?.getInt("position") ?: 0
        if (position == 0) {
            loadedTag = true
        }
        if (FunUtils.tmp_book_city == "2" && !loadedTag) {
            return
        }
        // Registration happens only after the gate. isRegistered is checked first because EventBus
        // rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        if (BookCityBaseFg.channelList.isNotEmpty()) {
            var channel_id = BookCityBaseFg.channelList.get(position).channel_id
            this.channel_id = channel_id
            this.channel_name = BookCityBaseFg.channelList.get(position).channel_name ?: ""
            // The network request is skipped when BookCityBaseFg.sMap already holds a non-empty
            // list for the channel; in that case nothing is redrawn here.
            var list = BookCityBaseFg.sMap.get(channel_id)
            if (list == null || list.isEmpty()) {
                getBookCityList()
            }
            // Counts the channel view every time lazyLoad passes the gate, even when cached data
            // spares the request.
            XsApp.getInstance().onEvent(EventLabels.storeChannel, channel_name)

        }

    }

    /**
     * Pairs with the registration in lazyLoad; after this the fragment no longer receives
     * UpdateTabEvent or SrollUploadEvent.
     */
    override fun stopLoad() {
        super.stopLoad()
        EventBus.getDefault().unregister(this)

    }

    /**
     * Fetches the channel's templates behind a dialog. On success the result is shown and saved to
     * PrefsManager under channel_id. With isChangeTab set, as after an UpdateTabEvent, the adapter
     * is also fully redrawn 100 ms later.
     */
    private fun getBookCityList(isChangeTab: Boolean = false) {
        (activity as BaseAt<*, *>).showDialog()
        BookApi.getInstanceStatic().getBookCityList(channel_id.toString())
            .subscribe(object : ApiSubscriber<BookCityResp>() {
                override fun onFinish(success: Boolean, t: BookCityResp?, e: Throwable?) {
                    super.onFinish(success, t, e)
                    // The view may already be gone when the response arrives, so mRefresh is
                    // null-checked and the activity cast is a safe cast.
                    if (mRefresh != null) {
                        mRefresh.finishRefresh()
                    }
                    (activity as? BaseAt<*, *>)?.dismissDialog()
                }

                override fun onSuccess(resp: BookCityResp) {
                    // A response with a null result changes nothing on screen and is not cached,
                    // though onFinish still ends the refresh.
                    resp.result?.apply {
                        setData(this)
                        PrefsManager.setShuChengCache(resp, channel_id)
                        if (isChangeTab) {
                            Handler().postDelayed(Runnable { itemAdp?.notifyDataSetChanged() }, 100)
                        }
                    }

                }


                // Falls back to the last cached response for this channel. With no cached result,
                // the list is emptied and the no-data view is shown.
                override fun onError(e: Throwable?) {
                    super.onError(e)
                    var data = PrefsManager.getShuChengCache(channel_id).result
                    if (data == null) {
                        itemAdp?.replaceData(ArrayList())
                        itemAdp?.setEmptyView(LayoutInflater.from(activity).inflate(R.layout.vw_no_data,null))
                    }
                    else setData(data)
                }
            })
    }

    private var itemAdp: BookCityItemAdp? = null


    /**
     * Rebuilds resultList from scratch. Load-more and paging flags are reset first, then each
     * template becomes one or more rows, and the adapter receives the whole list once at the end.
     * startPosMap and pageIndexMap entries are overwritten per block but never cleared.
     */
    private fun setData(list: List<BookCityResult>) {
        sMap.clear()
        resultList.clear()
        isTopicExit = false
        mRefresh.setEnableLoadMore(false)
        mRefresh.finishRefresh()
        mRefresh.setNoMoreData(false)
        // An empty list returns before caching in BookCityBaseFg.sMap, so the next lazyLoad
        // requests the channel again.
        if (list.isEmpty()) {
            itemAdp?.replaceData(resultList)
            itemAdp?.setEmptyView(LayoutInflater.from(context).inflate(R.layout.vw_no_data, null))
            return
        }
        // This is the in-memory cache lazyLoad consults before requesting.
        BookCityBaseFg.sMap.put(channel_id, list)
        itemAdp?.setCanLoad()


        // In "3" mode an ad row always comes first, before any template.
        if (FunUtils.tmp_book_city == "3") {
            resultList.add(BookCityResultEntity(BookCityResultEntity.BC_TOPIC_AD))
        }

        for (i in 0..list.size - 1) {
            var item = list.get(i)

            var tpl_id = item.tpl_id
            var tpl_name = item.tpl_name
            var block_list = item.block_list

            // A template whose block list is present but empty is skipped; a null block list still
            // goes through with block_id 0.
            if (block_list != null && block_list.size == 0) continue

            // Only the first block's id keys the template for titles, paging and book changes.
            var block_id = block_list?.get(0)?.block_id ?: 0
            when (tpl_id) {
                1 -> {
                    var entity = BookCityResultEntity(BookCityResultEntity.BC_BANNER)
                    entity.moduleName = tpl_name
                    entity.blockListMap[tpl_id] = block_list
                    entity.bookPos = block_id
                    entity.typeId = tpl_id
                    resultList.add(entity)
                }
                2 -> {
                    var entity = BookCityResultEntity(BookCityResultEntity.BC_BOOK_GOOD_SMALL)
                    entity.moduleName = tpl_name
                    entity.blockListMap[tpl_id] = block_list
                    entity.bookPos = block_id
                    entity.typeId = tpl_id
                    resultList.add(entity)
                }

                3 -> {
                    var entity = BookCityResultEntity(BookCityResultEntity.BC_BOOK_INFO)
                    entity.moduleName = tpl_name
                    entity.blockListMap[tpl_id] = block_list
                    entity.bookPos = block_id
                    entity.typeId = tpl_id
                    resultList.add(entity)
                }
                // These templates get a title row followed by their first block's books, laid out
                // by replaceBook. The title must come first because replaceBook records its index
                // as the block's start. Note the argument order: tpl_id goes in as type_mode and
                // block_id as type_id.
                4, 5, 6, 7, 9, 10, 11, 15 -> {
                    addTitle(item, block_id, tpl_id)
                    var bookList = block_list?.get(0)?.book_list
                    replaceBook(bookList, tpl_name ?: "", tpl_id, block_id)
                }

                // Template 8 books sit inside one BC_READ row rather than as separate rows.
                // pageIndexMap is set directly to 8 so changeBookList asks for 8 books.
                8 -> {
                    addTitle(item, block_id, tpl_id)
                    var entity = BookCityResultEntity(BookCityResultEntity.BC_READ)
                    entity.moduleName = tpl_name
                    entity.blockListMap[tpl_id] = block_list
                    entity.typeId = tpl_id
                    resultList.add(entity)

                    pageIndexMap[block_id] = 8
                }

                // Besides the block list, this row keeps the whole BookCityResult in scResult.
                12 -> {
                    var entity = BookCityResultEntity(BookCityResultEntity.BC_RECYCLERVIEW)
                    entity.scResult=item
                    entity.moduleName = tpl_name
                    entity.blockListMap[tpl_id] = block_list
                    entity.bookPos = block_id
                    entity.typeId = tpl_id
                    resultList.add(entity)
                }

                // One BC_TAB row per block under a single title; for example, three blocks give a
                // title and three tab rows.
                13 -> {
                    addTitle(item, block_id, tpl_id)
                    var tabList = item.block_list
                    var tabSize = tabList?.size ?: 0
                    for (i in 0..tabSize - 1) {
                        var entity = BookCityResultEntity(BookCityResultEntity.BC_TAB)
                        entity.moduleName = tpl_name
                        entity.blockItem = tabList?.get(i)
                        entity.bookPos = block_id
                        entity.typeId = tpl_id
                        resultList.add(entity)

                    }
                }

                // A rank header comes first, then one BC_BOOK_TOP row per book (span 4, so three
                // per line). A closing BC_TITLE row carries the block id.
                14 -> {
                    var entity = BookCityResultEntity(BookCityResultEntity.BC_RANK)
                    entity.moduleName = tpl_name
                    resultList.add(entity)

                    var rankList = block_list?.get(0)?.book_list

                    var rankSize = rankList?.size ?: 0
                    for (i in 0..rankSize - 1) {
                        var top = BookCityResultEntity(BookCityResultEntity.BC_BOOK_TOP)
                        top.bookItem = rankList?.get(i)
                        top.moduleName = tpl_name
                        top.typeId = tpl_id
                        resultList.add(top)
                    }

                    var title = BookCityResultEntity(BookCityResultEntity.BC_TITLE)
                    title.bookPos = block_id
                    title.moduleName = tpl_name
                    title.typeId = tpl_id
                    resultList.add(title)
                }

                16 -> {
                    var entity = BookCityResultEntity(BookCityResultEntity.BC_LIKE)
                    entity.moduleName = tpl_name
                    entity.blockListMap[tpl_id] = block_list
                    entity.bookPos = block_id
                    entity.typeId = tpl_id
                    resultList.add(entity)
                }

                // Starts the paged list: topIndex is reset, the block id is stored for
                // loadColumnData, and load-more is enabled. For example, 12 books yield ad rows
                // after the 5th and 10th, 14 rows in all, leaving topIndex at 12 for the next
                // page.
                17 -> {
                    topIndex=0
                    isTopicExit=true
                    this.block_id=block_id
                    var bs = block_list?.get(0)
                    // If the first block is null, isTopicExit is still set but load-more stays
                    // off.
                    if(bs != null){
                        bs.book_list?.apply {

                            for (book in this){
                                topIndex++
                                var title = BookCityResultEntity(BookCityResultEntity.BC_TITLE_CHANGE)
                                title.bookItem=book
                                title.typeId = tpl_id
                                resultList.add(title)
                                if(topIndex % 5 == 0) {
                                    var entity = BookCityResultEntity(BookCityResultEntity.BC_TITLE_COMMEND)
                                    entity.gdtFeed = AdManagerGDT.getSCView("15")
                                    resultList.add(entity)
                                }
                            }
                        }

                        mRefresh.setEnableLoadMore(true)
                    }


                }

                // Topic row; it carries no module name or bookPos.
                19 -> {
                    var entity = BookCityResultEntity(BookCityResultEntity.BC_TOPIC)
                    entity.blockListMap[tpl_id] = block_list
                    entity.typeId = tpl_id
                    resultList.add(entity)
                }
            }

        }


        // The closing BC_EDITOR row is left out when the last template is 17, since that list
        // keeps growing. loadColumnData appends the same row once a page comes back empty.
        if (!list.isEmpty()) {
            val last = list.get(list.size - 1)
            if (last.tpl_id != 17)
                addFooter()
        }

        itemAdp?.replaceData(resultList)

    }

    /**
     * Adds a block's heading row; callers pass the block id as type_id and the template id as
     * type_mode. right_id 2 gives a BC_MORE row whose typeId is the template id. Any other value
     * gives a BC_BOOK_INFO_1 row with the right-hand label, typeId set to the block id and
     * typeMode set to the template id.
     */
    private fun addTitle(resp: BookCityResult, type_id: Int, type_mode: Int) {
        when (resp.right_id) {
            2 -> {
                var entity = BookCityResultEntity(BookCityResultEntity.BC_MORE)
                entity.moduleName = resp.tpl_name

                entity.bookPos = type_id
                entity.needUploadShow = true
                entity.typeId = type_mode
                resultList.add(entity)
            }
            else -> {
                var entity = BookCityResultEntity(BookCityResultEntity.BC_BOOK_INFO_1)
                entity.moduleName = resp.tpl_name
                entity.titleRight = resp.right_name
                entity.bookPos = type_id
                entity.needUploadShow = true
                entity.typeId = type_id
                entity.typeMode = type_mode
                resultList.add(entity)
            }
        }
    }

    /**
     * Flat row list handed to the adapter; startPosMap indexes point into it. Inserting or
     * removing rows ahead of a block after setData would make later changeBookList calls overwrite
     * the wrong rows.
     */
    private val resultList: MutableList<BookCityResultEntity> = ArrayList()

    /**
     * Row indexes replaced by the current change call; cleared at the start of layouts that have
     * books to place.
     */
    private val changeList: MutableList<Int> = ArrayList()

    // block id -> index of the entry just before the block's first book
    private var startPosMap = HashMap<Int, Int>()

    // block id -> next page to request when changing the block's books
    private var pageCountMap = HashMap<Int, Int>()
    // block id -> number of books requested per change
    private var pageIndexMap = HashMap<Int, Int>()

    private var sMap = HashMap<Int, Int>()


    /**
     * Set in lazyLoad from the channel list and used in analytics labels.
     */
    var channel_name = ""

    /**
     * Lays out up to a fixed number of rows for one block; with isChange it overwrites the block's
     * existing rows in place. type_mode (the template id) picks the layout. The fixed count is
     * recorded in pageIndexMap, and changeBookList later requests that many books. Row j of a
     * block always sits at startPosMap[block] + 1 + j.
     */
    private fun replaceBook(
        bookList: List<Books.Book>?,
        module_name: String,
        type_mode: Int, type_id: Int,
        isChange: Boolean = false
    ) {

        // The title row was just appended, so its index is size - 1 and books start right after
        // it. For example, with 5 rows before the title, the title lands at 5, startPosMap gets 5
        // and three books fill 6, 7 and 8.
        if (!isChange) {
            startPosMap[type_id] = resultList.size - 1
        }

        // The recorded count is the fixed layout size, not the number of books received; template
        // 4 with only 2 books still records 3.
        var size = 3
        when (type_mode) {
            // Up to 3 books, filling one line of three span-4 rows.
            4 -> {
                size = Math.min(bookList?.size ?: 0, 3)
                changeList.clear()
                for (i in 0..size - 1) {
                    var entity = BookCityResultEntity(BookCityResultEntity.BC_BOOK_TOP).apply {
                        bookItem = bookList?.get(i)
                        bookPos = type_id
                        moduleName = module_name
                    }

                    addData(entity, isChange, type_id, i)
                }
                size = 3
            }

            // Up to 4 books: a full-width first book, then three span-4 rows.
            6 -> {
                size = Math.min(bookList?.size ?: 0, 4)
                changeList.clear()
                for (i in 0..size - 1) {
                    var entity = if (i == 0) BookCityResultEntity(BookCityResultEntity.BC_BOOK_INFO_2)
                    else BookCityResultEntity(BookCityResultEntity.BC_BOOK_TOP)
                    entity.showLine = false
                    entity.bookPos = type_id
                    entity.moduleName = module_name
                    entity.bookItem = bookList?.get(i)
                    addData(entity, isChange, type_id, i)
                }
                size = 4
            }

            // Up to 8 books at span 3, making two lines of four.
            7 -> {
                size = Math.min(bookList?.size ?: 0, 8)
                changeList.clear()
                for (i in 0..size - 1) {
                    var entity = BookCityResultEntity(BookCityResultEntity.BC_SC3_HEADER)
                    entity.bookItem = bookList?.get(i)
                    entity.bookPos = type_id
                    entity.moduleName = module_name
                    addData(entity, isChange, type_id, i)
                }
                size = 8
            }

            // Up to 4 span-6 rows; each book is given its index through book_position.
            5 -> {
                size = Math.min(bookList?.size ?: 0, 4)
                changeList.clear()
                for (i in 0..size - 1) {
                    var entity = BookCityResultEntity(BookCityResultEntity.BC_FOOTER)
                    bookList?.get(i)?.book_position = i
                    entity.bookItem = bookList?.get(i)
                    entity.bookPos = type_id
                    entity.moduleName = module_name
                    addData(entity, isChange, type_id, i)
                }
                size = 4
            }

            // Template 8 has no rows of its own here; only its request size is fixed.
            8 -> size = 8

            // Up to 6 books: two span-6 rows, then four span-3 rows. book_position is set to -1
            // for all of them.
            9 -> {
                size = Math.min(bookList?.size ?: 0, 6)
                changeList.clear()
                for (i in 0..size - 1) {

                    var entity: BookCityResultEntity? = null
                    if (i < 2) entity = BookCityResultEntity(BookCityResultEntity.BC_FOOTER)
                    else entity = BookCityResultEntity(BookCityResultEntity.BC_SC3_HEADER)
                    bookList?.get(i)?.book_position = -1
                    entity.bookItem = bookList?.get(i)
                    entity.bookPos = type_id
                    entity.moduleName = module_name

                    addData(entity, isChange, type_id, i)
                }
                size = 6

            }

            // Up to 5 books: a full-width first book, then four span-6 rows. With no books,
            // changeList keeps its previous contents.
            10 -> {
                size = Math.min(bookList?.size ?: 0, 5)
                if (size > 0) {
                    changeList.clear()
                    for (i in 0..size - 1) {

                        var entity: BookCityResultEntity? = null
                        if (i == 0) entity = BookCityResultEntity(BookCityResultEntity.BC_BOOK_INFO_2)
                        else entity = BookCityResultEntity(BookCityResultEntity.BC_HOT_SEARCH)
                        entity.showLine = false
                        entity.bookItem = bookList?.get(i)
                        entity.bookPos = type_id
                        entity.moduleName = module_name

                        addData(entity, isChange, type_id, i)
                    }
                }
                size = 5
            }

            // Same shape as 10, but the other four rows are span 3. Replacement is done inline
            // with the same index rule as addData.
            11 -> {
                size = Math.min(bookList?.size ?: 0, 5)
                if (size > 0) {
                    changeList.clear()
                    for (i in 0..size - 1) {

                        var entity: BookCityResultEntity? = null
                        if (i == 0) entity = BookCityResultEntity(BookCityResultEntity.BC_BOOK_INFO_2)
                        else entity = BookCityResultEntity(BookCityResultEntity.BC_SC3_HEADER)
                        entity.showLine = false
                        entity.bookItem = bookList?.get(i)
                        entity.bookPos = type_id
                        entity.moduleName = module_name

                        if (isChange) {
                            var start = startPosMap.get(type_id)
                            var pos = start?.plus(i + 1)
                            pos?.apply {
                                changeList.add(this)
                                resultList.removeAt(this)
                                resultList.add(this, entity)
                            }
                            itemAdp?.notifyDataSetChanged()


                        } else {
                            resultList.add(entity)
                        }
                    }
                }
                size = 5
            }

            // Every book received becomes a full-width row, with typeMode holding its index; a
            // later change still asks for 3.
            15 -> {
                size = bookList?.size ?: 0
                for (i in 0..size - 1) {
                    var entity = BookCityResultEntity(BookCityResultEntity.BC_BOOK_INFO_2)
                    entity.typeMode = i
                    entity.bookItem = bookList?.get(i)
                    entity.bookPos = type_id
                    entity.moduleName = module_name
                    addData(entity, isChange, type_id, i)
                }
                size = 3
            }

            else -> size = 0
        }

        pageIndexMap[type_id] = size

        if (isChange) {
            var re = StringBuilder()
            for (i in 0..changeList.size - 1) {
                var int = changeList.get(i)
                var b = resultList.get(int)
                b.bookItem?.apply {
                    re.append(book_id)
                    re.append(",")
                }
                if (i == changeList.size - 1) {

                }
            }
        }


    }

    /**
     * Appends the row on first layout. On a change it replaces the row at startPosMap[type_id] + j
     * + 1 and redraws; without a recorded start, nothing is replaced. Replacing rather than
     * inserting keeps every other block's recorded start valid. If a change returns fewer books
     * than before, the remaining old rows stay.
     */
    private fun addData(entity: BookCityResultEntity, isChange: Boolean, type_id: Int, j: Int) {
        if (isChange) {
            var start = startPosMap.get(type_id)
            var pos = start?.plus(j + 1)
            pos?.also {
                changeList.add(it)
                resultList.removeAt(it)
                resultList.add(it, entity)
            }
            itemAdp?.notifyDataSetChanged()
        } else {
            resultList.add(entity)
        }
    }

    /**
     * Next page loadColumnData requests; reset to 2 on refresh and advanced only after a non-empty
     * page.
     */
    var page=2
    /**
     * Requests another set of books for one block and swaps them into its rows. pn starts at 1 per
     * block and rises by one after each successful change; the first change sends pn=1 and stores
     * 2 for the next. count comes from pageIndexMap, so the block must have been laid out by
     * setData first.
     */
    fun changeBookList(module_name: String, type_id: Int, type_mode: Int) {
        var pn = pageCountMap.get(type_id) ?: 1

        var map = HashMap<String, String>()
        map["block_id"] = "" + type_id
        map["count"] = "" + pageIndexMap[type_id]
        map["pn"] = "" + pn
        (context as BaseAt<*, *>).showDialog("")

        BookApi.getInstance().changeBookList(map)
            .subscribe(object : ApiSubscriber<MultiBooksResp>() {
                override fun onSuccess(resp: MultiBooksResp) {
                    super.onSuccess(resp)

                    // A response that fails FunUtils.isSuccess changes nothing and leaves pn as it
                    // was.
                    if (FunUtils.isSuccess(resp.code)) {
                        replaceBook(resp.result, module_name, type_mode, type_id, true)
                        ++pn
                        pageCountMap[type_id] = pn

                        // Template 8 books live in a nested list, so they are also pushed to the
                        // adapter's commend adapter.
                        if (type_mode == 8) {
                            resp.result?.also {
                                itemAdp?.getCommendAdp()?.replaceData(it)
                            }
                        }

                    }
                }

                override fun onFinish(success: Boolean, t: MultiBooksResp?, e: Throwable?) {
                    super.onFinish(success, t, e)
                    ((activity as? BaseAt<*, *>))?.dismissDialog()
                }
            })
    }

    /**
     * Appends the closing BC_EDITOR row, only when at least one row exists.
     */
    private fun addFooter() {
        if (resultList.isNotEmpty()) {
            var entity = BookCityResultEntity(BookCityResultEntity.BC_EDITOR)
            resultList.add(entity)
        }
    }

    /**
     * Every registered item fragment receives this event. It drops the whole shared channel cache
     * and takes the first entry of event.list, cast to ChannelBean, as this fragment's channel. It
     * then refetches with a delayed full redraw.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Change(event: UpdateTabEvent) {
        BookCityBaseFg.sMap.clear()
        channel_id=(event.list.get(0) as ChannelBean).channel_id

        getBookCityList(true)

    }

    /**
     * Forwards a scroll-triggered log upload to the adapter: moduleType 8 uploads the editor log,
     * 12 the commend log, and any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun sss(event: SrollUploadEvent) {
        when (event.moduleType) {
            8 -> {
                itemAdp?.uploadEditorLog()
            }
            12 -> {
                itemAdp?.uploadCommendLog()
            }
        }
    }

    override fun setContentView(): Int {
        return R.layout.fg_book_city_item
    }

    /**
     * Fetches the next page of the template 17 block. An empty page turns load-more off and
     * appends the closing BC_EDITOR row; otherwise rows are built as in setData. topIndex carries
     * on from earlier pages, so ads stay every fifth book overall: topIndex 12 plus 5 books puts
     * an ad after the 3rd new one. finishLoadMore runs in onFinish whatever the outcome.
     */
    private fun loadColumnData() {
        BookApi.getInstanceStatic().getBookTypeList(block_id, page)
            .subscribe(object : ApiSubscriber<BookTypeResp>() {
                override fun onSuccess(t: BookTypeResp) {
                    super.onSuccess(t)
                    t.result?.apply {
                        this.book_list?.apply {
                            if (isEmpty()){
                                mRefresh.setEnableLoadMore(false)
                                itemAdp?.addData(BookCityResultEntity(BookCityResultEntity.BC_EDITOR))
                            }else{
                                page++
                                var list = ArrayList<BookCityResultEntity>()
                                for (book in this){
                                    topIndex++
                                    var title = BookCityResultEntity(BookCityResultEntity.BC_TITLE_CHANGE)
                                    title.bookItem=book
                                    title.typeId = 17
                                    list.add(title)
                                    if(topIndex % 5 == 0) {
                                        var entity = BookCityResultEntity(BookCityResultEntity.BC_TITLE_COMMEND)
                                        entity.gdtFeed = AdManagerGDT.getSCView("15")
                                        list.add(entity)
                                    }
                                }
                                itemAdp?.addData(list)
                            }


                        }
                    }

                }

                override fun onFinish(success: Boolean, t: BookTypeResp?, e: Throwable?) {
                    super.onFinish(success, t, e)
                    mRefresh.finishLoadMore()

                }

            })

    }

}
