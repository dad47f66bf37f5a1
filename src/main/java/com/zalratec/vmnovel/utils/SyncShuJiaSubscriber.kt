/*
 * Handles a bookshelf sync reply: a success code posts UpdateShuJiaEvent through EventManager, and
 * any other code logs the server message. The class is open for subclassing.
 */
package com.zalratec.vmnovel.utils

import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.utils.manager.EventManager

/**
 * 书架同步到服务端后刷新书架
 */
open class SyncShuJiaSubscriber : ApiSubscriber<BaseBean>() {

    override fun getClassType(): Class<BaseBean> = BaseBean::class.java

    override fun onSuccess(t: BaseBean) {
        super.onSuccess(t)
        if (FunUtils.isSuccess(t.code)) EventManager.postUpdateShuJiaEvent() else MLog.e(t.message)
    }
}
