/*
 * Reading screen: opens the book passed in the intent, fetches its chapter catalog, builds a page
 * view matching the saved flip style and restores the requested or saved position. The page view
 * (BaseReadView with its PageLoader) does the paging and calls back through ReadListener for
 * loading, boundaries, chapter changes and taps. This activity owns the menus, theme, bookmarks,
 * pay bar, read-more dialog and the rest timer. Progress is saved on pause and on each chapter
 * change, and listen-book controls arrive as EventBus SpeakEvents that are forwarded to the view.
 * initDatas reads book, so configViews must have run first.
 */
package com.zalratec.vmnovel.ui.activity.read

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.os.BatteryManager
import android.os.Handler
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.EventLabels
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.*
import com.zalratec.vmnovel.data.entity.support.BookMarkBean
import com.zalratec.vmnovel.data.entity.support.ReadTheme
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.entity.support.BookReadSchedule
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.ui.activity.detail.DetailViewModel
import com.zalratec.vmnovel.ui.activity.feedback.FeedbackDialog
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.ui.activity.read.catalog.CatalogDg
import com.zalratec.vmnovel.ui.activity.read.listen.ListenBookAt
import com.zalratec.vmnovel.ui.activity.read.moremenu.MoreMenuWindow
import com.zalratec.vmnovel.ui.activity.read.readmore.ReadMoreAdapter
import com.zalratec.vmnovel.ui.activity.read.view.ReadListener
import com.zalratec.vmnovel.ui.activity.read.view.callbacks.PageLoader
import com.zalratec.vmnovel.ui.activity.read.view.readview.BaseReadView
import com.zalratec.vmnovel.ui.activity.read.view.readview.PaperReadView
import com.zalratec.vmnovel.ui.activity.read.view.readview.VerticalPaperReadView
import com.zalratec.vmnovel.ui.activity.readsettings.ReadSettingsAt
import com.zalratec.vmnovel.ui.activity.videoad.RewardVideoActivity
import com.zalratec.vmnovel.ui.activity.vip.VipAt
import com.zalratec.vmnovel.ui.dialog.RestDg
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FileUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.PrefsProvider
import com.zalratec.vmnovel.utils.manager.*
import kotlinx.android.synthetic.main.at_read.*
import me.goldze.mvvmhabit.bus.RxBus
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 阅读页: 进入时打开上次的阅读位置, 离开时保存; 菜单有目录、书签、主题、字号、听书、缓存、设置与更多;
 * 付费章节显示订阅栏; 连续阅读半小时提醒休息
 */
