/*
 * Shelf fragment on fg_book_rack_2 that sets no layout manager and shows the BookRackVM shelf
 * dialog at init when it starts out visible, and again whenever it is unhidden.
 */
package com.zalratec.vmnovel.ui.activity.main.bookrack

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FgBookRack2Binding
import me.goldze.mvvmhabit.base.BaseFg

/**
 * 书架 (精选模板)
 */
class BookRackDefaultFg : BaseFg<FgBookRack2Binding, BookRackVM>() {

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fg_book_rack_2

    override fun initVariableId() = 2

    override fun initData() {
        if (!isHidden) viewModel.showShelfDialog(activity!!)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) viewModel.showShelfDialog(activity!!)
    }
}
