/*
 * Defines the enums for ad log entries, plus a companion that holds page-source codes and report
 * calls that return nothing to the caller. Each report builds a map of string form fields and
 * passes it to the matching BookApi call. The resulting Observable goes to post, which subscribes
 * with an empty success handler and sends only the error message to MLog.
 */
package com.zalratec.vmnovel.utils

import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.network.BookApi
import rx.Observable

/** 广告日志: 请求/展示/点击 */
enum class LogType { GET, SHOW, CLICK }

/** 广告平台: 穿山甲、广点通、洛米、点睿 */
enum class LogAdSource { CSJ, GDT, LM, DR }

/** 广告形式: 开屏、信息流、视频 */
enum class LogAdType { SPLASH, INFO, VIDEO }

/**
 * 行为与广告日志上报; LOG_* 为书籍来源(页面)编号
 */
class LogUpUtils {

    companion object Factory {
        val LOG_BANNER = "10003"
        val LOG_BOOKCITY_CHANNEL = "20001"
        val LOG_BOOKCITY_LIST = "20002"
        val LOG_CLASSIFY = "30001"
        val LOG_AD = "40001"
        val LOG_RANK = LogScrollUtils.LOG_RANK
        val LOG_PUSH = LogScrollUtils.LOG_PUSH_CLICK
        val LOG_SEARCH_HOT = LogScrollUtils.LOG_SEARCH_HOT
        val LOG_COST_CHAPTER = "80002"
        val LOG_DOWNLOAD_PAGE = "80003"

        /**
         * The reply is discarded and an error is only logged by its message, so callers get no
         * result either way.
         */
        private fun post(call: Observable<BaseBean>) {
            call.subscribe({}, { MLog.e(it.message) })
        }

        /** @param action 行为(3 曝光, 10 打开链接) */
        fun collectBookAction(action: Int, fromSource: String, toSource: String) =
                post(BookApi.getInstance().collectBookAction(mapOf("action" to action.toString(), "from_source" to fromSource, "to_source" to toSource)))

        /**
         * A null hitBooks is sent as an empty string, so the hit_books field is always present in
         * the map.
         */
        fun getSearchLog(isHit: String, keyword: String, hitBooks: String?, source: String) =
                post(BookApi.getInstance().getSearchLog(mapOf("is_hit" to isHit, "keyword" to keyword, "hit_books" to (hitBooks ?: ""), "source" to source)))

        /**
         * The defaults describe one successful request with no book: book_id 0, status 1, request
         * 1 and is_success 1. Enum values are sent by name, so LogAdSource.GDT becomes "GDT".
         */
        fun postAdInfoLog(type: LogType, adPosition: String, source: LogAdSource, adType: LogAdType,
                          bookId: Int = 0, status: Int = 1, request: Int = 1, isSuccess: Int = 1) =
                post(BookApi.getInstance().getAdInfoLog(mapOf("type" to type.name, "ad_position" to adPosition, "source" to source.name,
                        "ad_type" to adType.name, "book_id" to bookId.toString(), "status" to status.toString(),
                        "request" to request.toString(), "is_success" to isSuccess.toString())))
    }
}
