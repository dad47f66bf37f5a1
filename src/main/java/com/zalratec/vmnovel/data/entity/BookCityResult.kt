package com.zalratec.vmnovel.data.entity

/**
 * 书城模块
 */
class BookCityResult(
        val tpl_id: Int = 0,
        val tpl_name: String? = null,
        val right_id: Int = 0,
        val right_name: String? = null,
        val subhead: String? = null,
        val background: String? = null,
        val statistics_id: String = "",
        val block_list: List<BlockBean>? = null
)
