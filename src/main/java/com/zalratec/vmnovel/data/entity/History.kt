/*
 * History entry with one field per HistoryTable column; read_time and state_local default to 0,
 * every other field to null.
 */
package com.zalratec.vmnovel.data.entity

/**
 * 阅读历史，state_local 2 为已删除
 */
class History {
    var book_id: Int? = null
    var source_id: Int? = null
    var book_name: String? = null
    var author: String? = null
    var cover: String? = null
    var intro: String? = null
    var cate_id: Int? = null
    var cate_name: String? = null
    var pay_type: Int? = null
    var state: Int? = null
    var read_time = 0L
    var state_local = 0
}
