/*
 * Builds the grid of sections shown under the reading screen: a shelf-return row, a tip row, and
 * two titled groups of book cards. Every row lives in one XList tagged with its view type, added
 * in init; setAllRead and setSimilarBook refill only the book rows of one group and then redraw
 * the whole list. getItemViewType reads the tag back from XList, and that tag picks both the
 * holder built in onCreateViewHolder and the row's span in the grid. Tapping a book opens its
 * detail screen, while the shelf row forwards the tap to EventListener.
 */
package com.zalratec.vmnovel.ui.activity.read.readmore

import android.app.Dialog
import android.support.constraint.ConstraintLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zalratec.vmnovel.EventLabels
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.ui.activity.detail.DetailAt
import com.zalratec.vmnovel.ui.activity.read.ReadAt
import com.zalratec.vmnovel.utils.XList
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

/**
 * If rv is null the adapter still works, but no grid layout manager is attached.
 */
class ReadMoreAdapter(context: ReadAt, rv: RecyclerView?, private var mReadMoreDialog: Dialog) : RecyclerView.Adapter<ReadMoreAdapter.BaseVH>() {

    private val TYPE_TITLE_ALL_READ = 1
    private val TYPE_DATA_ALL_READ = 2
    private val TYPE_BACK_TO_SHUJIA = 3
    private val TYPE_TITLE_SIMILAR = 4
    private val TYPE_DATA_SIMILAR = 5
    private val TYPE_NOMORE_TIP = 6
    private val TYPE_AD_BANNER = 20

    private var mContext: ReadAt
    private var mRv: RecyclerView? = null
    private var mLayoutInflater: LayoutInflater
    /**
     * Fixed rows hold a String and book rows hold a Books.Book, both indexed by adapter position
     * through getType and get.
     */
    private val mData: XList = XList()
    var mEventListener: EventListener? = null

    interface EventListener {
        fun onClickShujia()
    }

    init {
        mContext = context
        mRv = rv
        mLayoutInflater = LayoutInflater.from(context)
        // Both book groups start as empty lists, so only the fixed rows show until the setters
        // supply books.
        mData.append(TYPE_BACK_TO_SHUJIA, listOf("返回书架"))
        mData.append(TYPE_NOMORE_TIP, listOf("提示"))
        mData.append(TYPE_TITLE_SIMILAR, listOf("猜你喜欢"))
        mData.append(TYPE_DATA_SIMILAR, ArrayList<Books.Book>())
        mData.append(TYPE_TITLE_ALL_READ, listOf("大家都在看"))
        mData.append(TYPE_DATA_ALL_READ, ArrayList<Books.Book>())
        setLayoutManager()
    }

