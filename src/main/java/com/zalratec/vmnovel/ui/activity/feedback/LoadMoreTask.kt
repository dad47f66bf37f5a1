/*
 * Runnable that stops FeedbackAt's load-more spinner, then appends the response list to
 * feedBackAdapter; a null response or list only stops the spinner.
 */
package com.zalratec.vmnovel.ui.activity.feedback

import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.FeedBackListResp
import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal class LoadMoreTask(private val context: FeedbackAt, private val resp: FeedBackListResp?) : Runnable {
    override fun run() {
        context.findViewById<SmartRefreshLayout>(R.id.mRefresh)!!.finishLoadMore()
        resp?.result?.list?.let {
            context.feedBackAdapter.addData(it)
        }
    }
}
