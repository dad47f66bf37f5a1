package com.zalratec.vmnovel.data.entity

/**
 * 授权失败
 */
class TokenFailedEvent
