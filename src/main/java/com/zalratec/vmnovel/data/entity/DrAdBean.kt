package com.zalratec.vmnovel.data.entity

/**
 * 点睛广告
 */
class DrAdBean(val succ: Int = 0, val img: String? = null, val gotourl: String? = null)
