/*
 * Shows one book column as a refreshable, pageable list, where the column id comes from the
 * launching intent's "block_id" extra. configViews wires the title bar, the adapter and the
 * refresh and load-more listeners, and initDatas then fetches page 1. Each fetch goes through
 * loadColumnData to BookApi, and a successful response is handed to setColumnData. Page 1 replaces
 * the list, while later pages append to it, and pageIndex only moves forward once a page actually
 * returns books. Tapping a row opens DetailAt with a log tag that embeds the column id.
 */
package com.zalratec.vmnovel.ui.activity.column

import android.content.Context
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.data.entity.BlockBean
import com.zalratec.vmnovel.data.entity.BookTypeResp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import kotlinx.android.synthetic.main.vw_recyclerview.*

import java.util.HashMap

class ColumnAt : BaseActivity() {

    /**
     * Created in configViews, so it must not be touched before that runs, for example from
     * loadColumnData.
     */
    private lateinit var mColumnAdp: ColumnAdp

    /**
     * Column id read from the intent in configViews, and 0 when the extra is absent; it is sent
     * with every list request and appended to the detail log tag.
     */
    private var typeID: Int = 0
    /**
     * Latch set by the first statistics call, so the event fires at most once per activity
     * instance.
     */
    var isStatistics: Boolean = false
    private var sMap = HashMap<Int, Int>()

    /**
     * Last page that has been loaded successfully; load-more requests pageIndex + 1 and refresh
     * resets it to 1.
     */
    private var pageIndex: Int = 1
    private val lManager: LinearLayoutManager = LinearLayoutManager(this)

