package com.zalratec.vmnovel.data.entity

/**
 * Generic response that also carries an optional top-level data string.
 */
class BaseBean(val data: String? = null) : Resp<Any>()
