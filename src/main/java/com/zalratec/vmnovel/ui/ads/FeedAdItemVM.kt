/*
 * Item view model that shows one feed ad in a multi-item list and reports its impression and
 * click. Init stores the ad and its logo in observable fields for the layout and wraps registerAd
 * in the currentView command. When the binding layer passes a ViewGroup to that command,
 * registerAd registers it with the ad SDK and posts SHOW and CLICK logs tagged with adPosition.
 */
package com.zalratec.vmnovel.ui.ads

import android.databinding.ObservableField
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup

import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.zalratec.vmnovel.utils.LogAdSource
import com.zalratec.vmnovel.utils.LogAdType
import com.zalratec.vmnovel.utils.LogType
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.MLog

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.MultiItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.command.BindingConsumer

class FeedAdItemVM(viewModel: BaseViewModel<*>, ttFeedAd: TTFeedAd,adPosition: String) :MultiItemViewModel<BaseViewModel<*>>(viewModel){
    var ttFeedAd: ObservableField<TTFeedAd> = ObservableField()
    var adLogo: ObservableField<Bitmap> = ObservableField()
    var adPosition: String
    var currentView: BindingCommand<View>

    init {
        this.ttFeedAd.set(ttFeedAd)
        // The logo is read once here, so setting ttFeedAd later does not refresh adLogo.
        this.adLogo.set(ttFeedAd.adLogo)
        this.adPosition = adPosition
        currentView = BindingCommand(object : BindingConsumer<View> {
            override fun call(t: View?) {
                // Null and non-ViewGroup views are skipped because registration needs a container.
                if (t is ViewGroup)
                    registerAd(t)
            }
        })
    }

    fun registerAd(viewGroup: ViewGroup) {
        val list: MutableList<View> = ArrayList()
        list.add(viewGroup)
        val list1: MutableList<View> = ArrayList()
        // The container is the root and also the only entry of the first view list, and the second
        // list is empty. Each call builds a new listener, so the once-only flags hold per
        // registration and binding again can report again.
        ttFeedAd.get()!!.registerViewForInteraction(viewGroup,list,list1,object : TTNativeAd.AdInteractionListener{
            // each show and click is reported only once
            var shown: Boolean = false
            var clicked: Boolean = false
            override fun onAdClicked(view: View, ad: TTNativeAd?) {
                // A null ad leaves clicked unset, so a later callback with an ad can still report.
                if (null != ad) {
                    if (!clicked) {
                        clicked = true
                        MLog.e("广告 onAdClicked" + ad.title + "被点击")
                        LogUpUtils.postAdInfoLog(
                            LogType.CLICK,
                            adPosition,
                            LogAdSource.CSJ,
                            LogAdType.INFO
                        )
                    }
                }
            }

            // Creative clicks are only written to the local log and are not posted.
            override fun onAdCreativeClick(view: View, ad: TTNativeAd?) {
                if (null != ad) {
                    MLog.e("广告 onAdCreativeClick" + ad.title + "被点击")
                }
            }

            override fun onAdShow(ad: TTNativeAd?) {
                if (null != ad) {
                    if (!shown) {
                        shown = true
                        LogUpUtils.postAdInfoLog(
                            LogType.SHOW,
                            adPosition,
                            LogAdSource.CSJ,
                            LogAdType.INFO
                        )
                    }
                }
            }

        })
    }


}
