/*
 * View model for the home screen that keeps the time of the last back press and runs the start-up
 * upgrade check through UpgradeDialog.
 */
package com.zalratec.vmnovel.ui.activity.main

import android.app.Application
import android.content.Context
import com.zalratec.vmnovel.ui.activity.upgrade.UpgradeDialog
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel

class HomeVM(application: Application) : BaseViewModel<BaseModel>(application) {

    // 上次按返回键的时间
    var exitTime = 0L

    // 启动时检查新版本
    fun checkUpgrade(context: Context) = UpgradeDialog.check(context, false)
}
