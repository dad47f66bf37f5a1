/*
 * Runs the app's splash screen, which shows at most one launch ad and then moves on to the home or
 * user-preferences screen. initData hands the push extras to LaunchVM. Its noAdEvent leads to
 * preloadAd, which asks the view model to fetch a splash ad and warms up feed ads for later
 * screens. preloadAdEvent then picks one loader by channel, and each loader either shows an ad
 * with a timed countdown or calls jump2Main. A click sets clickAd, which stops the countdown and
 * makes onResume do the jump instead. Every exit ends in jump2Main, which starts the next screen
 * and finishes this one.
 */
package com.zalratec.vmnovel.ui.activity.launch

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.support.annotation.MainThread
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.blankj.utilcode.util.DeviceUtils
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.huawei.android.hms.agent.HMSAgent
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.zalratec.vmnovel.AppConstants
import com.zalratec.vmnovel.EventLabels
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.api.AdCallBack
import com.zalratec.vmnovel.data.api.LuomiApi
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.databinding.AtLaunchBinding
import com.zalratec.vmnovel.ui.activity.main.HomeAt
import com.zalratec.vmnovel.ui.activity.userPrefs.UserPrefsAt
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.LogAdSource
import com.zalratec.vmnovel.utils.LogAdType
import com.zalratec.vmnovel.utils.LogType
import com.zalratec.vmnovel.utils.LogUpUtils
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.PermissionUtil
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import com.zalratec.vmnovel.utils.manager.AdManager
import com.zalratec.vmnovel.utils.manager.AdManagerCSJ
import com.zalratec.vmnovel.utils.manager.AdManagerGDT
import com.zalratec.vmnovel.utils.manager.DianruiAdManager
import com.zalratec.vmnovel.utils.manager.PrefsManager
import me.goldze.mvvmhabit.base.BaseAt

