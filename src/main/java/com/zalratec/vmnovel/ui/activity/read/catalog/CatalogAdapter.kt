/*
 * Shows a book's chapter list inside the reader's catalog dialog. setData supplies the book, its
 * catalog rows and a callback, and setCurrentChapter sets the 1-based chapter to highlight, which
 * currentChapterPosition turns into a list index. A tap dismisses the dialog first and then passes
 * the tapped chapter's 1-based number to the callback.
 */
package com.zalratec.vmnovel.ui.activity.read.catalog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BookCatalogs
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.utils.FunUtils

/** 阅读页目录: 当前章高亮, 点击跳到该章(章节号从 1 起) */
class CatalogAdapter(context: Context, private val dialog: Dialog) : RecyclerView.Adapter<CatalogAdapter.VH>() {
    private val inflater = LayoutInflater.from(context)
    private var book = Books.Book()
    private var data: List<BookCatalogs.BookCatalog> = emptyList()
    /**
     * 1-based, so row current - 1 is highlighted; chapter 5 colours row 4.
     */
    private var current = 1
    private var listener: ((Int) -> Unit)? = null

    /**
     * Neither setter calls notifyDataSetChanged, so new data shows only once the caller notifies
     * the adapter or rows bind again.
     */
    fun setData(book: Books.Book, data: List<BookCatalogs.BookCatalog>, listener: (Int) -> Unit) {
        this.book = book
        this.data = data
        this.listener = listener
    }

    fun setCurrentChapter(chapter: Int) {
        current = chapter
    }

    fun currentChapterPosition() = current - 1

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = VH(inflater.inflate(R.layout.it_read_catalog, parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = data[position]
        holder.name.text = item.chapter_name
        holder.name.setTextColor(if (position == current - 1) Color.parseColor("#FF5722") else Color.DKGRAY)
        // The status text comes from FunUtils.catalogTipStatus, using the book's id, its word_coin
        // and the catalog row.
        holder.status.text = FunUtils.catalogTipStatus(book.book_id, book.word_coin, item)
        holder.itemView.setOnClickListener {
            dialog.dismiss()
            listener?.invoke(position + 1)
        }
    }

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_chapter_name)!!
        val status: TextView = view.findViewById(R.id.tv_chapter_status)!!
    }
}
