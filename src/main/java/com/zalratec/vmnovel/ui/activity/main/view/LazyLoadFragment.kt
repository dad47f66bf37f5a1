/*
 * Base fragment that calls lazyLoad once its view exists and the visibility hint is true, and
 * calls stopLoad when the hint turns false after a load. Both onViewCreated and setUserVisibleHint
 * go through isCanLoadData, because the hint can arrive before or after the view is built.
 * Subclasses supply the layout id, view setup and loading.
 */
package com.zalratec.vmnovel.ui.activity.main.view

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * 懒加载: 视图建好且对用户可见时才加载数据, 不可见时停止
 */
abstract class LazyLoadFragment : Fragment() {

    private var isInit = false
    private var isLoad = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(setContentView(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isInit = true
        initView()
        isCanLoadData()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isCanLoadData()
    }

    /**
     * lazyLoad runs on each call made while visible, not just the first; isLoad only gates
     * stopLoad, so stopLoad never runs before a load.
     */
    private fun isCanLoadData() {
        if (!isInit) return
        if (userVisibleHint) {
            lazyLoad()
            isLoad = true
        } else if (isLoad) {
            stopLoad()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing both flags means a recreated view loads again.
        isInit = false
        isLoad = false
    }

    abstract fun setContentView(): Int

    abstract fun initView()

    abstract fun lazyLoad()

    open fun stopLoad() {}
}
