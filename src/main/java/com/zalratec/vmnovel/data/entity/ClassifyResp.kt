/*
 * Response wrapper whose result is a list of BlockBean entries.
 */
package com.zalratec.vmnovel.data.entity

class ClassifyResp : Resp<List<BlockBean>>()
