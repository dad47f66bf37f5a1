/*
 * Handles Huawei push callbacks. requestToken asks HMSAgent for a token with PushTokenHandler, and
 * onToken logs the token and stores it under "huawei_token". onPushMsg parses a pass-through JSON
 * payload and hands its jump_id, book_id and chapter_name to PushUtils.updateShuJia.
 */
package com.zalratec.vmnovel.ui.activity.push

import android.content.Context
import android.os.Bundle
import com.huawei.android.hms.agent.HMSAgent
import com.huawei.hms.support.api.push.PushReceiver
import com.zalratec.vmnovel.ui.activity.launch.PushTokenHandler
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.PrefsProvider
import org.json.JSONObject

/**
 * 华为推送：Token 与透传消息
 */
class HuaweiPushRevicer : PushReceiver() {
    companion object {
        fun requestToken() = HMSAgent.Push.getToken(PushTokenHandler)
    }

    override fun onToken(context: Context, token: String, extras: Bundle) {
        MLog.e("华为token---->$token")
        PrefsProvider.p1.putString("huawei_token", token)
    }

    override fun onPushMsg(context: Context, msg: ByteArray, bundle: Bundle) {
        // Kotlin's String(ByteArray) decodes the payload as UTF-8 before JSON parsing.
        val json = JSONObject(String(msg))
        MLog.e("华为透传消息---->$json")
        PushUtils.updateShuJia(json.optString("jump_id"), json.optString("book_id"), json.optString("chapter_name"))
    }
}
