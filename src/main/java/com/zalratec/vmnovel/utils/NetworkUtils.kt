/*
 * Asks ConnectivityManager for the active network to tell whether it is connected and whether it
 * is Wi-Fi.
 */
package com.zalratec.vmnovel.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

/**
 * 网络状态
 */
object NetworkUtils {
    private fun info(context: Context): NetworkInfo? =
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo

    @JvmStatic
    fun isConnected(context: Context): Boolean = info(context)?.isConnected == true

    @JvmStatic
    fun getNetWorkTypeName(context: Context): String {
        val info = info(context)
        // Any connected type other than Wi-Fi, Ethernet included, is reported as "MOBILE".
        return if (info == null || !info.isConnected) "NONE" else if (info.type == ConnectivityManager.TYPE_WIFI) "WIFI" else "MOBILE"
    }
}
