/*
 * Pairs an untyped, nullable ad payload with a required bitmap.
 */
package com.zalratec.vmnovel.data.entity.support

import android.graphics.Bitmap

/**
 * adInfo can be reassigned; bitmap is fixed at construction.
 */
data class CachedAd(
        var adInfo: Any?,
        val bitmap: Bitmap
)
