/*
 * Downloads an upgrade APK in a started service and hands it to the system installer. The
 * companion's invoke starts the service with a URL extra, and onStartCommand begins one download
 * at a time, guarded by isRunning. The work runs on the io scheduler. It reuses an existing file
 * of at least 5 MB whose signatures match the running app. Otherwise it streams the response body
 * into that file, posting progress percentages, and keeps the file only if the copy finished and
 * the signatures match. The resulting path goes to the main thread, where onNext opens the
 * installer and onCompleted or onError clears isRunning.
 */
package com.zalratec.vmnovel.ui.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.IBinder
import android.support.v4.content.FileProvider
import android.text.TextUtils

import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.UpgradeDownloadEvent
import com.zalratec.vmnovel.data.entity.UpgradeFailEvent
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

class UpgradeService : Service() {
    companion object Factory {
        private val URL = "URL"

        /**
         * Lets callers write UpgradeService(context, url) through the invoke operator. A null or
         * empty url is still sent, and onStartCommand then does nothing.
         */
        operator fun invoke(context: Context, url: String?) {
            val intent = Intent(context, UpgradeService::class.java)
            intent.putExtra(URL, url)
            context.startService(intent)
        }
    }

    private var url: String? = null
    /**
     * Set before the Rx chain is built and cleared only in onCompleted or onError. Until then,
     * another start with a URL only shows a toast.
     */
    private var isRunning = false

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val result = super.onStartCommand(intent, flags, startId)
        // A null intent gives a null url, so no download starts.
        url = intent?.getStringExtra(URL)
        if (!TextUtils.isEmpty(url)) {
            if (isRunning) {
                ToastUtils.showToast("正在下载中...")
            } else {
                download()
            }
        }
        return result
    }

    private fun download() {
        ToastUtils.showToast("开始下载...")
        isRunning = true
        // Starts from a single null item so that the whole download body runs inside map on an io
        // thread.
        Observable.just<Void>(null).observeOn(Schedulers.io()).map {
            val file = FileUtils.createAPKFile(url)
            // The threshold is 5*1024*1024 = 5,242,880 bytes. A smaller file, or one not signed
            // like this app, is downloaded again into the same file.
            if(file.length() >= 5*1024*1024 && hasOwnSignature(file)){ // 已下载完
                return@map file.absolutePath
            }

            val body = BookApi.getInstance().downloadFile(url)
            val totalLen = body.contentLength()
            var downloadLen = 0L
            val bs = ByteArray(4 * 1024)
            var ips: InputStream? = null
            var ops: OutputStream? = null
            var complete = false
            try {
                ips = body.byteStream()
                ops = FileOutputStream(file)
                while (true) {
                    val len = ips!!.read(bs)
                    if (len == -1) {
                        ops?.flush()
                        complete = true
                        break
                    }
                    ops?.write(bs, 0, len)
                    downloadLen += len
                    // The percentage is bytes so far times 100 divided by the content length. For
                    // example, 1,048,576 of 4,194,304 bytes posts 25.
                    EventManager.postUpgradeDownloadEvent(UpgradeDownloadEvent((downloadLen * 100 / totalLen).toInt()))
                }
            } catch (e: Exception) {
                // a failed download yields no file path
            } finally {
                try {
                    ips?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                    // A failure while closing either stream emits null instead of a path.
                    return@map null
                }
                try {
                    ops?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                    return@map null
                }
            }
            // complete is set only when read returned -1. If an exception stopped the copy, the
            // partial file is deleted here.
            if (complete && hasOwnSignature(file)) {
                return@map file.absolutePath
            }
            file.delete()
            return@map null
        }.observeOn(AndroidSchedulers.mainThread()).subscribe(object : Subscriber<String?>() {
            override fun onCompleted() {
                isRunning = false
            }
            override fun onNext(localPath: String?) {
                openInstaller(localPath)
            }
            fun openInstaller(localPath: String?) {
                val intent = Intent(Intent.ACTION_VIEW)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_ACTIVITY_NEW_TASK
                    // From Android N on, the APK is shared through a FileProvider content URI with
                    // read permission granted. Older versions pass a plain file URI.
                    val apkFileUri = FileProvider.getUriForFile(XsApp.getInstance(), "com.zalratec.tomato.fileprovider", File(localPath))
                    intent.setDataAndType(apkFileUri, "application/vnd.android.package-archive")
                } else {
                    intent.setDataAndType(Uri.fromFile(File(localPath)), "application/vnd.android.package-archive")
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivity(intent)
            }
            override fun onError(e: Throwable?) {
                // An error from the chain posts a failure event and clears isRunning, so a later
                // start can try again.
                EventManager.postUpgradeFailEvent(UpgradeFailEvent())
                isRunning = false
            }
        })
    }

    private fun hasOwnSignature(apk: File): Boolean {
        return try {
            // The APK matches only if its set of signatures is non-empty and equal to the
            // installed app's set, in any order. Missing package info or any exception counts as
            // no match.
            val archive = packageManager.getPackageArchiveInfo(apk.absolutePath, PackageManager.GET_SIGNATURES) ?: return false
            val own = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            val archiveSigs = archive.signatures ?: return false
            val ownSigs = own.signatures ?: return false
            archiveSigs.isNotEmpty() &&
                    archiveSigs.map { it.toCharsString() }.toSet() == ownSigs.map { it.toCharsString() }.toSet()
        } catch (e: Exception) {
            false
        }
    }
}
