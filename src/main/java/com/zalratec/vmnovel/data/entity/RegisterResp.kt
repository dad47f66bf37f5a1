/*
 * Result wrapping optional LoginInfo; shared by register, login and logout calls.
 */
package com.zalratec.vmnovel.data.entity

class RegisterResp : Resp<RegisterResp.Result>() {
    class Result(val login_info: LoginInfo? = null)
}
