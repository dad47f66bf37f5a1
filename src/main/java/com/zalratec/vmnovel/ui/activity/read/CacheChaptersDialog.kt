/*
 * Shows a bottom dialog that caches chapters of the current book, starting at the current chapter.
 * There are two ways to cache: a batch of up to 50 chapters, where each chapter's JSON is
 * downloaded and its decoded content is saved, or the whole book through DownloadBookService. A
 * click first passes a VIP check. startCache then checks the network, checks that chapters remain,
 * and checks the shared "cacheTask" preference flag before picking a path. The flag is set when a
 * cache starts and cleared by CacheDoneAction or by the failure callback, and a new start is
 * refused while it is true.
 */
package com.zalratec.vmnovel.ui.activity.read

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalratec.vmnovel.AppConstants
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.data.entity.BookCatalogs
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.ReadCacheResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.videoad.RewardVideoActivity
import com.zalratec.vmnovel.ui.service.DownloadBookService
import com.zalratec.vmnovel.utils.ChapterContentUtil
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.OkHttpUtil
import com.zalratec.vmnovel.utils.manager.CacheManager
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class CacheChaptersDialog(var mContext: BaseActivity, var mBook: Books.Book,
                          var catalogs: List<BookCatalogs.BookCatalog>, var currentChapterPos: Int) : Dialog(mContext), View.OnClickListener {


    /**
     * The window feature and transparent background are applied before super.onCreate and
     * setContentView, because requestWindowFeature must come before content is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_cache_chapters)

        // The dialog spans the full width, takes the height of its content and sits at the bottom
        // of the screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)

        findViewById<LinearLayout>(R.id.llCachePart)!!.setOnClickListener(this)
        findViewById<LinearLayout>(R.id.llCacheAll)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_close)!!.setOnClickListener {
            dismiss()
        }


    }

    /**
     * Non-VIP users see the VIP dialog unless the pay type is 1, and in every case the dialog
     * closes after the click.
     */
    override fun onClick(v: View?) {
        if (!XsApp.isVip && FunUtils.getAppPayType() != 1) {
            DialogUtils.showVipDialog(mContext)
        } else {

            // The clicked view is matched by identity against the two cache rows, and any other
            // view starts nothing.
            when (v) {
                findViewById<LinearLayout>(R.id.llCachePart) -> startCache("chapter50")
                findViewById<LinearLayout>(R.id.llCacheAll) -> startCache("allChapter")
            }
        }
        dismiss()
    }


    /**
     * The checks run in this order: network, remaining chapters, then the cacheTask flag. The
     * first one that fails shows a toast and returns without starting anything.
     */
    private fun startCache(tag: String) {
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showLong("\u6ca1\u6709\u7f51\u7edc\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5\u72b6\u6001")
            return
        }

        // currentChapterPos is the first catalog index to cache, so it must be below
        // catalogs.size.
        if (currentChapterPos >= catalogs.size) {
            ToastUtils.showShort("\u6ca1\u6709\u540e\u7eed\u7ae0\u8282")
            return
        }

        if (SPUtils.getInstance().getBoolean("cacheTask")) {
            ToastUtils.showShort("\u6b63\u5728\u4e3a\u60a8\u7f13\u5b58\u4e0a\u4e00\u672c\u4e66\u7c4d\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5")
            return
        }

        when (tag) {
            "nextChapters" -> cacheChapters(catalogs.size - currentChapterPos)
            "chapter50" -> {
                // For non-VIP users with an ad config under key "14", a reward video is opened,
                // but caching starts right after whatever the video's outcome.
                if (!XsApp.isVip) {
                    if (FunUtils.getAdBean("14") != null) {
                        RewardVideoActivity.invoke(mContext, "chapterCache", mBook.book_id)
                    }
                }
                // The count is clamped to the chapters left. With 120 catalogs and position 100,
                // 100 + 50 exceeds 120, so 20 chapters are cached (indexes 100 to 119).
                cacheChapters(if (currentChapterPos + 50 > catalogs.size) catalogs.size - currentChapterPos else 50)
            }
            "allChapter" -> {
                if (!XsApp.isVip) {
                    if (FunUtils.getAdBean("14") != null) {
                        RewardVideoActivity.invoke(mContext, "chapterCache", mBook.book_id)
                    }
                }
                downloadAllChapters()
            }
        }
    }

    /**
     * Builds one static URL per chapter and fetches them one after another on the io scheduler.
     * Each response's data field is decoded with AppConstants.dataKey, and its content is stored
     * under the chapter's catalog index. The result message reaches CacheDoneAction on the main
     * thread.
     */
    private fun cacheChapters(count: Int) {
        ToastUtils.showShort("\u5f00\u59cb\u7f13\u5b58")
        SPUtils.getInstance().put("cacheTask", true)

        val ids = mutableListOf<String>()

        for (i in 0 until count) {
            // The path puts book_id / 1000 before the book id, then the chapter's catalog _id.
            ids.add(BookApi.BASE_URL_STATIC + "/api/book/chapter/" + mBook.book_id / 1000 + "/" + mBook.book_id + "/" + catalogs[currentChapterPos + i]._id + ".json")
        }

        // Observable.just only starts the chain, so the download loop inside map runs off the main
        // thread.
        Observable.just("").map {
            try {
                for (i in 0 until ids.size) {
                    val result = OkHttpUtil.get(ids[i])
                    // A null response skips that chapter without failing the batch. An exception
                    // stops the loop, keeps the chapters already saved and returns the failure
                    // message instead.
                    result?.let {
                        val dStr = ChapterContentUtil.decode(JsonUtils.getString(result, "data"), AppConstants.dataKey)
                        CacheManager.getInstance().saveChapterFile(mBook.book_id, currentChapterPos + i,
                                JsonUtils.getString(dStr, "content"))
                    }
                }
                return@map "\u7f13\u5b58\u5b8c\u6210"
            } catch (e: Exception) {
                MLog.e("=========>>>\u7f13\u5b58\u62a5\u9519..." + e.message)
                return@map "\u7f13\u5b58\u5931\u8d25..."
            }

        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(CacheDoneAction)
    }

    /**
     * Asks the API for a whole-book cache URL and hands it to DownloadBookService. A non-success
     * code goes to onFail, which clears cacheTask so another cache can start.
     */
    private fun downloadAllChapters() {
        ToastUtils.showShort("\u5f00\u59cb\u7f13\u5b58")
        SPUtils.getInstance().put("cacheTask", true)

        BookApi.getInstance().readCache(mBook.book_id).subscribe(object : ApiSubscriber<ReadCacheResp>() {
            override fun onSuccess(data: ReadCacheResp) {
                super.onSuccess(data)
                if (FunUtils.isSuccess(data.code)) {
                    data.result?.url?.let {
                        DownloadBookService.start(mContext, mBook,
                                it)
                    }
                } else {
                    onFail("")
                }
            }

            override fun getClassType(): Class<ReadCacheResp> = ReadCacheResp::class.java

            override fun onFail(errMsg: String) {
                SPUtils.getInstance().put("cacheTask", false)
                ToastUtils.showShort("\u7f13\u5b58\u5931\u8d25..")
            }
        })
    }

}
