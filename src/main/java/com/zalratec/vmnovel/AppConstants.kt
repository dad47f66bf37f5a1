/*
 * Shared string constants: six ad channel names, each a short lowercase identifier, plus one fixed
 * key string used for chapter content.
 */
package com.zalratec.vmnovel

/**
 * 广告渠道(与 AdBean.sdk_id 对应, 见 FunUtils.getAdMerchant)与章节内容密钥
 */
object AppConstants {
    const val adChannelAdapi = "adapi"
    const val adChannelCsj = "csj"
    const val adChannelGdt = "gdt"
    const val adChannelInner = "inner"
    const val adChannelJl = "jl"
    const val adChannelLm = "lm"
    const val dataKey = "ZKYm5vSUhvcG9IbXNZTG1pb2"
}
