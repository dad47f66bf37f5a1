/*
 * Chapter payload nested under rows; fields are public for Java, and WalletInfo declares no
 * members.
 */
package com.zalratec.vmnovel.data.entity

/**
 * 章节内容，info 不为空表示需付费
 */
class ChapterWrapper {
    @JvmField var rows: ChapterContent? = null

    class ChapterContent {
        @JvmField var content: String? = null
        @JvmField var is_free = 0
        @JvmField var info: WalletInfo? = null
    }

    class WalletInfo
}
