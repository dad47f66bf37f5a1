/*
 * Handles taps on banner items by reading the tapped entry from the list given at construction,
 * picking a target id and passing it on to FunUtils.bannerIntent.
 */
package com.zalratec.vmnovel.ui.ads

import android.view.View
import com.zalratec.vmnovel.data.entity.BannerInfo
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogUpUtils
import com.stx.xhb.xbanner.XBanner

class BannerClickListener(
        private val banner: XBanner,
        private val bannerList: List<BannerInfo>) : XBanner.OnItemClickListener {
    override fun onItemClick(xBanner: XBanner?, model: Any?, view: View?, position: Int) {
        var jump_id = bannerList[position].jump_id
        // A jump_id of 1 uses book_id as the target, and any other value uses block_id.
        val block_id = if (jump_id == 1) {
            bannerList[position].book_id
        } else {
            bannerList[position].block_id
        }

        val jump_url = bannerList[position].jump_url?:""

        // For jump_id 1 the last argument is the LOG_BANNER tag; otherwise it is jump_url, or an
        // empty string when that is null.
        if (jump_id == 1) {
            FunUtils.bannerIntent(banner.context, jump_id, block_id!!, LogUpUtils.Factory.LOG_BANNER)
        } else {
            FunUtils.bannerIntent(banner.context, jump_id!!, block_id!!, jump_url)
        }
    }
}
