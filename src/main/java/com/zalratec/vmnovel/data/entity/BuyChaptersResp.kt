/*
 * Result of a chapter purchase, with a coin count defaulting to zero.
 */
package com.zalratec.vmnovel.data.entity

class BuyChaptersResp : Resp<BuyChaptersResp.Result>() {
    class Result(val coin: Int = 0)
}