class ReadAt : BaseActivity(), ReadListener, MoreMenuWindow.Listener {
    /**
     * Set from the intent in configViews; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var book: Books.Book
    /**
     * Passed on to DetailAt when the book intro is opened.
     */
    private var source = ""
    /**
     * Null until the catalog request finishes and createView runs, so the ?. calls before then do
     * nothing.
     */
    private var readView: BaseReadView? = null
    private val loader get() = readView?.pageLoader
    /**
     * Recomputed on each access from the current view, and empty while there is none.
     */
    private val catalogs get() = loader?.catalogs ?: emptyList()
    /**
     * Chapters are 1-based: catalogs are indexed with chapter - 1, and 1 is used while no view
     * exists.
     */
    private val chapter get() = loader?.chapter ?: 1
    private val catalogDg by lazy { CatalogDg(this) }
    private val themeAdapter by lazy { ThemeAdapter(this) }
    private var readMoreDg: Dialog? = null
    /**
     * flipStyle and font hold the settings used to build the current view; onResume compares them
     * with the saved ones to decide on a rebuild.
     */
    private var flipStyle = 0
    private var font = ""
    /**
     * Kept so a rebuilt view starts with the last known level; 100 until the first broadcast
     * arrives.
     */
    private var battery = 100
    /**
     * Set by a listen-book chapter jump; onLoadFinished posts ReadEvent(2, 0) once and clears it.
     */
    private var speakJump = false
    private val handler = Handler()
    /**
     * Fires REST_MILLIS after a resume unless onPause removes it first.
     */
    private val rest = Runnable { RestDg(this, book.book_id).show() }
    private val batteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            battery = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 100)
            readView?.setBattery(battery)
        }
    }

    companion object Launcher {
        /**
         * 30 × 60 × 1000 = 1,800,000 ms, thirty minutes.
         */
        const val REST_MILLIS = 30 * 60 * 1000L

        /** 不带书时回到已打开的阅读页(听书页的"看书") */
        fun start(context: Context, book: Books.Book? = null, source: String = "", chapterId: String = "") {
            val intent = Intent(context, ReadAt::class.java)
            // Without a book, CLEAR_TOP plus SINGLE_TOP brings an existing reading screen in the
            // task back to the front instead of creating a new one.
            if (book == null) intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            else intent.putExtra("book", book).putExtra("source", source).putExtra("chapterId", chapterId)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.at_read

    override fun getPageName() = EventLabels.readPage

    /**
     * Runs as a full-screen window with the status bar hidden.
     */
    override fun initStatusBar() = window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

    override fun configViews() {
        book = intent.getSerializableExtra("book") as Books.Book
        // Defaults to an empty string when the extra is absent.
        source = intent.getStringExtra("source") ?: ""
        tv_title.text = book.book_name
        rv_theme.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rv_theme.adapter = themeAdapter
        // Five themes, ids 0 to 4; applyTheme treats 4 specially.
        themeAdapter.setData((0..4).map { ReadTheme(it) })
        themeAdapter.setSelected(PrefsProvider.p2.getInt("read_theme", 0))
        // A pick saves the theme, moves the selection and recolors the page view right away.
        themeAdapter.setListener {
            PrefsProvider.p2.putInt("read_theme", it)
            themeAdapter.setSelected(it)
            applyTheme()
        }
        // Every menu button shares onMenuItem, which switches on the clicked view.
        listOf(tv_back, tv_listen, tv_add_mark, tv_more, tv_pre_chapter, tv_next_chapter, tv_font_minus, tv_font_plus, tv_catalog,
                tv_marks, tv_refresh, tv_cache, tv_settings, tv_buy, tv_vip).forEach { it.setOnClickListener(::onMenuItem) }
        rpv_profit.lauch()
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so the receiver gets the current level at
        // once; it is unregistered in onDestroy.
        registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
    }

    override fun initDatas() {
        // Records the book in reading history with read_time in seconds since the epoch.
        HistoryManager.saveOrUpdate(History().apply {
            book_id = book.book_id
            book_name = book.book_name
            author = book.author_name
            cover = book.book_cover
            intro = book.book_brief
            cate_name = book.category_name
            pay_type = book.pay_type
            read_time = System.currentTimeMillis() / 1000
        })
        BookApi.getInstance().getCatalog(book.book_id).subscribe(object : ApiSubscriber<BookCatalogs>() {
            override fun getClassType() = BookCatalogs::class.java

            // Uses onFinish, which receives the success flag and error, so the view is built
            // however the request ends.
            override fun onFinish(success: Boolean, t: BookCatalogs?, e: Throwable?) {
                // Overwrites the cached catalog file, and only for a non-empty list.
                t?.result?.takeIf { it.isNotEmpty() }?.let { FileUtils.writeFile(FileUtils.getCatalogsFile(book.book_id).path, Gson().toJson(it), false) }
                createView()
                // Gives the 1-based index of the requested chapter id. If it matches the third
                // entry, indexOfFirst returns 2 and jump is 3. No match or no extra gives -1 + 1 =
                // 0.
                val jump = catalogs.indexOfFirst { "${it._id}" == intent.getStringExtra("chapterId") } + 1
                val pos = SettingManager.getInstance().getReadProgress(book.book_id)
                // A jump opens that chapter at [jump, 0, 0]. Otherwise the saved progress is used
                // with its chapter raised to at least 1, so a saved [0, 5, 10] opens [1, 5, 10].
                readView?.setPosition(if (jump > 0) intArrayOf(jump, 0, 0) else intArrayOf(maxOf(pos[0], 1), pos[1], pos[2]))
            }
        })
    }

    private fun createView() {
        flipStyle = PrefsManager.getFlipStyle()
        font = FontManager.getCurrentFont()
        // Flip styles 3 and 4 get the vertical view; any other value gets the paper view.
        val v = if (flipStyle == 3 || flipStyle == 4) VerticalPaperReadView(this, BookBean(book), this) else PaperReadView(this, BookBean(book), this)
        // Removing the old view first keeps a single page view in fl_read.
        fl_read.removeAllViews()
        fl_read.addView(v)
        readView = v
        // The fresh view receives the last battery level and the saved theme.
        v.setBattery(battery)
        applyTheme()
    }

    private fun applyTheme() {
        val theme = PrefsProvider.p2.getInt("read_theme", 0)
        // Theme 4 gets grey text 0xFF8A8A8A and every other theme dark 0xFF333333; the same color
        // fills both arguments.
        val color = if (theme == 4) 0xFF8A8A8A.toInt() else 0xFF333333.toInt()
        readView?.setThemeBackground(theme)?.setTextColor(color, color)
    }

    override fun onResume() {
        super.onResume()
        readView?.let {
            // Runs only once a view exists. A change of flip style or font in settings rebuilds
            // the view at the old view's position.
            if (flipStyle != PrefsManager.getFlipStyle() || font != FontManager.getCurrentFont()) {
                val pos = it.readPos
                createView()
                readView?.setPosition(pos)
            }
            readView?.refreshFullScreen()
            refreshPay()
        }
        // Keep-screen-on and rotation lock are re-read on each resume, so changes from the
        // settings screen apply on return.
        if (PrefsManager.isKeepScreenOn()) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        requestedOrientation = if (PrefsManager.isScreenRotationLock()) ActivityInfo.SCREEN_ORIENTATION_LOCKED else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        // Posted on every resume and removed in onPause, so the rest dialog needs thirty
        // uninterrupted minutes in the foreground.
        handler.postDelayed(rest, REST_MILLIS)
    }

    override fun onPause() {
        super.onPause()
        // Position is saved whenever the screen leaves the foreground.
        saveProgress()
        handler.removeCallbacks(rest)
    }

    override fun onDestroy() {
        // The receiver is unregistered before super.onDestroy.
        unregisterReceiver(batteryReceiver)
        super.onDestroy()
    }

    private fun saveProgress() {
        // Nothing is saved before a view exists.
        val pos = readView?.readPos ?: return
        BookReadScheduleManager.saveReadProgress(BookReadSchedule(book.book_id, pos[0], pos[1], pos[2]))
    }

    /**
     * The default argument flips the current state; the bottom menu follows the top one, and the
     * progress text reads like 12/340.
     */
    private fun toggleMenu(show: Boolean = ll_top_menu.visibility != View.VISIBLE) {
        ll_top_menu.visibility = if (show) View.VISIBLE else View.GONE
        ll_bottom_menu.visibility = ll_top_menu.visibility
        tv_progress.text = "$chapter/${catalogs.size}"
    }

    private fun jump(chapter: Int, pos: IntArray = intArrayOf(0, 0)) {
        // Valid chapters run from 1 to catalogs.size. Out of range, a first- or last-chapter toast
        // is shown; showShort returns Unit, which makes the early return type-check.
        if (chapter < 1 || chapter > catalogs.size) return ToastUtils.showShort(if (chapter < 1) "已经是第一章" else "已经是最后一章")
        toggleMenu(false)
        // The default [0, 0] opens the chapter at its start.
        readView?.jumpToPosition(chapter, pos)
    }

    private fun onMenuItem(v: View) {
        when (v) {
            tv_back -> finish()
            // Order of checks: the LISTEN open status first, then a reward video when FunUtils has
            // an ad bean for key "13", otherwise the listen page opens directly.
            tv_listen -> if (!FunUtils.checkOpenStatus(OpenStatus.LISTEN)) ToastUtils.showShort("听书暂未开放")
            else if (FunUtils.getAdBean("13") != null) RewardVideoActivity(this, "listenBook", book.book_id)
            else onListenBook(ListenBookEvent())
            tv_add_mark -> addMark()
            tv_more -> MoreMenuWindow(this, tv_more).addListener(this).show()
            tv_pre_chapter -> jump(chapter - 1)
            tv_next_chapter -> jump(chapter + 1)
            // Steps the font size by 2 and clamps it to 12..48. At 47, plus gives 49, then 48; at
            // 13, minus gives 11, then 12.
            tv_font_minus, tv_font_plus -> readView?.setFontSize((loader!!.fontSize() + if (v == tv_font_plus) 2 else -2).coerceIn(12, 48))
            tv_catalog -> {
                toggleMenu(false)
                // The catalog is reloaded into the adapter each time, and a tapped entry goes
                // through jump's bounds check.
                catalogDg.adapter.setData(book, catalogs) { jump(it) }
                catalogDg.adapter.setCurrentChapter(chapter)
                catalogDg.show(book.book_name)
            }
            tv_marks -> showMarks()
            tv_refresh -> readView?.reloadPages()
            // Both the cache and buy dialogs start from the current chapter.
            tv_cache -> CacheChaptersDialog(this, book, catalogs, chapter).show()
            tv_settings -> ReadSettingsAt.invoke(this)
            tv_buy -> BuyChaptersDg(this, book, catalogs, chapter).show()
            tv_vip -> VipAt(this)
        }
    }

    private fun addMark() {
        val pos = readView?.readPos ?: return
        // The first 30 characters of the current page serve as the bookmark text and as its
        // duplicate key.
        val desc = loader!!.getPageText().take(30)
        when {
            // A page with no text gets no bookmark and no toast.
            desc.isEmpty() -> return
            // Duplicates are found by the text within the same book.
            BookMarkManager.hasBookMark(book.book_id, desc) -> ToastUtils.showShort("该页已有书签")
            else -> {
                // Stores the chapter, the view's headLine, both position values and the text.
                BookMarkManager.saveBookMark(BookMarkBean(book.book_id, pos[0], readView!!.headLine, pos[1], pos[2], desc))
                ToastUtils.showShort("已添加书签")
            }
        }
    }

    private fun showMarks() {
        val marks = BookMarkManager.getBookMarks(book.book_id)
        // No bookmarks shows a toast instead of an empty dialog.
        if (marks.isEmpty()) return ToastUtils.showShort("暂无书签")
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // The negative button deletes every bookmark of this book.
        val dg = AlertDialog.Builder(this).setTitle("书签").setView(list)
                .setNegativeButton("清空书签") { _, _ -> BookMarkManager.remove(book.book_id) }.show()
        marks.forEach { m ->
            list.addView(TextView(this).apply {
                text = "${m.title}  ${m.desc}"
                setPadding(48, 24, 48, 24)
                // Each row closes the dialog, then jumps to its chapter with startPos and endPos
                // as the position.
                setOnClickListener {
                    dg.dismiss()
                    jump(m.chapter, intArrayOf(m.startPos, m.endPos))
                }
            })
        }
    }

    /** 付费章节: 显示价格与余额, 开了自动订阅且书币够时直接买 */
    private fun refreshPay() {
        // Null when the current chapter is out of the catalog's range.
        val cat = catalogs.getOrNull(chapter - 1)
        // The pay bar shows only when the loader reports the page locked and a catalog entry
        // exists.
        val locked = loader?.isLocked() == true && cat != null
        ll_pay.visibility = if (locked) View.VISIBLE else View.GONE
        if (!locked) return
        tv_buy.visibility = if (FunUtils.getAppPayType() == 2) View.GONE else View.VISIBLE
        // The price comes from the chapter's word count and the book's word_coin, before the
        // balance request.
        val price = FunUtils.calcCoin(cat!!.words_count, book.word_coin)
        BookApi.getInstance().userInfo.subscribe(object : ApiSubscriber<UserInfoResp>() {
            override fun getClassType() = UserInfoResp::class.java

            override fun onFinish(success: Boolean, t: UserInfoResp?, e: Throwable?) {
                // User info is saved only on an accepted code, but the tip is rewritten in every
                // case using XsApp's coin.
                t?.result?.takeIf { FunUtils.isSuccess(t.code) }?.let(UserManager::saveUserInfo)
                tv_pay_tip.text = "本章 $price 书币，余额 ${XsApp.getInstance().coin} 书币"
                // Auto-buy needs the setting on, a coin balance of at least the price, and the
                // page still locked when the response arrives.
                if (PrefsManager.isAutoBuy() && XsApp.getInstance().coin >= price && loader?.isLocked() == true) autoBuy(cat)
            }
        })
    }

    private fun autoBuy(cat: BookCatalogs.BookCatalog) {
        BookApi.getInstance().buyChapters(book.book_id, "${cat._id}").subscribe(object : ApiSubscriber<BuyChaptersResp>() {
            override fun getClassType() = BuyChaptersResp::class.java

            override fun onSuccess(t: BuyChaptersResp) {
                // On a rejected code nothing changes and the chapter stays locked.
                if (!FunUtils.isSuccess(t.code)) return
                // The coin balance is taken from the response result when one is present.
                t.result?.let { XsApp.getInstance().coin = it.coin }
                // Marks the chapter as bought locally, then reloads pages so it renders unlocked.
                FunUtils.saveBuyChapters(book.book_id, mutableListOf("${cat._id}"))
                readView?.reloadPages()
            }
        })
    }

    private fun showReadMore() {
        // Only one read-more dialog is shown at a time.
        if (readMoreDg?.isShowing == true) return
        val rv = RecyclerView(this)
        val dg = Dialog(this, android.R.style.Theme_Light_NoTitleBar_Fullscreen)
        dg.setContentView(rv)
        val adapter = ReadMoreAdapter(this, rv, dg)
        rv.adapter = adapter
        adapter.setEventListener(object : ReadMoreAdapter.EventListener {
            // Going to the shelf opens HomeAt, posts the shelf tab event and closes this reader.
            override fun onClickShujia() {
                dg.dismiss()
                startActivity(Intent(this@ReadAt, HomeAt::class.java))
                RxBus.getDefault().post(HomeTabEvent(HomeTabEvent.TAB_SHUJIA))
                finish()
            }
        })
        // Two requests of 6 books each fill the similar and others lists; each sets its list when
        // it arrives.
        BookApi.getInstance().getMultiBooks(DetailViewModel.SIMILAR_BLOCK, 6).subscribe(books(adapter::setSimilarBook))
        BookApi.getInstance().getMultiBooks(DetailViewModel.OTHERS_BLOCK, 6).subscribe(books(adapter::setAllRead))
        // On dismiss, steps back one page if the loader is still at the book's end.
        dg.setOnDismissListener { if (loader?.isAtBookEnd() == true) readView?.loadPrevPage() }
        dg.show()
        // Kept for the isShowing check at the top.
        readMoreDg = dg
    }

    /**
     * Wraps a setter as a subscriber that hands it the result, which may be null.
     */
    private fun books(set: (List<Books.Book>?) -> Unit) = object : ApiSubscriber<MultiBooksResp>() {
        override fun getClassType() = MultiBooksResp::class.java

        override fun onSuccess(t: MultiBooksResp) = set(t.result)
    }

    override fun onLoadStart() = showLoading()

    override fun onLoadFinished() {
        hideLoading()
        // A pending listen-book jump posts ReadEvent(2, 0) once its chapter has loaded.
        if (speakJump) EventBus.getDefault().post(ReadEvent(2, 0))
        speakJump = false
    }

    override fun onTouchDown() = rpv_profit.setTouch()

    /**
     * Failed page turns reuse the boundary handling.
     */
    override fun onPageTurnFailed(status: Int) = onPageBoundary(status)

    override fun onPageTurnStart() = toggleMenu(false)

    override fun onPageBoundary(state: Int) {
        when (state) {
            PageLoader.STATE_FIRST -> ToastUtils.showShort("已经是第一页")
            // The book end opens the read-more dialog; a need to load the next or previous page
            // asks the view to load it, and any other state shows a network toast.
            PageLoader.STATE_END -> showReadMore()
            PageLoader.STATE_LOAD_NEXT -> readView?.loadNextPage()
            PageLoader.STATE_LOAD_PREV -> readView?.loadPrevPage()
            else -> ToastUtils.showShort("加载失败，请检查网络")
        }
    }

    override fun onCenterClick() = toggleMenu()

    override fun onMenuClick() = toggleMenu()

    override fun onPrevPageClick() {
        readView?.loadPrevPage()
    }

    override fun onNextPageClick() {
        readView?.loadNextPage()
    }

    /**
     * A tap in full-screen mode turns to the next page.
     */
    override fun onFullScreenTouch() = onNextPageClick()

    // 音量键翻页(阅读设置里的开关)
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // With volume flipping off, every key keeps its default behavior.
        if (!SettingManager.getInstance().isVolumeFlipEnable()) return super.onKeyDown(keyCode, event)
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_DOWN -> onNextPageClick()
            KeyEvent.KEYCODE_VOLUME_UP -> onPrevPageClick()
            else -> return super.onKeyDown(keyCode, event)
        }
        // Returning true consumes the volume key, so the volume does not change while paging.
        return true
    }

    override fun onBookEnd() = showReadMore()

    override fun onChapterChanged(chapter: Int) {
        // On each chapter change: refresh the pay bar, save progress, tell the listen page the
        // chapter via ReadEvent(1, chapter), and report the catalog id to the server when it is in
        // range.
        refreshPay()
        saveProgress()
        EventBus.getDefault().post(ReadEvent(1, chapter))
        catalogs.getOrNull(chapter - 1)?.let { BookApi.getInstance().postLastChapter(book.book_id, it._id).subscribe(object : ApiSubscriber<BaseBean>() {}) }
    }

    /**
     * Falls back to chapter id 0 when the current chapter is outside the catalog.
     */
    override fun onFeedBack() = FeedbackDialog(this, book.book_id, catalogs.getOrNull(chapter - 1)?._id ?: 0).show()

    override fun onShareListener() = DialogUtils.showShareDialog(this, title = book.book_name ?: "", des = book.book_brief ?: "", shareImg = PrefsManager.getShareImg())

    override fun onBookIntro() = DetailAt.start(this, book.book_id, source)

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReload(e: ReLoadChapterEvent) {
        readView?.reloadPages()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoading(e: ShowReadLoadingDialogEvent) = if (e.isShow) showLoading() else hideLoading()

    /**
     * Re-runs refreshPay, which buys the chapter when auto-buy conditions hold.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAutoBuy(e: AutoBuyChapterEvent) = refreshPay()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onListenBook(e: ListenBookEvent) = ListenBookAt.MyFactory.invoke(this, book)

    /** 听书页的控制: 0 暂停 1 停止 2 语速 3 音色 4 定时(分钟) 5 继续 100 开始 101 跳到某章 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSpeak(e: SpeakEvent) {
        // Listen controls are ignored until a page view exists.
        val v = readView ?: return
        when (e.type) {
            0 -> v.pauseReading()
            1 -> v.stopSpeaking()
            2, 3 -> v.restartReading()
            4 -> v.setSpeakTimer(e.num)
            5 -> v.resumeReading()
            100 -> v.restartAfterSpeak()
            101 -> {
                // A chapter jump stops speech and sets speakJump, then opens chapter e.num at its
                // start; onLoadFinished resumes listening.
                loader?.stopSpeech()
                speakJump = true
                v.jumpToPosition(e.num, intArrayOf(0, 0))
            }
        }
    }
}
