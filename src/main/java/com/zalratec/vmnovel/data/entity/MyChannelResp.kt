/*
 * Response listing the user's channels; that list may be null.
 */
package com.zalratec.vmnovel.data.entity

class MyChannelResp : Resp<MyChannelResp.Result>() {
    class Result(val my_channel: List<ChannelBean>? = null)
}
