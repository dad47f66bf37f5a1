/*
 * Lazily builds and caches a BaseRepository in this object's own field, checking once, then again
 * inside a lock on the class.
 */
package com.zalratec.vmnovel.data.network

import me.goldze.mvvmhabit.base.BaseModel

/**
 * 仓库基类。
 */
class BaseRepository : BaseModel() {

    private lateinit var instance: BaseRepository

    fun getInstance(): BaseRepository {
        if (!::instance.isInitialized) {
            synchronized(BaseRepository::class.java) {
                if (!::instance.isInitialized) {
                    instance = BaseRepository()
                }
            }
        }
        return instance
    }
}
