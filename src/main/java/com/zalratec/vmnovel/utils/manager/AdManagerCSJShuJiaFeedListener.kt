/*
 * Receives feed ads for position "12" and appends them to AdManagerCSJ.mShuJiaList, logging the
 * request count. Unlike the other feed listeners, it takes no activity and binds none to the ads.
 */
package com.zalratec.vmnovel.utils.manager

import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.zalratec.vmnovel.utils.LogAdSource
import com.zalratec.vmnovel.utils.LogAdType
import com.zalratec.vmnovel.utils.LogType
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.MLog

class AdManagerCSJShuJiaFeedListener : TTAdNative.FeedAdListener {
    override fun onError(code: Int, message: String) {
        // Errors are written locally with code and message, then reported with request = 0.
        MLog.e(" =======>>> csj 书架列表 code = $code message=$message")
        LogUpUtils.postAdInfoLog(
            LogType.GET,
            "12",
            LogAdSource.CSJ,
            LogAdType.INFO,
            status = 3,
            request = 0
        )
    }

    override fun onFeedAdLoad(ads: MutableList<TTFeedAd>?) {
        ads?.let {
            // Ads are stored before the report is sent, and a null list stores and reports
            // nothing.
            AdManagerCSJ.mShuJiaList.addAll(it)
            LogUpUtils.postAdInfoLog(
                LogType.GET,
                "12",
                LogAdSource.CSJ,
                LogAdType.INFO,
                status = 3,
                request = it.size
            )
        }
    }
}
