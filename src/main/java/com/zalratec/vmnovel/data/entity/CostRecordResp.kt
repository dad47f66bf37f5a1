/*
 * Paged spending records: each entry is a Book extended with coin and count.
 */
package com.zalratec.vmnovel.data.entity

class CostRecordResp : Resp<CostRecordResp.CostRecordResult>() {
    class CostRecordResult(val total_number: Int = 0, val list: List<CostRecordBean>? = null) {
        class CostRecordBean(val coin: Int = 0, val count: Int = 0) : Books.Book()
    }
}
