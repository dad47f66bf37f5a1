/*
 * Receives a book's details for a pass code and opens a PasswordDg card for that book when the
 * reply succeeds.
 */
package com.zalratec.vmnovel.utils

import android.content.Context
import com.zalratec.vmnovel.data.entity.BookResp
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.ui.dialog.PasswordDg

/**
 * 口令带的书: 弹出书籍卡片, 可加入书架或从口令中的章节开始阅读
 */
class PassCodeDetailSubscriber(private val context: Context, private val list: List<String>) : ApiSubscriber<BookResp>() {

    override fun getClassType(): Class<BookResp> = BookResp::class.java

    override fun onSuccess(t: BookResp) {
        super.onSuccess(t)
        val book = t.result
        // The fourth list entry goes to the dialog. A failure code or a null result shows nothing.
        if (FunUtils.isSuccess(t.code) && book != null) PasswordDg(context, book, list[3]).show()
    }
}
