/*
 * Keeps in-memory queues of TTAdSdk feed ads and asks for more when a queue runs low. Call init
 * once before any load. Load methods build an AdSlot request and pass the results to a listener
 * object. Pop methods take the oldest ad from the head of a queue and trigger a refill, either by
 * loading directly or by posting an EventBus event. Both preLoadFeed overloads share the
 * preLoadFeedLoading flag, so a load started by either one blocks the other.
 */
package com.zalratec.vmnovel.utils.manager

import android.app.Activity
import android.graphics.Bitmap
import android.view.ViewGroup

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.PreLoadChapterBottomFeedEvent
import com.zalratec.vmnovel.data.entity.PreloadCSJFeedEvent
import com.zalratec.vmnovel.utils.FunUtils

import org.greenrobot.eventbus.EventBus

object AdManagerCSJ {

    /**
     * Queue read by popShuJiaListFeed and requested three ads at a time by preShuJiaListFeed.
     */
    var mShuJiaList:MutableList<TTFeedAd> =ArrayList()
    var scFeedList:MutableList<TTFeedAd> =ArrayList()
    var mainisFeedList:MutableList<MainisCachedAd> =ArrayList()
    var mainisChapterBottomFeedList:MutableList<MainisCachedBottomAd> =ArrayList()

    fun init(){
        TTAdSdk.init(XsApp.getInstance(), buildConfig())
    }

    private fun buildConfig():TTAdConfig{
        return TTAdConfig.Builder().appId(FunUtils.getAdMerchantCodeId("app_id"))
                .useTextureView(true).appName(FunUtils.getResourceString(R.string.app_name)).titleBarTheme(0x00000001)
                .allowShowNotify(true).allowShowPageWhenScreenLock(true).debug(false).directDownloadNetworkType(0x00000004, 0x00000003).supportMultiProcess(false).build()
    }


    /**
     * Returns null unless position "12" exists. With two or fewer ads cached, a load starts first,
     * but its results arrive later through the listener. So with size 2 this call still returns
     * the head ad, and with size 0 it returns null.
     */
    fun popShuJiaListFeed():TTFeedAd?{
        if(FunUtils.isAdPosExist("12")){
            if(mShuJiaList.size<=2) preShuJiaListFeed()
            if(mShuJiaList.size!=0) return mShuJiaList.removeAt(0)
        }
        return null
    }

    fun preShuJiaListFeed() {
            var adSlot:AdSlot?
            adSlot = AdSlot.Builder()
                    .setCodeId(FunUtils.getAdMerchantCodeId("12"))
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(228, 150)
                    .setAdCount(3)
                    .build()
            if(adSlot!=null)TTAdSdk.getAdManager().createAdNative(XsApp.getInstance()).loadFeedAd(adSlot,AdManagerCSJShuJiaFeedListener())
    }

    fun loadBanner(container: ViewGroup, adPosition:String) {
        val codeId =   FunUtils.getAdMerchantCodeId(adPosition)
        val adSlot = AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(600, 150)
                .build()
        // The results go to a listener built with the code id, the container and the position.
        TTAdSdk.getAdManager().createAdNative(container.context).loadBannerAd(adSlot, AdManagerCSJBannerListener(codeId,container,adPosition))
    }


    /**
     * While this is true, neither preLoadFeed overload starts a new request.
     */
    var preLoadFeedLoading = false
    fun preLoadFeed(context: Activity,adPosition:String) {
        // The check is strictly greater than five, so size 5 still loads while size 6 returns
        // early.
        if(scFeedList.size>5||preLoadFeedLoading) return
        preLoadFeedLoading = true

            var adSlot:AdSlot?
            adSlot = AdSlot.Builder()
                    .setCodeId(FunUtils.getAdMerchantCodeId(adPosition))
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(690, 388)
                    .setAdCount(3)
                    .build()
            TTAdSdk.getAdManager().createAdNative(context).loadFeedAd(adSlot,AdManagerCSJFeedListener(context))
    }



    /**
     * Returns whether any ad is cached. Only with reLoad true does an empty list also post
     * PreloadCSJFeedEvent, so reLoad=false is a pure check.
     */
    fun hasMainisFeed(reLoad:Boolean = true):Boolean{
        if(mainisFeedList.size==0&&reLoad) EventBus.getDefault().post(PreloadCSJFeedEvent())
        return mainisFeedList.size!=0
    }
    /**
     * An event is posted on both branches, so each call made while ad bean "3" exists asks for a
     * refill, even when many ads are still queued.
     */
    fun popMainisFeed():MainisCachedAd?{
        if(FunUtils.getAdBean("3")==null) return null

        if(mainisFeedList.size!=0)  {
            var ad = mainisFeedList.removeAt(0)
            EventBus.getDefault().post(PreloadCSJFeedEvent())
            return ad
        }else{
            EventBus.getDefault().post(PreloadCSJFeedEvent())
        }
        return null
    }

    /**
     * This overload caps on mainisFeedList, not scFeedList, and reads its code id from a string
     * resource.
     */
    fun preLoadFeed(context: Activity) {
        if(mainisFeedList.size>5||preLoadFeedLoading) return
        preLoadFeedLoading = true
        var adSlot:AdSlot?
        adSlot = AdSlot.Builder()
                .setCodeId(FunUtils.getResourceString(R.string.mianis_pos_3))
                .setSupportDeepLink(true)
                .setImageAcceptedSize(690, 388)
                .setAdCount(3)
                .build()
        TTAdSdk.getAdManager().createAdNative(context).loadFeedAd(adSlot, AdManagerCSJCachedFeedListener(context))
    }

    /**
     * Same pop pattern as popMainisFeed, keyed on "pos_1009" and posting
     * PreLoadChapterBottomFeedEvent.
     */
    fun popMainisChapterBottomFeed():MainisCachedBottomAd?{
        if(FunUtils.getAdBean("pos_1009")==null) return null

        if(mainisChapterBottomFeedList.size!=0)  {
            var ad = mainisChapterBottomFeedList.removeAt(0)
            EventBus.getDefault().post(PreLoadChapterBottomFeedEvent())
            return ad
        }else{
            EventBus.getDefault().post(PreLoadChapterBottomFeedEvent())
        }
        return null
    }

    /**
     * This method has no loading flag, so each call with five or fewer ads cached sends a new
     * request.
     */
    fun preLoadMainisChapterBottomFeed(context: Activity) {
        if(FunUtils.getAdBean("pos_1009")==null) return
        if(mainisChapterBottomFeedList.size>5) return
        var adSlot:AdSlot?
        adSlot = AdSlot.Builder()
                .setCodeId(FunUtils.getAdMerchantCodeId("pos_1009"))
                .setSupportDeepLink(true)
                .setImageAcceptedSize(228, 150)
                .setAdCount(3)
                .build()
        TTAdSdk.getAdManager().createAdNative(context).loadFeedAd(adSlot, AdManagerCSJChapterBottomFeedListener(context))
    }

    class MainisCachedAd(var ad:TTFeedAd?,var bitmap:Bitmap?)
    /**
     * Unlike MainisCachedAd, every field here is non-null, so all three bitmaps must exist before
     * an entry is built.
     */
    class MainisCachedBottomAd(var ad:TTFeedAd,var bitmap_1:Bitmap,var bitmap_2:Bitmap,var bitmap_3:Bitmap)
}
