/*
 * Result holding free_expire as a Long, zero when absent.
 */
package com.zalratec.vmnovel.data.entity

class FreeTimeResp : Resp<FreeTimeResp.Result>() {
    class Result(val free_expire: Long = 0)
}
