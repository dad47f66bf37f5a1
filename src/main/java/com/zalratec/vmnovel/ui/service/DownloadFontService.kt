/*
 * Downloads font files one at a time from a queue of FontData requests that arrive through start
 * intents. Each onStartCommand call adds the request unless an equal one is already queued, then
 * calls download. download does nothing while a transfer runs or the queue is empty. A transfer
 * runs on an IO thread: it writes the response body into a temp file, posts percent progress and
 * renames the file to the font's target path. Results come back on the main thread, where the
 * finished item is removed and the next one starts.
 */
package com.zalratec.vmnovel.ui.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import com.zalratec.vmnovel.data.entity.FontData
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.utils.FileUtils
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.manager.EventManager
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class DownloadFontService : Service() {

    /**
     * Pending requests in arrival order. The head is the one being downloaded and stays in the
     * list until its transfer ends, so an equal request made meanwhile is reported as already
     * queued.
     */
    private val queue by lazy {
        ArrayList<FontData>()
    }
    /**
     * Lets only one transfer run at a time. It is set before subscribing and cleared in both
     * onCompleted and onError.
     */
    private var isDownloading = false


    companion object {
        private val EXTRA_FONT_DATA = "FONT_DATA"
        /**
         * Passes the font data as a serializable extra, and every call reaches onStartCommand.
         */
        fun start(context: Context, data: FontData) {
            val intent = Intent(context, DownloadFontService::class.java).apply {
                putExtra(EXTRA_FONT_DATA, data)
            }
            context.startService(intent)
        }
    }


    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        intent?.run {
            (getSerializableExtra(EXTRA_FONT_DATA))?.let {
                when (it) {
                    is FontData -> {
                        if (queue.contains(it)) {
                            ToastUtils.showToast("已经在下载队列")
                        } else {
                            queue.add(it)
                        }
                    }
                }
                // This runs even for a duplicate, which does no harm because download returns
                // early while busy.
                download()
            }
        }
        return super.onStartCommand(intent, flags, startId)
    }

    private fun download() {
        if (isDownloading) {
            return
        }
        if (queue.isEmpty()) {
            return
        }
        // Reads the head without removing it; the subscriber removes it when the transfer ends.
        val fontData = queue[0]
        isDownloading = true
        // Starting from just(null) lets the blocking network and file work run inside map on the
        // IO scheduler.
        Observable.just<Void>(null)
                .observeOn(Schedulers.io())
                .map<String?> {
                    val tempFile = FileUtils.createFontTempFile()
                    val body = BookApi.getInstance().downloadFile(fontData.url)
                    val total = body.contentLength()
                    val BUFFER_SIZE = 4 * 1024
                    var inputStream: InputStream? = null
                    var output: OutputStream? = null
                    try {
                        inputStream = body.byteStream()
                        output = FileOutputStream(tempFile)
                        var end: Long = 0
                        val buffer = ByteArray(BUFFER_SIZE)
                        do {
                            val len = inputStream.read(buffer)
                            if (len == -1) {
                                break
                            }
                            output?.write(buffer, 0, len)
                            end += len
                            // Percent of the body written so far. For example, 2048 bytes of 8192
                            // gives 25.
                            val progress = (end * 100 / total).toInt()
                            EventManager.postFontDownloadProgress(fontData.type, progress)
                        } while (true)
                        output?.flush()

                        // Deleting the old target first lets the temp file be renamed into its
                        // place.
                        val targetFile = FileUtils.getFontFile(fontData.type)
                        targetFile?.delete()
                        targetFile?.run {
                            tempFile.renameTo(this)
                        }

                        return@map targetFile?.absolutePath
                    } catch (ignore: Exception) {

                    } finally {
                        try {
                            inputStream?.close()
                            output?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                            return@map null
                        }

                    }
                    // Reached when the copy threw. The emitted null posts nothing, and onCompleted
                    // still moves on to the next request.
                    return@map null
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Subscriber<String?>() {

                    override fun onNext(filePath: String?) {
                        onFontSaved(filePath)
                    }

                    override fun onCompleted() {
                        // Drops the finished item, clears the flag and starts the next request, so
                        // the queue drains one item at a time.
                        queue.remove(fontData)
                        isDownloading = false
                        download()

                    }

                    // Errors thrown outside the try block, such as from the download call, end up
                    // here. The item is dropped, not retried.
                    override fun onError(e: Throwable?) {
                        ToastUtils.showToast("下载失败")
                        queue.remove(fontData)
                        isDownloading = false
                        download()
                    }
                })

    }

    private fun onFontSaved(filePath: String?) {
        // Reports 100 percent, using the saved file's base name as the type key.
        filePath?.let { EventManager.postFontDownloadProgress(File(it).nameWithoutExtension, 100) }
    }
}
