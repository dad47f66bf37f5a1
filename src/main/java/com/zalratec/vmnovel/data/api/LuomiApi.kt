/*
 * getType calls its callback immediately with null on the caller's thread, and lmAdCallBack does
 * nothing with its arguments.
 */
package com.zalratec.vmnovel.data.api

/**
 * 洛米广告：外部广告服务未接入，取广告时回调没有广告。
 */
object LuomiApi {

    object AD {
        const val CHAPTER_CENTER = 3
    }

    class LmAd(val imgurl: String? = null)

    fun getType(type: Int, callback: (LmAd?) -> Unit) = callback(null)

    fun lmAdCallBack(ad: LmAd, type: Int) {}
}
