/*
 * Shows a settings screen whose rows show the image cache size and app version, with a
 * notification checkbox mirroring the system notification permission. initParam styles the status
 * bar, then initData wires the views and fills the rows. onResume resyncs the checkbox every time
 * the screen returns and copies its state into BookApi.is_push. The Factory's invoke lets callers
 * start the screen with SettingAt(context).
 */
package com.zalratec.vmnovel.ui.activity.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.SettingBinding
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.commonViews.loading.CustomDg
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.GlideCatchUtil
import kotlinx.android.synthetic.main.at_setting.*
import me.goldze.mvvmhabit.base.BaseAt

class SettingAt : BaseAt<SettingBinding, SettingViewModel>() {



    override fun initParam() {
        ImmersionBar.with(this)
                .reset()
                .navigationBarEnable(false)
                .statusBarColor(R.color.white) // 状态栏颜色，不写默认透明色
                .fitsSystemWindows(true)
                .statusBarDarkFont(true) // 状态栏字体是深色，不写默认为亮色
                .init()
    }

    override fun initData() {
        super.initData()

        configViews()
        initDatas()
    }

    fun configViews() {
        title_bar.setOnClickLeftListener { this.finish() }
        // Hides the right-hand element of the version row.
        vw_CodeSv.setRightVisiablity(View.INVISIBLE)
    }

    override fun onResume() {
        super.onResume()

        // Detach the listener while syncing the box with the system notification state
        cb_setting_notify.setOnCheckedChangeListener(null)
        cb_setting_notify.setChecked(FunUtils.isNotificationEnabled(this))
        var num: Int
        // Maps the checkbox state to 1 when notifications are allowed and 0 otherwise, so a
        // system-level block gives is_push = 0.
        num = if (cb_setting_notify.isChecked()) 1 else 0
        BookApi.is_push = num
        // Re-attached only after setChecked so the sync itself cannot open settings; a tap opens
        // system settings, and the next onResume picks up the new state.
        cb_setting_notify.setOnCheckedChangeListener({ _, _ -> FunUtils.gotoSet(this) })

    }

    fun initDatas() {
        setCacheSize()
        val version = com.blankj.utilcode.util.AppUtils.getAppVersionName()
        vw_CodeSv.setDesc("v${version}")
    }

    override fun initVariableId() = 2

    override fun initContentView(savedInstanceState: Bundle?) = R.layout.at_setting

    override fun getPageName(): String = "设置页面"

    private fun setCacheSize() {
        vw_cleanSv.setDesc(GlideCatchUtil.getInstance().getCacheSize())
    }

    companion object Factory {
        operator fun invoke(context: Context) =
                context.startActivity(Intent(context, SettingAt::class.java))
    }


   lateinit var dialog: CustomDg
}
