/*
 * Response for one fetched ad, carrying only an optional image URL.
 */
package com.zalratec.vmnovel.data.entity

class AdApiResp : Resp<AdApiResp.Result>() {
    class Result(val img_url: String? = null)
}
