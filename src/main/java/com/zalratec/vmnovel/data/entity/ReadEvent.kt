/*
 * Event pairing an integer type with an integer amount.
 */
package com.zalratec.vmnovel.data.entity

class ReadEvent(val type: Int, val num: Int)
