/*
 * Rank fragment on fg_rank_2 that lets the view model set the list's layout manager and ties the
 * no-network overlay to the noData flag. It requests rank data for the stored category sex from
 * PrefsManager both at start and on each retry tap.
 */
package com.zalratec.vmnovel.ui.activity.main.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FragmentRank2Binding
import com.zalratec.vmnovel.utils.manager.PrefsManager
import me.goldze.mvvmhabit.base.BaseFg

/** 排行（模板2）：榜单标题加书籍 */
class RankAltFragment : BaseFg<FragmentRank2Binding, RankViewModel>() {
    override fun initVariableId() = 2
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fg_rank_2

    override fun initViewObservable() {
        viewModel.setRankLayoutManager(binding.recyclerView)
        // Only true shows the overlay; false or null hides it.
        viewModel.noData.observeForever { binding.includedNoNet?.noNetLayout?.visibility = if (it == true) View.VISIBLE else View.GONE }
        binding.includedNoNet?.retry?.setOnClickListener { viewModel.apiRankData(PrefsManager.getCateSex()) }
        viewModel.apiRankData(PrefsManager.getCateSex())
    }
}
