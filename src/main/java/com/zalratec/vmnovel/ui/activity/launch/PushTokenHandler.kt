/*
 * Handles the push token request callback by logging the result code through MLog.
 */
package com.zalratec.vmnovel.ui.activity.launch

import com.huawei.android.hms.agent.push.handler.GetTokenHandler
import com.zalratec.vmnovel.utils.MLog

//Push请求Token的回调函数。
internal object PushTokenHandler : GetTokenHandler {
    override fun onResult(rst: Int) {
        MLog.e("--------Push------>\$rst---")
    }
}
