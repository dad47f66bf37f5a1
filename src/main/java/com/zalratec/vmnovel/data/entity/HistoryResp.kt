/*
 * History sync response whose result is left untyped as Any.
 */
package com.zalratec.vmnovel.data.entity

class HistoryResp : Resp<Any>()
