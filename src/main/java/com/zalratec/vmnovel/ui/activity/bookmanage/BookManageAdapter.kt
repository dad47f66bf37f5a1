/*
 * A RecyclerView adapter that lists shelf books with a checkbox each and keeps the chosen ones in
 * a set. Tapping a row toggles that book and reports the new count through SelectionListener.
 * deleteSelected logs an event for each chosen book, removes them from the list passed to setData,
 * and reports a count of 0.
 */
package com.zalratec.vmnovel.ui.activity.bookmanage

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import com.zalratec.vmnovel.EventLabels
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

/**
 * 书架管理: 选择书籍并移出书架
 */
class BookManageAdapter(private val context: Context) : RecyclerView.Adapter<BookManageAdapter.Holder>() {

    interface SelectionListener {
        fun onSelectionChanged(count: Int)
    }

    /**
     * Holds the caller's list rather than a copy, so deleteSelected removes books from that list
     * too.
     */
    private var data: MutableList<Books.Book> = ArrayList()
    /**
     * Membership relies on Books.Book equality and hashing.
     */
    private val selected = HashSet<Books.Book>()
    private var listener: SelectionListener? = null

    /**
     * False for an empty list, so an empty shelf never reads as all selected.
     */
    val isAllSelected get() = data.isNotEmpty() && selected.size == data.size
    val selectedCount get() = selected.size

    fun setData(list: MutableList<Books.Book>) {
        data = list
        notifyDataSetChanged()
    }

    fun setSelectionListener(listener: SelectionListener) {
        this.listener = listener
    }

    /**
     * Neither selectAll nor clearSelection calls the listener; callers read selectedCount after
     * them.
     */
    fun selectAll() {
        selected.addAll(data)
        notifyDataSetChanged()
    }

    fun clearSelection() {
        selected.clear()
        notifyDataSetChanged()
    }

    /**
     * 移出所选书籍, 保存并同步书架
     */
    fun deleteSelected() {
        selected.forEach { XsApp.getInstance().onEvent(EventLabels.shelfRemovedBookRank, "${it.book_name}-${it.book_id}") }
        data.removeAll(selected)
        selected.clear()
        FunUtils.syncShuJia(null)
        notifyDataSetChanged()
        listener?.onSelectionChanged(0)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(context).inflate(R.layout.it_book_manage, parent, false))

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val book = data[position]
        ImgLoader.loadBookCover(holder.cover, book.book_cover)
        holder.name.text = book.book_name
        holder.check.isChecked = selected.contains(book)
        holder.itemView.setOnClickListener {
            // remove returns false when the book was not chosen, so this one line both unchecks
            // and checks.
            if (!selected.remove(book)) selected.add(book)
            // Uses the holder's position at click time, because the bound position can shift after
            // deletions.
            notifyItemChanged(holder.adapterPosition)
            listener?.onSelectionChanged(selected.size)
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Each row layout must have these ids; a missing one throws when the holder is created.
         */
        val cover: ImageView = view.findViewById(R.id.ivCover)!!
        val name: TextView = view.findViewById(R.id.tvName)!!
        val check: CheckBox = view.findViewById(R.id.cbSelect)!!
    }
}
