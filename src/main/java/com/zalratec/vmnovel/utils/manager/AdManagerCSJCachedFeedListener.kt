/*
 * Preloads feed ads for position "3" and caches one decoded image per ad for later display. After
 * logging the result and binding the activity to every ad, it moves to an IO thread. There it
 * downloads the first image of each ad and appends ad-and-bitmap pairs to
 * AdManagerCSJ.mainisFeedList. Only then does it reset AdManagerCSJ.preLoadFeedLoading and call
 * preLoadFeed again with the same activity.
 */
package com.zalratec.vmnovel.utils.manager

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.zalratec.vmnovel.utils.LogAdSource
import com.zalratec.vmnovel.utils.LogAdType
import com.zalratec.vmnovel.utils.LogType
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import rx.Observable
import rx.schedulers.Schedulers

/**
 * 前置加载信息流广告并缓存图片
 */
class AdManagerCSJCachedFeedListener(private val activity: Activity) : TTAdNative.FeedAdListener {

    /**
     * A failed request is logged with request = 0, and the loading flag is released.
     */
    override fun onError(code: Int, message: String) {
        LogUpUtils.postAdInfoLog(
            LogType.GET,
            "3",
            LogAdSource.CSJ,
            LogAdType.INFO,
            status = 3,
            request = 0
        )
        AdManagerCSJ.preLoadFeedLoading = false
    }

    override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
        ads?.let {
            LogUpUtils.postAdInfoLog(
                LogType.GET,
                "3",
                LogAdSource.CSJ,
                LogAdType.INFO,
                status = 3,
                request = it.size
            )
            // Download-type ads need an activity, so every ad is bound before anything is cached.
            for (ttFeedAd in it) {
                ttFeedAd.setActivityForDownloadApp(activity)
            }

            //2.开子线程处理缓存图片的逻辑
            Observable.just("").observeOn(Schedulers.io()).map {
                //2.1 遍历图片数据，并且进行图片缓存
                for (ttFeedAd in ads) {
                    // Only the first image is used. Ads without images, with an invalid first
                    // image, or whose bitmap fails to load add nothing, so the list grows by at
                    // most one entry per ad.
                    if (ttFeedAd.imageList == null || ttFeedAd.imageList.isEmpty()) {
                        continue
                    }
                    val image = ttFeedAd.imageList[0]
                    if (image == null || !image.isValid) {
                        continue
                    }
                    //2.2 得到bitmap对象，若为空则跳过
                    val currentBitmap = ImgLoader.getBitmap(image.imageUrl)
                        ?: continue

                    //2.4 缓存成功，将其添加到自定义的缓存对象集合中
                    AdManagerCSJ.mainisFeedList.add(AdManagerCSJ.MainisCachedAd(ttFeedAd, currentBitmap))
                }
                // The flag is reset only after every ad has been processed, which happens on the
                // IO thread.
                AdManagerCSJ.preLoadFeedLoading = false
                AdManagerCSJ.preLoadFeed(activity)
            }.subscribe { }
        }
    }

}
