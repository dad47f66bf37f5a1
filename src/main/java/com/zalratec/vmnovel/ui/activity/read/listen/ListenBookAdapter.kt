/*
 * Lists a book's chapter catalog for listening mode and marks the chapter now being read with an
 * icon and the primary color. Chapters are counted from 1 while rows count from 0, so row p stands
 * for chapter p + 1. setData replaces the list and sets the current chapter. setCurrentChapter
 * redraws only the old row and the new row. Tapping a row posts a SpeakEvent carrying that chapter
 * number and then shows a loading dialog.
 */
package com.zalratec.vmnovel.ui.activity.read.listen

import android.app.Activity
import android.support.v4.content.ContextCompat
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BookCatalogs.BookCatalog
import com.zalratec.vmnovel.data.entity.SpeakEvent
import com.zalratec.vmnovel.ui.commonViews.loading.CustomDg
import org.greenrobot.eventbus.EventBus

class ListenBookAdapter(private val context: Activity) : RecyclerView.Adapter<ListenBookAdapter.VH>() {
    /**
     * The dialog is created on the first showLoadingDialog call and reused after that, so the
     * isInitialized check must stay ahead of any use.
     */
    lateinit var dialog : CustomDg
    private val layoutInflater: LayoutInflater
    //当前章节
    private var currentChapter = 0
    private var bookId =0

    /**
     * The adapter keeps its own list: setData copies the caller's items into it, so later changes
     * to the caller's list are not shown.
     */
    private val datas = mutableListOf<BookCatalog>()
    init {
        layoutInflater = LayoutInflater.from(context)
    }


    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bindData(datas[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(layoutInflater.inflate(R.layout.it_listen_book, parent, false))
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    /**
     * Clears and refills the list and resets both fields before the full redraw, so rows are bound
     * against the new chapter.
     */
    fun setData(bookId:Int, chapter: Int, list: List<BookCatalog>) {
        datas.clear()
        datas.addAll(list)
        this.bookId = bookId
        this.currentChapter = chapter
        notifyDataSetChanged()
    }

    fun setCurrentChapter(chapter: Int) {
        // The old row is redrawn before the field changes. Example: moving from chapter 3 to 5
        // redraws rows 2 and 4.
        notifyItemChanged(this.currentChapter - 1)

        // 重新设置当前章节
        this.currentChapter = chapter
        notifyItemChanged(chapter - 1)


    }

    /**
     * Matches rows by the catalog's index field, not by position. An empty list gives -1, and when
     * no row matches the result is 0, the first row.
     */
    fun getCurrentPostion(): Int {
        if(datas.size == 0)
            return -1


        for(h in 0..datas.size - 1){
            if(datas[h].index == currentChapter )
                return h
        }
        return 0
    }
    inner class VH(itemView: View?) : RecyclerView.ViewHolder(itemView!!), View.OnClickListener {

        //目录项
        var mItemData: BookCatalog? = null
        var mCatalogTv: TextView? = null
        var ivListen: ImageView? = null

        override fun onClick(v: View?) {
            if(mItemData != null) {
                // adapterPosition + 1 turns the row into its 1-based chapter number, so row 0
                // posts chapter 1.
                EventBus.getDefault().post(SpeakEvent(101, adapterPosition + 1))
                // Passing false means a touch outside the loading dialog does not dismiss it.
                showLoadingDialog(false)
            }
        }

        init {
            mCatalogTv = itemView?.findViewById(R.id.tvTocItem)
            ivListen = itemView?.findViewById(R.id.ivListen)
            itemView?.setOnClickListener(this)
        }

        fun bindData(bookCatalog: BookCatalog?) {
            if (bookCatalog != null) {
                mItemData = bookCatalog
                mCatalogTv?.text = bookCatalog.chapter_name

                // This is the same off-by-one rule that setCurrentChapter uses, so with
                // currentChapter 1 only row 0 is highlighted.
                if (currentChapter -1 == adapterPosition) {
                    ivListen?.visibility = View.VISIBLE
                    mCatalogTv?.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
                } else {
                    ivListen?.visibility = View.GONE

                    mCatalogTv?.setTextColor(ContextCompat.getColor(context, R.color._A9A9A9))
                }
            }

        }
    }


    fun showLoadingDialog(closeStatus: Boolean) {
        try {
            // Builds the dialog only once. Any exception while creating or showing it is caught
            // and dropped.
            if (!this::dialog.isInitialized) {
                dialog = CustomDg.instance(context)
            }

            dialog.apply {
                setCanceledOnTouchOutside(closeStatus)
                if(!isShowing) show()
            }
        } catch (e: Exception) {
        }
    }
}
