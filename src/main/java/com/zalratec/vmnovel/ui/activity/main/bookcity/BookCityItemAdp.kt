/*
 * Builds the rows of a multi-type book store feed. The init block maps each BookCityResultEntity
 * item type to a layout, and convert sends each bound row to one set* method chosen by that type.
 * Most setters read one block list from the entity's blockListMap under a fixed integer key, or
 * read its bookItem or blockItem. They fill covers, titles and a free or vip tag, and attach click
 * handlers that open DetailAt, ColumnAt, SearchAt or FunUtils.bannerIntent and report events
 * through XsApp. Rows that hold their own nested RecyclerView build it on first bind and skip
 * later binds through load flags; setCanLoad clears the commend and editor flags. The fragment
 * supplies the channel id and name, the search word and changeBookList, while hotSearchIndex and
 * llSearchBotteom are adapter state with public getters and setters.
 */
package com.zalratec.vmnovel.ui.activity.main.bookcity

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.support.v4.content.ContextCompat
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalratec.vmnovel.EventLabels
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.BookCityResult
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.ui.activity.column.ColumnAt
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.ui.activity.search.SearchAt
import com.zalratec.vmnovel.ui.activity.search.flowlayout.FlowLayout
import com.zalratec.vmnovel.ui.activity.search.flowlayout.TagAdapter
import com.zalratec.vmnovel.ui.activity.search.flowlayout.TagFlowLayout
import com.zalratec.vmnovel.ui.commonViews.UpView
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.RecyclerItemDecoration
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.stx.xhb.xbanner.XBanner

/**
 * The adapter reads the fragment's channel_id, channel_name and wordBean while binding and when
 * clicks happen, so it sees their current values. gender is only stored and returned by getGender.
 */
