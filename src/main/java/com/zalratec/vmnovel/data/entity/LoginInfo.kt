package com.zalratec.vmnovel.data.entity

/**
 * 登录信息，login_type 1 为游客
 */
class LoginInfo(val token: String? = null, val login_type: Int = 1, val user_id: Int = 0)
