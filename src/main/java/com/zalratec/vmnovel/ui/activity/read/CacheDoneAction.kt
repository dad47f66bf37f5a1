package com.zalratec.vmnovel.ui.activity.read

import com.blankj.utilcode.util.ar
import com.blankj.utilcode.util.bb
import rx.functions.Action1

object CacheDoneAction : Action1<String> {
    override fun call(t: String?) {
        showResult(t)
    }
    fun showResult(t: String?) {
        bb.a(t)
        ar.a().a("cacheTask", false)
    }
}
