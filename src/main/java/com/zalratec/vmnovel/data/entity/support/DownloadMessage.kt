/*
 * Download status for one book: message text and completion flag.
 */
package com.zalratec.vmnovel.data.entity.support

class DownloadMessage(val bookId: Int, val message: String, val isComplete: Boolean)
