/*
 * Shows a bottom-anchored dialog for buying chapters of a book, starting at the current chapter.
 * The preset options, the stepper and the buy button all go through calcCoin. calcCoin recomputes
 * the total cost and rebuilds the comma-joined ids of unbought chapters in the chosen range.
 * Buying sends those ids to BookApi and disables the buy button until the request finishes. On
 * success it updates the balance, records the chapters locally and posts ReLoadChapterEvent.
 * Loading state is signalled to the reader through ShowReadLoadingDialogEvent.
 */
package com.zalratec.vmnovel.ui.activity.read

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.ToastUtils
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.data.entity.BookCatalogs
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.BuyChaptersResp
import com.zalratec.vmnovel.data.entity.ReLoadChapterEvent
import com.zalratec.vmnovel.data.entity.ShowReadLoadingDialogEvent
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.vip.VipAt
import com.zalratec.vmnovel.utils.FunUtils
import kotlinx.android.synthetic.main.dg_buy_chapters.*
import org.greenrobot.eventbus.EventBus

/**
 * currentChapterPos is 1-based: chapter n lives at catalogs[n - 1], so the chapters left to buy
 * number catalogs.size - currentChapterPos + 1.
 */
class BuyChaptersDg(var mContext: BaseActivity, var book: Books.Book, var catalogs: List<BookCatalogs.BookCatalog>, var currentChapterPos: Int) : Dialog(mContext), View.OnClickListener {

