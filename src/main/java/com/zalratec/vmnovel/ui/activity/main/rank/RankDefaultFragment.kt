/*
 * Rank fragment on fg_rank with the same flow as the other template but no layout manager step:
 * noData toggles the no-network view, and both start-up and the retry button call apiRankData with
 * PrefsManager.getCateSex().
 */
package com.zalratec.vmnovel.ui.activity.main.rank

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FgRankBinding
import com.zalratec.vmnovel.utils.manager.PrefsManager
import me.goldze.mvvmhabit.base.BaseFg

/** 排行（模板1）：榜单卡片 */
class RankDefaultFragment : BaseFg<FgRankBinding, RankViewModel>() {
    override fun initVariableId() = 2
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fg_rank

    override fun initViewObservable() {
        // A null noData value hides the overlay just like false.
        viewModel.noData.observeForever { binding.vwNoNet?.noNetLayout?.visibility = if (it == true) View.VISIBLE else View.GONE }
        binding.vwNoNet?.retry?.setOnClickListener { viewModel.apiRankData(PrefsManager.getCateSex()) }
        viewModel.apiRankData(PrefsManager.getCateSex())
    }
}
