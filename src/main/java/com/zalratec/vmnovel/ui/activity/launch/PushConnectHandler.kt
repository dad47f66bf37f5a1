/*
 * Handles the push connection callback; onConnect ignores the result code.
 */
package com.zalratec.vmnovel.ui.activity.launch

import com.huawei.android.hms.agent.common.handler.ConnectHandler

//Push建立连接的回调函数
internal object PushConnectHandler : ConnectHandler {
    override fun onConnect(rst: Int) {

    }
}
