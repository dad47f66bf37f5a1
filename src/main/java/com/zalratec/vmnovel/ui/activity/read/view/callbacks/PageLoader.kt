/*
 * Turns chapter text into pages of measured lines and draws each page as a full-screen bitmap with
 * a header, footer and status tips. fetch gets a chapter from a saved file or BookApi, put
 * paginates it into the chapters map, and setChapter moves the position and trims that map to the
 * chapter and its neighbours. Bitmaps are cached by "chapter-page" key, and any change to
 * pagination, colours, background or battery clears them. The listening part feeds the page's
 * character range to SpeechSynthesizer and redraws the current page with the speakStart to
 * speakEnd range marked.
 */
package com.zalratec.vmnovel.ui.activity.read.view.callbacks

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.baidu.tts.client.SpeechSynthesizeBag
import com.baidu.tts.client.SpeechSynthesizer
import com.baidu.tts.client.TtsMode
import com.blankj.utilcode.util.ConvertUtils
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.BookBean
import com.zalratec.vmnovel.data.entity.BookCatalogs
import com.zalratec.vmnovel.data.entity.ChapterWrapper
import com.zalratec.vmnovel.data.entity.ReadEvent
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.read.view.ReadListener
import com.zalratec.vmnovel.ui.activity.read.view.readview.BaseReadView
import com.zalratec.vmnovel.utils.FileUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.PrefsProvider
import com.zalratec.vmnovel.utils.ScreenUtils
import com.zalratec.vmnovel.utils.manager.CacheManager
import com.zalratec.vmnovel.utils.manager.FontManager
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.zalratec.vmnovel.utils.manager.SettingManager
import org.greenrobot.eventbus.EventBus
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 分页与绘制: 位置为章节(从 1 起)与章内字符位置; 当前章前后各预载一章, 末章后补一页"全书完";
 * 听书时朗读当前页, 高亮正在读的句子
 */
class PageLoader(bookBean: BookBean, private val listener: ReadListener) {
    /**
     * The STATE_* values are the results passed to open and turn callbacks and returned by
     * getPageState; SPEAKING is the value speak passes back while reading continues.
     */
    companion object {
        const val STATE_OK = 0
        const val STATE_FIRST = 1
        const val STATE_END = 2
        const val STATE_LOAD_NEXT = 3
        const val STATE_LOAD_PREV = 4
        const val STATE_FAILED = 5
        const val SPEAKING = 3
    }

    /**
     * start and end are character offsets into the chapter text; title lines carry 0, 0, and a
     * paragraph's first line has the indent added to its text but not counted in start.
     */
    class Line(val text: String, val start: Int, val end: Int, val title: Boolean)
    /**
     * isEnd marks the extra page after the last chapter, which has no lines and sits at the text
     * length.
     */
    class Page(val start: Int, val end: Int, val lines: List<Line>, val isEnd: Boolean = false)
    class Chapter(val num: Int, val title: String, val text: String?, val locked: Boolean) {
        var pages: List<Page> = emptyList()
        /**
         * A locked chapter keeps null text but is not failed, so fetch does not reload it, while a
         * failed chapter is fetched again on the next call.
         */
        val failed get() = text == null && !locked
    }

