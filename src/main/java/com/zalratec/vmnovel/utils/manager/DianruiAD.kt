package com.zalratec.vmnovel.utils.manager

import com.zalratec.vmnovel.data.entity.DrAdBean

/**
 * 点睿广告的上报地址
 */
object DianruiAD {

    /** 落地地址中的时间宏换成当前时间; type 0 展示, 1 点击 */
    fun makeClickAdUrl(ad: DrAdBean, type: Int): String = ad.gotourl.orEmpty().replace("__TS__", System.currentTimeMillis().toString())
}
