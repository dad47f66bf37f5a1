/*
 * Order history list; each order has number, product, price, payment name, an integer status and a
 * Long creation time.
 */
package com.zalratec.vmnovel.data.entity

class VipOrderListResp : Resp<List<VipOrderListResp.ResultBean>>() {
    class ResultBean(
            val order_number: String? = null,
            val product_name: String? = null,
            val price: Float = 0f,
            val pay_name: String? = null,
            val status: Int = 0,
            val create_time: Long = 0
    )
}
