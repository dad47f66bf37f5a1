/*
 * Response holding one optional URL for a book's chapter cache.
 */
package com.zalratec.vmnovel.data.entity

class ReadCacheResp : Resp<ReadCacheResp.Result>() {
    class Result(val url: String? = null)
}
