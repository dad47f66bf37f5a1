/*
 * A singleton for reader toggles stored in PrefsProvider.p2, the same store PrefsManager uses for
 * reader settings. It also turns a book's saved reading position into an array.
 */
package com.zalratec.vmnovel.utils.manager

import com.zalratec.vmnovel.utils.PrefsProvider

/**
 * 阅读设置
 */
class SettingManager private constructor() {

    fun isFullScreenEnable(): Boolean = PrefsProvider.p2.getBoolean("full_screen")

    fun saveFullScreenEnable(enable: Boolean) {
        PrefsProvider.p2.putBoolean("full_screen", enable)
    }

    /**
     * Volume-key flipping counts as on until a value is saved.
     */
    fun isVolumeFlipEnable(): Boolean = PrefsProvider.p2.getBoolean("volume_flip", true)

    fun saveVolumeFlipEnable(enable: Boolean) {
        PrefsProvider.p2.putBoolean("volume_flip", enable)
    }

    fun saveFontSize(size: Int) {
        PrefsProvider.p2.putInt("font_size", size)
    }

    /** 阅读进度: [章节序号, 段落序号, 偏移] */
    fun getReadProgress(bookId: Int): IntArray {
        // A book with no saved record starts at [0, 0, 0]: the first chapter, paragraph and
        // offset.
        val s = BookReadScheduleManager.getByBookId(bookId) ?: return intArrayOf(0, 0, 0)
        return intArrayOf(s.chapterIndex, s.paragraphIndex, s.offset)
    }

    companion object {
        private val instance = SettingManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
