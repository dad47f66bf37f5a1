/*
 * Preloads GDT native express feed ads per ad position into a shared map and hands them out one at
 * a time. preloadFeed asks for three ads and logs each request, show and click through LogUpUtils,
 * and loaded views are appended to the list for that position. getSCView removes and returns the
 * oldest view, and posts a GdtFeedEvent when the list held at most one ad.
 */
package com.zalratec.vmnovel.utils.manager

import android.app.Activity
import android.view.ViewGroup
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError
import com.zalratec.vmnovel.AppConstants
import com.zalratec.vmnovel.data.entity.GdtFeedEvent
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogAdSource
import com.zalratec.vmnovel.utils.LogAdType
import com.zalratec.vmnovel.utils.LogType
import com.zalratec.vmnovel.utils.LogUpUtils
import me.goldze.mvvmhabit.bus.RxBus

/**
 * 广点通原生模板信息流: 按广告位预加载, 取用后不足时通知首页再预加载
 */
object AdManagerGDT {
    private val feeds = HashMap<String, MutableList<NativeExpressADView>>()

    fun preloadFeed(activity: Activity, posId: String) {
        NativeExpressAD(activity, ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), FunUtils.getAdMerchantCodeId("app_id", AppConstants.adChannelCsj),
                FunUtils.getAdMerchantCodeId(posId, AppConstants.adChannelCsj), object : NativeExpressAD.NativeExpressADListener {
            override fun onNoAD(error: AdError?) {
                LogUpUtils.postAdInfoLog(LogType.GET, posId, LogAdSource.GDT, LogAdType.INFO, request = 0)
            }

            override fun onADLoaded(views: List<NativeExpressADView>) {
                // request carries the number of ads returned, while onNoAD logs 0.
                LogUpUtils.postAdInfoLog(LogType.GET, posId, LogAdSource.GDT, LogAdType.INFO, request = views.size)
                feeds.getOrPut(posId) { ArrayList() }.addAll(views)
            }

            override fun onRenderFail(view: NativeExpressADView?) {}

            override fun onRenderSuccess(view: NativeExpressADView?) {}

            override fun onADExposure(view: NativeExpressADView?) {
                LogUpUtils.postAdInfoLog(LogType.SHOW, posId, LogAdSource.GDT, LogAdType.INFO)
            }

            override fun onADClicked(view: NativeExpressADView?) {
                LogUpUtils.postAdInfoLog(LogType.CLICK, posId, LogAdSource.GDT, LogAdType.INFO)
            }

            // Detaches a closed ad from its parent layout. A view with no ViewGroup parent is left
            // alone.
            override fun onADClosed(view: NativeExpressADView?) {
                (view?.parent as? ViewGroup)?.removeView(view)
            }
        }).loadAD(3)
    }

    fun getSCView(posId: String): NativeExpressADView? {
        val list = feeds[posId]
        // For example, with two cached views, the first call returns one without an event. The
        // second sees one left, posts the event and returns it. A third call posts again and
        // returns null.
        if (list == null || list.size <= 1) RxBus.getDefault().post(GdtFeedEvent(posId))
        return if (list.isNullOrEmpty()) null else list.removeAt(0)
    }
}
