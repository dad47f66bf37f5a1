/*
 * Holds chapter text and an is_free flag defaulting to zero.
 */
package com.zalratec.vmnovel.data.entity

/**
 * 本地解出的章节
 */
class LocalBean {
    var content: String? = null
    var is_free = 0
}
