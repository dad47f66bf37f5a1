package com.zalratec.vmnovel.data.entity

/**
 * 已购章节：书籍id -> 章节id列表
 */
class CostChaptersBean : Resp<HashMap<String, MutableList<String>>>()
