/*
 * Shows a book's chapter catalog and playback controls, and drives playback by posting SpeakEvent
 * messages on the default EventBus. The book arrives as an intent extra put there by the companion
 * factory. The saved progress and the cached catalog set the highlighted, scrolled-to chapter.
 * Incoming ReadEvents move the current chapter, close the loading dialog or flip the play icon. A
 * SpeakEvent of type 4 starts a once-per-second countdown through handler and runnable. The
 * activity registers with EventBus in initData before initDatas posts its first event, and
 * unregisters in onDestroy.
 */
package com.zalratec.vmnovel.ui.activity.read.listen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.SPUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.AtListenBookBinding
import com.zalratec.vmnovel.data.entity.BookCatalogs
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.ReadEvent
import com.zalratec.vmnovel.data.entity.SpeakEvent
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.manager.CacheManager
import com.zalratec.vmnovel.utils.manager.SettingManager

import kotlinx.android.synthetic.main.at_listen_book.*

import me.goldze.mvvmhabit.base.BaseAt

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ListenBookAt : BaseAt<AtListenBookBinding, ListenBookViewModel>() {
    override fun getPageName(): String = "礼包码"
    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.at_listen_book
    override fun initVariableId(): Int = 2
    override fun initParam() {
        ImmersionBar.with(this).reset().navigationBarEnable(false).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init()
    }

    /**
     * Shared with setChapter, which scrolls through this instance rather than through rv_catalog's
     * own getter.
     */
    val layoutManager = LinearLayoutManager(this, OrientationHelper.VERTICAL, false)

    lateinit var book: Books.Book
    lateinit var listenBookAdapter: ListenBookAdapter
    /**
     * Chapters are 1-based: setChapter scrolls to adapter position currentChapter - 1 for the last
     * chapter.
     */
    var currentChapter = 1
    var chapterSize = 1
    override fun initData() {
        super.initData()
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated initData call from failing.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        configViews()
        initDatas()
    }

    fun configViews() {
        SPUtils.getInstance().put("listenBook", true)
        // The cast throws if the extra is missing or of another type; invoke below always supplies
        // it.
        book = intent.getSerializableExtra("bookCityBaseFg") as Books.Book
        tv_title.text = book.book_name
        // Element 0 of the saved progress array is taken as the chapter number.
        currentChapter = SettingManager.getInstance().getReadProgress(book.book_id)[0]
        var data = CacheManager.getInstance().getCatalogs(book.book_id)
        // chapterSize is the upper bound for the next button and for setChapter.
        chapterSize = data.size
        rv_catalog.apply {
            listenBookAdapter = ListenBookAdapter(this@ListenBookAt)
            layoutManager = this@ListenBookAt.layoutManager
            adapter = listenBookAdapter
        }

        // The adapter must hold the catalog before setChapter reads its itemCount.
        listenBookAdapter.setData(book.book_id, currentChapter, data)

        iv_playPrevious.setOnClickListener {
            if (currentChapter == 1) {
                ToastUtils.showToast("没有上一章")
                return@setOnClickListener
            }
            // The dialog stays up until a ReadEvent of type 2 dismisses it.
            viewModel.showLoadingDialog(this, false)
            EventBus.getDefault().post(SpeakEvent(101, currentChapter - 1))
        }

        iv_play.setOnClickListener {
            // The flag and the icon flip together, so the next tap posts the other event type.
            if (isPlaying) {
                isPlaying = false
                iv_play.setImageResource(R.drawable.ic_play)
                EventBus.getDefault().post(SpeakEvent(0))
            } else {
                isPlaying = true
                iv_play.setImageResource(R.drawable.ic_play_pause)
                EventBus.getDefault().post(SpeakEvent(5))
            }

        }

        iv_play_next.setOnClickListener {
            if (currentChapter == chapterSize) {
                ToastUtils.showToast("没有下一章")
                return@setOnClickListener
            }
            viewModel.showLoadingDialog(this, false)
            EventBus.getDefault().post(SpeakEvent(101, currentChapter + 1))
        }
        tvLook.setOnClickListener {
            ReadAt.start(this)
        }
    }

    fun initDatas() {
        // Posted only after registration, so this activity can receive any events that follow.
        EventBus.getDefault().post(SpeakEvent(100))
        setChapter(currentChapter)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        EventBus.getDefault().post(SpeakEvent(1))
    }

    /**
     * Starts true, so the first tap on iv_play takes the pause branch.
     */
    var isPlaying = true

    /**
     * Both handlers are named doRecreate; EventBus picks one by the event's parameter type, and
     * unmatched types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doRecreate(event: ReadEvent) {
        when (event.type) {
            1 -> {
                setChapter(event.num)
            }
            2 -> {
                viewModel.dismissLoadingDialog()
                EventBus.getDefault().post(SpeakEvent(100))
            }
            3 ->{
                isPlaying = true
                iv_play.setImageResource(R.drawable.ic_play_pause)
            }
            4->{
                isPlaying=false
                iv_play.setImageResource(R.drawable.ic_play)
            }
        }
    }

    var leftSec = 0

    /**
     * Created during construction on the main thread, so the runnable runs on the main looper and
     * may touch views.
     */
    internal var handler = Handler();

    val runnable = Runnable {

        setTimerText()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun doRecreate(event: SpeakEvent) {
        if (event.type == 4) {
            // num is minutes: 30 becomes 1800 seconds. Removing callbacks first restarts the
            // countdown instead of running two chains at once.
            leftSec = event.num * 60
            handler.removeCallbacks(runnable)
            handler.post(runnable)
        }
    }

    /**
     * Each call takes one second off and re-posts itself 1000 ms later until leftSec reaches zero.
     */
    fun setTimerText() {

        if (leftSec > 0) {
            leftSec--
            if(leftSec<=3600){
                tv_clock.text = String.format("%02d", leftSec / 60).toString() + " : " +  String.format("%02d", leftSec % 60).toString()
            }else{
                tv_clock.text = "1 : "+String.format("%02d", (leftSec-3600) / 60).toString() + " : " +  String.format("%02d", (leftSec-3600) % 60).toString()
            }
            if (leftSec > 0) {
                handler.postDelayed(runnable, 1000)
            } else {
                // When the countdown ends, the same type 0 event that the pause tap sends is
                // posted.
                EventBus.getDefault().post(SpeakEvent(0))
                tv_clock.text = "定时关闭"
            }
        } else {
            tv_clock.text = "定时关闭"
        }

    }

    fun setChapter(chapter: Int) {
        currentChapter = chapter
        listenBookAdapter.setCurrentChapter(currentChapter)
        // The adapter highlight is updated even when scrolling is skipped for an empty list or an
        // out-of-range chapter.
        if (listenBookAdapter.itemCount <= 0 || currentChapter > chapterSize) {
            return
        }
        if (currentChapter == chapterSize) {
            layoutManager.scrollToPosition(currentChapter - 1)
        } else {
            // The delay lets layout give rv_catalog a height. Position currentChapter is the row
            // after the current one: chapter 5 in a 1000 px list gives
            // scrollToPositionWithOffset(5, 500).
            rv_catalog.postDelayed({ layoutManager.scrollToPositionWithOffset(currentChapter, rv_catalog.height / 2) }, 300)
        }
    }

    companion object MyFactory {
        /**
         * Not declared operator, so it is called by name, as ListenBookAt.invoke(activity, book).
         */
        fun invoke(context: Activity, book: Books.Book) {
            val intent = Intent(context, ListenBookAt::class.java)
            intent.putExtra("bookCityBaseFg", book)
            context.startActivity(intent)
            context.overridePendingTransition(R.anim.am_in_from_right, R.anim.am_stay_300)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears a pending countdown tick so it cannot write to tv_clock after destruction.
        handler.removeCallbacks(runnable);
        SPUtils.getInstance().put("speakTime", 0)
        EventBus.getDefault().unregister(this)
    }
}
