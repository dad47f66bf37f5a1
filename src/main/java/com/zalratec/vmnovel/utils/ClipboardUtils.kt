/*
 * Reads and writes plain text on the system clipboard through the application context.
 */
package com.zalratec.vmnovel.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.zalratec.vmnovel.XsApp

/**
 * 剪贴板
 */
object ClipboardUtils {
    private fun manager() = XsApp.getInstance().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    fun copyText(text: String) {
        manager().setPrimaryClip(ClipData.newPlainText("text", text))
    }

    fun getText(): String {
        val clip = manager().primaryClip
        // An empty clipboard gives "". Only the first item is read, and coerceToText turns
        // non-text items, such as URIs, into text.
        return if (clip != null && clip.itemCount > 0) clip.getItemAt(0).coerceToText(XsApp.getInstance()).toString() else ""
    }
}