    /**
     * Count shown by the plus/minus stepper; only the stepper buttons change it.
     */
    var payChaptersNum: Int=1
    /**
     * Cost computed by the last calcCoin call, compared against the user's balance on buy.
     */
    var coin: Int=0
    /**
     * Holds the ids from the last calcCoin call, each followed by a comma.
     */
    var chapter_ids = StringBuilder()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before setContentView, or the window feature cannot be requested.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_buy_chapters)
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window?.setGravity(Gravity.BOTTOM)

        tvTenChapters.setOnClickListener(this)
        tvChapters.setOnClickListener(this)
        tvReduceChapter.setOnClickListener(this)
        tvAddChapter.setOnClickListener(this)
        tvBuy.setOnClickListener(this)

        tvMineCoin.text = "我的书币：" + XsApp.getInstance().coin

        // Starts with the cost of the current chapter alone, matching payChaptersNum's initial 1.
        calcCoin(1)
    }

    override fun onClick(v: View?) {
        when (v) {
            tvTenChapters -> {
                checkFocus(tvTenChapters)
                // Caps the preset at the chapters left: with 50 chapters and position 45, only 6
                // remain, so calcCoin(6) is used instead of 10.
                if (10 < catalogs.size - currentChapterPos + 1)
                    calcCoin(10)
                else
                    calcCoin(catalogs.size - currentChapterPos + 1)
            }
            tvChapters -> {
                checkFocus(tvChapters)
                // Prices every chapter from the current one to the end of the catalog.
                calcCoin(catalogs.size - currentChapterPos + 1)
            }
            tvReduceChapter -> {
                checkFocus(llChangeChapters)
                // At the lower bound it only re-prices one chapter and warns, keeping the count at
                // 1.
                if (payChaptersNum <= 1) {
                    calcCoin(1)
                    ToastUtils.showShort("不能低于1章节")
                } else {
                    payChaptersNum--
                    tvBuyChapterNum.text = payChaptersNum.toString()
                    calcCoin(payChaptersNum)
                }
            }
            tvAddChapter -> {
                checkFocus(llChangeChapters)
                // Stops at the last chapter of the catalog, using the same remaining count as the
                // presets.
                if (payChaptersNum >= catalogs.size - currentChapterPos + 1) {
                    ToastUtils.showShort("已选择全部章节")
                } else {
                    payChaptersNum++
                    tvBuyChapterNum.text = payChaptersNum.toString()
                    calcCoin(payChaptersNum)
                }
            }
            tvBuy -> {
                // Range check against the whole catalog size before spending anything.
                if (1 > payChaptersNum || catalogs.size < payChaptersNum) {
                    ToastUtils.showShort("购买章节数错误")
                    return
                }
                // When the balance is short, it opens VipAt instead of calling the purchase API.
                if (XsApp.getInstance().coin < coin)
                    VipAt(mContext)
                else
                    apiBuyChapters()
            }
        }
    }

    /**
     * 突出显示所选的条目
     * @param view 所选View
     */
    fun checkFocus(view: View) {
        // Resets all three options to the plain border first, so only the chosen one ends up
        // highlighted.
        tvTenChapters.setBackgroundResource(R.drawable.sp_stroke_divider4_50dp)
        tvChapters.setBackgroundResource(R.drawable.sp_stroke_divider4_50dp)
        llChangeChapters.setBackgroundResource(R.drawable.sp_stroke_divider4_50dp)
        when (view) {
            tvTenChapters ->
                tvTenChapters.setBackgroundResource(R.drawable.sp_primary_stroke)
            tvChapters ->
                tvChapters.setBackgroundResource(R.drawable.sp_primary_stroke)
            llChangeChapters ->
                llChangeChapters.setBackgroundResource(R.drawable.sp_primary_stroke)
        }
    }

    /**
     * 计算所需要的钱
     * @param chapterNum 章节个数
     */
    fun calcCoin(chapterNum: Int) {
        // Clears the ids of the previous selection so they are not sent again.
        if (chapter_ids.isNotEmpty()) // 删除历史StringBuilder
            chapter_ids.delete(0, chapter_ids.length)

        // 计算所需要的钱
        coin = 0
        var i = currentChapterPos
        // Visits chapters currentChapterPos through currentChapterPos + chapterNum - 1; for
        // position 3 and 2 chapters that is catalogs[2] and catalogs[3].
        while (i < currentChapterPos + chapterNum) {
            // Chapters already bought add neither cost nor id.
            if (!FunUtils.isBuyThisChapter(book.book_id, catalogs[i - 1]._id)) {
                coin += FunUtils.calcCoin(catalogs[i - 1].words_count, book.word_coin)
                chapter_ids.append(catalogs[i - 1]._id).append(",")
            }
            i++
        }
        tvCoin.text = coin.toString()
    }

    /**
     * 购买章节
     */
    private fun apiBuyChapters() {
        // Removes the listener so repeated taps cannot send duplicate purchases while the request
        // is pending.
        tvBuy.setOnClickListener(null)
        EventBus.getDefault().post(ShowReadLoadingDialogEvent(true))
        // Drops the trailing comma, turning "a,b," into "a,b".
        val chapters = chapter_ids.substring(0, chapter_ids.length - 1)
        BookApi.getInstance().buyChapters(book.book_id,chapters ).subscribe(object : ApiSubscriber<BuyChaptersResp>() {
            override fun getClassType(): Class<BuyChaptersResp> =
                BuyChaptersResp::class.java

            override fun onSuccess(t: BuyChaptersResp) {
                super.onSuccess(t)
                ToastUtils.showShort(t.message)
                // Balance, reload and local records change only when the response code counts as
                // success.
                if (FunUtils.isSuccess(t.code)) {
                    val result = t.result
                    if (result != null) {
                        XsApp.getInstance().coin = result.coin
                    }

                    EventBus.getDefault().post(ReLoadChapterEvent())
                    // Saving the ids lets later calcCoin calls skip these chapters.
                    FunUtils.saveBuyChapters(book.book_id, chapters.split(",").toMutableList())
                    dismiss()
                }
            }

            override fun onFinish(success: Boolean, data: BuyChaptersResp?, e: Throwable?) {
                super.onFinish(success, data, e)
                EventBus.getDefault().post(ShowReadLoadingDialogEvent(false))
                // Restores the listener removed in apiBuyChapters; the qualified this is needed
                // because plain this is the subscriber here.
                tvBuy.setOnClickListener(this@BuyChaptersDg)
            }
        })
    }
}
