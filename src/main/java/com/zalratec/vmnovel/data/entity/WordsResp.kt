/*
 * Result is a list of book id and name pairs.
 */
package com.zalratec.vmnovel.data.entity

/**
 * 热词、联想词
 */
class WordsResp : Resp<List<WordsResp.WordBean>>() {
    class WordBean(val book_id: Int = 0, val book_name: String? = null)
}
