/*
 * Login response whose result is left untyped as Any.
 */
package com.zalratec.vmnovel.data.entity

class LoginResp : Resp<Any>()
