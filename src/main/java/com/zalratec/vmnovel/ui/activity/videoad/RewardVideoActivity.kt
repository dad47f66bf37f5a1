/*
 * Shows a full-screen rewarded video from the ad SDK for one calling screen, chosen by the "from"
 * extra. onCreate maps that source to a slot code and calls loadAd. When the ad loads, its
 * callback attaches the show, click, reward and download listeners and plays the ad at once
 * through showVideo. Closing the ad or a load error finishes the activity. onDestroy then reads
 * the shared rewardVerified flag, and only a verified reward leads to a free-time request or an
 * EventBus event for the source.
 */
package com.zalratec.vmnovel.ui.activity.videoad

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.ToastUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTAppDownloadListener
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.zalratec.vmnovel.EventLabels
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.data.entity.FreeTimeResp
import com.zalratec.vmnovel.data.entity.ListenBookEvent
import com.zalratec.vmnovel.data.entity.RetroactiveEvent
import com.zalratec.vmnovel.data.entity.RewardVideoEvent
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogAdSource
import com.zalratec.vmnovel.utils.LogAdType
import com.zalratec.vmnovel.utils.LogType
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.MLog
import org.greenrobot.eventbus.EventBus

/**
 * fromSource decides both the slot code loaded in onCreate and the reward applied in onDestroy.
 * For example, sign reports pos_10013, and a null or unknown source reports 10.
 */
class RewardVideoActivity : Activity() {

    /**
     * Set when the SDK delivers the ad and cleared by showVideo right after playback starts, so it
     * is non-null only between those two points.
     */
    private var rewardVideoAd: TTRewardVideoAd? = null
    /** 页面来源. */
    private var fromSource: String? = null
    /** 书籍ID. */
    private var bookId = 0
    /**
     * Lets the download-progress message print once per active download; onIdle clears it so a
     * later download logs again.
     */
    private var hasShowDownloadActive = false
    /** 是否已获得视频奖励. */
    private var rewardVerified = false

    /** 上报用的广告位, 听书时会先提示即将开启听书模式. */
    private val adPosition: String
        get() = when (fromSource) {
            "chapterCache" -> "14"
            "freeAd" -> "10"
            "withdraw" -> "pos_10021"
            "readRest" -> "pos_10016"
            "sign" -> "pos_10013"
            "chapterShow" -> "14"
            "listenBook" -> {
                // adPosition is a getter, so this toast runs each time a listenBook report reads
                // it.
                ToastUtils.showLong("即将开启听书模式")
                "13"
            }
            else -> "10"
        }

