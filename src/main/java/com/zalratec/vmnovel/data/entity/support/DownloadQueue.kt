/*
 * Book id and URL, with mutable finish and cancel flags exposed as Java fields.
 */
package com.zalratec.vmnovel.data.entity.support

class DownloadQueue(@JvmField val bookId: Int = 0, @JvmField val url: String? = null) {
    @JvmField var isFinish = false
    @JvmField var isCancel = false
}