    private val book = bookBean.book
    val catalogs: List<BookCatalogs.BookCatalog> = CacheManager.getInstance().getCatalogs(book.book_id)
    /**
     * setChapter trims this to chapter - 1 through chapter + 1, though fetches that finish later
     * can still add other numbers.
     */
    private val chapters = HashMap<Int, Chapter>()
    var chapter = 1
        private set
    private var page = 0
    /**
     * Set by hasNextPage and hasPrevPage so getPageState knows which direction was asked last.
     */
    private var askedNext = true
    private var animationEnabled = true
    private var pagesReadyListener: BaseReadView.OnPagesReadyListener? = null
    private val subscriptions = CompositeSubscription()
    /**
     * Keys look like "3-0" for chapter 3, page index 0.
     */
    private val cache = HashMap<String, Bitmap>()
    private var background: Bitmap? = null
    private var battery = 100
    private val width = ScreenUtils.getScreenWidth()
    private val height = ScreenUtils.getScreenHeight()
    private val margin = ConvertUtils.dp2px(16f).toFloat()
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val titlePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { isFakeBoldText = true }
    private val infoPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textSize = ConvertUtils.sp2px(12f).toFloat(); color = Color.GRAY }
    private val markPaint = Paint().apply { color = 0x40FF9800 }
    private var lineH = 0f
    private var titleH = 0f
    /**
     * The content area starts 1.5 margins plus the info text size below the top, and bottom
     * mirrors this from the screen height, so lines must fit in bottom - top.
     */
    private val top = margin * 1.5f + infoPaint.textSize
    private val bottom = height - top
    private var speech: Speech? = null
    private var speaking = false
    private var speakStart = 0
    private var speakEnd = 0

    init {
        // loadFont hands back the typeface through a callback, and both paints get the same one.
        FontManager.loadFont(FontManager.getCurrentFont()) { textPaint.typeface = it; titlePaint.typeface = it }
        measure()
    }

    private fun measure() {
        // Sizes are in pixels with an 18sp default; titles are 1.3 times larger, and a line is
        // size times (1 + line_space_ratio), so 48px with ratio 0.6 gives 76.8px.
        textPaint.textSize = PrefsProvider.p2.getInt("font_size", ConvertUtils.sp2px(18f)).toFloat()
        titlePaint.textSize = textPaint.textSize * 1.3f
        val space = PrefsProvider.p2.getFloat("line_space_ratio", 0.6f)
        lineH = textPaint.textSize * (1 + space)
        titleH = titlePaint.textSize * (1 + space)
    }

    fun fontSize() = textPaint.textSize.toInt()

    fun setAnimationEnabled(enabled: Boolean) {
        animationEnabled = enabled
    }

    fun setOnPagesReadyListener(l: BaseReadView.OnPagesReadyListener?) {
        pagesReadyListener = l
    }

    /** reload 为 true 时重新取章节(如购买之后) */
    fun openChapter(num: Int, pos: Int, cb: ((Any?) -> Unit)?, fromEnd: Boolean, reload: Boolean) {
        // Clamps to 1 through the catalog size, so 0 becomes 1 and 120 becomes 100 in a
        // 100-chapter book; maxOf keeps the range valid when the catalog is empty.
        val n = num.coerceIn(1, maxOf(catalogs.size, 1))
        // Clearing drops every loaded chapter, so the fetch below downloads again instead of
        // returning early.
        if (reload) chapters.clear()
        fetch(n) {
            val c = chapters[n]
            // fromEnd opens on the chapter's last page, which is the end page in the final
            // chapter; otherwise it opens the page holding character pos.
            setChapter(n, if (c == null) 0 else if (fromEnd) c.pages.size - 1 else indexOf(c, pos))
            cb?.invoke(if (c == null || c.failed) STATE_FAILED else STATE_OK)
        }
    }

    /**
     * Reopens the current chapter at the current page's first character with reload on, so that
     * chapter is fetched again.
     */
    fun reload(cb: (() -> Unit)?) = openChapter(chapter, current()?.start ?: 0, { cb?.invoke() }, false, true)

    /**
     * The current page's first character is saved before measuring again and then used to find its
     * new page, so a font change keeps the reading place.
     */
    fun repaginate(cb: ((Any?) -> Unit)?) {
        val start = current()?.start ?: 0
        measure()
        chapters.values.forEach(::paginate)
        cache.clear()
        chapters[chapter]?.let { page = indexOf(it, start) }
        cb?.invoke(STATE_OK)
    }

    fun turnPage(next: Boolean, cb: ((Any?) -> Unit)?) {
        val size = chapters[chapter]?.pages?.size ?: 0
        // Inside a chapter, forward works until the last page and back works past page 0;
        // otherwise the turn crosses into the neighbouring chapter.
        if (if (next) page < size - 1 else page > 0 && size > 0) {
            page += if (next) 1 else -1
            cb?.invoke(STATE_OK)
            return
        }
        val n = chapter + if (next) 1 else -1
        // Stepping before chapter 1 reports STATE_FIRST, and stepping after the last catalog entry
        // reports STATE_END.
        if (n < 1 || n > catalogs.size) {
            cb?.invoke(if (next) STATE_END else STATE_FIRST)
            return
        }
        fetch(n) {
            val c = chapters[n]
            if (c == null || c.failed) cb?.invoke(STATE_FAILED)
            else {
                // Going back lands on the previous chapter's last page, and going forward lands on
                // the next chapter's first page.
                setChapter(n, if (next) 0 else c.pages.size - 1)
                cb?.invoke(STATE_OK)
            }
        }
    }

    /**
     * Keeps only the new chapter and its neighbours, starts fetching those neighbours, then tells
     * the listener; fetching 0 or size + 1 finds no catalog row and ends at once.
     */
    private fun setChapter(n: Int, p: Int) {
        chapter = n
        page = maxOf(p, 0)
        chapters.keys.retainAll(n - 1..n + 1)
        fetch(n - 1)
        fetch(n + 1)
        listener.onChapterChanged(n)
    }

    /**
     * Returns at once for a loaded chapter that has not failed. A chapter file saved under index n
     * - 1 is read right away, since Observable.just takes a ready value, and wrapped with is_free;
     * otherwise BookApi fetches it by book_id and chapter _id. Both results and errors go through
     * put on the main thread, and an error stores a chapter with null text.
     */
    private fun fetch(n: Int, cb: (ChapterWrapper?) -> Unit = ChapterNoOpFunction) {
        if (chapters[n]?.failed == false) return cb(null)
        val cat = catalogs.getOrNull(n - 1) ?: return cb(null)
        val api = BookApi.getInstance()
        val obs = if (FileUtils.checkChapterFileExist(book.book_id, n - 1))
            Observable.just(FileUtils.loadStringFromFile(FileUtils.getChapterPath(book.book_id, n - 1))).map { api.createChapterWrapper(it, cat.is_free) }
        else api.getChapterAsync(hashMapOf("book_id" to book.book_id, "chapter_id" to cat._id, "is_free" to cat.is_free))
        // Holding the subscription lets destroy cancel fetches still in flight.
        subscriptions.add(obs.observeOn(AndroidSchedulers.mainThread()).subscribe({ put(n, cat, it); cb(it) }, { put(n, cat, null); cb(null) }))
    }

    private fun put(n: Int, cat: BookCatalogs.BookCatalog, w: ChapterWrapper?) {
        // A chapter is locked when the response has info, the app pay type is not 1 and the
        // chapter has not been bought; locked chapters keep no text.
        val locked = w?.rows?.info != null && FunUtils.getAppPayType() != 1 && !FunUtils.isBuyThisChapter(book.book_id, cat._id)
        val c = Chapter(n, cat.chapter_name ?: "", if (locked) null else w?.rows?.content, locked)
        paginate(c)
        chapters[n] = c
        // Drops only this chapter's bitmaps: for n 5 it removes "5-0" and "5-3" but keeps "15-0".
        cache.keys.removeAll { it.startsWith("$n-") }
    }

    /**
     * Picks the last real page whose first character is at or before pos, or 0 if there is none;
     * pages starting at 0, 300 and 610 with pos 450 give page 1.
     */
    private fun indexOf(c: Chapter, pos: Int) = c.pages.indexOfLast { !it.isEnd && it.start <= pos }.coerceAtLeast(0)

    private fun current() = chapters[chapter]?.pages?.getOrNull(page)

    /**
     * Adds glyph widths one character at a time and returns the exclusive end of the longest piece
     * from from that fits in w, for example 22 when twelve characters fit from 10. It always
     * advances at least one character, so a glyph wider than w cannot stall the callers' loops.
     */
    private fun fit(s: String, from: Int, paint: Paint, w: Float): Int {
        var k = from
        var x = 0f
        while (k < s.length) {
            x += paint.measureText(s, k, k + 1)
            if (x > w) break
            k++
        }
        return maxOf(k, from + 1)
    }

    /**
     * Stacks lines until the next one would pass the content height, then starts a new page; a
     * page always takes at least one line, even one taller than the area. Title lines come first,
     * then each paragraph between newlines is wrapped, its first line narrower by the two-space
     * ideographic indent.
     */
    private fun paginate(c: Chapter) {
        val pages = ArrayList<Page>()
        var lines = ArrayList<Line>()
        var y = 0f
        val w = width - margin * 2
        fun add(l: Line, h: Float) {
            if (y + h > bottom - top && lines.isNotEmpty()) {
                pages.add(Page(lines[0].start, lines.last().end, lines))
                lines = ArrayList()
                y = 0f
            }
            lines.add(l)
            y += h
        }
        var k = 0
        while (k < c.title.length) {
            val e = fit(c.title, k, titlePaint, w)
            add(Line(c.title.substring(k, e), 0, 0, true), titleH)
            k = e
        }
        val text = c.text ?: ""
        val indent = "\u3000\u3000"
        var i = 0
        while (i < text.length) {
            val j = text.indexOf('\n', i).let { if (it < 0) text.length else it }
            k = i
            // Blank paragraphs and blank remainders stop the loop, so they add no lines.
            while (k < j && text.substring(k, j).isNotBlank()) {
                // Measuring within text up to j keeps a line from crossing the newline.
                val e = fit(text.substring(0, j), k, textPaint, if (k == i) w - textPaint.measureText(indent) else w)
                add(Line((if (k == i) indent else "") + text.substring(k, e), k, e, false), lineH)
                k = e
            }
            i = j + 1
        }
        // With no text, the last page's title lines are dropped, leaving space for the centred tip
        // that render draws.
        if (c.text == null) lines.clear()
        pages.add(Page(lines.firstOrNull()?.start ?: 0, lines.lastOrNull()?.end ?: 0, lines))
        // The last catalog chapter gets an extra isEnd page placed at the text length.
        if (c.num == catalogs.size) pages.add(Page(text.length, text.length, emptyList(), true))
        c.pages = pages
    }

    /**
     * While speaking, the current page is drawn fresh each time so the highlight moves. A missing
     * chapter gives an uncached loading page, which is redrawn once the chapter arrives. When the
     * cache holds more than 6 entries, it is emptied entirely before the new one is stored.
     */
    private fun bitmap(n: Int, p: Int): Bitmap {
        val c = chapters[n]
        if (speaking && n == chapter && p == page) return render(c, p)
        val key = "$n-$p"
        return cache[key] ?: render(c, p).also {
            if (c != null) {
                if (cache.size > 6) cache.clear()
                cache[key] = it
            }
        }
    }

    /**
     * Draws the background or white, the chapter title in the header, a centred tip for the
     * loading, end, locked or failed cases, then the lines, and the battery, time and page number
     * in the footer.
     */
    private fun render(c: Chapter?, p: Int): Bitmap {
        val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val cv = Canvas(bmp)
        background?.let { cv.drawBitmap(it, 0f, 0f, null) } ?: cv.drawColor(Color.WHITE)
        val pg = c?.pages?.getOrNull(p)
        cv.drawText(c?.title ?: "", margin, margin + infoPaint.textSize, infoPaint)
        val tip = when {
            c == null -> "正在加载…"
            pg?.isEnd == true -> "全书完"
            c.locked -> "本章为付费章节，订阅后继续阅读"
            c.failed -> "加载失败，请点击菜单中的刷新"
            else -> null
        }
        if (tip != null) cv.drawText(tip, (width - textPaint.measureText(tip)) / 2, height / 2f, textPaint)
        var y = top
        pg?.lines?.forEach {
            val paint = if (it.title) titlePaint else textPaint
            val h = if (it.title) titleH else lineH
            // Marks a body line when its start-to-end range overlaps speakStart to speakEnd; a
            // line spanning 120 to 150 is marked while 140 to 200 is spoken.
            if (speaking && p == page && !it.title && it.end > speakStart && it.start < speakEnd) cv.drawRect(margin, y, width - margin, y + h, markPaint)
            cv.drawText(it.text, margin, y + paint.textSize, paint)
            y += h
        }
        val base = height - margin
        cv.drawText("电量 $battery%  " + SimpleDateFormat("HH:mm", Locale.CHINA).format(Date()), margin, base, infoPaint)
        if (c != null && pg?.isEnd == false) {
            // The count skips the end page, so index 2 in a chapter of 5 real pages shows 3/5.
            val num = "${p + 1}/${c.pages.count { !it.isEnd }}"
            cv.drawText(num, width - margin - infoPaint.measureText(num), base, infoPaint)
        }
        return bmp
    }

    fun getCurrentPageBitmap(): Bitmap = bitmap(chapter, page)

    /**
     * After the last page it moves to page 0 of the next chapter, which draws as loading if that
     * chapter is not fetched yet.
     */
    fun getNextPageBitmap(): Bitmap =
            if (page < (chapters[chapter]?.pages?.size ?: 0) - 1) bitmap(chapter, page + 1) else bitmap(chapter + 1, 0)

    /**
     * Uses the previous chapter's last page; if that chapter is missing, the index becomes 0 and a
     * loading page is drawn.
     */
    fun getPrevPageBitmap(): Bitmap =
            if (page > 0) bitmap(chapter, page - 1) else bitmap(chapter - 1, (chapters[chapter - 1]?.pages?.size ?: 1) - 1)

    /**
     * Renders directly, bypassing the cache.
     */
    fun getSpeakCurrentPage(): Bitmap = render(chapters[chapter], page)

    fun getSpeakBackPage(): Bitmap = getNextPageBitmap()

    /**
     * A next page exists if this chapter has a later page or the next chapter is loaded and not
     * failed; a locked next chapter also counts.
     */
    fun hasNextPage(): Boolean {
        askedNext = true
        val c = chapters[chapter] ?: return false
        return page < c.pages.size - 1 || chapters[chapter + 1]?.failed == false
    }

    fun hasPrevPage(): Boolean {
        askedNext = false
        return chapters[chapter] != null && (page > 0 || chapters[chapter - 1]?.failed == false)
    }

    /**
     * Direction comes from the last hasNextPage or hasPrevPage call; at the book's first or last
     * page the result is FIRST or END, otherwise LOAD_NEXT or LOAD_PREV.
     */
    fun getPageState(): Int = when {
        !askedNext && chapter <= 1 && page == 0 -> STATE_FIRST
        askedNext && chapter >= catalogs.size && page >= (chapters[chapter]?.pages?.size ?: 0) - 1 -> STATE_END
        askedNext -> STATE_LOAD_NEXT
        else -> STATE_LOAD_PREV
    }

    /** 加载中吞掉触摸; 全屏翻页时页面正中仍为菜单; 无翻页动画时按左/中/右三区分别为上一页/菜单/下一页 */
    fun getTouchRegion(left: Int, top: Int, x: Float, y: Float): Int = when {
        chapters[chapter] == null -> 1
        // The centre is the middle third on both axes, measured from left and top; a width of 1080
        // gives 360 to 720.
        SettingManager.getInstance().isFullScreenEnable() && x - left in width / 3f..width * 2 / 3f && y - top in height / 3f..height * 2 / 3f -> 3
        animationEnabled -> 0
        // Thirds are measured from left: with left 0 and width 1080, x 200 gives 4, x 900 gives 2
        // and x 500 gives 3.
        x < left + width / 3 -> 4
        x > left + width * 2 / 3 -> 2
        else -> 3
    }

    /** 页眉页脚的信息栏点击不翻页 */
    fun getTapArea(x: Float, y: Float): Int = if (y < top || y > bottom) 1 else 0

    fun isAtBookEnd(): Boolean = current()?.isEnd == true

    fun isLocked(): Boolean = chapters[chapter]?.locked == true

    /**
     * Returns the chapter, then the first and last character offsets of the current page, or 0 for
     * both while that page is not loaded.
     */
    fun getReadPos(): IntArray = intArrayOf(chapter, current()?.start ?: 0, current()?.end ?: 0)

    /**
     * Falls back to the catalog name before the chapter is fetched.
     */
    fun getHeadLine(): String? = chapters[chapter]?.title ?: catalogs.getOrNull(chapter - 1)?.chapter_name

    /** 当前页正文 */
    fun getPageText(): String = current()?.lines?.filter { !it.title }?.joinToString("") { it.text.trim() } ?: ""

    fun setBackground(bmp: Bitmap) {
        background = bmp
        // Cached bitmaps include the old background, so they are dropped.
        cache.clear()
    }

    fun setTextColor(textColor: Int, titleColor: Int) {
        textPaint.color = textColor
        titlePaint.color = titleColor
        cache.clear()
    }

    /**
     * The battery level is drawn into every page, so each update empties the cache.
     */
    fun setBattery(level: Int) {
        battery = level
        cache.clear()
    }

    fun releaseCache() = cache.clear()

    /**
     * Stops and releases speech, cancels pending fetches through the unsubscribed
     * CompositeSubscription, and drops all bitmaps.
     */
    fun destroy() {
        closeSpeaking()
        subscriptions.unsubscribe()
        cache.clear()
    }

    /*************************听书***********************************/
    fun setSpeaking(speaking: Boolean) {
        this.speaking = speaking
    }

    fun setSpeakStart(start: Int) {
        speakStart = start
    }

    fun setSpeakEnd(end: Int) {
        speakEnd = end
    }

    private fun ready() {
        pagesReadyListener?.onPagesReady()
    }

    /**
     * Builds the Speech once; the callback from that first call stays, and later cb values are
     * ignored while speech exists.
     */
    private fun speech(cb: ((Boolean) -> Unit)? = null) =
            speech ?: Speech(this, cb ?: { ready() }).also { speech = it }

    /** 朗读当前页, next 为 true 时先翻到本章下一页; 回调 SPEAKING 表示仍在本章朗读 */
    fun speak(next: Boolean, cb: (Int) -> Unit) {
        // Reports STATE_FAILED when the chapter is missing or has no text. With next, it reports
        // STATE_END at the last real page, so the end page is never read.
        val c = chapters[chapter]
        if (c?.text == null) return cb(STATE_FAILED)
        if (next) {
            if (page >= c.pages.size - 1 || c.pages[page + 1].isEnd) return cb(STATE_END)
            page++
        }
        speaking = true
        // Reads the current page's character range of the raw chapter text, then asks the view to
        // redraw through ready.
        speech().say(c.text, c.pages[page].start, c.pages[page].end)
        ready()
        cb(SPEAKING)
    }

    /** 本章读完, 打开下一章接着读 */
    fun speakNext(cb: ((Boolean) -> Unit)?) {
        // Listening stops after the last chapter.
        if (chapter >= catalogs.size) return stopListening()
        // Opens the next chapter at its start; a failed or locked chapter stops listening instead
        // of reading.
        openChapter(chapter + 1, 0, {
            ready()
            if (it == STATE_OK && !isLocked()) {
                speech(cb)
                speak(false) {}
            } else stopListening()
        }, false, false)
    }

    /**
     * The callback gets STATE_OK right away, even when speak has just stopped listening.
     */
    fun loadSpeakPages(cb: ((Any?) -> Unit)?) {
        speak(false) { if (it != SPEAKING) stopListening() }
        cb?.invoke(STATE_OK)
    }

    private fun stopListening() {
        stopSpeech()
        EventBus.getDefault().post(ReadEvent(4, 0))
    }

    fun pauseSpeaking() {
        speech?.pause()
    }

    fun resumeSpeaking() {
        speech?.resume()
    }

    /**
     * Resetting the range to 0 means render no longer marks any line.
     */
    fun stopSpeech() {
        speech?.stop()
        speaking = false
        speakStart = 0
        speakEnd = 0
    }

    /**
     * Setting speech to null makes the next speech() call build a new Speech with a fresh
     * callback.
     */
    fun closeSpeaking() {
        stopSpeech()
        speech?.release()
        speech = null
    }

    /**
     * Sets up the SpeechSynthesizer singleton with the app context, a SpeechCallbackListener bound
     * to the loader, and MIX mode.
     */
    class Speech(loader: PageLoader, callback: ((Boolean) -> Unit)?) {
        private val tts = SpeechSynthesizer.getInstance()

        init {
            tts.setContext(XsApp.getInstance())
            tts.setSpeechSynthesizerListener(SpeechCallbackListener(loader, callback))
            tts.initTts(TtsMode.MIX)
        }

        /** 按句切分 text 的 [from, to) 排队朗读 */
        fun say(text: String, from: Int, to: Int) {
            // Stopping first and clearing the shared task map keeps the old page's sentences out
            // of the new queue.
            tts.stop()
            SpeakTask.tasks.clear()
            tts.setParam(SpeechSynthesizer.PARAM_SPEAKER, PrefsManager.getSpeakVoiceName())
            tts.setParam(SpeechSynthesizer.PARAM_SPEED, PrefsManager.getSpeakSpeed().toString())
            val bags = ArrayList<SpeechSynthesizeBag>()
            var s = from
            // Splits after 。！？!? or a newline and at the range end, skipping blank pieces; for
            // "A!B?C" from 0 to 5 this gives "A!" at 0 to 2, "B?" at 2 to 4 and "C" at 4 to 5.
            for (i in from until to) {
                if (i == to - 1 || text[i] in "。！？!?\n") {
                    if (text.substring(s, i + 1).isNotBlank()) bags.add(SpeakTask.add(text.substring(s, i + 1), s, i + 1))
                    s = i + 1
                }
            }
            tts.batchSpeak(bags)
        }

        fun pause() = tts.pause()

        fun resume() = tts.resume()

        fun stop() = tts.stop()

        fun release() = tts.release()

        /**
         * Holds the chapter offsets of one queued sentence.
         */
        class SpeakTask(private val start: Int, private val end: Int) {
            fun start() = start

            fun end() = end

            companion object {
                /**
                 * Shared by every Speech and keyed by utterance id.
                 */
                internal val tasks = HashMap<String, SpeakTask>()
                private var id = 0
                private var current = ""

                fun tasks(): Map<String, SpeakTask> = tasks

                fun currentId() = current

                /**
                 * Ids count up from 1 and are not reset when tasks is cleared; current becomes the
                 * newest id, the one given to this bag.
                 */
                fun add(text: String, start: Int, end: Int) = SpeechSynthesizeBag().apply {
                    current = "${++id}"
                    utteranceId = current
                    this.text = text
                    tasks[current] = SpeakTask(start, end)
                }
            }
        }
    }
}
