/*
 * Reacts to a change by hiding the skip label and calling countDown(1500, 0) on LaunchAt,
 * requesting runtime permissions first on API 23+ when no category sex is saved.
 */
package com.zalratec.vmnovel.ui.activity.launch

import android.arch.lifecycle.Observer
import android.os.Build
import android.view.View
import com.zalratec.vmnovel.utils.PermissionUtil
import com.zalratec.vmnovel.utils.manager.PrefsManager

internal class SplashObserver(private val launchAt: LaunchAt) : Observer<Boolean> {

    /**
     * The emitted value, null included, is ignored.
     */
    override fun onChanged(it: Boolean?) {
        launchAt.viewModel.tvSkipVisibility.set(View.GONE)
        if (!PrefsManager.hasSetCateSex()) {
            // 未设置分类时，高版本系统先申请运行时权限再跳转
            if (Build.VERSION.SDK_INT >= 23) {
                // Here the countdown waits for this callback to run.
                PermissionUtil.requestRuntimePermissions(launchAt) {
                    launchAt.countDown(1500, 0)
                }
            } else {
                launchAt.countDown(1500, 0)
            }
        } else {
            launchAt.countDown(1500, 0)
        }
    }
}
