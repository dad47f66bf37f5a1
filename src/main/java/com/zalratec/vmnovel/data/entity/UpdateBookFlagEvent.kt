package com.zalratec.vmnovel.data.entity

/**
 * 刷新书籍更新标记
 */
class UpdateBookFlagEvent
