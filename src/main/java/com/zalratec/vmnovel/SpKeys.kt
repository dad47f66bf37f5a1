/*
 * Supplies fixed preference key names for per-slot display counters through the one shared
 * instance, since the constructor is private.
 */
package com.zalratec.vmnovel

/**
 * 广告位轮播计数的 SP 键
 */
class SpKeys private constructor() {
    fun getSplashShowCount() = "splash_show_count"
    fun getSjBannerShowCount() = "sj_banner_show_count"
    fun getChapterCenterShowCount() = "chapter_center_show_count"
    fun getChapterBottomShowCount() = "chapter_bottom_show_count"
    fun getChapterEndShowCount() = "chapter_end_show_count"

    companion object {
        val instance = SpKeys()
    }
}
