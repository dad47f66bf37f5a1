/*
 * Runnable that finishes FeedbackAt's pull-to-refresh, shows a toast, and replaces adapter data
 * with the response list when one exists.
 */
package com.zalratec.vmnovel.ui.activity.feedback

import com.blankj.utilcode.util.ToastUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.FeedBackListResp
import com.scwang.smartrefresh.layout.SmartRefreshLayout

internal class RefreshTask(private val context: FeedbackAt, private val resp: FeedBackListResp?) : Runnable {
    override fun run() {
        context.findViewById<SmartRefreshLayout>(R.id.mRefresh)!!.finishRefresh()
        // Clears a no-more-data state left by earlier paging, so load-more works again after a
        // refresh.
        context.findViewById<SmartRefreshLayout>(R.id.mRefresh)!!.setNoMoreData(false)
        ToastUtils.showShort("刷新成功")

        resp?.result?.list?.let {
            context.feedBackAdapter.replaceData(it)
        }
    }
}
