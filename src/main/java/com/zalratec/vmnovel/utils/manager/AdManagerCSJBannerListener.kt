/*
 * Puts a loaded banner ad into the given container and reports it back to the server. On success
 * it sets the carousel interval, installs a dislike callback that loads a fresh banner into the
 * same container, and swaps the banner view in. It also reports each shown or clicked view once,
 * using view tags. Errors are only logged with adPosId.
 */
package com.zalratec.vmnovel.utils.manager

import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.ScreenUtils
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTBannerAd
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.MLog

class AdManagerCSJBannerListener constructor(
    private val adPosId: String,
    private val container: ViewGroup,
    private val adPosition: String
) : TTAdNative.BannerAdListener {

    override fun onError(code: Int, message: String?) {
        MLog.e("============>>>posId $adPosId  $code  $message")
    }

    override fun onBannerAdLoad(ad: TTBannerAd?) {
        //设置轮播的时间间隔
        ad?.setSlideIntervalTime(30 * 2 * 1000)
        //关闭广告后重新加载横幅
        ad?.setShowDislikeIcon(object : TTAdDislike.DislikeInteractionCallback {
            override fun onSelected(position: Int, value: String?) {
                // The reload is keyed by container and adPosition only, so the new banner replaces
                // this one in the same container.
                AdManagerCSJ.loadBanner(container, adPosition)
            }

            override fun onCancel() {
            }
        })

        val bannerView = ad?.bannerView
        if (bannerView != null) {
            // Height is a quarter of the screen width by integer division, e.g. 1080 px wide gives
            // 270 px. The container must already have layout params.
            container.layoutParams.height = ScreenUtils.getScreenWidth() / 4
            container.removeAllViews()
            container.addView(bannerView)
        }
        //设置广告互动监听回调
        ad?.setBannerInteractionListener(object : TTBannerAd.AdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                //点击了广告
                if (view.getTag(R.id.tag_click) == null) {
                    view.setTag(R.id.tag_click, 1)
                    // The extra argument 1 marks a click report. The show report below uses the
                    // call without it.
                    AdManager.apiAdBack(adPosition, 1)
                }
            }

            override fun onAdShow(view: View, type: Int) {
                if (view.getTag(R.id.tag_show) == null) {
                    view.setTag(R.id.tag_show, 1)
                    AdManager.apiAdBack(adPosition)
                }
            }
        })
    }

}