class BookCityItemAdp(
    private val fragment: BookCityItemFg,
    data: MutableList<BookCityResultEntity>,
    private val gender: Int
) : BaseMultiItemQuickAdapter<BookCityResultEntity, BaseViewHolder>(data) {

    /**
     * Set in init from fragment.activity. The cast to Activity throws if the fragment has no
     * activity at that moment, so the adapter must be created while the fragment is attached.
     * setActivity can replace it later.
     */
    private lateinit var activity: Activity

    // 推荐列表适配器
    private var commendAdp: CommendAdp? = null
    /**
     * Built fresh on each commend bind that is not skipped; later binds replace it.
     */
    private var commendRv: RecyclerView? = null
    /**
     * uploadCommendLog reads visible positions from this manager. It stays null until the commend
     * row has been bound once.
     */
    private var commendManager: LinearLayoutManager? = null

    // 编辑列表适配器
    private var editorAdp: EditorAdp? = null
    /**
     * Recreated together with editorAdp each time the editor row is actually built.
     */
    private var editorRv: RecyclerView? = null
    /**
     * uploadEditorLog reads visible positions from this manager. It stays null until the editor
     * row has been built.
     */
    private var editorManager: LinearLayoutManager? = null

    init {
        activity = fragment.activity as Activity
        // Only the banner type has two possible layouts. The flag is read once, at construction,
        // so changing FunUtils.tmp_book_city later does not affect an existing adapter.
        if (FunUtils.tmp_book_city == "1") {
            addItemType(BookCityResultEntity.BC_BANNER, R.layout.it_sc_banner)
        } else {
            addItemType(BookCityResultEntity.BC_BANNER, R.layout.it_sc_banner_2)
        }
        // Use this table, not the names, to tell which layout a setter works on. For example,
        // BC_MORE inflates it_sc_editor and is bound by setBookCityEditor. BC_READ and
        // BC_RECYCLERVIEW share the same plain RecyclerView layout. Every layout must contain the
        // view ids its setter looks up.
        addItemType(BookCityResultEntity.BC_BOOK_GOOD_SMALL, R.layout.it_sc_read)
        addItemType(BookCityResultEntity.BC_BOOK_INFO, R.layout.it_sc_rank)
        addItemType(BookCityResultEntity.BC_BOOK_INFO_1, R.layout.it_sc_title)
        addItemType(BookCityResultEntity.BC_TITLE_CHANGE, R.layout.it_sc_title_change)
        addItemType(BookCityResultEntity.BC_TITLE_COMMEND, R.layout.it_sc_title_commend)
        addItemType(BookCityResultEntity.BC_BOOK_TOP, R.layout.it_book_info1)
        addItemType(BookCityResultEntity.BC_BOOK_INFO_2, R.layout.it_book_info2)
        addItemType(BookCityResultEntity.BC_HOT_SEARCH, R.layout.it_book_small)
        addItemType(BookCityResultEntity.BC_FOOTER, R.layout.it_book_top)
        addItemType(BookCityResultEntity.BC_RANK, R.layout.it_book_info)
        addItemType(BookCityResultEntity.BC_EDITOR, R.layout.vw_footer_bottomline)
        addItemType(BookCityResultEntity.BC_READ, R.layout.vw_recyclerview_norefresh)
        addItemType(BookCityResultEntity.BC_RECYCLERVIEW, R.layout.vw_recyclerview_norefresh)
        addItemType(BookCityResultEntity.BC_MORE, R.layout.it_sc_editor)
        addItemType(BookCityResultEntity.BC_LIKE, R.layout.it_sc_like)
        addItemType(BookCityResultEntity.BC_TAB, R.layout.it_sc_more)
        addItemType(BookCityResultEntity.BC_TOPIC, R.layout.it_sc_topic)
        addItemType(BookCityResultEntity.BC_TOPIC_AD, R.layout.layout_ad_container)
        addItemType(BookCityResultEntity.BC_SC3_HEADER, R.layout.it_sc3_header)
        addItemType(BookCityResultEntity.BC_TITLE, R.layout.it_sc_hot_search)
    }

    /**
     * The dispatch runs on every bind, including recycled rows. BC_BOOK_INFO_2 and BC_HOT_SEARCH
     * share setBookCityBookSimple. BC_EDITOR has no branch, so its layout is shown exactly as
     * inflated.
     */
    override fun convert(helper: BaseViewHolder, item: BookCityResultEntity) {
        when (item.itemType) {
            BookCityResultEntity.BC_BANNER -> setBookCityBanner(helper, item)
            BookCityResultEntity.BC_BOOK_GOOD_SMALL -> setBookCityRead(helper, item)
            BookCityResultEntity.BC_BOOK_INFO -> setBookCityRank(helper, item)
            BookCityResultEntity.BC_READ -> setBookCityCommend(helper, item)
            BookCityResultEntity.BC_RECYCLERVIEW -> setBookCityTab(helper, item)
            // This branch passes the raw BookCityResult rather than the entity. A null scResult
            // skips binding, and the row keeps whatever a recycled view already showed.
            BookCityResultEntity.BC_MORE -> {
                var scResult = item.scResult
                if (scResult != null) {
                    setBookCityEditor(helper, scResult)
                }
            }
            BookCityResultEntity.BC_BOOK_INFO_1 -> setBookCityTitle(helper, item)
            BookCityResultEntity.BC_TITLE_CHANGE -> setBookCityTitleChange(helper, item)
            BookCityResultEntity.BC_TITLE_COMMEND -> setBookCityTitleCommend(helper, item)
            BookCityResultEntity.BC_BOOK_TOP -> setBookCityBookInfo(helper, item)
            BookCityResultEntity.BC_BOOK_INFO_2 -> setBookCityBookSimple(helper, item)
            BookCityResultEntity.BC_RANK -> setBookCityBookSmall(helper, item)
            BookCityResultEntity.BC_HOT_SEARCH -> setBookCityBookSimple(helper, item)
            BookCityResultEntity.BC_FOOTER -> setBookCityBookTop(helper, item)
            BookCityResultEntity.BC_LIKE -> setBookCityLike(helper, item)
            BookCityResultEntity.BC_TAB -> setBookCityMore(helper, item)
            BookCityResultEntity.BC_TOPIC -> setScTopic(helper, item)
            BookCityResultEntity.BC_TOPIC_AD -> setScTopAd(helper, item)
            BookCityResultEntity.BC_SC3_HEADER -> setSc3Header(helper, item)
            BookCityResultEntity.BC_TITLE -> setBookHotSearch(helper, item)
        }
    }

    /**
     * 精选 轮播
     */
    private fun setBookCityBanner(holder: BaseViewHolder, item: BookCityResultEntity) {
        // Uses the first block under key 1. A missing key or a null book_list falls back to an
        // empty list, which hides the banner.
        var beans = item.blockListMap.get(1)
        var bookCityList = beans?.get(0)?.book_list ?: ArrayList()

        var banner = holder.getView<XBanner>(R.id.mBanner)
        if (bookCityList.isEmpty()) {
            banner.visibility = View.GONE
        } else {
            banner.visibility = View.VISIBLE
            // Auto-play is turned on only when there are at least two pages; a single page stays
            // still.
            banner.setAutoPlayAble(bookCityList.size > 1)
            banner.setBannerData(R.layout.it_banner, bookCityList)
            // The listener looks the page up in the bookCityList captured at this bind, so a click
            // follows the data last given to the banner.
            banner.setOnItemClickListener({ _, _, _, position ->
                FunUtils.bannerIntent(
                    getActivity(),
                    bookCityList[position].jump_id,
                    bookCityList[position].book_id,
                    bookCityList[position].jump_url
                )
            })
            // The model is cast to Books.Book because setBannerData received a list of books. The
            // page shows banner_pic, not book_cover.
            banner.loadImage { _, model, view, _ ->
                ImgLoader.loadImg(view as ImageView, (model as Books.Book).banner_pic)
            }
        }
    }

    /**
     * Reads the first block under key 2. It builds one clickable TextView per book, in list order,
     * and hands them all to UpView at once. An empty or missing list passes an empty view list.
     */
    private fun setBookCityRead(holder: BaseViewHolder, item: BookCityResultEntity) {
        var beans = item.blockListMap.get(2)
        var bookCityList = beans?.get(0)?.book_list ?: ArrayList()

        var itemView = holder.getView<UpView>(R.id.upView)

        var views = ArrayList<View>()
        for (i in 0 until bookCityList.size) {
            views.add(createView(i, bookCityList, item))
        }
        itemView.setViews(views)
    }

    /**
     * Builds a single-line, end-ellipsized text of the form "book_name - book_brief". A click
     * opens the book detail with the source tag LOG_BOOKCITY_CHANNEL-channel_id-typeMode; for
     * example, channel 5 and typeMode 2 give "<LOG_BOOKCITY_CHANNEL>-5-2". It also sends a
     * book-click event and a column-click event.
     */
    private fun createView(i: Int, mData: List<Books.Book>, item: BookCityResultEntity): View {
        var info = mData[i]
        var notice = info.book_name + " - " + info.book_brief

        var tv = TextView(getActivity())
        tv.text = notice
        tv.textSize = 13f
        tv.setSingleLine()
        tv.ellipsize = TextUtils.TruncateAt.END
        tv.setTextColor(Color.parseColor("#333333"))
        tv.setOnClickListener {
            DetailAt.start(
                getActivity(),
                info.book_id,
                LogUpUtils.Factory.LOG_BOOKCITY_CHANNEL + "-" + fragment.channel_id + "-" +
                        item.typeMode
            )
            XsApp.getInstance().onEvent(
                EventLabels.storeChannelColumnBookClick,
                fragment.channel_name + "-" + item.moduleName + "-" + info.book_name + "-" + info.book_id
            )
            XsApp.getInstance().onEvent(EventLabels.storeChannelColumnClick, fragment.channel_name + "-" + item.moduleName)
        }

        return tv
    }

    /**
     * 精选  榜单
     */
    private fun setBookCityRank(holder: BaseViewHolder, item: BookCityResultEntity) {
        // Key 3 holds up to three ranking blocks, which fill layout1, layout2 and layout3 in
        // order.
        var rankMap = item.blockListMap.get(3)
        // Each panel opens ColumnAt with its own block's block_id only when that block exists. The
        // column-click event is sent in either case.
        holder.getView<RelativeLayout>(R.id.layout1).setOnClickListener {
            rankMap?.get(0)?.block_id?.let {
                ColumnAt
                    .invoke(getActivity(), it)
            }

            XsApp.getInstance().onEvent(EventLabels.storeChannelColumnClick, fragment.channel_name + "-" + item.moduleName)
        }

        holder.getView<LinearLayout>(R.id.layout2).setOnClickListener {
            fragment.channel_id
            item.typeMode
            rankMap?.get(1)?.block_id?.let {
                ColumnAt
                    .invoke(
                        getActivity(),
                        it
                    )
            }

            XsApp.getInstance().onEvent(EventLabels.storeChannelColumnClick, fragment.channel_name + "-" + item.moduleName)
        }

        holder.getView<LinearLayout>(R.id.layout3).setOnClickListener {
            rankMap?.get(2)?.block_id?.let {
                ColumnAt
                    .invoke(
                        getActivity(),
                        it
                    )
            }

            XsApp.getInstance().onEvent(EventLabels.storeChannelColumnClick, fragment.channel_name + "-" + item.moduleName)
        }

        val tv1 = holder.getView<TextView>(R.id.layout1_book_tv)
        var list1 = rankMap?.get(0)
        var list2 = rankMap?.get(1)
        var list3 = rankMap?.get(2)

        var bookList1 = list1?.book_list
        var bookList2 = list2?.book_list
        var bookList3 = list3?.book_list
        // A missing block or list counts as 0, so its panel is skipped. Slots beyond a block's
        // count are not touched here.
        val count1 = bookList1?.size ?: 0
        val count2 = bookList2?.size ?: 0
        val count3 = bookList3?.size ?: 0

        // Only layout1 shows a book name, the first book's, wrapped in 《 》, next to its covers.
        if (count1 > 0) {
            val tv_title = holder.getView<TextView>(R.id.layout1_title_tv)
            var title1 = rankMap?.get(0)?.block_name
            tv_title.text = title1

            var title1_bookList = rankMap?.get(0)?.book_list
            title1_bookList?.get(0)?.book_name?.let {
                tv1.text = "《" + it + "》"
            }
            title1_bookList?.get(0)?.book_cover?.let {
                setImg(holder.getView<ImageView>(R.id.layout1_img1), it)
            }

            rankMap?.get(0)?.book_list?.get(0)?.let {
                setFreeTag(holder.getView<ImageView>(R.id.layout1_ivTag1), it)
            }
        }
        // Thresholds fill slots in order. For example, count1 = 2 fills covers and tags 1 and 2
        // and leaves img3 as it was.
        if (count1 > 1) {
            rankMap?.get(0)?.book_list?.get(1)?.book_cover?.let {
                setImg(holder.getView<ImageView>(R.id.layout1_img2), it)
            }

            rankMap?.get(0)?.book_list?.get(1)?.let {
                setFreeTag(holder.getView<ImageView>(R.id.layout1_ivTag2), it)
            }
        }
        // layout1's third cover gets no free tag, unlike the third slot of layout2 and layout3.
        if (count1 > 2) {
            rankMap?.get(0)?.book_list?.get(2)?.book_cover?.let {
                setImg(holder.getView<ImageView>(R.id.layout1_img3), it)
            }
        }

        if (count2 > 0) {
            val tv_title = holder.getView<TextView>(R.id.layout2_title)
            tv_title.text = rankMap?.get(1)?.block_name

            rankMap?.get(1)?.book_list?.get(0)?.book_cover?.let {
                setImg(holder.getView<ImageView>(R.id.layout2_img1), it)
            }
            rankMap?.get(1)?.book_list?.get(0)?.let {
                setFreeTag(holder.getView<ImageView>(R.id.layout2_ivTag1), it)
            }
        }
        if (count2 > 1) {
            rankMap?.get(1)?.book_list?.get(1)?.book_cover?.let {
                setImg(holder.getView<ImageView>(R.id.layout2_img2), it)
            }
            rankMap?.get(1)?.book_list?.get(1)?.let {
                setFreeTag(holder.getView<ImageView>(R.id.layout2_ivTag2), it)
            }
        }
        if (count2 > 2) {
            rankMap?.get(1)?.book_list?.get(2)?.book_cover?.let {
                setImg(holder.getView<ImageView>(R.id.layout2_img3), it)
            }
            rankMap?.get(1)?.book_list?.get(2)?.let {
                setFreeTag(holder.getView<ImageView>(R.id.layout2_ivTag3), it)
            }
        }

        if (count3 > 0) {
            val tv_title = holder.getView<TextView>(R.id.layout3_title)
            tv_title.text = rankMap?.get(2)?.block_name

            rankMap?.get(2)?.book_list?.get(0)?.book_cover?.let {
                setImg(holder.getView<ImageView>(R.id.layout3_img1), it)
            }
            rankMap?.get(2)?.book_list?.get(0)?.let {
                setFreeTag(holder.getView<ImageView>(R.id.layout3_ivTag1), it)
            }
        }
        if (count3 > 1) {
            rankMap?.get(2)?.book_list?.get(1)?.book_cover?.let {
                setImg(holder.getView<ImageView>(R.id.layout3_img2), it)
            }
            rankMap?.get(2)?.book_list?.get(1)?.let {
                setFreeTag(holder.getView<ImageView>(R.id.layout3_ivTag2), it)
            }
        }
        if (count3 > 2) {
            rankMap?.get(2)?.book_list?.get(2)?.book_cover?.let {
                setImg(holder.getView<ImageView>(R.id.layout3_img3), it)
            }
            rankMap?.get(2)?.book_list?.get(2)?.let {
                setFreeTag(holder.getView<ImageView>(R.id.layout3_ivTag3), it)
            }
        }
    }

    /**
     * A pay_type of 1 shows the free badge. Any other value, including a null book, shows the vip
     * badge.
     */
    fun setFreeTag(imageView: ImageView, book: Books.Book?) {
        if (book?.pay_type == 1) {
            imageView.setImageResource(R.drawable.ic_tag_free)
        } else {
            imageView.setImageResource(R.drawable.ic_tag_vip)

        }
    }

    /**
     * Covers go through loadBookCover, unlike banner and tab images, which use loadImg.
     */
    private fun setImg(view: ImageView, imgUrl: String) {
        ImgLoader.loadBookCover(view, imgUrl)
    }

    /**
     * Set after the tab row's first bind and cleared by nothing shown here, including setCanLoad.
     * The tab row is therefore built once for the life of this adapter.
     */
    private var tabIsLoad = false
    private fun setBookCityTab(holder: BaseViewHolder, item: BookCityResultEntity) {
        if (tabIsLoad) {
            return
        }

        // Reads the first block under key 16 and keeps at most its first five books. subList is a
        // view backed by the original list, not a copy.
        var beans = item.blockListMap.get(16)
        var bookCityList = beans?.get(0)?.book_list
        var bookCityListMax5 = bookCityList?.size ?: 0
        if (bookCityListMax5 > 5) {
            bookCityList = bookCityList?.subList(0, 5)
        }

        var adp = TabAdapter()
        var rv = holder.getView<RecyclerView>(R.id.mRecyclerView)
        adp.bindToRecyclerView(rv)
        // The grid's span count equals the book count, so every tab sits on one row. For example,
        // 7 books are capped to 5, giving 5 columns. A null or empty list leaves the new adapter
        // empty.
        if (bookCityList != null && bookCityList!!.isNotEmpty()) {
            rv?.setLayoutManager(GridLayoutManager(getActivity(), bookCityList!!.size))
            adp.replaceData(bookCityList)
        }


        // The flag is set even when no data was found, so a later bind that does have data will
        // not fill this row.
        tabIsLoad = true

        // For jump_id 2 the id passed to bannerIntent is the book's block_id; for every other
        // jump_id it is book_id.
        adp.setOnItemClickListener { adapter, view, position ->
            var bean = adp.getItem(position) as Books.Book
            var block_id = bean.book_id
            if (bean.jump_id == 2) {
                block_id = bean.block_id
            }
            FunUtils.bannerIntent(getActivity(), bean.jump_id, block_id, bean.jump_url)
        }
    }

    /**
     * Shows moduleName and the right-hand tip. Tapping the tip opens ColumnAt with typeId and
     * reports a column click.
     */
    private fun setBookCityTitle(holder: BaseViewHolder, item: BookCityResultEntity) {
        holder.setText(R.id.tv_title, item.moduleName).setText(R.id.tvTitleTip, item.titleRight)

        holder.getView<TextView>(R.id.tvTitleTip).setOnClickListener {
            ColumnAt
                .invoke(getActivity(), item.typeId)
            XsApp.getInstance()
                .onEvent(EventLabels.storeChannelColumnClick, fragment.channel_name + "-" + item.moduleName)
        }

        val view = holder.getView<TextView>(R.id.tvTitleTip)
        // For typeMode 13 the tip is hidden, but its click listener is still attached.
        if (item.typeMode == 13) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Tapping the change area starts the refresh animation on the icon. It then asks the fragment
     * to reload this module's books by moduleName (an empty string when null), typeId and
     * typeMode.
     */
    private fun setBookCityTitleChange(holder: BaseViewHolder, item: BookCityResultEntity) {
        holder.setText(R.id.tv_title, item.moduleName)
        val imageView = holder.getView<ImageView>(R.id.ivChangeData)
        holder.getView<LinearLayout>(R.id.changeLayout).setOnClickListener {
            FunUtils.changeDataAnim(imageView)

            this.fragment.changeBookList(
                item.moduleName ?: "",
                item.typeId,
                item.typeMode
            )

            XsApp.getInstance()
                .onEvent(EventLabels.storeChannelColumnClick, fragment.channel_name + "-" + item.moduleName)
        }
    }

    /**
     * This row only shows the module name and has no click handling.
     */
    private fun setBookCityTitleCommend(holder: BaseViewHolder, item: BookCityResultEntity) {
        holder.setText(R.id.tv_title, item.moduleName)

    }

    /**
     * The "more" link opens the column for typeId and reports a column click.
     */
    private fun setBookCityMore(holder: BaseViewHolder, item: BookCityResultEntity) {
        holder.getView<TextView>(R.id.tvMore).setOnClickListener {
            ColumnAt
                .invoke(getActivity(), item.typeId)
            XsApp.getInstance()
                .onEvent(EventLabels.storeChannelColumnClick, fragment.channel_name + "-" + item.moduleName)
        }
    }

    /**
     * The stored adapter is overwritten the next time the commend row is actually built.
     */
    fun setCommendAdp(adp: CommendAdp?) {
        commendAdp = adp
    }

    fun getCommendAdp(): CommendAdp? {
        return commendAdp
    }

    /**
     * Once true, later binds of the commend row return early, which keeps its nested list and
     * scroll position. setCanLoad clears it.
     */
    private var commendIsLoad = false
    private fun setBookCityCommend(holder: BaseViewHolder, item: BookCityResultEntity) {
        if (commendIsLoad) {
            return
        }

        // Clears commendAllMap at each real build of the row.
        commendAllMap.clear()

        // The first block under key 8 supplies the books. Anything missing falls back to an empty
        // list.
        var recommendList = item.blockListMap.get(8)?.get(0)?.book_list ?: ArrayList()

        commendAdp = CommendAdp()
        commendRv = holder.getView<RecyclerView>(R.id.mRecyclerView)

        commendManager = LinearLayoutManager(getActivity())
        commendManager!!.orientation = LinearLayoutManager.HORIZONTAL
        commendRv?.setLayoutManager(commendManager)
        // The spacing decoration is added only when the RecyclerView has none, so rebuilding on a
        // recycled view does not stack spacing.
        if (commendRv?.getItemDecorationCount() == 0) {
            commendRv?.addItemDecoration(RecyclerItemDecoration(10, true))
        }

        commendAdp?.bindToRecyclerView(commendRv)
        commendAdp?.replaceData(recommendList)

        commendIsLoad = true
        // A click opens the detail page with the same channel and typeMode source tag as
        // createView, and sends the same two events.
        commendAdp?.setOnItemClickListener { adapter, view, position ->
            val info = adapter.getItem(position) as Books.Book
            DetailAt.start(
                getActivity(),
                info.book_id,
                LogUpUtils.Factory.LOG_BOOKCITY_CHANNEL + "-" + fragment.channel_id + "-" +
                        item.typeMode
            )

            XsApp.getInstance().onEvent(
                EventLabels.storeChannelColumnBookClick,
                fragment.channel_name + "-" + item.moduleName + "-" + info.book_name + "-" + info.book_id
            )
            XsApp.getInstance().onEvent(EventLabels.storeChannelColumnClick, fragment.channel_name + "-" + item.moduleName)
        }
    }


    private var commendAllMap = HashMap<Int, Int>()
    /**
     * Both positions fall back to 0 while commendManager is null, meaning the commend row has not
     * been built yet.
     */
    fun uploadCommendLog() {
        var fisrt = commendManager?.findFirstVisibleItemPosition() ?: 0
        var end = commendManager?.findLastVisibleItemPosition() ?: 0

        commendAllMap.clear()
    }

    /**
     * 精选  小编推荐
     */

    private var editorIsLoad = false
    /**
     * Holds the statistics_id of the editor block most recently built.
     */
    private var editor_statistics_id = ""
    /**
     * Works on a BookCityResult rather than the entity, so titles come from tpl_name, right_name
     * and subhead. The first element of block_list supplies the books, author, intro, count and
     * avatar.
     */
    private fun setBookCityEditor(
        holder: BaseViewHolder,
        item: BookCityResult
    ) {
        // Once true, later binds return early until setCanLoad clears the flag.
        if (editorIsLoad) {
            return
        }

        editorAllMap.clear()

        editor_statistics_id = item.statistics_id
        val list = item.block_list?.get(0)
        var bookCityList = list?.book_list
        holder.getView<TextView>(R.id.tv_title).text = item.tpl_name
        holder.getView<TextView>(R.id.tvTitleTip).text = item.right_name
        holder.getView<TextView>(R.id.tvContent).text = item.subhead

        // background must not be null. Only strings longer than 6 characters are parsed: a
        // 7-character "#RRGGBB" value is used, while a shorter value leaves the layout's own
        // background. Color.parseColor throws on a string it cannot read.
        if (item.background!!.length > 6) {
            holder.getView<LinearLayout>(R.id.layout).setBackgroundColor(
                Color.parseColor(
                    item.background
                )
            )
        }
        // A null block makes list?.num print as "null" inside the count text.
        holder.getView<TextView>(R.id.tvBookNum).text = "共" + list?.num + "本书"
        holder.getView<TextView>(R.id.tvAuthor).text = list?.author
        holder.getView<TextView>(R.id.tvIntro).text = list?.content

        var head_img = holder.getView<ImageView>(R.id.headImg)
        ImgLoader.loadAvatar(head_img, list?.block_cover)

        // A new EditorAdp and a horizontal manager are created on each real build.
        editorAdp = EditorAdp()
        editorRv = holder.getView<RecyclerView>(R.id.mRecyclerView)
        editorManager = LinearLayoutManager(getActivity())
        editorManager!!.orientation = LinearLayoutManager.HORIZONTAL
        editorRv?.setLayoutManager(editorManager)

        editorAdp?.bindToRecyclerView(editorRv)
        if (bookCityList != null) {
            editorAdp?.replaceData(bookCityList)
        }
        editorIsLoad = true

        // Unlike the other rows, the detail source tag here ends with tpl_id, and the events use
        // tpl_name in place of moduleName.
        editorAdp?.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as Books.Book
            DetailAt.start(
                getActivity(),
                bean.book_id,
                LogUpUtils.Factory.LOG_BOOKCITY_CHANNEL + "-" + fragment.channel_id + "-" + item.tpl_id
            )

            XsApp.getInstance().onEvent(
                EventLabels.storeChannelColumnBookClick,
                fragment.channel_name + "-" + item.tpl_name + "-" + bean.book_name + "-" + bean.book_id
            )
            XsApp.getInstance().onEvent(EventLabels.storeChannelColumnClick, fragment.channel_name + "-" + item.tpl_name)
        }

        // The tip opens the first block's column. When block_list yields no block, the tap does
        // nothing.
        holder.getView<TextView>(R.id.tvTitleTip).setOnClickListener {
            if (null != list) {
                ColumnAt
                    .invoke(
                        getActivity(),
                        list.block_id
                    )
                XsApp.getInstance().onEvent(EventLabels.storeChannelColumnClick, fragment.channel_name + "-" + item.tpl_name)
            }
        }
    }

    private var editorAllMap = HashMap<Int, Int>()
    /**
     * Both positions fall back to 0 while editorManager is null, meaning the editor row has not
     * been built yet.
     */
    fun uploadEditorLog() {
        var fisrt = editorManager?.findFirstVisibleItemPosition() ?: 0
        var end = editorManager?.findLastVisibleItemPosition() ?: 0

        editorAllMap.clear()
    }

    /**
     * Shows a single bookItem. The author text is visible only when typeId is 6.
     */
    private fun setBookCityBookInfo(holder: BaseViewHolder, item: BookCityResultEntity) {
        val bookBean = item.bookItem

        var author_tv = holder.getView<TextView>(R.id.mAuthorTv)
        if (item.typeId == 6) {//作者
            author_tv.visibility = View.VISIBLE
        } else {
            author_tv.visibility = View.GONE
        }

        holder.setText(R.id.mBookTv, bookBean?.book_name).setText(
            R.id.mAuthorTv,
            bookBean?.author_name
        )

        ImgLoader.loadBookCover(holder.getView<ImageView>(R.id.mCoverIv), bookBean?.book_cover)

        // A null bookItem still gets the vip badge, because setFreeTag treats null as not free.
        setFreeTag(holder.getView<ImageView>(R.id.ivFreeTag), bookBean)
    }

    /**
     * Shared by BC_BOOK_INFO_2 and BC_HOT_SEARCH. It fills name, author, cover and badge from
     * bookItem.
     */
    private fun setBookCityBookSimple(holder: BaseViewHolder, item: BookCityResultEntity) {
        val bookBean = item.bookItem

        holder.setText(R.id.mBookTv, bookBean?.book_name).setText(
            R.id.mAuthorTv,
            bookBean?.author_name
        )
        ImgLoader.loadBookCover(holder.getView<ImageView>(R.id.mCoverIv), bookBean?.book_cover)

        setFreeTag(holder.getView<ImageView>(R.id.ivFreeTag), bookBean)
    }

    private fun setBookCityBookTop(holder: BaseViewHolder, item: BookCityResultEntity) {
        val bookBean = item.bookItem
        holder.setText(R.id.mBookTv, bookBean?.book_name)
        holder.setText(R.id.mAuthorTv, bookBean?.author_name)
        ImgLoader.loadBookCover(holder.getView<ImageView>(R.id.mCoverIv), bookBean?.book_cover)
        val imageView = holder.getView<ImageView>(R.id.mTopIv)

        // A null book or position maps to -1, which hides the badge.
        val bookPosition = bookBean?.book_position ?: -1
        if (bookPosition == -1) {
            imageView.visibility = View.GONE
        } else {
            imageView.visibility = View.VISIBLE
            // Positions 0 to 3 each pick their own image. Any other non-negative value, such as 5,
            // makes the badge visible but leaves the image it already had.
            when (bookPosition) {
                0 -> imageView.setImageResource(R.drawable.ic_top1)
                1 -> imageView.setImageResource(R.drawable.ic_top2)
                2 -> imageView.setImageResource(R.drawable.ic_top3)
                3 -> imageView.setImageResource(R.drawable.ic_top4)
            }
        }

        setFreeTag(holder.getView<ImageView>(R.id.ivFreeTag), bookBean)
    }

    /**
     * Binds a blockItem: its name, its content, up to three covers and a tag cloud built from its
     * tags.
     */
    private fun setBookCityLike(holder: BaseViewHolder, item: BookCityResultEntity) {
        var tagFlowLayout = holder.getView<TagFlowLayout>(R.id.tagFlowLayout)
        var img1 = holder.getView<ImageView>(R.id.layout1_img1)
        var img2 = holder.getView<ImageView>(R.id.layout1_img2)
        var img3 = holder.getView<ImageView>(R.id.layout1_img3)

        val blockBean = item.blockItem

        holder.setText(R.id.mBookTv, blockBean?.block_name)
            .setText(R.id.mContentTv, blockBean?.content)

        val bookList = blockBean?.book_list ?: emptyList()
        val count = bookList.size
        // Only the first two covers get a free/vip tag; the third gets only its cover.
        if (count > 0) {
            ImgLoader.loadBookCover(img1, bookList[0].book_cover)
            setFreeTag(holder.getView<ImageView>(R.id.layout1_ivFreeTag1), bookList.get(0))
        }
        if (count > 1) {
            ImgLoader.loadBookCover(img2, bookList[1].book_cover)
            setFreeTag(holder.getView<ImageView>(R.id.layout1_ivFreeTag2), bookList[1])
        }
        if (count > 2) {
            ImgLoader.loadBookCover(img3, bookList[2].book_cover)
        }

        val list = blockBean?.tags
        // The tag adapter is replaced on each bind and receives tags exactly as given, which may
        // be null.
        tagFlowLayout.setAdapter(object : TagAdapter<String>(list) {
            override fun getView(parent: FlowLayout, position: Int, s: String): View {
                // The tag view is inflated against tagFlowLayout with attach set to false, so its
                // layout params are taken from the parent type and the flow layout adds it itself.
                val tv = activity.layoutInflater
                    .inflate(R.layout.it_tagflow_tv, tagFlowLayout, false) as TextView
                tv.text = s
                return tv
            }
        })

        // The click opens the column for this block only when blockItem is present. The event uses
        // moduleName, not block_name.
        holder.getView<LinearLayout>(R.id.layout).setOnClickListener {
            if (null != blockBean) {
                ColumnAt(getActivity(), blockBean.block_id)
                XsApp.getInstance().onEvent(EventLabels.storeChannelColumnClick, fragment.channel_name + "-" + item.moduleName)
            }
        }

        val view = holder.getView<View>(R.id.footer)
        // The footer is hidden when this row sits second from the end of data. For example, with
        // 10 items the row at adapter position 8 hides it and every other position shows it.
        if (data.size == holder.adapterPosition + 2) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
        }
    }

    /**
     * Shows one book with title, brief, author, category, status and cover. FunUtils.setBookType
     * is called only when bookItem is non-null.
     */
    private fun setBookCityBookSmall(holder: BaseViewHolder, item: BookCityResultEntity) {
        val bookBean = item.bookItem

        holder.setText(R.id.tv_book_title, bookBean?.book_name)
            .setText(R.id.tv_book_info, bookBean?.book_brief)
            .setText(R.id.tv_book_author, bookBean?.author_name)
            .setText(R.id.tv_book_catename, bookBean?.category_name)
        setFreeTag(holder.getView<ImageView>(R.id.tag_free), bookBean)
        if (bookBean != null) {
            FunUtils.setBookType(
                holder.getView<TextView>(R.id.tv_book_status),
                bookBean.book_is_action
            )
        }
        ImgLoader.loadBookCover(holder.getView<ImageView>(R.id.iv_book_icon), bookBean?.book_cover)

        var view_divider = holder.getView<View>(R.id.view_divider)
        var view_top = holder.getView<View>(R.id.view_top)
        // showLine toggles both the divider and the top spacer together.
        if (item.showLine) {
            view_divider.visibility = View.VISIBLE
            view_top.visibility = View.VISIBLE
        } else {
            view_divider.visibility = View.GONE
            view_top.visibility = View.GONE
        }

        // This check runs after showLine and overrides it for view_top. Index 0 always hides the
        // spacer, and any other index shows it even when showLine was false.
        if (item.index == 0) {
            view_top.visibility = View.GONE
        } else {
            view_top.visibility = View.VISIBLE
        }
    }

    /**
     * The round head image and the cover both load from book_cover. Nothing is bound when bookItem
     * is null.
     */
    private fun setScTopic(holder: BaseViewHolder, item: BookCityResultEntity) {
        val bookBean = item.bookItem

        bookBean?.let {
            ImgLoader.loadImg(holder.getView<ImageView>(R.id.cvHead), it.book_cover)
            ImgLoader.loadBookCover(holder.getView<ImageView>(R.id.ivCover), it.book_cover)

            holder.setText(R.id.tvAuthor, it.author_name)
            holder.setText(R.id.tvBookName, it.book_name)
            holder.setText(R.id.tvBookDes, it.book_brief)

            var bookTags = it.book_tags
            // Up to five tag slots are shown, each only when the list is long enough. For example,
            // three tags show tvTag1 to tvTag3 and hide tvTag4 and tvTag5. A null tag list leaves
            // all five slots as they were.
            bookTags?.let {
                if (it.isNotEmpty()) {
                    holder.setText(R.id.tvTag1, it[0])
                    holder.setVisible(R.id.tvTag1, true)
                } else {
                    holder.setVisible(R.id.tvTag1, false)
                }
                if (it.size > 1) {
                    holder.setText(R.id.tvTag2, it[1])
                    holder.setVisible(R.id.tvTag2, true)
                } else {
                    holder.setVisible(R.id.tvTag2, false)
                }
                if (it.size > 2) {
                    holder.setText(R.id.tvTag3, it[2])
                    holder.setVisible(R.id.tvTag3, true)
                } else {
                    holder.setVisible(R.id.tvTag3, false)
                }
                if (it.size > 3) {
                    holder.setText(R.id.tvTag4, it[3])
                    holder.setVisible(R.id.tvTag4, true)
                } else {
                    holder.setVisible(R.id.tvTag4, false)
                }
                if (it.size > 4) {
                    holder.setText(R.id.tvTag5, it[4])
                    holder.setVisible(R.id.tvTag5, true)
                } else {
                    holder.setVisible(R.id.tvTag5, false)
                }
            }
        }
    }

    private fun setScTopAd(holder: BaseViewHolder, item: BookCityResultEntity) {
        val gdtFeed = item.gdtFeed

        // gdtFeed is itself a View. render runs on every bind, but the view is added only when the
        // container has no children, so a container that already holds a child keeps it.
        gdtFeed?.run {
            render()

            val flAdContainer = holder.getView<FrameLayout>(R.id.flAdContainer)
            if (flAdContainer.childCount == 0) {
                flAdContainer.addView(this)
            }
        }

    }

    /**
     * Index, from 0 to 2, of the hot-search block currently shown. Because it lives on the
     * adapter, a rebind shows the tab picked last. The tab clicks and setHotSearchIndex write it.
     */
    private var hotSearchIndex = 0

    fun setHotSearchIndex(mHotSearchIndex: Int) {
        this.hotSearchIndex = mHotSearchIndex
    }

    fun getHotSearchIndex(): Int {
        return this.hotSearchIndex
    }

    fun getFragment(): BookCityItemFg {
        return fragment
    }

    fun getGender(): Int {
        return gender
    }

    /**
     * Used by every click handler and nested adapter shown here to start screens and resolve
     * colors.
     */
    fun getActivity(): Activity {
        return activity
    }

    fun setActivity(mActivity: Activity) {
        this.activity = mActivity
    }

    /**
     * scene3 顶部
     */
    fun setSc3Header(helper: BaseViewHolder, item: BookCityResultEntity) {
        // bottom is the value from the view's last layout pass, so it reads 0 when the view has
        // not been laid out yet. It is exposed through getLlSearchBotteom.
        val llSearch = helper.getView<LinearLayout>(R.id.llSearch)
        llSearchBotteom = llSearch.bottom

        val wordBean = fragment.wordBean
        // With a search word, tapping the text opens a search pre-filled with the word's book_name
        // as a hint, and tapping the icon opens that book's detail. Without a word, tapping the
        // whole bar opens a plain search.
        if (wordBean?.book_name != null) {
            helper.setText(R.id.tvSearch, fragment.wordBean?.book_name)
            helper.getView<TextView>(R.id.tvSearch).setOnClickListener { SearchAt.invoke(activity, fragment.wordBean?.book_name, isHint = true) }
            // The !! inside the click reads fragment.wordBean again at tap time, not the value
            // checked while binding.
            helper.getView<ImageView>(R.id.ivSearch).setOnClickListener { DetailAt.start(it.context, fragment.wordBean!!.book_id,
                    LogUpUtils.Factory.LOG_BOOKCITY_CHANNEL + "-" + fragment.channel_id + "-" + item.typeMode)
            }
        } else {
            helper.getView<LinearLayout>(R.id.llSearch).setOnClickListener { SearchAt.invoke(activity) }
        }
    }

    /**
     * Each tab shows the book's title and banner_pic. Clicks are handled in setBookCityTab.
     */
    inner class TabAdapter : BaseQuickAdapter<Books.Book, BaseViewHolder>(R.layout.it_sc_tab) {
        override fun convert(helper: BaseViewHolder, bean: Books.Book?) {
            helper.setText(R.id.tab_title, bean?.title)
            ImgLoader.loadImg(helper.getView<ImageView>(R.id.tab_img), bean?.banner_pic)
        }
    }

    /**
     * Binds a book card in the horizontal commend list, with the same status and free/vip handling
     * as setBookCityBookSmall.
     */
    inner class CommendAdp : BaseQuickAdapter<Books.Book, BaseViewHolder>(R.layout.it_book_commend) {
        override fun convert(helper: BaseViewHolder, bean: Books.Book?) {
            helper.setText(R.id.tv_book_title, bean?.book_name)
                .setText(R.id.tv_book_info, bean?.book_brief)
                .setText(R.id.tv_book_author, bean?.author_name)

            if (bean != null) {
                FunUtils.setBookType(helper.getView(R.id.tv_book_status), bean.book_is_action)
            }
            val helper_cv = helper.getView<ImageView>(R.id.iv_book_icon)
            ImgLoader.loadBookCover(helper_cv, bean?.book_cover)
            setFreeTag(helper.getView<ImageView>(R.id.ivFreeTag), bean)

        }
    }

    /**
     * Binds a compact card with name, cover and badge for the editor row's horizontal list.
     */
    inner class EditorAdp : BaseQuickAdapter<Books.Book, BaseViewHolder>(R.layout.it_book_info3) {
        override fun convert(helper: BaseViewHolder, bean: Books.Book?) {
            helper.setText(R.id.mBookTv, bean?.book_name)
            ImgLoader.loadBookCover(helper.getView<ImageView>(R.id.mCoverIv), bean?.book_cover)
            setFreeTag(helper.getView<ImageView>(R.id.ivFreeTag), bean)
        }
    }

    /**
     * Written by setSc3Header on each bind of the header, and also writable through
     * setLlSearchBotteom.
     */
    private var llSearchBotteom = 0

    fun setLlSearchBotteom(llSearchBotteom: Int) {
        this.llSearchBotteom = llSearchBotteom
    }

    fun getLlSearchBotteom(): Int {
        return llSearchBotteom
    }

    /**
     * 热搜
     */
    private fun setBookHotSearch(holder: BaseViewHolder, item: BookCityResultEntity) {
        // Reads the blocks stored under this item's typeMode. There must be at least three of
        // them, since indexes 0, 1 and 2 are read with !!, and each book_list read with !! must be
        // non-null.
        val blockListMap = item.blockListMap.get(item.typeMode)
        val tvDaySearch = holder.getView<CheckedTextView>(R.id.tvDaySearch)
        val tvWeekSearch = holder.getView<CheckedTextView>(R.id.tvWeekSearch)
        val tvMonthSearch = holder.getView<CheckedTextView>(R.id.tvMonthSearch)
        val llDaySearch = holder.getView<LinearLayout>(R.id.llDaySearch)
        val llWeekSearch = holder.getView<LinearLayout>(R.id.llWeekSearch)
        val llMonthSearch = holder.getView<LinearLayout>(R.id.llMonthSearch)
        val vDayLine = holder.getView<View>(R.id.vDayLine)
        val vWeekLine = holder.getView<View>(R.id.vWeekLine)
        val vMonthLine = holder.getView<View>(R.id.vMonthLine)
        tvDaySearch.text = blockListMap!![0].block_name
        tvWeekSearch.text = blockListMap!![1].block_name
        tvMonthSearch.text = blockListMap!![2].block_name
        // A new adapter is attached on every bind. The layout manager cannot scroll, so all ranked
        // entries are laid out inside the outer feed.
        val hotSearchAdapter = HotSearchAdapter()
        val rvHotSearch = holder.getView<RecyclerView>(R.id.rvHotSearch)
        rvHotSearch.layoutManager = HotSearchLinearManager(getActivity())
        hotSearchAdapter.bindToRecyclerView(rvHotSearch)
        // Loads the block picked by hotSearchIndex, so a rebind keeps the tab the user chose last.
        val bookList = blockListMap!![hotSearchIndex].book_list
        hotSearchAdapter.replaceData(bookList!!)
        // A tap on an already-checked tab does nothing. Otherwise it checks only its own label,
        // shows only its own underline, stores its index, swaps the list data and reports the
        // block name as a ranking event.
        llDaySearch.setOnClickListener {
            if (!tvDaySearch.isChecked) {
                tvDaySearch.isChecked = true
                tvWeekSearch.isChecked = false
                tvMonthSearch.isChecked = false
                vDayLine.visibility = View.VISIBLE
                vWeekLine.visibility = View.INVISIBLE
                vMonthLine.visibility = View.INVISIBLE
                setHotSearchIndex(0)
                hotSearchAdapter.replaceData(blockListMap!![0].book_list!!)
                XsApp.getInstance().onEvent(EventLabels.storeRankList, blockListMap!![0].block_name)
                MLog.e("===========>>>> " + EventLabels.storeRankList + " " + blockListMap!![0].block_name)
            }
        }
        llWeekSearch.setOnClickListener {
            if (!tvWeekSearch.isChecked) {
                tvDaySearch.isChecked = false
                tvWeekSearch.isChecked = true
                tvMonthSearch.isChecked = false
                vDayLine.visibility = View.INVISIBLE
                vWeekLine.visibility = View.VISIBLE
                vMonthLine.visibility = View.INVISIBLE
                setHotSearchIndex(1)
                hotSearchAdapter.replaceData(blockListMap!![1].book_list!!)
                XsApp.getInstance().onEvent(EventLabels.storeRankList, blockListMap!![1].block_name)
                MLog.e("===========>>>> " + EventLabels.storeRankList + " " + blockListMap!![1].block_name)
            }
        }
        llMonthSearch.setOnClickListener {
            if (!tvMonthSearch.isChecked) {
                tvDaySearch.isChecked = false
                tvWeekSearch.isChecked = false
                tvMonthSearch.isChecked = true
                vDayLine.visibility = View.INVISIBLE
                vWeekLine.visibility = View.INVISIBLE
                vMonthLine.visibility = View.VISIBLE
                setHotSearchIndex(2)
                hotSearchAdapter.replaceData(blockListMap!![2].book_list!!)
                XsApp.getInstance().onEvent(EventLabels.storeRankList, blockListMap!![2].block_name)
                MLog.e("===========>>>> " + EventLabels.storeRankList + " " + blockListMap!![2].block_name)
            }
        }
        // The event name is the block_name of the tab active at tap time, read through
        // getHotSearchIndex. The value is "book_name-book_id".
        hotSearchAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.getItem(position) as Books.Book
            DetailAt.start(
                getActivity(),
                bean!!.book_id,
                LogUpUtils.Factory.LOG_BOOKCITY_CHANNEL + "-" + fragment.channel_id + "-" + item.typeMode
            )
            XsApp.getInstance().onEvent(
                blockListMap!![getHotSearchIndex()].block_name,
                bean!!.book_name + "-" + bean!!.book_id
            )
            MLog.e("===========>>>> " + blockListMap!![getHotSearchIndex()].block_name + " " + bean!!.book_name + "-" + bean!!.book_id)
        }
    }


    /**
     * Ranks are derived from adapter position plus one. Ranks 1 to 3 get a dot background with
     * white text and a highlighted name. From rank 4 on, the dot is removed and the colors change.
     */
    inner class HotSearchAdapter :
        BaseQuickAdapter<Books.Book, BaseViewHolder>(R.layout.it_book_city_3_hot_search) {
        override fun convert(helper: BaseViewHolder, bean: Books.Book?) {
            helper.setText(R.id.tvName, bean?.book_name)
            val position = helper.adapterPosition + 1
            val tvTag = helper.getView<TextView>(R.id.tvTag)
            if (position >= 4) {
                tvTag.background = null
                tvTag.setTextColor(ContextCompat.getColor(getActivity(), R.color.light_red))
                helper.setTextColor(
                    R.id.tvName,
                    ContextCompat.getColor(getActivity(), R.color.common_h1)
                )

            } else {

                tvTag.setBackgroundResource(R.drawable.sp_dot_red)
                tvTag.setTextColor(ContextCompat.getColor(getActivity(), R.color.white))
                helper.setTextColor(
                    R.id.tvName,
                    ContextCompat.getColor(getActivity(), R.color.light_red)
                )
            }
            helper.setText(R.id.tvTag, "$position")
            val tvWord = helper.getView<TextView>(R.id.tvWord)
            // tvWord's background must be a GradientDrawable, or the cast throws. The label color
            // is set on that drawable directly.
            val gradientDrawable = tvWord.background as GradientDrawable
            // A book_logo of 0 hides the label. Otherwise book_logo mod 5 picks one of four label
            // texts and colors. For example, 7 mod 5 = 2 picks the second, while 5 mod 5 = 0
            // leaves the label visible with its old text and color. bean must not be null because
            // of the !! here.
            tvWord.visibility = if (bean?.book_logo == 0) View.GONE else View.VISIBLE
            when (bean?.book_logo!! % 5) {
                1 -> {
                    tvWord.text = "新"
                    gradientDrawable.setColor(Color.parseColor("#1188db"))
                }
                2 -> {
                    tvWord.text = "热"
                    gradientDrawable.setColor(Color.parseColor("#fda701"))
                }
                3 -> {
                    tvWord.text = "荐"
                    gradientDrawable.setColor(Color.parseColor("#08d585"))
                }
                4 -> {
                    tvWord.text = "爆"
                    gradientDrawable.setColor(Color.parseColor("#db1111"))
                }
            }
        }
    }

    /**
     * Turning off scrolling in both directions lets the outer feed handle all gestures over the
     * hot-search list.
     */
    inner class HotSearchLinearManager(context: Context) : LinearLayoutManager(context) {
        override fun canScrollVertically(): Boolean {
            return false
        }

        override fun canScrollHorizontally(): Boolean {
            return false
        }
    }


    /**
     * Lets the next bind rebuild the editor and commend rows from fresh data. tabIsLoad is left
     * set, so the tab row is not rebuilt.
     */
    fun setCanLoad() {
        editorIsLoad = false
        commendIsLoad = false
    }
}
