package com.zalratec.vmnovel.utils

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 时间格式化
 */
object DateUtils {

    /** @param seconds 秒级时间戳 */
    fun format(seconds: Long, pattern: String): String = SimpleDateFormat(pattern).format(Date(seconds * 1000))
}
