/*
 * Startup response bundling module switches, system settings, user VIP state, upgrade info and
 * channels. Open keeps is_open private behind an is_open() method, and app_pay_type defaults to 2
 * when absent.
 */
package com.zalratec.vmnovel.data.entity

/**
 * 启动配置
 */
class SysInitResp : Resp<SysInitResp.Result>() {
    class Result(
            val open_status: List<Open>? = null,
            val sys_conf: SysConf? = null,
            val user_info: UserInfo? = null,
            val upgrade_info: UpgradeBean? = null,
            val nav_info: MyChannelResp.Result? = null
    )

    class Open(val module_id: Int = 0, private val is_open: Int = 0) {
        fun is_open() = is_open
    }

    class SysConf(val app_pay_type: Int = 2)

    class UserInfo(val is_vip: Int = 0, val vip_expire: String? = null)
}