    companion object {
        /**
         * Lets callers write RewardVideoActivity(context, from, bookId); from must be one of the
         * keys handled in onCreate or no ad is requested.
         */
        operator fun invoke(context: Context, from: String, bookId: Int) {
            val intent = Intent(context, RewardVideoActivity::class.java)
            intent.putExtra("from", from)
            intent.putExtra("bookId", bookId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature must run before setContentView or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.layout_ad_container)

        fromSource = intent.getStringExtra("from")
        // A missing bookId defaults to 0 and is only used in the ad reports.
        bookId = intent.getIntExtra("bookId", 0)

        // 根据页面来源加载不同的广告
        when (fromSource) {
            "freeAd" -> {
                // Every branch passes orientation 1; a source outside this list requests nothing
                // and leaves the activity open.
                loadAd(FunUtils.getAdMerchantCodeId("10"), 1)
            }
            "withdraw" -> {
                loadAd(FunUtils.getAdMerchantCodeId("pos_10021"), 1)
            }
            "readRest" -> {
                loadAd(FunUtils.getAdMerchantCodeId("pos_10016"), 1)
            }
            "sign" -> {// 补签
                loadAd(FunUtils.getAdMerchantCodeId("pos_10013"), 1)
            }
            "chapterShow" ->{
                loadAd(FunUtils.getAdMerchantCodeId("pos_10025"), 1)
            }
            "listenBook" ->{// 听书
                loadAd(FunUtils.getAdMerchantCodeId("13"), 1)
            }
            "chapterCache" ->{// 缓存章节
                loadAd(FunUtils.getAdMerchantCodeId("14"), 1)
            }
        }

    }

    /**
     * Precondition: rewardVideoAd must already be set, as in onRewardVideoAdLoad; nulling it
     * afterwards means this ad object is shown at most once.
     */
    private fun showVideo() {
        rewardVideoAd!!.showRewardVideoAd(this)
        rewardVideoAd = null
    }

    /**
     * 请求广告
     * @param codeId    广告位ID
     * @param orientation   广告方向
     */
    private fun loadAd(codeId: String, orientation: Int) {
        // Only codeId and orientation vary by caller; reward name, amount, user id and media extra
        // are the same for every source.
        val adSlot = AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币") // 奖励的名称
                .setRewardAmount(3) //奖励的数量
                .setUserID("user123")// 用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(orientation) //期望视频的播放方向
                .build()

        // 请求广告，加载完成后直接播放
        TTAdSdk.getAdManager().createAdNative(this).loadRewardVideoAd(
                adSlot,
                object : TTAdNative.RewardVideoAdListener {

                    // 请求广告失败回调
                    override fun onError(code: Int, message: String) {
                        // The failure report differs from the load report only in its last
                        // argument, 0 instead of 1. Finishing here makes onDestroy run with
                        // rewardVerified still false, so no reward is granted.
                        MLog.e("onError =====>>> $code + $message")
                        // 上报广告详情
                        LogUpUtils.Factory.postAdInfoLog(LogType.GET, adPosition, LogAdSource.CSJ, LogAdType.VIDEO, bookId, 1, 0)
                        finish()
                    }

                    // 广告缓存回调
                    override fun onRewardVideoCached() {
                        MLog.e("rewardVideoAd video cached")
                    }

                    // 广告加载回调
                    override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                        MLog.e("rewardVideoAd loaded")
                        LogUpUtils.Factory.postAdInfoLog(LogType.GET, adPosition, LogAdSource.CSJ, LogAdType.VIDEO, bookId, 1, 1)
                        // Listeners are attached before showVideo so no show, click or reward
                        // callback is missed.
                        rewardVideoAd = ad
                        rewardVideoAd!!.setRewardAdInteractionListener(object : TTRewardVideoAd.RewardAdInteractionListener {

                            override fun onAdShow() {
                                MLog.e("rewardVideoAd show")
                                LogUpUtils.Factory.postAdInfoLog(LogType.SHOW, adPosition, LogAdSource.CSJ, LogAdType.VIDEO, bookId, 1, 1)
                            }

                            override fun onAdVideoBarClick() {
                                MLog.e("rewardVideoAd bar click")
                                LogUpUtils.Factory.postAdInfoLog(LogType.CLICK, adPosition, LogAdSource.CSJ, LogAdType.VIDEO, bookId, 1, 1)
                            }

                            override fun onAdClose() {
                                MLog.e("rewardVideoAd close")
                                // Finishing here triggers onDestroy, which applies the reward for
                                // the source.
                                finish()
                            }

                            // 视频播放完成回调
                            override fun onVideoComplete() {
                                MLog.e("rewardVideoAd complete")
                            }

                            // 视频播放出错回调
                            override fun onVideoError() {
                                MLog.e("rewardVideoAd error")
                            }

                            // 获取视频奖励回调
                            override fun onRewardVerify(verify: Boolean, amount: Int, rewardName: String) {
                                MLog.e("verify:$verify amount:$amount name:$rewardName")
                                // A false verify never clears the flag, so once verified the
                                // reward stands until the activity ends.
                                if (verify) {
                                    rewardVerified = true
                                }
                            }

                        })
                        rewardVideoAd!!.setDownloadListener(object : TTAppDownloadListener {
                            override fun onIdle() {
                                hasShowDownloadActive = false
                            }

                            override fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                                // Example: repeated progress callbacks during one download print
                                // the message only on the first; after onIdle the next download
                                // prints it again.
                                if (!hasShowDownloadActive) {
                                    hasShowDownloadActive = true
                                    MLog.e("下载中，点击下载区域暂停", 1)
                                }
                            }

                            override fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                                MLog.e("下载暂停，点击下载区域继续", 1)
                            }

                            override fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String, appName: String) {
                                MLog.e("下载失败，点击下载区域重新下载", 1)
                            }

                            override fun onDownloadFinished(totalBytes: Long, fileName: String, appName: String) {
                                MLog.e("下载失败，点击下载区域重新下载", 1)
                            }

                            override fun onInstalled(fileName: String, appName: String) {
                                MLog.e("安装完成，点击下载区域打开", 1)
                            }
                        })
                        // Played straight from the load callback, without waiting for
                        // onRewardVideoCached.
                        showVideo()
                    }
                }
        )
    }

    override fun onDestroy() {
        // Logged on every destroy, whether or not an ad loaded.
        XsApp.getInstance().onEvent(EventLabels.videoAd, EventLabels.rewardVideo)
        if (rewardVerified) {
            // freeAd and withdraw both request free time. readRest, chapterShow and chapterCache
            // get no follow-up here even after a verified reward.
            if (fromSource == "freeAd" || fromSource == "withdraw") {
                postVideoFreeAd()// 获取免广告的结束时间
            } else if (fromSource == "listenBook") {// 通知开启听书
                EventBus.getDefault().post(ListenBookEvent())
            } else if (fromSource == "sign") {// 补签
                EventBus.getDefault().post(RetroactiveEvent())
            }
        }
        super.onDestroy()
    }

    private fun postVideoFreeAd() {
        // Started from onDestroy, so its callback arrives after the activity is gone and touches
        // only the app singleton and EventBus.
        BookApi.getInstance().postVideoFreeTime()
                .subscribe(object : ApiSubscriber<FreeTimeResp>() {
                    override fun onSuccess(freeTimeResp: FreeTimeResp) {
                        super.onSuccess(freeTimeResp)
                        // A failing code stores and posts nothing. On success free_expire is saved
                        // before RewardVideoEvent(true) is posted, so listeners can read the new
                        // expiry.
                        if (FunUtils.isSuccess(freeTimeResp.code)) {
                            XsApp.getInstance().setFreeExpire(freeTimeResp.result!!.free_expire)
                            EventBus.getDefault().post(RewardVideoEvent(true))
                        }
                    }

                    // Tells ApiSubscriber which response class to parse the reply into.
                    override fun getClassType(): Class<FreeTimeResp> = FreeTimeResp::class.java
                })
    }
}
