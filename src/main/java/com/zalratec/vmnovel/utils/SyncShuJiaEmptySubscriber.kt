package com.zalratec.vmnovel.utils

/**
 * 同步空书架
 */
class SyncShuJiaEmptySubscriber : SyncShuJiaSubscriber()
