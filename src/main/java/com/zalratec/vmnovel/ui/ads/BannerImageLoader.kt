/*
 * Fills each banner item view by finding its bannerIv ImageView and loading the item's banner_pic
 * into it through ImgLoader, with 10 as the extra argument; model must be a BannerInfo.
 */
package com.zalratec.vmnovel.ui.ads

import android.view.View
import android.widget.ImageView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.BannerInfo
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.stx.xhb.xbanner.XBanner

object BannerImageLoader : XBanner.XBannerAdapter {
    override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
        val imageView = view!!.findViewById<ImageView>(R.id.bannerIv)!!
        ImgLoader.loadBanner(imageView, (model as BannerInfo).banner_pic, 10)
    }
}
