/*
 * Response wrapper whose result is a list of banner items.
 */
package com.zalratec.vmnovel.data.entity

class BannerResp : Resp<List<BannerInfo>>()
