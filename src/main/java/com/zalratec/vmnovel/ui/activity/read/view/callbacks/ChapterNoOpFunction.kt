/*
 * A shared chapter callback that accepts any wrapper, including null, and does nothing.
 */
package com.zalratec.vmnovel.ui.activity.read.view.callbacks

import com.zalratec.vmnovel.data.entity.ChapterWrapper

/**
 * No-op chapter callback.
 */
object ChapterNoOpFunction : (ChapterWrapper?) -> Unit {
    override fun invoke(p1: ChapterWrapper?) {
        // no-op implementation
    }
}