    companion object Factory {
        // Lets callers write ColumnAt(context, id) to start the screen; the key "block_id" must
        // match the one read in configViews.
        operator fun invoke(context: Context, typeID: Int) {
            var intent = Intent(context, ColumnAt::class.java)
            intent.putExtra("block_id", typeID)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.vw_recyclerview
    }

    override fun configViews() {
        // Pushes the layout below the status bar by its height.
        findViewById<RelativeLayout>(R.id.layout)?.setPadding(0, com.blankj.utilcode.util.BarUtils.getStatusBarHeight(), 0, 0)

        typeID = intent.getIntExtra("block_id", 0)

        mTitleBar.setVisibility(View.VISIBLE)
        mTitleBar.setShowLine(true)
        mTitleBar.setOnClickLeftListener(object : TitleView.OnClickLeftListener {
            override fun onClickLeft() {
                finish()
            }
        })

        mRecyclerView.setLayoutManager(lManager)
        mColumnAdp = ColumnAdp()
        mColumnAdp.bindToRecyclerView(mRecyclerView)
        mColumnAdp.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                var book = adapter!!.getItem(position) as Books.Book
                // The tag is the list log constant, then "-0-", then the column id, so id 12 gives
                // "<LOG_BOOKCITY_LIST>-0-12".
                DetailAt.start(this@ColumnAt, book.book_id, LogUpUtils.LOG_BOOKCITY_LIST + "-0-" + typeID)
            }
        })

        mRefresh.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                pageIndex = 1
                loadColumnData(pageIndex)
            }
        })
        mRefresh.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // pageIndex is not advanced here; setColumnData moves it only when the requested
                // page has books.
                loadColumnData(pageIndex + 1)
            }
        })

    }

    override fun initDatas() {
        loadColumnData(1)
    }

    /**
     * page_index is the page being requested, which can differ from pageIndex until the response
     * confirms it.
     */
    private fun loadColumnData(page_index: Int) {
        showLoading()

        BookApi.getInstanceStatic().getBookTypeList(
            typeID,
            page_index
        ).subscribe(object : ApiSubscriber<BookTypeResp>() {
            override fun getClassType(): Class<BookTypeResp> {
                return BookTypeResp::class.java
            }

            override fun onSuccess(t: BookTypeResp) {
                super.onSuccess(t)
                setColumnData(page_index, t)
            }

            // Loading is hidden here rather than in onSuccess or onError, so it disappears
            // whatever the outcome.
            override fun onFinish(isDataNull: Boolean, t: BookTypeResp?, throwable: Throwable?) {
                super.onFinish(isDataNull, t, throwable)
                hideLoading()
            }

            override fun onError(e: Throwable?) {
                super.onError(e)
                // The request may have come from either refresh or load-more, so both indicators
                // are stopped.
                mRefresh.finishLoadMore()
                mRefresh.finishRefresh()
            }
        })
    }

    private fun setColumnData(page_index: Int, t: BookTypeResp?) {
        // A response whose code is not a success leaves the list and the refresh state untouched.
        if (FunUtils.isSuccess(t?.code)) {
            var result: BlockBean? = t?.result

            if (page_index == 1) {
                mTitleBar.setTitle(result?.block_name)
                // The event only fires when page 1 carries a block name.
                result?.block_name?.let { statistics(it) }
                result?.book_list?.let {
                    mColumnAdp.replaceData(it)
                    upLoadeLog()
                }
                mRefresh.finishRefresh()
                // Clears any earlier no-more-data state, so load-more works again after a refresh.
                mRefresh.setNoMoreData(false)
            } else {
                // A missing book_list counts as 0, which takes the no-more-data branch.
                if ((result?.book_list?.size ?: 0) > 0) {
                    result?.book_list?.let { mColumnAdp.addData(it) }
                    // Example: pageIndex 3 asks for 4; if page 4 returns books, pageIndex becomes
                    // 4, and if it returns none, pageIndex stays 3.
                    pageIndex = page_index
                    mRefresh.finishLoadMore()
                } else {
                    // Stops further load-more and adds a bottom-line footer to mark the end of the
                    // list.
                    mRefresh.finishLoadMoreWithNoMoreData()

                    var view = LayoutInflater.from(this).inflate(R.layout.vw_footer_bottomline, null)
                    mColumnAdp.addFooterView(view)
                }
            }
        }
    }

    // Reports the column page only once per screen
    fun statistics(title: String) {
        if (isStatistics) return
        isStatistics = true
        when {
            // Picks the event from keywords in the column title; the first match wins, and a title
            // with neither keyword sends nothing.
            title.contains("新书") -> XsApp.getInstance().onEvent("新书页")
            title.contains("完结") -> XsApp.getInstance().onEvent("完结页")
        }
    }

    private fun upLoadeLog() {

    }

    class ColumnAdp : BaseQuickAdapter<Books.Book, BaseViewHolder>(R.layout.it_book_info) {

        /**
         * item is nullable, so each field falls back to null text instead of throwing.
         */
        override fun convert(helper: BaseViewHolder, item: Books.Book?) {
            helper.setText(com.zalratec.tomato.R.id.tv_book_title, item?.book_name)
                .setText(com.zalratec.tomato.R.id.tv_book_info, item?.book_brief)
                .setText(com.zalratec.tomato.R.id.tv_book_author, item?.author_name)
                .setText(com.zalratec.tomato.R.id.tv_book_catename, item?.category_name)

            // pay_type 1 shows the free tag, and any other value, including null, shows the VIP
            // tag.
            if (item?.pay_type == 1) {
                helper.setImageResource(R.id.tag_free, R.drawable.ic_tag_free)
            } else {
                helper.setImageResource(R.id.tag_free, R.drawable.ic_tag_vip)
            }

            // The status view is only updated when book_is_action is non-null, so a recycled row
            // can keep a previous book's status.
            item?.book_is_action?.let {
                FunUtils.setBookType(helper.getView(com.zalratec.tomato.R.id.tv_book_status), it)
            }

            ImgLoader.loadBookCover(helper.getView(com.zalratec.tomato.R.id.iv_book_icon), item?.book_cover)
        }
    }

    /**
     * Page name string returned to BaseActivity for this screen.
     */
    override fun getPageName(): String {
        return "书城各栏目查看更多页面"
    }
}
