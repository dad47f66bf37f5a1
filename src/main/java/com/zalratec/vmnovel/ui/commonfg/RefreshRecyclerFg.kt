/*
 * Shows a refreshable list whose view model is set up from the fragment's arguments and bound to
 * the layout's recycler view. Only the fragment at position 0 loads at once; the others rely on
 * the inherited lazy-load path. Child views that have been found are cached by id until the view
 * is destroyed.
 */
package com.zalratec.vmnovel.ui.commonfg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FgRecyclerviewRefreshBinding
import me.goldze.mvvmhabit.base.BaseFg
import java.util.HashMap

class RefreshRecyclerFg : BaseFg<FgRecyclerviewRefreshBinding, FreshRecyclerViewVM>() {
    override fun initData() {
        // This throws if the fragment was created without arguments, and the next line throws if
        // the "resource_from" string is missing.
        viewModel.typeId = arguments!!.getInt("block_id")
        viewModel.resourceFrom = arguments!!.getString("resource_from")!!
        val recyclerView = binding.recyclerView
        viewModel.setRankLayoutManager(recyclerView)

        // The flag is set after the direct load, so it records that this fragment has already
        // loaded.
        if (arguments!!.getInt("position") == 0) {
            lazyLoadData();
            isLazyLoaded = true;
        }
    }

    override fun lazyLoadData() {
        viewModel.loadData(1)

    }

    override fun initVariableId(): Int {
        return 2
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fg_recyclerview_refresh
    }

    fun getCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()

        // A null result is cached as well, so an id that is not found is searched again on each
        // call.
        var view = viewCache!!.get(id)
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById(id)
            viewCache!!.put(id, view)
        }
        return view
    }

    fun clearViewCache() {

        if (viewCache != null)
            viewCache!!.clear()
    }

    private var viewCache: HashMap<Int, View?>? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // This drops the references to views of the destroyed hierarchy, so a recreated view is
        // searched afresh.
        clearViewCache()
    }
}
