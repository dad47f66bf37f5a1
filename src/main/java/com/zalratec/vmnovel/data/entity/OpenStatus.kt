package com.zalratec.vmnovel.data.entity

/**
 * 功能开关，对应 open_status 的 module_id
 */
enum class OpenStatus { VIP, ORDER, LISTEN, CACHE, SUSPEND, SHARE, INVITE, SHARE_BOOK, MINE_COIN }
