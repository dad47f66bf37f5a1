/*
 * Starts the camera, gallery and crop activities and turns their results into file paths.
 * takePhoto and cropPicture each create a time-stamped jpg under Constants.PATH_TEMP and remember
 * its path in the one shared instance. The host activity must pass its results to
 * onActivityResult, which matches the request code and reports the remembered path. For the
 * gallery, it instead looks up the file behind the returned uri. Starting a second capture before
 * the first result arrives overwrites the path that will be reported.
 */
package com.zalratec.vmnovel.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.support.v4.content.FileProvider
import com.zalratec.vmnovel.Constants
import java.io.File

/**
 * 拍照、相册选图与裁剪, 结果在 onActivityResult 中回调
 */
class CropImageUtils private constructor() {
    private var photoPath: String? = null
    private var cropPath: String? = null

    interface OnResultListener {
        fun takePhotoFinish(path: String?)
        fun selectPictureFinish(path: String?)
        fun cropPictureFinish(path: String?)
    }

    /**
     * The millisecond timestamp keeps the names apart, and missing parent folders are created.
     */
    private fun newFile(prefix: String): File = File(Constants.PATH_TEMP, prefix + System.currentTimeMillis() + ".jpg").apply { parentFile.mkdirs() }

    /**
     * The file is exposed as a FileProvider content uri so that other apps can reach it. The
     * authority must match a provider declared for the app.
     */
    private fun uri(activity: Activity, file: File): Uri = FileProvider.getUriForFile(activity, "com.zalratec.tomato.fileprovider", file)

    fun openAlbum(activity: Activity) {
        activity.startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM)
    }

    fun takePhoto(activity: Activity) {
        val file = newFile("photo_")
        photoPath = file.absolutePath
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uri(activity, file))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.startActivityForResult(intent, REQUEST_CAMERA)
    }

    fun cropPicture(activity: Activity, path: String?) {
        // A null path starts nothing, so no crop callback follows.
        path ?: return
        val out = newFile("crop_")
        cropPath = out.absolutePath
        // The input is sent as a content uri with a read grant. The output is a plain file uri,
        // with return-data false so the result is written there rather than returned as a bitmap.
        val intent = Intent("com.android.camera.action.CROP").setDataAndType(uri(activity, File(path)), "image/*")
                .putExtra("crop", "true").putExtra("aspectX", 1).putExtra("aspectY", 1)
                .putExtra("outputX", 300).putExtra("outputY", 300).putExtra("return-data", false)
                .putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(out))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivityForResult(intent, REQUEST_CROP)
    }

    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?, listener: OnResultListener) {
        // Results that are not RESULT_OK produce no callback, and unknown request codes are
        // ignored, so the host can forward every result here.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            REQUEST_CAMERA -> listener.takePhotoFinish(photoPath)
            // The callback gets null when the intent carries no uri or no path can be found for
            // it.
            REQUEST_ALBUM -> listener.selectPictureFinish(data?.data?.let { imagePath(activity, it) })
            REQUEST_CROP -> listener.cropPictureFinish(cropPath)
        }
    }

    /** 相册返回的 content uri 对应的文件路径 */
    private fun imagePath(activity: Activity, uri: Uri): String? {
        // A file uri already carries its path. Otherwise the DATA column of the first row is read,
        // and the result is null if the query returns no cursor or no rows.
        if (uri.scheme == "file") return uri.path
        activity.contentResolver.query(uri, arrayOf(MediaStore.Images.Media.DATA), null, null, null)?.use {
            if (it.moveToFirst()) return it.getString(0)
        }
        return null
    }

    companion object {
        private const val REQUEST_CAMERA = 0x61
        private const val REQUEST_ALBUM = 0x62
        private const val REQUEST_CROP = 0x63
        private val instance = CropImageUtils()

        fun getInstance() = instance
    }
}
