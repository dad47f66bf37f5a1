/*
 * Opens the book detail screen for the book id and source passed to start. It hands both to
 * DetailViewModel before loading, and opens the catalog drawer whenever the view model fires
 * openCatalog.
 */
package com.zalratec.vmnovel.ui.activity.detail

import android.content.Context
import android.content.Intent
import android.arch.lifecycle.Observer
import android.os.Bundle
import android.support.v4.view.GravityCompat
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.DetailBinding
import me.goldze.mvvmhabit.base.BaseAt

class DetailAt : BaseAt<DetailBinding, DetailViewModel>() {

    companion object {
        @JvmStatic
        fun start(context: Context, bookId: Int, source: String = "") {
            val intent = Intent(context, DetailAt::class.java)
            intent.putExtra("book_id", bookId)
            intent.putExtra("source", source)
            context.startActivity(intent)
        }
    }

    override fun initContentView(bundle: Bundle?): Int = R.layout.at_detail

    override fun initVariableId(): Int = 2

    override fun getPageName(): String = "书籍详情页"

    override fun initData() {
        // These must be set before load, which requests the detail for bookId.
        viewModel.bookId = intent.getIntExtra("book_id", 0)
        viewModel.source = intent.getStringExtra("source") ?: ""
        viewModel.load()
    }

    override fun initViewObservable() {
        viewModel.openCatalog.observe(this, Observer { binding.drawerLayout.openDrawer(GravityCompat.START) })
    }
}
