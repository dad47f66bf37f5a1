/*
 * Channel id and name; id defaults to 0, name to null.
 */
package com.zalratec.vmnovel.data.entity

class ChannelBean(val channel_id: Int = 0, val channel_name: String? = null)
