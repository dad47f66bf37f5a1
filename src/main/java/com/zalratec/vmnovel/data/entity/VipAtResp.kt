/*
 * Holds VIP products and payment methods, either list possibly null. Products default period to 1
 * and both prices to 0; is_select on both kinds defaults to 0.
 */
package com.zalratec.vmnovel.data.entity

/**
 * VIP 套餐与支付方式
 */
class VipAtResp : Resp<VipAtResp.Result>() {
    class Result(val product: List<ProductBean>? = null, val method: List<MethodBean>? = null)

    class ProductBean(
            val product_id: Int = 0,
            val name: String? = null,
            val subhead: String? = null,
            val price: Float = 0f,
            val old_price: Float = 0f,
            val period: Int = 1,
            val is_select: Int = 0
    )

    class MethodBean(val pay_id: Int = 0, val pay_name: String? = null, val img: String? = null, val is_select: Int = 0)
}
