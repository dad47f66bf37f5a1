/*
 * Handles the server reply to an add-to-bookshelf request. A success code stores the book in the
 * local shelf, reports action 2 with the source page and book id, shows a toast and calls back 1.
 * A failure code or a failed request toasts the message and calls back 0.
 */
package com.zalratec.vmnovel.utils

import android.app.Activity
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.utils.manager.ShujiaManager

/**
 * 加入书架的结果: 成功则记入本地书架并上报来源(行为 2)
 */
class JoinShuJiaSubscriber(private val activity: Activity?, private val book: Books.Book, private val fromSource: String,
                           private val back: FunUtils.SJCallBack?) : ApiSubscriber<BaseBean>() {

    override fun getClassType(): Class<BaseBean> = BaseBean::class.java

    override fun onSuccess(t: BaseBean) {
        super.onSuccess(t)
        if (FunUtils.isSuccess(t.code)) {
            ShujiaManager.add(book)
            LogUpUtils.collectBookAction(2, fromSource, book.book_id.toString())
            ToastUtils.showSingleToast("已加入书架")
            back?.callBack(1)
        } else {
            ToastUtils.showSingleToast(t.message)
            back?.callBack(0)
        }
    }

    override fun onFail(reason: String) {
        super.onFail(reason)
        ToastUtils.showSingleToast(reason)
        back?.callBack(0)
    }

    override fun onFinish(success: Boolean, t: BaseBean?, e: Throwable?) {
        // The safe cast means a null activity, or one that is not a BaseActivity, is skipped
        // instead of hiding a loading view.
        super.onFinish(success, t, e)
        (activity as? BaseActivity)?.hideLoading()
    }
}
