/*
 * Shows one tab and one pager page per block that the view model returns for the gender passed in
 * the fragment arguments. initData reads that gender, hooks the no-network view and its retry
 * button, and observes classifyData so that each list it emits is pushed into PagerAdp.
 * initViewObservable builds the adapter, links the TabLayout to the ViewPager and sends the first
 * request. pagerAdp has to be set before classifyData first emits.
 */
package com.zalratec.vmnovel.ui.activity.main.classify

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BlockBean
import com.zalratec.vmnovel.databinding.ClassifyTabsBinding
import com.zalratec.vmnovel.ui.commonfg.RefreshRecyclerFg
import com.zalratec.vmnovel.utils.MLog
import me.goldze.mvvmhabit.base.BaseFg

@SuppressLint("ValidFragment")
class ClassifyFg2Child : BaseFg<ClassifyTabsBinding, ClassifyViewModel>() {
    /**
     * Starts at 1 but is replaced from the arguments in initData; the first request and the retry
     * button both send it.
     */
    var gender = 1

    override fun initVariableId(): Int {
        return 2
    }

    override fun initContentView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): Int {
        return R.layout.fg_classify_2
    }

    /**
     * Set in initViewObservable and read by the classifyData observer, so an emission that arrives
     * before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var pagerAdp: ClassifyFg2Child.PagerAdp

    override fun initViewObservable() {
        val fm = childFragmentManager
        pagerAdp = PagerAdp(fm)
        binding.viewPager.adapter = pagerAdp
        // setupWithViewPager builds its tabs from the adapter's page count, so tabs for the blocks
        // only exist after updateData calls notifyDataSetChanged.
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Keeps each tab's CheckedTextView, set up in getTabView, checked only while its tab is
        // selected.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.customView?.apply {
                    this.findViewById<CheckedTextView>(R.id.tab_title)?.isChecked = false
                }
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.customView?.apply {
                    this.findViewById<CheckedTextView>(R.id.tab_title)?.isChecked = true
                }
                binding.viewPager.currentItem = tab!!.position
            }
        })
        MLog.e("============>>>> gender = $gender")

        viewModel.apiClassifyData(gender)
    }

    override fun initData() {
        // When there are no arguments the !! throws, and when the key is missing getInt gives 0.
        gender = arguments?.getInt("gender")!!
        // A null value leaves the no-network layout unchanged.
        viewModel.noData.observeForever {
            it?.run {
                binding.vwNoNet?.noNetLayout?.visibility = if (it) View.VISIBLE else View.GONE
            }
        }
        binding.vwNoNet?.apply {
            retry?.setOnClickListener {
                viewModel.apiClassifyData(gender)
            }
        }

        viewModel.classifyData.observeForever {
            pagerAdp.updateData(it!!)
        }
    }

    /**
     * Inner so that it can reach binding and activity.
     */
    inner class PagerAdp(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        var channelList:List<BlockBean> = ArrayList<BlockBean>()
        /**
         * Each page is a fresh RefreshRecyclerFg that gets the block id, its position and a source
         * tag.
         */
        override fun getItem(position: Int): Fragment {
            val f = RefreshRecyclerFg()
            val b = Bundle()
            b.putInt("block_id", channelList[position].block_id)
            b.putInt("position", position)
            b.putString("resource_from", "ClassifyFg2Child")
            f.arguments = b
            return f
        }

        override fun getCount(): Int {
            return channelList.size
        }

        private fun getTabView(position: Int): View {
            val inflater = activity?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val v = inflater.inflate(R.layout.fg_classify2_tab_view, null)
            val tv = v.findViewById<CheckedTextView>(R.id.tab_title)!!
            tv.text = channelList[position].block_name
            // Only the first tab starts checked, to match page 0, which the pager shows first.
            if (position == 0) {
                tv.isChecked = true
            }
            return v
        }


        /**
         * The list is swapped and the tabs rebuilt before the custom views are attached. With 3
         * blocks, tabs 0 to 2 each get a view and the offscreen limit becomes 3, so every page is
         * kept.
         */
        fun updateData(channelList: List<BlockBean>) {
            this.channelList = channelList
            notifyDataSetChanged()
            for (i in channelList.indices) {
                val tabLayout = binding.tabLayout.getTabAt(i)
                val tabView = getTabView(i)
                tabLayout!!.customView = tabView
            }
            binding.viewPager.offscreenPageLimit = channelList.size//预加载
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
