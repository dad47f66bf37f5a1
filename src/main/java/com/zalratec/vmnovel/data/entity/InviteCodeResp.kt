/*
 * Invite info: own and inviter codes, a base64 image string, link, rule lines and two counters
 * defaulting to zero.
 */
package com.zalratec.vmnovel.data.entity

class InviteCodeResp : Resp<InviteCodeResp.ResultBean>() {
    class ResultBean(
            val code: String? = null,
            val invited_code: String? = null,
            val img_base64: String? = null,
            val url: String? = null,
            val rule: List<String>? = null,
            val invite_num: Int = 0,
            val get_vip_day: Int = 0
    )
}
