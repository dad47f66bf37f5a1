/*
 * Shelf fragment on fg_book_rack that does both steps: at init it gives its RecyclerView a layout
 * manager before showing the shelf dialog if visible, and it shows the dialog again each time the
 * fragment is unhidden.
 */
package com.zalratec.vmnovel.ui.activity.main.bookrack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FgBookRackBinding
import me.goldze.mvvmhabit.base.BaseFg

/**
 * 书架 (侧边栏模板)
 */
class BookRackFg : BaseFg<FgBookRackBinding, BookRackVM>() {

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fg_book_rack

    override fun initVariableId() = 2

    override fun initData() {
        viewModel.setLayoutManager(binding.recyclerView)
        if (!isHidden) viewModel.showShelfDialog(activity!!)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) viewModel.showShelfDialog(activity!!)
    }
}
