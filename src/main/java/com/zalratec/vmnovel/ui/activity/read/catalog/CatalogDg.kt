/*
 * Shows a book's chapter catalog in a full-screen dialog with a transparent background, as a
 * vertical RecyclerView with a fast scroller. The adapter and layout manager are built in the
 * constructor, so callers can use them before the dialog is created. The views are looked up only
 * in onCreate, which runs on the first show. A sort row flips the layout manager's reverseLayout,
 * and show() sets the title, scrolls to the adapter's current chapter and then rebinds every row.
 */
package com.zalratec.vmnovel.ui.activity.read.catalog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.RvFastScroller

/**
 * Full-screen catalog dialog whose adapter is given this dialog as well as the context.
 */
class CatalogDg(context: Context) : Dialog(context) {

    var adapter: CatalogAdapter
    val myLayoutManager: LinearLayoutManager

    init {
        adapter = CatalogAdapter(context, this)
        myLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
    }

    /**
     * These view references stay null until onCreate has run, which is why every use goes through
     * a safe call.
     */
    private var myTitleTv: TextView? = null
    private var myCatalogRv: RecyclerView? = null
    private var myBackView: View? = null

    private var myCatalogSortLl: View? = null
    private var myCatalogSortTv: TextView? = null
    private var myCatalogSortIv: ImageView? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        // The title feature has to be dropped before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_read_catalog)
        // The layout is set after the content view so that the dialog fills the screen.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)

        myBackView = findViewById(R.id.iv_back)
        myTitleTv = findViewById(R.id.tv_book_title)
        myCatalogRv = findViewById(R.id.rv_catalog)
        myCatalogSortLl = findViewById(R.id.ll_catalog_sort)
        myCatalogSortTv = findViewById(R.id.tv_catalog_sort)
        myCatalogSortIv = findViewById(R.id.iv_catalog_sort)


        myCatalogRv?.layoutManager = myLayoutManager
        myCatalogRv?.adapter = adapter
        RvFastScroller.initFastScroller(myCatalogRv)


        myBackView?.setOnClickListener { dismiss() }
        // Toggles the catalog between ascending and descending chapter order
        myCatalogSortLl?.setOnClickListener {
            if (myLayoutManager.reverseLayout) {
                myLayoutManager.reverseLayout = false
                myCatalogSortTv?.text = "倒序"
                myCatalogSortIv?.rotation = 0F
                // In normal order the first chapter is at the top, so the list jumps to position
                // 0.
                myLayoutManager.scrollToPosition(0)
            } else {
                myLayoutManager.reverseLayout = true
                myCatalogSortTv?.text = "正序"
                myCatalogSortIv?.rotation = 180F
                // With reverseLayout the last item sits at the top; the guard avoids scrolling to
                // -1 when the list is empty.
                if (adapter.itemCount > 0) {
                    myLayoutManager.scrollToPosition(adapter.itemCount - 1)
                }
            }
        }
    }

    /**
     * For example, chapter 12 scrolls to position 7, while chapters 0 to 5 cause no scroll.
     */
    fun setScrollChapter(currentChapter: Int) {
        if (adapter.itemCount > 0) {
            // Keep a few chapters above the current one visible
            val scrollChapter = currentChapter - 5
            if ( scrollChapter > 0) {
                myLayoutManager.scrollToPosition(scrollChapter)
            }
        }
    }
    fun show(title: String?) {
        // super.show() runs first so that onCreate has bound the views before the title is set.
        super.show()

        myTitleTv?.text = title
        var index = adapter.currentChapterPosition()
        // Index 0 is already in view, and negative indexes are skipped.
        if (index > 0) {
            myCatalogRv?.layoutManager?.scrollToPosition(index)
        }
        adapter.notifyDataSetChanged()
    }
}
