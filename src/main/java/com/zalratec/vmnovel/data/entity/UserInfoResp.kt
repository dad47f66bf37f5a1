/*
 * User profile result; gender defaults to -1 rather than 0, so a missing gender stays distinct
 * from a gender of 0, while counts and flags default to 0.
 */
package com.zalratec.vmnovel.data.entity

class UserInfoResp : Resp<UserInfoResp.Result>() {
    class Result(
            val user_id: Int = 0,
            val account: String? = null,
            val nickname: String? = null,
            val gender: Int = -1,
            val birthday: String? = null,
            val pic: String? = null,
            val coin: Int = 0,
            val is_vip: Int = 0,
            val vip_expire: String? = null
    )
}
