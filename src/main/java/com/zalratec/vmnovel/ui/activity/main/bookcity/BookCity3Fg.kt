/*
 * Shows one BookCityItemFg inside flContainer each time channelBeanList emits a non-null list. A
 * null emission shows noNetLayout instead. The tvbutton button retries by calling loadData. When
 * cached search hot words exist, one picked by FunUtils.randomIndex is passed to the child
 * fragment as its hot word.
 */
package com.zalratec.vmnovel.ui.activity.main.bookcity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.FragmentUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager
import kotlinx.android.synthetic.main.vw_book_city_3.*

class BookCity3Fg : BookCityBaseFg() {

    var fragment: BookCityItemFg? = null;

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.vw_book_city_3, container, false)
        return view
    }
    // initView runs here because the synthetic view references need the inflated view from
    // onCreateView.
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initView()

    }

    private fun initView() {

        // Each non-null emission creates and adds a fresh child, and it also decides the
        // visibility of the no-network layout.
        channelBeanList.observeForever { list->
            if (null!=list){
                this.fragment = this.createFragment(0)
                FragmentUtils.add(this.childFragmentManager, this.fragment!!, flContainer.id)

                //设置搜索关键字
                PrefsManager.getSearchHots()?.result?.let{
                    val index = FunUtils.randomIndex(it.size)
                    this.fragment?.setHotWord(it.get(index))
                }
            }

            noNetLayout.visibility = if (null!=list) View.GONE else View.VISIBLE

        }

        tvbutton.setOnClickListener {
            loadData()
        }

        // The first load starts only after the observer is registered, so its result reaches the
        // callback.
        loadData()

    }

    // The index goes into the arguments under "position"; this class only ever passes 0.
    private fun createFragment(position: Int): BookCityItemFg {
        val fragment: BookCityItemFg = BookCityItemFg()
        val bundle: Bundle = Bundle()
        bundle.putInt("position", position)
        fragment.arguments = bundle
        return fragment
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
