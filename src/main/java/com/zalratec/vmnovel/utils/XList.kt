/*
 * Holds typed sections in the order their types were first appended. get and getType map a flat
 * position through locate, which subtracts each section's size until the position falls inside
 * one.
 */
package com.zalratec.vmnovel.utils

import java.text.SimpleDateFormat
import java.util.Date

/**
 * 分段列表: 每段有一个类型, 按加入顺序排列, 按位置取项与其类型
 */
class XList {
    private val sections = LinkedHashMap<Int, MutableList<Any?>>()

    fun append(type: Int, list: List<*>) {
        sections.getOrPut(type) { ArrayList() }.addAll(list)
    }

    fun clear(type: Int) {
        sections[type]?.clear()
    }

    fun size(): Int = sections.values.sumBy { it.size }

    fun getType(position: Int): Int = locate(position).first

    operator fun get(position: Int): Any? = locate(position).second

    private fun locate(position: Int): Pair<Int, Any?> {
        var p = position
        for ((type, items) in sections) {
            // For example, with sections 1=[a, b] and 2=[c], position 2 minus 2 leaves 0 in type
            // 2, which gives c.
            if (p < items.size) return Pair(type, items[p])
            p -= items.size
        }
        throw IndexOutOfBoundsException("position $position, size ${size()}")
    }

    companion object {
        /** 毫秒时间戳转 yyyy-MM-dd, 无效时为 null */
        fun stampToDate(stamp: String): String? = stamp.toLongOrNull()?.takeIf { it > 0 }?.let { SimpleDateFormat("yyyy-MM-dd").format(Date(it)) }
    }
}
