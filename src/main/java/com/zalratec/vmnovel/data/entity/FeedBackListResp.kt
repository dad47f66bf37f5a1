/*
 * Paged feedback list: each item holds the user's message, contact, image and avatar plus an
 * optional service reply and avatar; both timestamps are nullable Int values, and total_page
 * defaults to 0.
 */
package com.zalratec.vmnovel.data.entity

class FeedBackListResp : Resp<FeedBackListResp.FeedBackListResult>() {
    class FeedBackListResult(val list: List<FeedBackListBean>? = null, val total_page: Int = 0) {
        class FeedBackListBean(
                val content: String? = null,
                val contact: String? = null,
                val img: String? = null,
                val create_at: Int? = null,
                val user_avatar: String? = null,
                val reply: String? = null,
                val reply_at: Int? = null,
                val service_avatar: String? = null
        )
    }
}
