package com.zalratec.vmnovel.data.entity

/**
 * 金币刷新
 */
class RefreshCoinEvent
