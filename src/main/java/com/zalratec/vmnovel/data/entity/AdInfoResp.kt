/*
 * Ad config response; a position without sdk_list gets null there.
 */
package com.zalratec.vmnovel.data.entity

/**
 * 广告配置：广告位id -> 广告平台列表
 */
class AdInfoResp : Resp<HashMap<String, AdInfoResp.AdPos>>() {
    class AdPos(val sdk_list: List<AdBean>? = null)
}
