/*
 * Requests one vertical full-screen video ad from the ad SDK, shows it as soon as it loads, and
 * closes itself on a load error, on close or on completion. The "from" extra picks the ad code id
 * in onCreate and the position string that adPosition sends with each log call, and bookId goes
 * into every log call. Control runs from onCreate to loadAd, then through the SDK load listener to
 * showVideo and the interaction listener, then to finish. onDestroy then posts an EventBus event
 * for "sign" or "listenBook" so the caller can react once the ad is over.
 */
package com.zalratec.vmnovel.ui.activity.videoad

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout

import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.zalratec.vmnovel.EventLabels
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.ListenBookEvent
import com.zalratec.vmnovel.data.entity.RetroactiveEvent
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogAdSource
import com.zalratec.vmnovel.utils.LogAdType
import com.zalratec.vmnovel.utils.LogType
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.MLog

import org.greenrobot.eventbus.EventBus

class FullScreenVideoActivity : Activity() {

    /**
     * Holds the loaded ad only between the load callback and showVideo, which clears it so the
     * same ad cannot be shown a second time.
     */
    private var mttFullVideoAd: TTFullScreenVideoAd? = null

    private var from: String? = null

    private var bookId = 0

    /**
     * Must stay in step with the code ids chosen in onCreate. "freeAd", null and any unknown value
     * fall to "14", the same position as "chapterCache".
     */
    private val adPosition: String
        get() {
            when (from) {
                "sign" -> return "pos_10013"
                "chapterCache" -> return "14"
                "readRest" -> return "pos_10016"
                "listenBook" -> return "13"
                else -> return "14"
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.layout_ad_container)
        flAdContainer = findViewById<FrameLayout>(R.id.flAdContainer)
        // A missing extra gives null, which lands in the empty else branch, so no ad is requested.
        from = intent.getStringExtra("from")
        // Defaults to 0 when the caller passed no bookId.
        bookId = intent.getIntExtra("bookId", 0)
        when (from) {
            "sign" -> loadAd(FunUtils.getAdMerchantCodeId("pos_10013"), TTAdConstant.VERTICAL) // 签到广告
            "readRest" -> loadAd(FunUtils.getAdMerchantCodeId("pos_10016"), TTAdConstant.VERTICAL) // 休息广告
            "listenBook" -> { // 听书广告
                loadAd(FunUtils.getAdMerchantCodeId("13"), TTAdConstant.VERTICAL)
                // The toast appears right after the request is made, before the ad has loaded.
                showSnakeBar("即将开启听书模式")
            }
            "chapterCache" -> loadAd(FunUtils.getAdMerchantCodeId("14"), TTAdConstant.VERTICAL) // 章节缓存广告
            "freeAd" -> loadAd(FunUtils.getAdMerchantCodeId("14"), TTAdConstant.VERTICAL)
            else -> {
            }
        }
    }

    private fun showSnakeBar(tipMessage: String) {
        ToastUtils.showLong(tipMessage)
    }

    /**
     * The request is asynchronous. Its result reaches this activity only through the listener
     * callbacks below, which run after loadAd has returned.
     */
    private fun loadAd(codeId: String, orientation: Int) {
        //step4:创建广告请求参数AdSlot,具体参数含义参考文档
        val adSlot = AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setOrientation(orientation)
                .build()

        //step5:请求广告
        TTAdSdk.getAdManager().createAdNative(this).loadFullScreenVideoAd(adSlot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String) {
                MLog.e(message)
                // A failed load is logged as GET with a last argument of 0, while a success at the
                // load callback uses 1. finish still leads to onDestroy, so the caller's event is
                // posted even without an ad.
                LogUpUtils.postAdInfoLog(LogType.GET, adPosition, LogAdSource.CSJ, LogAdType.VIDEO,bookId,1,0)
                finish()
            }

            //广告数据加载成功，在这里缓存广告数据
            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                MLog.e("FullVideoAd loaded")
                LogUpUtils.postAdInfoLog(LogType.GET, adPosition, LogAdSource.CSJ,LogAdType.VIDEO,bookId,1,1);
                mttFullVideoAd = ad
                // The listener is attached before showVideo so that the onAdShow log call is not
                // missed.
                mttFullVideoAd?.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdShow() {
                        MLog.e("=========>>> FullVideoAd show")
                        LogUpUtils.postAdInfoLog(LogType.SHOW, adPosition, LogAdSource.CSJ,LogAdType.VIDEO,bookId,1,1);
                    }

                    override fun onAdVideoBarClick() {
                        MLog.e("=========>>> FullVideoAd bar click")
                        LogUpUtils.postAdInfoLog(LogType.CLICK, adPosition,LogAdSource.CSJ,LogAdType.VIDEO,bookId,1,1);
                    }

                    override fun onAdClose() {
                        MLog.e("=========>>> FullVideoAd close")
                        // Closing and completing both end the activity, which triggers the events
                        // posted in onDestroy.
                        finish()
                    }

                    override fun onVideoComplete() {
                        MLog.e("=========>>> FullVideoAd complete")
                        finish()
                    }

                    // A skip does not finish the activity. It stays open until onAdClose arrives.
                    override fun onSkippedVideo() {
                        MLog.e("=========>>> FullVideoAd skipped")
                    }
                })
                showVideo()
            }

            override fun onFullScreenVideoCached() {
                MLog.e("=========>>> FullVideoAd video cached")
            }
        })
    }

    private fun showVideo() {
        // Does nothing when no ad is held, for example once the ad has already been shown and
        // cleared.
        mttFullVideoAd?.let {
            it.showFullScreenVideoAd(this)
            mttFullVideoAd = null
        }
    }

    override fun onDestroy() {
        // The analytics event fires on every destroy, whatever the ad outcome was.
        XsApp.getInstance().onEvent(EventLabels.videoAd, EventLabels.fullScreenVideo)
        if (from == "sign") {
            EventBus.getDefault().post(RetroactiveEvent()) // 去除补签显示
        }else if(from == "listenBook"){
            EventBus.getDefault().post(ListenBookEvent()) // 开启听书模式
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Lets callers write FullScreenVideoActivity(activity, "sign", id). from should be one of
         * the strings matched in onCreate, or no ad loads.
         */
        operator fun invoke(context: Activity, from: String,bookId : Int) {
            val starter = Intent(context, FullScreenVideoActivity::class.java)
            starter.putExtra("from", from)
            starter.putExtra("bookId", bookId)
            context.startActivity(starter)
            // Applied right after startActivity so that the calling activity's transition uses
            // these animations.
            context.overridePendingTransition(R.anim.am_in_from_right, R.anim.am_stay_300)
        }
    }

    private var flAdContainer: FrameLayout? = null
}
