/*
 * Shelf fragment on fg_book_rack_3 that lets BookRackVM set up its RecyclerView's layout manager
 * at init. It asks the view model to show the shelf dialog each time it is unhidden, but not at
 * init.
 */
package com.zalratec.vmnovel.ui.activity.main.bookrack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FgBookRack3Binding
import me.goldze.mvvmhabit.base.BaseFg

/**
 * 书架 (首页模板, 第二个tab)
 */
class BookRackAltFg : BaseFg<FgBookRack3Binding, BookRackVM>() {

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fg_book_rack_3

    override fun initVariableId() = 2

    override fun initData() {
        viewModel.setLayoutManager(binding.recyclerView)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) viewModel.showShelfDialog(activity!!)
    }
}
