/*
 * Takes the purchased-chapter data from the server and makes it the local record. On a success
 * code with a non-null result, it replaces FunUtils.costChaptersMap in memory and the JSON copy
 * stored under "costChapters".
 */
package com.zalratec.vmnovel.utils

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.zalratec.vmnovel.data.entity.CostChaptersBean
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber

/**
 * 服务端的已购章节替换本地记录
 */
class CostChaptersSubscriber : ApiSubscriber<CostChaptersBean>() {

    override fun getClassType(): Class<CostChaptersBean> = CostChaptersBean::class.java

    override fun onSuccess(t: CostChaptersBean) {
        super.onSuccess(t)
        val result = t.result
        // A failure code or a missing result leaves both the memory copy and the stored copy as
        // they were.
        if (!FunUtils.isSuccess(t.code) || result == null) return
        FunUtils.costChaptersMap = result
        SPUtils.getInstance().put("costChapters", GsonUtils.toJson(result))
    }
}
