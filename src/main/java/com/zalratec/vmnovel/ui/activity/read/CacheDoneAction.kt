/*
 * Shared RxJava callback that shows the cache result as a toast and clears the cacheTask flag so a
 * new cache may start.
 */
package com.zalratec.vmnovel.ui.activity.read

import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import rx.functions.Action1

object CacheDoneAction : Action1<String> {
    override fun call(t: String?) {
        showResult(t)
    }
    fun showResult(t: String?) {
        ToastUtils.showShort(t)
        SPUtils.getInstance().put("cacheTask", false)
    }
}
