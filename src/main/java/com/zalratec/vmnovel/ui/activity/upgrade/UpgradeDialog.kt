/*
 * Offers an app upgrade when the upgrade info held in XsApp's sysInitBean has a higher version
 * code than the installed app. UpgradeChecker.check decides whether to show the dialog; tapping
 * update opens a DownloadDialog with the package URL and force flag. When is_force is 1 the dialog
 * cannot be cancelled, hides its later button and stays open under the download. It registers on
 * EventBus in onCreate and unregisters in dismiss, and an UpgradeFailEvent closes it.
 */
package com.zalratec.vmnovel.ui.activity.upgrade

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.UpgradeBean
import com.zalratec.vmnovel.data.entity.UpgradeFailEvent
import com.zalratec.vmnovel.utils.ToastUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UpgradeDialog(context: Context, data: UpgradeBean) : Dialog(context), View.OnClickListener {
    var mConfirmView: View? = null
    var mCancelView: View? = null
    var mData: UpgradeBean

    companion object UpgradeChecker {
        /**
         * version_code 12 against installed 11 shows the dialog, while 11 against 11 only shows
         * the latest-version toast when showToast is true. Missing init data or upgrade info
         * returns silently, and any exception is swallowed.
         */
        fun check(context: Context, showToast:Boolean) {
            try {
                val sysInitBean = XsApp.getInstance().sysInitBean
                if (sysInitBean != null) {
                    val upgradeBean = sysInitBean.upgrade_info
                    if (upgradeBean != null) {
                        if (upgradeBean.version_code > AppUtils.getAppVersionCode()) {
                            UpgradeDialog(context,upgradeBean).show()
                        } else {
                            if(showToast){
                                ToastUtils.showToast("已经是最新版本")
                            }
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    init {
        mData = data
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Paired with the unregister in dismiss, so events arrive only while the dialog is open.
        EventBus.getDefault().register(this)
        // Window features must be requested before content is added, so this comes before
        // setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCanceledOnTouchOutside(false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_promptview)
        val dialogWindow: Window = window!!
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent)
        val lp: WindowManager.LayoutParams = dialogWindow.getAttributes()
        // Dims the screen behind the dialog to 40 percent; FLAG_DIM_BEHIND is what makes dimAmount
        // apply.
        lp.dimAmount = 0.4f
        dialogWindow.setAttributes(lp)
        dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)

        findViewById<View>(R.id.tv_update)!!.setOnClickListener(this)
        findViewById<View>(R.id.tv_think)!!.setOnClickListener {
            dismiss()
        }
        // A value of 1 blocks back and outside-touch dismissal and removes the later button; any
        // other value keeps the dialog cancellable.
        if (mData.is_force == 1) {
            setCancelable(false)
            findViewById<View>(R.id.tv_think)!!.visibility = View.GONE
        } else {
            findViewById<View>(R.id.tv_think)!!.visibility = View.VISIBLE
            setCancelable(true)
        }

        // With empty intro text the layout's own description text stays.
        if (!TextUtils.isEmpty(mData.intro))
            (findViewById<View>(R.id.tv_des) as TextView).text = mData.intro
    }


    override fun onClick(v: View?) {
        if (v === findViewById<View>(R.id.tv_think)) {
            this.dismiss()
        } else if (v === findViewById<View>(R.id.tv_update)) {
            DownloadDialog(context, mData.url,mData.is_force).show()
            // The dialog closes only when is_force is exactly 0, so a forced upgrade stays behind
            // the download dialog.
            if (mData.is_force==0)
                this.dismiss()
        }
    }

    override fun dismiss() {
        EventBus.getDefault().unregister(this)
        super.dismiss()
    }

    /**
     * Any UpgradeFailEvent closes the dialog on the main thread, forced or not.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onReceiveProgress(event: UpgradeFailEvent) {
        this.dismiss()
    }
}
