/*
 * Created order: id, pay channel, method string and optional URL.
 */
package com.zalratec.vmnovel.data.entity

class VipOrderResp : Resp<VipOrderResp.Result>() {
    class Result(val order_id: String? = null, val pay_channel: Int = 0, val method: String? = null, val url: String? = null)
}
