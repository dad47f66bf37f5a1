/*
 * Handles a tap on an ad: for type 1 it first opens the ad's link, then for any type it reports
 * the click with an HTTP GET that runs off the calling thread.
 */
package com.zalratec.vmnovel.utils.manager

import android.app.Activity
import android.content.Intent
import android.net.Uri

import com.zalratec.vmnovel.data.entity.DrAdBean
import com.zalratec.vmnovel.ui.service.UpgradeService
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.OkHttpUtil

import rx.Observable
import rx.schedulers.Schedulers

object DianruiAdManager {

    fun clickAd(context: Activity, ad: DrAdBean?, type: Int) {
        //点击后跳转到链接
        //如果以.apk结尾，则后台更新
        ad ?: return

        try {
            if (type == 1) {
                // Links ending in .apk go to UpgradeService instead of a VIEW intent.
                if (ad.gotourl!!.endsWith(".apk")) {
                    UpgradeService(context, ad.gotourl)
                } else {
                    context.startActivity(Intent("android.intent.action.VIEW", Uri.parse(ad.gotourl)))
                }
            }
            val apiUrl = DianruiAD.makeClickAdUrl(ad,type)
            MLog.e("=========>>> apiUrl = " + apiUrl)
            // The GET runs on the io scheduler and its response is only logged; clickAd returns
            // without waiting for it.
            Observable.just(apiUrl)
                    .subscribeOn(Schedulers.io())
                    .map { OkHttpUtil.get(it) }
                    .subscribe { MLog.e("===========>>> " + it) }
        } catch (e: Exception) {

        }

    }
}
