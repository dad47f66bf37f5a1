package com.zalratec.vmnovel.data.entity

/**
 * vip状态变化
 */
class VipStatusEvent
