/*
 * One banner item; every field is nullable and defaults to null.
 */
package com.zalratec.vmnovel.data.entity

class BannerInfo(val jump_id: Int? = null, val book_id: Int? = null, val block_id: Int? = null, val jump_url: String? = null, val banner_pic: String? = null)
