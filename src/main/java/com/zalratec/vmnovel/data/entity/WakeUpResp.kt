/*
 * Wake-up report response whose result is left untyped as Any.
 */
package com.zalratec.vmnovel.data.entity

class WakeUpResp : Resp<Any>()
