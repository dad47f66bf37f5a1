/*
 * Integer codes telling an ad impression apart from an ad click.
 */
package com.zalratec.vmnovel.data.api

/**
 * 洛米广告回调类型
 */
object AdCallBack {
    const val AD_SHOW = 1
    const val AD_CLICK = 2
}
