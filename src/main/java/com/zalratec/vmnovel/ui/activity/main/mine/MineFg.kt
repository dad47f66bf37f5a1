/*
 * Binds fg_mine to a MineViewModel and exposes refresh, which reloads user info through
 * apiUserInfo, and pageHelper, which returns the fragment itself.
 */
package com.zalratec.vmnovel.ui.activity.main.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FragmentMineBinding
import me.goldze.mvvmhabit.base.BaseFg

/** 我的（首页侧滑抽屉） */
class MineFg : BaseFg<FragmentMineBinding, MineViewModel>() {
    val pageHelper get() = this

    override fun initVariableId() = 2
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fg_mine

    fun refresh() = viewModel.apiUserInfo()
}
