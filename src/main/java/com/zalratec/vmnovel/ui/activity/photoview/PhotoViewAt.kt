/*
 * Shows one image full screen. The companion's invoke starts the activity with the image address
 * under the "imgUrl" extra. onCreate inflates the layout, hands that extra to ImgLoader for the
 * zoomable photo view, and wires the back icon to finish.
 */
package com.zalratec.vmnovel.ui.activity.photoview

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.github.chrisbanes.photoview.PhotoView
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

/**
 * 全屏查看图片，图片地址由 "imgUrl" 传入
 */
class PhotoViewAt : Activity() {
    companion object {
        /**
         * The operator form lets callers write PhotoViewAt(context, url) to open the viewer.
         */
        operator fun invoke(context: Context, imgUrl: String) {
            val intent = Intent(context, PhotoViewAt::class.java)
            intent.putExtra("imgUrl", imgUrl)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.at_photo_view)
        ImgLoader.loadImg(findViewById<View>(R.id.photo_view) as PhotoView, intent.getStringExtra("imgUrl"))
        (findViewById<View>(R.id.ivBack) as ImageView).setOnClickListener { finish() }
    }
}
