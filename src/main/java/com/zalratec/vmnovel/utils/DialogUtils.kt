/*
 * Gathers the app's dialogs in one place. Most helpers just build and show a dialog class.
 * showCommonDialog builds an alert in which only OK runs the given listener. showInviteCode
 * collects a code, posts it, and shows the reply in a toast.
 */
package com.zalratec.vmnovel.utils

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.support.v7.app.AlertDialog
import android.widget.EditText
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.data.entity.BaseBean
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.ui.activity.feedback.FeedbackDialog
import com.zalratec.vmnovel.ui.activity.main.PraiseDg
import com.zalratec.vmnovel.ui.activity.share.ShareDg
import com.zalratec.vmnovel.ui.dialog.PrivacyDg
import com.zalratec.vmnovel.ui.dialog.VipDg
import com.zalratec.vmnovel.ui.dialog.VipOpenSureDg

/**
 * 弹窗
 */
object DialogUtils {

    /**
     * By default the dialog cannot be dismissed with Back or a touch outside; Cancel only closes
     * it.
     */
    fun showCommonDialog(activity: Activity, title: String, msg: String, ok: DialogInterface.OnClickListener, cancelable: Boolean = false) {
        AlertDialog.Builder(activity).setTitle(title).setMessage(msg).setPositiveButton("确定", ok).setNegativeButton("取消", null)
                .setCancelable(cancelable).show()
    }

    fun showPrivacyDialog(activity: Activity) = PrivacyDg(activity).show()

    fun showFeedbackDialog(activity: Activity) = FeedbackDialog(activity).show()

    fun showPraiseDialog(context: Context) = PraiseDg(context, FunUtils.getDestMarget()).show()

    fun showShareDialog(context: Context, url: String = "", title: String = "", des: String = "", shareImg: String = "") =
            ShareDg(context, url, title, des, shareImg).show()

    fun showVipDialog(activity: BaseActivity) = VipDg(activity).show()

    fun showVipOpenSureDialog(activity: Activity) = VipOpenSureDg(activity).show()

    /** 填写好友的邀请码 */
    fun showInviteCode(activity: Activity) {
        val input = EditText(activity)
        AlertDialog.Builder(activity).setTitle("填写邀请码").setView(input).setNegativeButton("取消", null)
                .setPositiveButton("确定") { _, _ ->
                    val code = input.text.toString().trim()
                    if (code.isEmpty()) return@setPositiveButton
                    // The request starts after the dialog has closed. Any response shows its
                    // message whatever its code, and a failure shows its reason.
                    BookApi.getInstance().postCode(code).subscribe(object : ApiSubscriber<BaseBean>() {
                        override fun getClassType(): Class<BaseBean> = BaseBean::class.java

                        override fun onSuccess(t: BaseBean) {
                            ToastUtils.showSingleToast(t.message)
                        }

                        override fun onFail(reason: String) {
                            ToastUtils.showSingleToast(reason)
                        }
                    })
                }.show()
    }
}
