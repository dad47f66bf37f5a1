/*
 * Hosts the classify list screen and asks ClassifyViewModel to load it for the gender stored in
 * PrefsManager. With the "isAct" argument set, it shows a back image that closes the host activity
 * and loads right away. Otherwise it only pads the top bar, and loading waits until the fragment
 * is shown.
 */
package com.zalratec.vmnovel.ui.activity.main.classify

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ConvertUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.ClassifyListBinding
import com.zalratec.vmnovel.utils.manager.PrefsManager
import me.goldze.mvvmhabit.base.BaseFg

@SuppressLint("ValidFragment")
class ClassifyFg : BaseFg<ClassifyListBinding, ClassifyViewModel>() {
    override fun initVariableId() = 2
    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fg_classify
    /**
     * Replaced from PrefsManager in initViewObservable before any load uses it.
     */
    var gender = 1

    override fun initViewObservable() {
        gender = PrefsManager.getCateSex()

        //无网处理
        viewModel.noData.observeForever({
            // A null value leaves the no-network layout unchanged.
            if (it != null) {
                binding.noNet?.noNetLayout?.visibility = if (it) View.VISIBLE else View.GONE
            }
        })
        binding.noNet?.retry?.setOnClickListener { viewModel.apiClassifyData(gender) }

        // Missing arguments act as an empty Bundle, so "isAct" reads false.
        val arguments = arguments ?: Bundle()
        if (arguments.getBoolean("isAct")) {
            binding.imageView.visibility = View.VISIBLE
            binding.imageView.setOnClickListener { activity?.finish() }
            viewModel.apiClassifyData(gender)
        } else {
            binding.run {
                imageView.visibility = View.GONE
                topLayout.setPadding(0, ConvertUtils.dp2px(25f), 0, 0)
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Loads only when the fragment becomes visible while isFirstLoad is still true.
        if (!hidden && viewModel.isFirstLoad) viewModel.apiClassifyData(gender)
    }
}
