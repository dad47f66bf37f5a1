/*
 * Relays speech engine events to a PageLoader: starting an utterance sets the spoken range from
 * its queued task, and finishing the latest one triggers another speak call, advancing unless its
 * result is 3.
 */
package com.zalratec.vmnovel.ui.activity.read.view.callbacks

import com.zalratec.vmnovel.utils.BDSpeakUtil
import com.zalratec.vmnovel.utils.MLog

/**
 * Speech callback listener that handles speech events for PageLoader.
 */
class SpeechCallbackListener(
    private val pageLoader: PageLoader,
    private val callback: ((Boolean) -> Unit)?
) : BDSpeakUtil.SimpleSpeakListener() {
    
    override fun onSpeechStart(utteranceId: String) {
        super.onSpeechStart(utteranceId)
        try {
            val task = PageLoader.Speech.SpeakTask.tasks()[utteranceId]
            // An unknown utterance id yields a null task, so the range falls back to 0..0.
            pageLoader.setSpeakStart(task?.start() ?: 0)
            pageLoader.setSpeakEnd(task?.end() ?: 0)
            callback?.invoke(true)
        } catch (e: Exception) {
            MLog.e(e.message)
        }
    }

    override fun onSpeechFinish(utteranceId: String) {
        super.onSpeechFinish(utteranceId)
        try {
            // Only the last queued utterance triggers speaking the next part
            if (PageLoader.Speech.SpeakTask.currentId() == utteranceId) {
                pageLoader.speak(true) {
                    // Result code 3 skips clearing the speaking flag and advancing; any other code
                    // moves on to the next part.
                    if (it != 3) {
                        pageLoader.setSpeaking(false)
                        pageLoader.speakNext(callback)
                    }
                }
            }
        } catch (e: Exception) {
            MLog.e(e.message)
        }
    }
}
