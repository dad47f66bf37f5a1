/*
 * Saves a remote image in Constants.PATH_TEMP and returns its local path. The file name comes from
 * the URL's hash, so the same URL maps to the same file and later calls reuse it.
 */
package com.zalratec.vmnovel.utils

import com.zalratec.vmnovel.Constants
import java.io.File
import java.net.URL

/**
 * 把网络图片下载到本地(分享图片用), 已下载的直接复用
 */
class ImageDownloadUtil private constructor() {

    fun getFileAbsolutePath(url: String): String {
        val file = File(Constants.PATH_TEMP, "img_" + url.hashCode().toString(16))
        if (!file.exists()) {
            val t = Thread {
                try {
                    file.parentFile.mkdirs()
                    URL(url).openStream().use { input -> file.outputStream().use { input.copyTo(it) } }
                } catch (e: Exception) {
                    file.delete()
                    MLog.e(e.message)
                }
            }
            t.start()
            // join makes the caller wait for the download, so a call from the main thread blocks
            // it. The path is returned even when the download failed and no file exists.
            t.join()
        }
        return file.absolutePath
    }

    companion object {
        private val instance = ImageDownloadUtil()

        fun getInstance() = instance
    }
}
