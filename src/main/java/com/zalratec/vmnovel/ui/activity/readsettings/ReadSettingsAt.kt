/*
 * Shows and edits reading preferences: switch rows for volume-key flipping, keeping the screen on,
 * full screen and screen rotation lock, plus rows showing the current flip style and font.
 * configViews binds the rows and sends their clicks to onClick, which flips the stored value and
 * redraws that row's open or closed icon. The switch rows are drawn once from initData. The flip
 * style and font rows are redrawn on every onResume, because they are changed in separate
 * activities opened from here. invoke and finish use matching slide animations for entering and
 * leaving.
 */
package com.zalratec.vmnovel.ui.activity.readsettings

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.AtReadSettingsBinding
import com.zalratec.vmnovel.ui.activity.fontsettings.FontSettingsAt
import com.zalratec.vmnovel.ui.activity.readflipmodeselect.FlipModeActivity
import com.zalratec.vmnovel.ui.activity.settings.SettingsItemView
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.manager.FontManager
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.zalratec.vmnovel.utils.manager.SettingManager

import me.goldze.mvvmhabit.base.BaseAt

class ReadSettingsAt : BaseAt<AtReadSettingsBinding, ReadSettingViewModel>(), View.OnClickListener{

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.at_read_settings
    // data-binding variable id of the view model
    override fun initVariableId(): Int = 2
    /**
     * Set in configViews and nullable, so every later use goes through ?. and does nothing if the
     * lookup found no view.
     */
    private var flipSv: SettingsItemView? = null
    private var volumeFlipSv: SettingsItemView? = null
    private var keepScreenOnSv: SettingsItemView? = null
    private var fullScreenSv: SettingsItemView? = null
    private var screenRotationSv: SettingsItemView? = null
    private var fontSv: SettingsItemView? = null
    private var titleView: TitleView? = null

    override fun getPageName() = "阅读设置页面"
    override fun initParam() {
        // Gives a white status bar with dark icons, turns off navigation bar handling, and lets
        // the content fit inside the system windows.
        ImmersionBar.with(this).reset().navigationBarEnable(false).statusBarColor(R.color.white).fitsSystemWindows(true).statusBarDarkFont(true).init()
    }

    override fun initData() {
        super.initData()
        // configViews must run first; otherwise the row fields are still null and every refresh in
        // initDatas silently does nothing.
        configViews()
        initDatas()
    }

    fun initDatas() {
        refreshVolumeFlip()
        refreshFullScreen()
        refreshKeepScreenOn()
        refreshScreenRotation()
    }

