package com.zalratec.vmnovel.data.entity

/**
 * 重建activity
 */
class RecreateReadEvent
