/*
 * Requests whichever of phone state, storage write and coarse location are not yet granted, using
 * request code 0x50, and then runs next.
 */
package com.zalratec.vmnovel.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat

/**
 * 启动时申请运行时权限(设备号、存储、定位), 申请后继续 next
 */
object PermissionUtil {
    private val PERMISSIONS = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_COARSE_LOCATION)

    fun requestRuntimePermissions(activity: Activity, next: () -> Unit) {
        val need = PERMISSIONS.filter { ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED }
        if (need.isNotEmpty()) ActivityCompat.requestPermissions(activity, need.toTypedArray(), 0x50)
        // This runs at once, not after the user answers, because requestPermissions returns before
        // the dialog completes.
        next()
    }
}
