/*
 * Wraps Glide loads into ImageViews. Each variant differs only in its source (URL, resource or
 * file) and its transform: none, centre crop for covers, circle crop for avatars, or rounded
 * corners for banners. Loaders that take a nullable view return quietly on null. The object also
 * fetches a bitmap synchronously and decodes Base64 image data.
 */
package com.zalratec.vmnovel.utils.imgloader

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zalratec.vmnovel.XsApp
import java.io.File

/**
 * 图片加载(Glide)
 */
object ImgLoader {

    fun loadImg(iv: ImageView?, url: String?) {
        iv ?: return
        Glide.with(iv).load(url).into(iv)
    }

    fun loadBookCover(iv: ImageView?, url: String?) {
        iv ?: return
        Glide.with(iv).load(url).apply(RequestOptions.centerCropTransform()).into(iv)
    }

    fun loadAvatar(iv: ImageView?, url: String?) {
        iv ?: return
        Glide.with(iv).load(url).apply(RequestOptions.circleCropTransform()).into(iv)
    }

    /** @param radius 圆角(px) */
    fun loadBanner(iv: ImageView, url: String?, radius: Int) {
        Glide.with(iv).load(url).apply(RequestOptions.bitmapTransform(RoundedCorners(radius))).into(iv)
    }

    fun loadResImg(iv: ImageView, resId: Int) {
        Glide.with(iv).load(resId).into(iv)
    }

    fun loadImgFile(iv: ImageView, file: File?) {
        Glide.with(iv).load(file).into(iv)
    }

    /** 同步取图, 须在子线程调用; 失败为 null */
    fun getBitmap(url: String?): Bitmap? = try {
        // Blocks until Glide finishes, and any exception it throws is caught and turned into null.
        Glide.with(XsApp.getInstance()).asBitmap().load(url).submit().get()
    } catch (e: Exception) {
        null
    }

    /** Base64 图片数据转 Bitmap */
    fun stringToBitmap(base64: String): Bitmap? {
        val bytes = Base64.decode(base64, Base64.DEFAULT)
        // Bytes that cannot be decoded make decodeByteArray return null. Malformed Base64 makes
        // decode throw IllegalArgumentException, which is not caught here.
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