    private fun setLayoutManager() {
        // Three columns let three span-1 book cards fill one row under a span-3 title, e.g. title
        // at span 3, then books at 1+1+1.
        val manager = GridLayoutManager(mContext, 3)
        // book items take one of three columns, every other row spans the full width
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val typ = getItemViewType(position)
                return when (typ) {
                    TYPE_DATA_SIMILAR,
                    TYPE_DATA_ALL_READ -> 1
                    else -> 3
                }
            }
        }
        mRv?.layoutManager = manager
    }

    fun setAllRead(list: List<Books.Book>?) {
        // Clearing before appending keeps repeated calls from piling up books. A null list leaves
        // the group empty. Of ten books only indexes 0 to 2 are kept, so the group fills exactly
        // one grid row.
        mData.clear(TYPE_DATA_ALL_READ)
        list?.let {
            val list = it.filterIndexed { index, any ->
                index < 3
            }
            mData.append(TYPE_DATA_ALL_READ, list)
        }
        notifyDataSetChanged()
    }

    fun setSimilarBook(list: List<Books.Book>?) {
        // Same as setAllRead for the other group: clear, keep the first three, redraw.
        mData.clear(TYPE_DATA_SIMILAR)
        list?.let {
            val list = it.filterIndexed { index, any ->
                index < 3
            }
            mData.append(TYPE_DATA_SIMILAR, list)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseVH {
        return when {
            // Any type not matched here, including both book types, gets a book card, and the type
            // is passed on so the card knows which group it belongs to.
            viewType == TYPE_TITLE_ALL_READ || viewType == TYPE_TITLE_SIMILAR -> TitleVH(mLayoutInflater.inflate(R.layout.it_rm_title, parent, false))
            viewType == TYPE_NOMORE_TIP -> TipVH(mLayoutInflater.inflate(R.layout.it_nomore_tip, parent, false))
            viewType == TYPE_BACK_TO_SHUJIA -> ShuJiaVH(mLayoutInflater.inflate(R.layout.it_back_shujia, parent, false))
            else -> SimilarVH(mLayoutInflater.inflate(R.layout.it_similar_data, parent, false),viewType)
        }
    }

    override fun getItemViewType(position: Int): Int = mData.getType(position)

    override fun getItemCount(): Int = mData.size()

    override fun onBindViewHolder(holder: BaseVH, position: Int) {
        // Each holder casts or formats the stored value itself, so a holder must only get the
        // value kind its type was stored with.
        holder.bindData(mData[position])
    }

    fun setEventListener(listener: EventListener) {
        this.mEventListener = listener
    }

    inner class TitleVH(view: View?) : ReadMoreAdapter.BaseVH(view) {

        var mTitleNameTv: TextView? = view?.findViewById(R.id.tv_titlename)

        override fun bindData(data: Any?) {
            mTitleNameTv?.text = "${data}"
        }
    }

    inner class ShuJiaVH(view: View?) : ReadMoreAdapter.BaseVH(view), View.OnClickListener {
        override fun onClick(v: View?) {
            // If no listener has been set the tap does nothing.
            mEventListener?.onClickShujia()
        }

        init {
            view?.setOnClickListener(this)
        }

        override fun bindData(data: Any?) {
        }
    }

    inner class TipVH(view: View?) : BaseVH(view) {
        override fun bindData(data: Any?) {

        }

        var mViewBg: View? = view?.findViewById(R.id.view_bg)
        var clBorder: ConstraintLayout? = view?.findViewById(R.id.cl_border)

    }

    inner class SimilarVH(view: View?, val viewType: Int) : BaseVH(view), View.OnClickListener {

        private var mIconIv: ImageView? = view?.findViewById(R.id.iv_book_face)
        private var mBookNameTv: TextView? = view?.findViewById(R.id.tv_book_name)
        private var mAuthorTv: TextView? = view?.findViewById(com.zalratec.tomato.R.id.tv_book_author)

        var mItemData: Books.Book? = null

        init {
            view?.setOnClickListener(this)
        }

        override fun bindData(data: Any?) {
            // Only book rows reach this holder, so the value is a Books.Book or null. With null
            // the old views are left as they were.
            mItemData = data as Books.Book?
            mItemData?.let {
                ImgLoader.loadBookCover(mIconIv, it.book_cover)
                mBookNameTv?.text = it.book_name
                mAuthorTv?.text = it.author_name
            }

        }

        override fun onClick(v: View?) {
            mItemData?.let {
                val bookId = it.book_id
                when (viewType) {
                    TYPE_DATA_SIMILAR -> {

                    }
                    TYPE_DATA_ALL_READ -> {
                        // category_category equal to 1 picks the male label, and any other value
                        // picks the female one.
                        val mTabEventId =
                                if (mItemData?.category_category == 1)
                                    EventLabels.male else EventLabels.female

                        // The event value joins the book name and id with a dash, e.g. "name-42".
                        XsApp.getInstance().onEvent(mTabEventId + "-" + EventLabels.female + "-大家都在看书籍", "${mItemData?.book_name}-${mItemData?.book_id}")
                    }
                }
                // The detail screen opens for books in either group, after any event has been
                // logged.
                DetailAt.start(mContext, bookId)
            }

        }

    }

    /**
     * A null view throws here, so every holder is backed by a real view.
     */
    abstract class BaseVH(view: View?) : RecyclerView.ViewHolder(view!!) {
        abstract fun bindData(data: Any?)
    }
}
