/*
 * A progress dialog for downloading a new app version. onCreate registers for EventBus events and
 * then starts UpgradeService with the URL. Progress events arrive on the main thread and move the
 * bar. Reaching 100, or any failure event, dismisses the dialog, which also unregisters it.
 */
package com.zalratec.vmnovel.ui.activity.upgrade

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import com.zalratec.vmnovel.data.entity.UpgradeDownloadEvent
import com.zalratec.vmnovel.data.entity.UpgradeFailEvent
import com.zalratec.vmnovel.ui.service.UpgradeService
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 下载新版本的进度弹窗，强制更新时不可取消
 */
class DownloadDialog(context: Context, private val url: String, isForce: Int) : ProgressDialog(context) {

    init {
        setProgressStyle(STYLE_HORIZONTAL)
        setMessage("正在下载新版本...")
        // Only isForce 0 lets the Back key cancel; a touch outside never does.
        setCancelable(isForce == 0)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registering before the download starts lets the dialog receive the progress events that
        // the download posts.
        EventBus.getDefault().register(this)
        UpgradeService(context, url)
    }

    override fun dismiss() {
        EventBus.getDefault().unregister(this)
        super.dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onProgress(event: UpgradeDownloadEvent) {
        progress = event.progress
        // Values of 100 or more close the dialog once the bar has been set.
        if (event.progress >= 100) dismiss()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFail(event: UpgradeFailEvent) {
        dismiss()
    }
}
