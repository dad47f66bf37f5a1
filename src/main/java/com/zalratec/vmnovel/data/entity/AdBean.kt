package com.zalratec.vmnovel.data.entity

/**
 * 广告位下的一个广告平台
 */
class AdBean(val sdk_id: Int = 0, val tag_id: String = "")