    fun configViews() {
        flipSv = findViewById(R.id.sv_flip)
        volumeFlipSv = findViewById(R.id.sv_volume_flip)
        keepScreenOnSv = findViewById(R.id.vw_creenKeepOn)
        fullScreenSv = findViewById(R.id.sv_full_screen)
        screenRotationSv = findViewById(R.id.sv_screen_rotation)
        fontSv = findViewById(R.id.sv_font)
        // The title id is taken from the R class of the com.zalratec.tomato package, not from this
        // module's R.
        titleView = findViewById(com.zalratec.tomato.R.id.vw_title)

        flipSv?.setOnClickListener(this)
        volumeFlipSv?.setOnClickListener(this)
        keepScreenOnSv?.setOnClickListener(this)
        fullScreenSv?.setOnClickListener(this)
        screenRotationSv?.setOnClickListener(this)
        fontSv?.setOnClickListener(this)
        titleView?.setOnClickLeftListener(object : TitleView.OnClickLeftListener {
            override fun onClickLeft() {
                finish()
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Also runs when returning from FontSettingsAt or FlipModeActivity, so choices made there
        // appear without restarting this screen.
        refreshFont()
        refreshFlipStyle()
    }

    private fun refreshVolumeFlip() {

        // Each switch refresh reads the stored flag and shows the open icon for true and the
        // closed icon for false.
        if (SettingManager.getInstance().isVolumeFlipEnable()) {
            volumeFlipSv?.setRightSrc(R.drawable.ic_status_open)
        } else {
            volumeFlipSv?.setRightSrc(R.drawable.ic_status_close)
        }
    }

    private fun refreshKeepScreenOn() {

        if (PrefsManager.isKeepScreenOn()) {
            keepScreenOnSv?.setRightSrc(R.drawable.ic_status_open)
        } else {
            keepScreenOnSv?.setRightSrc(R.drawable.ic_status_close)
        }
    }

    private fun refreshFullScreen() {

        if (SettingManager.getInstance().isFullScreenEnable()) {
            fullScreenSv?.setRightSrc(R.drawable.ic_status_open)
        } else {
            fullScreenSv?.setRightSrc(R.drawable.ic_status_close)
        }
    }

    private fun refreshScreenRotation() {

        if (PrefsManager.isScreenRotationLock()) {
            screenRotationSv?.setRightSrc(R.drawable.ic_status_open)
        } else {
            screenRotationSv?.setRightSrc(R.drawable.ic_status_close)
        }
    }

    private fun refreshFlipStyle() {
        when {
            // Styles 1 to 4 each get a fixed label, and any other value, such as 0, falls to the
            // else label. getFlipStyle may be read up to four times; a stored 3 reaches the third
            // branch.
            PrefsManager.getFlipStyle() == 1 -> flipSv?.setDesc("报纸")
            PrefsManager.getFlipStyle() == 2 -> flipSv?.setDesc("仿真")
            PrefsManager.getFlipStyle() == 3 -> flipSv?.setDesc("上下滚动")
            PrefsManager.getFlipStyle() == 4 -> flipSv?.setDesc("上下翻页")
            else -> flipSv?.setDesc("无动画")
        }
    }
    private fun refreshFont() {
        val font = FontManager.getCurrentFont()
        // The typeface and the name are both set inside the callback, so the row keeps its
        // previous font and text until loadFont calls back.
        FontManager.loadFont(font) {
            fontSv?.setDescTypeface(it)
            fontSv?.setDesc(FontManager.getName(font))
        }
    }

    override fun onClick(v: View?) {
        v?: return

        when(v.id) {
            R.id.sv_full_screen -> {
                var enable = SettingManager.getInstance().isFullScreenEnable()
                // Only switching full screen on is blocked, and only while the flip style is 3.
                // For example, with full screen off and style 3, a toast is shown and the stored
                // value and icon stay unchanged. Switching it off is always allowed.
                if(enable == false && PrefsManager.getFlipStyle() == 3) {
                    ToastUtils.showSingleLongToast("设置失败! 滚动翻书 不支持 全屏翻页")
                    return
                }
                SettingManager.getInstance().saveFullScreenEnable(!enable)
                refreshFullScreen()
            }
            R.id.vw_creenKeepOn -> {
                // Each switch writes the inverse of the stored value, then redraws from storage
                // rather than from the old value.
                PrefsManager.setKeepScreenOn(!PrefsManager.isKeepScreenOn())
                refreshKeepScreenOn()
            }
            R.id.sv_screen_rotation -> {
                PrefsManager.setScreenRotationLock(!PrefsManager.isScreenRotationLock())
                refreshScreenRotation()
            }
            R.id.sv_volume_flip -> {
                var enable = SettingManager.getInstance().isVolumeFlipEnable()
                SettingManager.getInstance().saveVolumeFlipEnable(!enable)
                refreshVolumeFlip()
            }
            R.id.sv_flip -> {
                FlipModeActivity.invoke(this)
            }
            R.id.sv_font -> {
                FontSettingsAt.start(this)
            }
        }
    }

    override fun finish() {
        super.finish()
        // Every exit, including the title's back arrow, stays in place and slides out to the
        // right, which undoes the animation used in invoke.
        overridePendingTransition(R.anim.am_stay_300, R.anim.am_out_to_right)
    }

    companion object S {
        /**
         * A null activity does nothing. Otherwise the new screen slides in from the right while
         * the caller stays in place.
         */
        fun invoke(context: Activity?) {
            context?.apply {
                startActivity(Intent(this, ReadSettingsAt::class.java))
                overridePendingTransition(R.anim.am_in_from_right, R.anim.am_stay_300)
            }
        }
    }
}
