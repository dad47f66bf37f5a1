/*
 * Toasts the server reply to an invite-code submission. Then, in onFinish, it opens the book that
 * the code names.
 */
package com.zalratec.vmnovel.utils

import android.content.Context
import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.ui.activity.detail.DetailAt

/**
 * 口令中的邀请码提交后, 再打开口令带的书(#码#书籍id#章节id#)
 */
class PassCodePostSubscriber(private val context: Context, private val list: List<String>) : ApiSubscriber<BaseBean>() {

    override fun getClassType(): Class<BaseBean> = BaseBean::class.java

    override fun onSuccess(t: BaseBean) {
        super.onSuccess(t)
        ToastUtils.showSingleToast(t.message)
    }

    override fun onFinish(success: Boolean, t: BaseBean?, e: Throwable?) {
        super.onFinish(success, t, e)
        // A book id of 0 stops here, and a non-numeric entry throws. A nonzero list[3] fetches
        // details for the card dialog; otherwise the detail page opens.
        val bookId = list[2].toInt()
        if (bookId == 0) return
        if (list[3].toInt() != 0) BookApi.getInstanceStatic().getNovelDetail(bookId).subscribe(PassCodeDetailSubscriber(context, list))
        else DetailAt.start(context, bookId, LogUpUtils.LOG_DOWNLOAD_PAGE)
    }
}
