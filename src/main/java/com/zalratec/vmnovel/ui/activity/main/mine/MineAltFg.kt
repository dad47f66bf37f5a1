/*
 * Binds the fg_mine_2 layout to a MineViewModel and adds no behaviour beyond choosing the layout
 * and binding variable.
 */
package com.zalratec.vmnovel.ui.activity.main.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.FgMine2Binding
import me.goldze.mvvmhabit.base.BaseFg

/** 我的（首页标签） */
class MineAltFg : BaseFg<FgMine2Binding, MineViewModel>() {
    override fun initVariableId() = 2
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fg_mine_2
}
