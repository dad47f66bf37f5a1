/*
 * Shows a paged list of the user's chapter-subscription spending, with one row per book giving the
 * coins spent and chapters subscribed, and opens a book's detail page on tap. configViews wires up
 * the list, the adapter and the pull-to-refresh and load-more callbacks, then initDatas fetches
 * page 1. Every fetch goes through loadRecord, which passes a successful response to
 * setColumnData. That method replaces the list for page 1, appends rows for later pages, and
 * settles the refresh layout's state. pageIndex is the paging cursor shared by the load-more
 * callback and setColumnData.
 */
package com.zalratec.vmnovel.ui.activity.costrecord

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.entity.CostRecordResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import com.scwang.smartrefresh.layout.api.RefreshLayout
import kotlinx.android.synthetic.main.at_cost_chapters.*

/**
 *描述 消费记录-按订阅章节
 */
class CostChaptersAt : BaseActivity() {
    // Last page number that returned rows; setColumnData advances it only when a page is
    // non-empty, so an empty page leaves it unchanged.
    private var pageIndex = 1
    private lateinit var adapter: CostChaptersAdp

    // Other screens open this one through CostChaptersAt.launch(context); no extras are put on the
    // intent.
    companion object FACTORY {
        fun launch(context: Context) {
            val intent = Intent(context, CostChaptersAt::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.at_cost_chapters

    override fun getPageName() = "消费记录"

    override fun configViews() {

        mTitleBar.setOnClickLeftListener {
            finish()
        }

        mRecyclerView.layoutManager = LinearLayoutManager(this)
        adapter = CostChaptersAdp()
        adapter.bindToRecyclerView(mRecyclerView)
        adapter.setOnItemClickListener { adapter, view, position ->
            val book = adapter.getItem(position) as Books.Book
            DetailAt.start(this@CostChaptersAt, book.book_id, LogUpUtils.LOG_COST_CHAPTER)
        }


        mRefresh.setOnRefreshListener(object : com.scwang.smartrefresh.layout.listener.OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // The cursor is reset before reloading so that the next load-more continues from
                // page 2.
                pageIndex = 1
                loadRecord(pageIndex)
            }
        })
        mRefresh.setOnLoadMoreListener(object : com.scwang.smartrefresh.layout.listener.OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // pageIndex is not advanced here; setColumnData commits the new page number only
                // after a non-empty response.
                loadRecord(pageIndex + 1)
            }
        })
    }

    override fun initDatas() {
        loadRecord(1)
    }
    
    private fun loadRecord(page: Int){
        showLoading()
        BookApi.getInstance().costRecord(page).subscribe(object : ApiSubscriber<CostRecordResp>() {
            override fun onSuccess(t: CostRecordResp) {
                super.onSuccess(t)
                setColumnData(page, t)
            }
            override fun getClassType(): Class<CostRecordResp> {
                return CostRecordResp::class.java
            }

            override fun onFinish(success: Boolean, t: CostRecordResp?, e: Throwable?) {
                super.onFinish(success, t, e)
                // onFinish receives a success flag, so the loading indicator is hidden here
                // whether the request worked or not.
                hideLoading()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // Both finish calls are made because this callback cannot tell whether a refresh
                // or a load-more started the request.
                mRefresh.finishLoadMore()
                mRefresh.finishRefresh()
            }
        })
    }

    private fun setColumnData(
        page: Int,
        resp: CostRecordResp?
    ) {
        // A response is applied only when FunUtils.isSuccess accepts its code.
        if (FunUtils.isSuccess(resp?.code)){
            // Page 1 covers the first load and pull-to-refresh: the total count header is set and
            // the list is replaced. setNoMoreData(false) re-enables load-more after an earlier
            // empty page ended it.
            if (page == 1){
                tvTotalNum.text = "全部(" + resp?.result?.total_number + ")"
                resp?.result?.list?.let {
                    adapter.replaceData(it)
                }
                mRefresh.finishRefresh()
                mRefresh.setNoMoreData(false)
            }else{
                val size = resp?.result?.list?.size ?: 0
                // Example: with pageIndex 2, load-more requests page 3. If 10 rows come back, they
                // are appended and pageIndex becomes 3. If the list is empty or null, pageIndex
                // stays 2 and the list is marked as ended with a bottom-line footer.
                if (size > 0) {
                    resp?.result?.list?.let {
                        adapter.addData(it)
                    }
                    pageIndex = page
                    mRefresh.finishLoadMore()
                } else {
                    //没有更多数据
                    mRefresh.finishLoadMoreWithNoMoreData()
                    val view = LayoutInflater.from(this).inflate(R.layout.vw_footer_bottomline,null)
                    adapter.addFooterView(view)
                }
            }
        }
    }



    class CostChaptersAdp constructor() : BaseQuickAdapter<CostRecordResp.CostRecordResult.CostRecordBean, BaseViewHolder>(R.layout.it_cost_chapter) {

        override fun convert(
            helper: BaseViewHolder,
            item: CostRecordResp.CostRecordResult.CostRecordBean?
        ) {
            // Amounts are shown as spent; for example, coin 30 renders "-30书币" and count 5 renders
            // "已订阅5章".
            var coin = "-" + item?.coin + "书币"
            helper.setText(R.id.tvCoin, coin).setText(R.id.tvBookName, item?.book_name)
                .setText(R.id.tvChaptersCount, "已订阅" + item?.count + "章")
        }

    }

}
