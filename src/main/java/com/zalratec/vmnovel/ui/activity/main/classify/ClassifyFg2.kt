/*
 * Shows a ranking screen with two tabs that switch between two child fragments. Both children are
 * ClassifyFg2Child, given gender 1 and gender 2, and both sit in one container. The tab views and
 * the list of children are kept in step by their list indexes. A stored preference decides which
 * tab is selected on open.
 */
package com.zalratec.vmnovel.ui.activity.main.classify

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.FragmentUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.ClassifyRankBinding
import com.zalratec.vmnovel.ui.activity.classify.ClassifyRankAt
import com.zalratec.vmnovel.ui.activity.classify.ClassifyVM
import com.zalratec.vmnovel.utils.manager.PrefsManager
import me.goldze.mvvmhabit.base.BaseFg

class ClassifyFg2 : BaseFg<ClassifyRankBinding, ClassifyVM>()     {

    override fun initVariableId()= 2
    override fun initContentView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) = R.layout.fg_classifyrank_2

    /**
     * The order is fixed: index 0 holds gender 1 (the boy tab) and index 1 holds gender 2 (the
     * girl tab). The showHide calls below depend on these indexes.
     */
    var fragments: MutableList<Fragment> = ArrayList()
    override fun initData() {
        val act = activity!!
        // The image view is shown only when the host is ClassifyRankAt. Otherwise it keeps the
        // visibility set in the layout.
        if (act is ClassifyRankAt) {
            binding.imageView.visibility = View.VISIBLE
        }

        val c1 = ClassifyFg2Child()
        val bb1 = Bundle()
        bb1.putInt("gender", 1)
        c1.arguments = bb1
        val c2 = ClassifyFg2Child()
        val bb2 = Bundle()
        bb2.putInt("gender", 2)
        c2.arguments = bb2

        fragments.add(c1)
        fragments.add(c2)

        val fragmentManager = childFragmentManager
        // Passing 0 as the last argument shows the gender 1 child and hides the other one.
        FragmentUtils.add(fragmentManager, fragments, binding.flFragment.id, 0)

        // The selected tab is checked and gets 20f text, while the other tab is unchecked and gets
        // 16f.
        binding.tvBoy.setOnClickListener {
            binding.tvBoy.isChecked = true
            binding.tvBoy.textSize = 20f
            binding.tvGirl.isChecked = false
            binding.tvGirl.textSize = 16f
            FragmentUtils.showHide(0, fragments)
        }
        binding.tvGirl.setOnClickListener {
            binding.tvBoy.isChecked = false
            binding.tvBoy.textSize = 16f
            binding.tvGirl.isChecked = true
            binding.tvGirl.textSize = 20f
            FragmentUtils.showHide(1, fragments)
        }

        // performClick runs the girl listener, so the checked state, text sizes and visible child
        // all change together.
        if(PrefsManager.getCateSex()==0){
            binding.tvGirl.performClick()
        }
    }

}