class LaunchAt : BaseAt<AtLaunchBinding, LaunchVM>() {
    companion object {
        val PUSH_EXTRAS = "push_extras"
        /**
         * Declared as operator invoke so callers can write LaunchAt(context, extras); the extras
         * travel under PUSH_EXTRAS and are read back in initParam.
         */
        operator fun invoke(activity: Context, pushExtras:String) {
            val intent = Intent(activity, LaunchAt::class.java)
            intent.putExtra(PUSH_EXTRAS, pushExtras)
            activity.startActivity(intent)
        }
    }
    override fun initVariableId() = 2

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.at_launch
    }
    /**
     * Set by loadDianrui and checked by loadLuomi, so an empty loadLuomi result falls back to
     * loadDianrui at most once.
     */
    var loadedJL = false
    override fun initParam() {
        // Android accepts requestWindowFeature only before the content view is set, so this line
        // must stay ahead of any layout inflation.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        pushExtras = intent.getStringExtra(PUSH_EXTRAS)
    }

    override fun initViewObservable() {
        PrefsManager.setCateSex(1)
        // Maps each channel constant from the view model to the loader this branch calls:
        // adChannelGdt to loadLuomi, adChannelJl to loadDianrui, adChannelCsj to loadGdt,
        // adChannelInner to loadManis and adChannelLm to loadAdApi.
        viewModel.preloadAdEvent.observeForever {
            when (it) {
                null -> Unit
                AppConstants.adChannelGdt -> loadLuomi()
                AppConstants.adChannelJl -> loadDianrui()
                AppConstants.adChannelCsj -> loadGdt()
                AppConstants.adChannelInner -> loadManis()
                AppConstants.adChannelLm -> loadAdApi()
                else -> {
                    // An unrecognised channel shows no ad; it hides the skip text and runs a 1500
                    // ms countdown before leaving.
                    viewModel.tvSkipVisibility.set(View.GONE)
                    countDown(1500, 0)
                }
            }
        }
        viewModel.loadAdEvent.observeForever(
                SplashObserver(this)
        )
        // noAdEvent is what starts the ad chain through preloadAd; nothing else in this class
        // calls preloadAd.
        viewModel.noAdEvent.observeForever {
            preloadAd()
        }
    }

    override fun initData() {
        // Stored as 1 or 0 on BookApi before the view model starts, so later requests can read the
        // notification state.
        BookApi.is_push = if (FunUtils.isNotificationEnabled(this)) 1 else 0
        viewModel.initData(pushExtras)
    }

    private var pushExtras: String? = null

    override fun getPageName() = EventLabels.splashPage

    /**
     * Set by every loader's click handler; while it is true countDown stops ticking, and onResume
     * performs the jump when the user comes back.
     */
    internal var clickAd = false

    override fun onResume() {
        super.onResume()
        if (clickAd) {
            jump2Main()
        }
    }

    private fun preloadAd() {
        // Only API levels above M (24 and up) go through the runtime permission request first, and
        // the splash fetch then waits for its callback; older levels fetch at once.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            PermissionUtil.requestRuntimePermissions(this) {
                viewModel.fetchSplashAD()
            }
        } else {
            viewModel.fetchSplashAD()
        }
        // These feed preloads run right away, whatever the permission outcome, each gated by
        // whether a merchant is set up for that slot code and channel pair; the codes are passed
        // through as-is.
        if(FunUtils.isAdMerchantExist("3", AppConstants.adChannelLm))
            AdManager.preloadApiReadAd()
        if(FunUtils.isAdMerchantExist("3", AppConstants.adChannelGdt))
            AdManager.preloadLMReadAd()
        if(FunUtils.isAdMerchantExist("3", AppConstants.adChannelJl))
            AdManager.preloadDrReadAd()

        if(FunUtils.isAdMerchantExist("3", AppConstants.adChannelInner))
            AdManagerCSJ.preLoadFeed(this)
        if(FunUtils.isAdMerchantExist("12", AppConstants.adChannelInner))
            AdManagerCSJ.preShuJiaListFeed()
        if(FunUtils.isAdMerchantExist("12", AppConstants.adChannelCsj))
            AdManagerGDT.preloadFeed(this, "12")
        if(FunUtils.isAdMerchantExist("15", AppConstants.adChannelCsj))
            AdManagerGDT.preloadFeed(this, "15")
    }

    private fun loadAdApi() {
        val adBean = viewModel.adBean
        // Without an adBean this loader returns early and starts no countdown.
        adBean ?: return
        // apiBack(it) reports the impression as soon as the image is shown, and apiBack(it, 1)
        // reports a click.
        AdManager.getApiAd(1, adBean.sdk_id, adBean.tag_id) {
            if (it != null) {
                binding.ivAd.visibility = View.VISIBLE
                ImgLoader.loadImg(binding.ivAd, it.img_url)
                AdManager.apiBack(it)
                binding.ivAd.setOnClickListener { _ ->
                    clickAd = true
                    AdManager.apiBack(it, 1)
                }
                // A shown ad gets 5000 ms and a missing one 1500 ms, after which countDown calls
                // jump2Main.
                countDown(5000, 0)
            } else {
                LogUpUtils.postAdInfoLog(LogType.GET, "1", LogAdSource.LM, LogAdType.SPLASH, isSuccess = 0)
                countDown(1500, 0)
            }
        }
    }

    /**
     * The ad is requested for the LuomiApi.AD.CHAPTER_CENTER position and, when shown, reports
     * show and click to both LuomiApi and the view model's adBean.
     */
    private fun loadLuomi() {
        LuomiApi.getType(LuomiApi.AD.CHAPTER_CENTER) {
            if (it != null) {
                binding.ivAd.visibility = View.VISIBLE
                ImgLoader.loadImg(binding.ivAd, it.imgurl)
                LuomiApi.lmAdCallBack(it, AdCallBack.AD_SHOW)
                LogUpUtils.postAdInfoLog(LogType.GET, "1", LogAdSource.LM, LogAdType.SPLASH)
                LogUpUtils.postAdInfoLog(LogType.SHOW, "1", LogAdSource.LM, LogAdType.SPLASH)
                viewModel.adBean?.let { AdManager.apiBack(it) }
                binding.ivAd.setOnClickListener { _ ->
                    clickAd = true
                    LogUpUtils.postAdInfoLog(LogType.CLICK, "1", LogAdSource.LM, LogAdType.SPLASH)
                    LuomiApi.lmAdCallBack(it, AdCallBack.AD_CLICK)
                    viewModel.adBean?.let { adBean -> AdManager.apiBack(adBean, 1) }
                }
                countDown(5000, 0)
            } else {
                // A miss falls back to loadDianrui only if it has not run yet; otherwise it logs a
                // failed GET and leaves after 1500 ms.
                if (!loadedJL) {
                    loadDianrui()
                } else {
                    LogUpUtils.postAdInfoLog(LogType.GET, "1", LogAdSource.LM, LogAdType.SPLASH, isSuccess = 0)
                    countDown(1500, 0)
                }
            }
        }
    }

    private fun loadDianrui() {
        loadedJL = true
        // The result is handled inside runOnUiThread, so the view changes run on the UI thread
        // whatever thread delivers the callback.
        AdManager.getSplashAd { int ->
            runOnUiThread {
                // An ad counts only when it is non-null and succ equals 1; anything else leaves at
                // once, with no countdown and no further fallback.
                if (int != null && int.succ == 1)  {
                    binding.ivAd.visibility = View.VISIBLE
                    ImgLoader.loadImg(binding.ivAd, int.img)
                    // DianruiAdManager.clickAd is called with 0 when the ad is shown and with 1
                    // from the click handler.
                    DianruiAdManager.clickAd(this, int, 0)
                    LogUpUtils.postAdInfoLog(LogType.GET, "1", LogAdSource.DR, LogAdType.SPLASH)
                    LogUpUtils.postAdInfoLog(LogType.SHOW, "1", LogAdSource.DR, LogAdType.SPLASH)
                    viewModel.adBean?.let { AdManager.apiBack(it) }
                    binding.ivAd.setOnClickListener {
                        DianruiAdManager.clickAd(this, int, 1)
                        clickAd = true
                        LogUpUtils.postAdInfoLog(LogType.CLICK, "1", LogAdSource.DR, LogAdType.SPLASH)
                        viewModel.adBean?.let { adBean -> AdManager.apiBack(adBean, 1) }
                    }
                    countDown(5000, 0)
                } else {
                    jump2Main()
                }
            }
        }
    }

    private fun loadGdt() {
        // tvSkip is handed to SplashAD as its skip view, and the ad is rendered into
        // binding.container; app id and position id come from the adChannelCsj merchant config,
        // and 3000 is passed as the last argument.
        SplashAD(this, binding.tvSkip, FunUtils.getAdMerchantCodeId("app_id", AppConstants.adChannelCsj), FunUtils.getAdMerchantCodeId("1", AppConstants.adChannelCsj), object : SplashADListener {
            override fun onADExposure() {
                viewModel.adBean?.let { AdManager.apiBack(it) }
                LogUpUtils.postAdInfoLog(LogType.SHOW, "1", LogAdSource.GDT, LogAdType.SPLASH)
            }
            // Format for the skip label; %d is filled with the whole seconds left in onADTick.
            private val skipFormat = "点击跳过 %d"

            override fun onADDismissed() {
                jump2Main()
            }

            override fun onADPresent() {
                LogUpUtils.postAdInfoLog(LogType.GET, "1", LogAdSource.GDT, LogAdType.SPLASH)
            }

            // A failed fetch logs the error, posts a failed GET and leaves straight away, with no
            // local countdown.
            override fun onNoAD(e: AdError?) {
                MLog.e("========>>>" + e?.errorMsg)
                LogUpUtils.postAdInfoLog(LogType.GET, "1", LogAdSource.GDT, LogAdType.SPLASH, isSuccess = 0)
                jump2Main()
            }

            override fun onADClicked() {
                LogUpUtils.postAdInfoLog(LogType.CLICK, "1", LogAdSource.GDT, LogAdType.SPLASH)
                clickAd = true
                viewModel.adBean?.let { AdManager.apiBack(it, 1) }
            }

            // l is in milliseconds and is rounded to whole seconds, e.g. 2499 gives 2 and 2500
            // gives 3.
            override fun onADTick(l: Long) {
                binding.tvSkip.text = String.format(skipFormat, Math.round(l / 1000f))
            }

        }, 3000).fetchAndShowIn(binding.container)
    }

    private fun loadManis() {
        // Requests a 1080x1920 splash for merchant code "1" with deep links allowed, passing 3000
        // as the timeout; errors and timeouts both lead to jump2Main.
        TTAdSdk.getAdManager().createAdNative(this).loadSplashAd(AdSlot.Builder()
                .setCodeId(FunUtils.getAdMerchantCodeId("1"))
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build(),
                object : TTAdNative.SplashAdListener {
                    @MainThread
                    override fun onError(code: Int, message: String) {
                        // jump2Main calls finish but does not return, so the failure log below is
                        // still posted.
                        jump2Main()
                        LogUpUtils.postAdInfoLog(LogType.GET, "1", LogAdSource.CSJ, LogAdType.SPLASH, isSuccess = 0)
                    }
                    /** 请求广告超时回调  */
                    @MainThread
                    override fun onTimeout() {
                        jump2Main()
                    }
                    @MainThread
                    override fun onSplashAdLoad(ad: TTSplashAd?) {
                        // A null ad returns without leaving or starting a countdown.
                        if (ad == null) {
                            return
                        }
                        LogUpUtils.postAdInfoLog(LogType.GET, "1", LogAdSource.CSJ, LogAdType.SPLASH)
                        //获取SplashView
                        val mSplashView = ad.splashView
                        //把SplashView 添加到ViewGroup中
                        binding.container.removeAllViews()
                        binding.container.addView(mSplashView)
                        ad.setSplashInteractionListener(object : TTSplashAd.AdInteractionListener {
                            override fun onAdClicked(view: View, type: Int) {
                                // The tag_click and tag_show view tags make only the first click
                                // and first show on a given splash view get logged and reported.
                                if (view.getTag(R.id.tag_click) == null) {
                                    LogUpUtils.postAdInfoLog(LogType.CLICK, "1", LogAdSource.CSJ, LogAdType.SPLASH)
                                    view.setTag(R.id.tag_click, LogAdType.SPLASH)
                                    clickAd = true
                                    viewModel.adBean?.let { AdManager.apiBack(it, 1) }
                                }
                            }

                            override fun onAdShow(view: View, type: Int) {
                                if (view.getTag(R.id.tag_show) == null) {
                                    LogUpUtils.postAdInfoLog(LogType.SHOW, "1", LogAdSource.CSJ, LogAdType.SPLASH)
                                    view.setTag(R.id.tag_show, LogAdType.SPLASH)
                                    viewModel.adBean?.let { AdManager.apiBack(it) }
                                }
                            }

                            override fun onAdSkip() {
                                jump2Main()
                            }

                            override fun onAdTimeOver() {
                                jump2Main()
                            }
                        })
                    }
                }, 3000)
    }

    /**
     * Reschedules itself every 16 ms, adding 16 to currentTime, and draws currentTime /
     * countDownTime as progress. For 1500, ticks run at 0, 16, …, 1488 (94 ticks); the next call
     * sees 1504 and jumps, about 1.5 s after starting.
     */
    internal fun countDown(countDownTime: Int, currentTime: Int) {
        viewModel.vmSkipVisibility.set(View.VISIBLE)
        binding.progress.postDelayed({
            // Once clickAd is true, the pending tick does nothing and the chain ends quietly,
            // leaving onResume to move on.
            if (!clickAd) {
                // When skipFlag is set, the loop leaves early without filling the bar.
                if (currentTime < countDownTime && !viewModel.skipFlag) {
                    binding.progress.setProgress(currentTime.toFloat() / countDownTime)
                    countDown(countDownTime, currentTime + 16)
                } else {
                    if (!viewModel.skipFlag) binding.progress.setProgress(1f)
                    jump2Main()
                }
            }
        }, 16)
    }

    private fun jump2Main() {
        // A HUAWEI device that was not opened from a push and has no stored token connects to
        // HMSAgent and asks for a push token; both callbacks are empty.
        if (TextUtils.isEmpty(pushExtras) && DeviceUtils.getManufacturer() == "HUAWEI" && TextUtils.isEmpty(PrefsManager.getHuaWeiToken()))  {
            HMSAgent.connect(this) { }
            HMSAgent.Push.getToken { }
        }
        // Users who have set a category sex go to HomeAt with the push extras; others go to
        // UserPrefsAt.
        if (PrefsManager.hasSetCateSex()) {
            HomeAt(this, pushExtras)
        } else {
            UserPrefsAt.invoke(this)
        }
        // Finishing removes the splash from the back stack, so Back from the next screen does not
        // return here.
        finish()
    }
}
