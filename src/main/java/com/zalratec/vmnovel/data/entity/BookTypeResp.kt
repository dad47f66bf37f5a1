/*
 * Response wrapper carrying a single BlockBean as its result.
 */
package com.zalratec.vmnovel.data.entity

class BookTypeResp : Resp<BlockBean>()
