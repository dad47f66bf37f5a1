/*
 * Sync request: histories to post, histories to delete, page and all-delete flag.
 */
package com.zalratec.vmnovel.data.entity

class HistoryRequest(val post: List<History>?, val delete: List<History>?, val page: Int?, val alldel: Int?)
