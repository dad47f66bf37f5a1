/*
 * Loads feed ads for the chapter-bottom slot "pos_1009" and keeps only those that yield three
 * decoded images. The success path logs the count, binds the activity, then moves to an IO thread.
 * There, each ad's images are downloaded, and an ad is wrapped in MainisCachedBottomAd and
 * appended to mainisChapterBottomFeedList only when three bitmaps succeed. preLoadFeed is called
 * afterwards. AdManagerCSJ.preLoadFeedLoading is never touched here.
 */
package com.zalratec.vmnovel.utils.manager

import android.app.Activity
import android.graphics.Bitmap
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.zalratec.vmnovel.utils.LogAdSource
import com.zalratec.vmnovel.utils.LogAdType
import com.zalratec.vmnovel.utils.LogType
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import rx.Observable
import rx.schedulers.Schedulers

class AdManagerCSJChapterBottomFeedListener(private val activity: Activity) : TTAdNative.FeedAdListener {
    /**
     * Errors are only reported with request = 0. No state changes.
     */
    override fun onError(code: Int, message: String) {
        LogUpUtils.postAdInfoLog(
            LogType.GET,
            "pos_1009",
            LogAdSource.CSJ,
            LogAdType.INFO,
            status = 3,
            request = 0
        )
    }

    override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
        ads?.let {
            LogUpUtils.postAdInfoLog(
                LogType.GET,
                "pos_1009",
                LogAdSource.CSJ,
                LogAdType.INFO,
                status = 3,
                request = it.size
            )
            for (ttFeedAd in it) {
                ttFeedAd.setActivityForDownloadApp(activity)
            }

            //2.开子线程处理缓存图片的逻辑
            Observable.just("").observeOn(Schedulers.io()).map {
                //2.1 遍历图片数据，并且进行图片缓存
                for (ttFeedAd in ads) {
                    // Three listed images do not guarantee three bitmaps, because invalid entries
                    // and failed downloads are skipped below.
                    if (ttFeedAd.imageList == null || ttFeedAd.imageList.size < 3) {
                        continue
                    }
                    val bitmapList = mutableListOf<Bitmap>()
                    // Images are taken in list order, skipping failures. For example, with four
                    // images where the second is invalid, the first, third and fourth are used.
                    for (i in ttFeedAd.imageList.indices) {
                        val image = ttFeedAd.imageList[i]
                        if (image == null || !image.isValid) {
                            continue
                        }
                        //2.2 得到bitmap对象，若为空则跳过
                        val currentBitmap = ImgLoader.getBitmap(image.imageUrl)
                            ?: continue
                        bitmapList.add(currentBitmap)
                        // Stopping at three avoids downloading images that would not be stored.
                        if (bitmapList.size == 3) {
                            break
                        }
                    }

                    // An ad where fewer than three images decode is dropped entirely. For example,
                    // five images with only two decoding gives no entry.
                    if (bitmapList.size == 3) {
                        //2.4 缓存成功，将其添加到自定义的缓存对象集合中
                        AdManagerCSJ.mainisChapterBottomFeedList.add(
                            AdManagerCSJ.MainisCachedBottomAd(
                                ttFeedAd,
                                bitmapList[0],
                                bitmapList[1],
                                bitmapList[2]
                            )
                        )
                    }
                }
                // This runs after every ad has been checked and calls the general preLoadFeed with
                // the same activity.
                AdManagerCSJ.preLoadFeed(activity)
            }.subscribe { }
        }
    }
}
