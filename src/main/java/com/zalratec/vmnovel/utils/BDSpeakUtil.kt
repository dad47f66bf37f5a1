/*
 * Keeps the speech synthesizer's offline model files in app storage and offers an empty listener
 * base. downloadDat goes through the model names one at a time. It fetches each file missing from
 * filesDir/tts from the static server. SimpleSpeakListener gives empty bodies for the start,
 * progress and finish callbacks, so subclasses override only what they need.
 */
package com.zalratec.vmnovel.utils

import com.baidu.tts.client.SpeechSynthesizerListener
import com.baidu.tts.tools.FileTools
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.network.BookApi
import java.io.File

/**
 * 百度语音合成: 离线模型文件与回调适配
 */
object BDSpeakUtil {
    /** 离线合成的文本模型与声学模型 */
    private val MODELS = arrayOf("bd_etts_text.dat", "bd_etts_speech_female.dat")

    /** 模型文件不在本地时从静态服务器下载(须在子线程调用) */
    fun downloadDat() {
        for (name in MODELS) {
            val file = File(XsApp.getInstance().filesDir, "tts/$name")
            // Files already on disk are skipped, so repeated calls fetch only the missing models.
            if (FileTools.isFileExist(file.absolutePath)) continue
            // A null response skips this model and moves on to the next.
            val body = BookApi.getInstance().downloadFile(BookApi.BASE_URL_STATIC + "/tts/" + name) ?: continue
            try {
                file.parentFile.mkdirs()
                body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            } catch (e: Exception) {
                // The partial file is deleted so that the existence check does not treat it as
                // complete on a later call.
                file.delete()
                MLog.e(e.message)
            }
        }
    }

    open class SimpleSpeakListener : SpeechSynthesizerListener {
        override fun onSpeechStart(utteranceId: String) {}

        override fun onSpeechProgressChanged(utteranceId: String, progress: Int) {}

        override fun onSpeechFinish(utteranceId: String) {}
    }
}
