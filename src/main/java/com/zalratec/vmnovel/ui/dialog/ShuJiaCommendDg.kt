package com.zalratec.vmnovel.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.zalratec.vmnovel.EventLabels
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.data.entity.BookResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

/**
 * 类描述：书架推荐书籍弹框
 */
class ShuJiaCommendDg(var mContext: Activity, private val bookId: Int, private val book_brief: String, private val bookCover: String) : Dialog(mContext) {

    override fun onCreate(savedInstanceState: Bundle?) {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_shujia_commend)
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            val wlp = it.attributes
            wlp.dimAmount = 0.40f
            it.attributes = wlp
            it.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)//背景变暗
        }
        setCanceledOnTouchOutside(false)

        val tvBookBrief = findViewById<TextView>(R.id.tvBookName)
        tvBookBrief.text = "\u3000\u3000$book_brief"
        ImgLoader.loadBookCover(findViewById<ImageView>(R.id.img_book_cover), bookCover)
        findViewById<TextView>(R.id.mReadBtn).setOnClickListener {
            BookApi.getInstanceStatic().getNovelDetail(bookId)
                    .subscribe(object : ApiSubscriber<BookResp>() {
                        override fun onSuccess(t: BookResp) {
                            super.onSuccess(t)

                            t.result?.run {
                                XsApp.getInstance().onEvent(EventLabels.bookDetailPage, book_name+book_id)
                                ReadAt.start(mContext, this, LogUpUtils.LOG_AD)
                            }
                        }

                        override fun getClassType(): Class<BookResp> = BookResp::class.java
                    })
            dismiss()
        }
        findViewById<ImageView>(R.id.iv_closeBtn).setOnClickListener {
            dismiss()
        }

    }

    override fun show() {
        super.show()

    }
}
