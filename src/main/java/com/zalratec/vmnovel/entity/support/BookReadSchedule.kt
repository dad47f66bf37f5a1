package com.zalratec.vmnovel.entity.support

/**
 * 阅读进度
 */
data class BookReadSchedule(val bookId: Int, val chapterIndex: Int, val paragraphIndex: Int, val offset: Int)
