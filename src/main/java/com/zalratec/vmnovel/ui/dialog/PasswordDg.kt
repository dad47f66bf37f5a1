/*
 * Shows a dimmed, untitled dialog summarising one book and lets the user add it to the shelf or
 * open the reader at a given chapter. The constructor only stores its arguments; onCreate sets up
 * the window, then init fills the views from mBook and wires the two buttons.
 */
package com.zalratec.vmnovel.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

class PasswordDg : Dialog {
    var mBook: Books.Book
    var chapterId: String
    var mContext: Context

    constructor(mContext: Context, mBook: Books.Book, chapterId: String) : super(mContext) {
        this.mContext = mContext
        this.mBook = mBook
        this.chapterId = chapterId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The no-title feature must be requested before super.onCreate and setContentView, since
        // Android rejects window features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_password)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // This edits the attribute object; assigning it back below is what applies the 0.6 dim
        // level.
        var params: WindowManager.LayoutParams = window!!.attributes
        params.dimAmount = 0.6f
        window!!.attributes = params
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        setCanceledOnTouchOutside(true)
        init()

    }


    override fun show() {
        super.show()
    }

    /**
     * 绑定内容信息
     */
    fun init() {
        (findViewById<TextView>(R.id.tv_book_title))?.text = mBook.book_name
        (findViewById<TextView>(R.id.tv_book_info))?.text = mBook.book_brief
        (findViewById<TextView>(R.id.tv_book_author))?.text = mBook.author_name
        (findViewById<TextView>(R.id.tv_book_catename))?.text = mBook.category_name
        (findViewById<TextView>(R.id.tv_book_status))?.let {
            FunUtils.setBookType(it, mBook.book_is_action)
        }

        ImgLoader.loadBookCover(findViewById<ImageView>(R.id.iv_book_icon), mBook.book_cover)

        // The join listener is attached only when the shelf list does not already contain mBook,
        // so for a shelved book tapping tv_join does nothing.
        if(!XsApp.getInstance().getShuJiaList().contains(mBook)){
            (findViewById<TextView>(R.id.tv_join))?.setOnClickListener {
                // mContext must be an Activity here, or the cast throws when the button is tapped.
                FunUtils.joinShuJia(mContext as Activity, mBook, "", object : FunUtils.SJCallBack{
                    override fun callBack(succ: Int) {
                        // On success the label changes and the listener is removed, so a second
                        // tap cannot add the book again; any other result leaves the button active
                        // for a retry.
                        if(succ == 1){
                            findViewById<TextView>(R.id.tv_join)?.text = "已加入书架"
                            findViewById<TextView>(R.id.tv_join)?.setOnClickListener(null)
                        }
                    }
                })
            }
        }


        (findViewById<TextView>(R.id.tvRead))?.setOnClickListener {
            // Opens the reader for this book at chapterId, tagged with the download-page log
            // constant, then closes the dialog.
            ReadAt.start(mContext, mBook, LogUpUtils.LOG_DOWNLOAD_PAGE, chapterId)
            dismiss()
        }

    }

}
