/*
 * Runs the splash screen's start-up logic and tells the view what to do through one-shot
 * SingleLiveEvent signals. initData picks one path: fetch the ad configuration, show the splash ad
 * stored for key "1", or continue straight away. loadAdEvent is the general "continue" signal,
 * raised whenever there is no ad, no network, or a failed or non-success request. noAdEvent fires
 * once the configuration has been stored for a caller that passed hasAd true. preloadAdEvent
 * carries the ad channel for the view to preload. skipFlag is set only by the skip command.
 */
package com.zalratec.vmnovel.ui.activity.launch

import android.app.Application
import android.databinding.ObservableInt
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.DeviceUtils
import com.zalratec.vmnovel.AppConstants
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.data.entity.AdBean
import com.zalratec.vmnovel.data.entity.AdInfoResp
import com.zalratec.vmnovel.data.network.BaseRepository
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.push.HuaweiPushRevicer
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.manager.PrefsManager
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent

class LaunchVM(application: Application) : BaseViewModel<BaseRepository>(application) {

    //关闭广告
    var skipFlag = false

    //开屏广告数据模型
    var adBean: AdBean? = null

    /**
     * Both visibilities are reset to GONE in initData and again in fetchSplashAD before any ad is
     * chosen.
     */
    var tvSkipVisibility = ObservableInt()
    var vmSkipVisibility = ObservableInt()


    /** 加载开屏广告 */
    internal var loadAdEvent = SingleLiveEvent<Boolean>()

    /** 没有开屏广告 */
    internal var noAdEvent = SingleLiveEvent<Boolean>()

    /** 预加载开屏广告，值为广告渠道 */
    internal var preloadAdEvent = SingleLiveEvent<String>()

    /** 点击跳过 */
    var skipCommand = BindingCommand<Any>(BindingAction { skipFlag = true })

    /**
     * A pushExtras value of "backToForeground" shows the stored splash ad without a network
     * request; null or any other value takes the network path.
     */
    fun initData(pushExtras: String?) {
        tvSkipVisibility.set(View.GONE)
        vmSkipVisibility.set(View.GONE)
        SPUtils.getInstance().put("cacheTask", false)

        // Push请求Token，没有的话
        if (DeviceUtils.getManufacturer() == "HUAWEI") {
            if (TextUtils.isEmpty(PrefsManager.getHuaWeiToken())) {
                HuaweiPushRevicer.requestToken()
            }
        } else {
            HuaweiPushRevicer.requestToken()
        }

        //保持水平居中
        ToastUtils.setGravity(Gravity.CENTER, 0, 0)

        // When the category preference is unset, loadAdEvent fires at once. getAdInfo(false) then
        // only stores the configuration and raises no event of its own on success.
        if (!PrefsManager.hasSetCateSex()) { //如果没有设置分类就直接进入，关闭启动页
            getAdInfo(false)
            loadAdEvent.value = true
        } else {
            // 从后台切换到前台时直接展示开屏广告
            if (pushExtras == "backToForeground") {
                fetchSplashAD()
            } else {
                // When offline, the screen continues immediately and a toast asks the user to
                // check the connection.
                if (NetworkUtils.isConnected()) { //检查网络
                    //请求广告配置
                    getAdInfo(true)
                } else {
                    loadAdEvent.value = true
                    ToastUtils.showShort("请检查网络连接")
                }
            }

        }
    }

    fun fetchSplashAD() {
        adBean = FunUtils.getAdBean("1")
        // A null bean means no splash ad is available, so the screen continues.
        if (adBean == null) {
            loadAdEvent.value = true
        } else {
            vmSkipVisibility.set(View.GONE)
            //跳过按钮默认隐藏
            tvSkipVisibility.set(View.GONE)

            // The channel comes from the bean's sdk_id; only adChannelCsj makes the text skip
            // button visible, and the channel is always handed to the view.
            val openAdChannel = FunUtils.getAdMerchant(adBean!!.sdk_id)
            if (openAdChannel == AppConstants.adChannelCsj) {
                tvSkipVisibility.set(View.VISIBLE)
            }
            preloadAdEvent.value = openAdChannel

        }

    }

    /**
     * 第一次进入时的数据准备
     */
    fun getAdInfo(hasAd: Boolean) {
        val bookApi = BookApi.getInstance()
        bookApi.getAdInfo().subscribe(object : ApiSubscriber<AdInfoResp>() {
            override fun onSuccess(t: AdInfoResp) {
                super.onSuccess(t)
                // The result is stored in XsApp only when FunUtils accepts the response code;
                // otherwise the screen continues.
                if (FunUtils.isSuccess(t.code)) {
                    XsApp.getInstance().adInfoMap = t.result
                    // With hasAd false the caller has already fired loadAdEvent, so success stays
                    // silent.
                    if (hasAd) {
                        noAdEvent.value = true

                    }
                } else {
                    loadAdEvent.value = true
                }

            }

            override fun getClassType(): Class<AdInfoResp> {
                return AdInfoResp::class.java
            }

            override fun onFail(reason: String) {
                super.onFail(reason)
                loadAdEvent.value = true
            }

            // Any unsuccessful finish also makes the screen continue.
            override fun onFinish(isSuccess: Boolean, t: AdInfoResp?, e: Throwable?) {
                super.onFinish(isSuccess, t, e)
                if (!isSuccess) {
                    loadAdEvent.value = true
                }
            }
        })
    }

    override fun onCreate() {
        super.onCreate()
        XsApp.getInstance().setPageName("启动页")

    }


}
