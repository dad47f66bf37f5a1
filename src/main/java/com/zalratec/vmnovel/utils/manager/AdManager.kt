/*
 * Fetches ads from the app's own API, reports their shows and clicks, and preloads reading-page
 * ads into three public lists. getApiAd wraps the API call and passes the result to the callback,
 * or null on a failure code or error. Each preload method appends a non-null result to apiReadAds,
 * lmReadAds or drReadAds. getSplashAd calls back null at once, so drReadAds stays empty.
 */
package com.zalratec.vmnovel.utils.manager

import com.zalratec.vmnovel.data.api.LuomiApi
import com.zalratec.vmnovel.data.entity.AdApiResp
import com.zalratec.vmnovel.data.entity.AdBean
import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.entity.DrAdBean
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.MLog

/**
 * 自有接口广告、洛米与点睿广告; 阅读页(广告位 3)的广告预加载到各自的列表
 */
object AdManager {
    private const val SPLASH_POS = "1"
    val apiReadAds = ArrayList<AdApiResp.Result>()
    val lmReadAds = ArrayList<LuomiApi.LmAd>()
    val drReadAds = ArrayList<DrAdBean>()

    /** 点睿广告: 外部广告服务未接入, 回调没有广告 */
    fun getSplashAd(callback: (DrAdBean?) -> Unit) = callback(null)

    fun getApiAd(pos: Int, sdkId: Int, tagId: String, callback: (AdApiResp.Result?) -> Unit) {
        BookApi.getInstance().getApiAd(pos, sdkId, tagId).subscribe(object : ApiSubscriber<AdApiResp>() {
            override fun getClassType(): Class<AdApiResp> = AdApiResp::class.java

            override fun onFinish(success: Boolean, t: AdApiResp?, e: Throwable?) {
                callback(if (t != null && FunUtils.isSuccess(t.code)) t.result else null)
            }
        })
    }

    /** 广告展示(type 0)或点击(type 1)上报 */
    fun apiAdBack(adPosition: String, type: Int = 0, tagId: String = "") {
        BookApi.getInstance().adApiBack(type, adPosition, tagId).subscribe(object : ApiSubscriber<BaseBean>() {
            override fun onFail(msg: String) = MLog.e(msg)
        })
    }

    /** 开屏广告位的上报 */
    fun apiBack(ad: AdBean, type: Int = 0) = apiAdBack(SPLASH_POS, type, ad.tag_id)

    /**
     * Unlike the AdBean overload, this one sends the default empty tagId.
     */
    fun apiBack(ad: AdApiResp.Result, type: Int = 0) = apiAdBack(SPLASH_POS, type)

    fun preloadApiReadAd() {
        val bean = FunUtils.getReadFeedApiAd() ?: return
        // Nothing is fetched when no read-feed ad config is available. Otherwise the ad is
        // requested for position 3 with that config's sdk_id and tag_id.
        getApiAd(3, bean.sdk_id, bean.tag_id) { it?.let(apiReadAds::add) }
    }

    fun preloadLMReadAd() = LuomiApi.getType(LuomiApi.AD.CHAPTER_CENTER) { it?.let(lmReadAds::add) }

    fun preloadDrReadAd() = getSplashAd { it?.let(drReadAds::add) }
}
