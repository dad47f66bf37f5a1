/*
 * Loads pages of feedback entries for the FeedbackAt screen and drives its SmartRefreshLayout.
 * requestFeedbackList fetches the page held in the activity's pageIndex, which this view model
 * both reads and advances. A successful response goes to updateList, and any failure goes to
 * finishWithError. updateList either fills the adapter at once on the first load, or posts
 * RefreshTask/LoadMoreTask to the refresh view after a 600 ms delay before moving to the next
 * page.
 */
package com.zalratec.vmnovel.ui.activity.feedback

import android.app.Application
import android.util.Log
import com.blankj.utilcode.util.ToastUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.data.entity.FeedBackListResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.utils.FunUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel

class FeedbackViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    fun requestFeedbackList(context: FeedbackAt, isRefresh: Boolean, isFirst: Boolean = false) {
        if (isRefresh)
            // A pull-to-refresh restarts paging, so the request below fetches page 1.
            context.pageIndex = 1

        showDialog()
        BookApi.getInstance().getFeedBackList(context.pageIndex).subscribe(object : ApiSubscriber<FeedBackListResp>() {
            override fun onSuccess(t: FeedBackListResp) {
                super.onSuccess(t)
                if (FunUtils.isSuccess(t.code)) {
                    updateList(context, t, isRefresh, isFirst)
                } else {
                    finishWithError(context, isRefresh)
                }
            }

            override fun onFinish(isSuccess: Boolean, data: FeedBackListResp?, error: Throwable?) {
                super.onFinish(isSuccess, data, error)
                dismissDialog()
            }

            override fun getClassType(): Class<FeedBackListResp> {
                return FeedBackListResp::class.java
            }

            override fun onFail(reason: String) {
                super.onFail(reason)
                Log.e("spptag", "onFail:" + reason)
                finishWithError(context, isRefresh)
            }
        })
    }


    private fun finishWithError(context: FeedbackAt, isRefresh: Boolean) {
        // With no refresh view on screen there is nothing to stop, so the method just returns.
        val refresh = context.findViewById<SmartRefreshLayout>(R.id.mRefresh) ?: return
        if (isRefresh) refresh.finishRefresh() else refresh.finishLoadMore()
    }

    private fun updateList(context: FeedbackAt, resp: FeedBackListResp?, isRefresh: Boolean, isFirst: Boolean) {
        if (isFirst) {
            // 第一次，直接更新
            resp?.result?.list?.let { context.feedBackAdapter.replaceData(it) }
            context.pageIndex++
            return
        }

        // A missing total falls back to 1, so a load-more at pageIndex 2 then ends with no more
        // data.
        val totalPage = resp?.result?.total_page ?: 1

        if (isRefresh) {
            context.findViewById<SmartRefreshLayout>(R.id.mRefresh)!!.postDelayed(RefreshTask(context,resp), 600)
        } else {
            // pageIndex still names the page just fetched: with total_page 3, page 3 is shown,
            // while page 4 stops paging.
            if (totalPage >= context.pageIndex) {
                context.findViewById<SmartRefreshLayout>(R.id.mRefresh)!!.postDelayed(LoadMoreTask(context,resp), 600)
            } else {
                context.findViewById<SmartRefreshLayout>(R.id.mRefresh)!!.finishLoadMoreWithNoMoreData()
                ToastUtils.showShort("没有更多数据")
                // Returning here leaves pageIndex unchanged, so a later load-more asks for the
                // same page again.
                return
            }
        }

        context.pageIndex++
    }
}
