/*
 * Acts as a single shared XBanner adapter that fills each banner slide's bannerIv image with the
 * banner picture of that slide's book.
 */
package com.zalratec.vmnovel.ui.activity.main.bookcity

import android.view.View
import android.widget.ImageView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.Books
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.stx.xhb.xbanner.XBanner

object BookCityBannerLoader: XBanner.XBannerAdapter {
    override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
        val draweeView = view!!.findViewById<ImageView>(R.id.bannerIv)!!
        // Every banner model must be a Books.Book, because the cast throws for any other type.
        val data = model as Books.Book
        ImgLoader.loadBanner(draweeView, data.banner_pic, 10)
    }

}
