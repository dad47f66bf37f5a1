/*
 * Receives feed ads for position "3" without caching any images. Both callbacks reset
 * AdManagerCSJ.preLoadFeedLoading. On success it logs the count, binds the activity to every ad
 * and appends all ads to AdManagerCSJ.scFeedList.
 */
package com.zalratec.vmnovel.utils.manager

import android.app.Activity
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.zalratec.vmnovel.utils.LogAdSource
import com.zalratec.vmnovel.utils.LogAdType
import com.zalratec.vmnovel.utils.LogType
import com.zalratec.vmnovel.utils.LogUpUtils

class AdManagerCSJFeedListener(private val activity: Activity) : TTAdNative.FeedAdListener {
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

    override fun onFeedAdLoad(list: List<TTFeedAd>?) {
        // The flag is reset before the null check, so a null list still ends the loading state.
        AdManagerCSJ.preLoadFeedLoading = false
        list?.let {
            LogUpUtils.postAdInfoLog(
                LogType.GET,
                "3",
                LogAdSource.CSJ,
                LogAdType.INFO,
                status = 3,
                request = it.size
            )
            for (ttFeedAd in it) {
                ttFeedAd.setActivityForDownloadApp(activity)
            }
            // Ads are appended after binding, so stored ads already carry the activity.
            AdManagerCSJ.scFeedList.addAll(list)
        }
    }
}
