package com.zalratec.vmnovel.ui.activity.settings

import android.app.Activity
import android.view.View
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.website.WebsiteAt
import com.zalratec.vmnovel.utils.FunUtils
import me.goldze.mvvmhabit.binding.command.BindingConsumer

/**
 * 会员协议
 */
object MembershipAgreementClick : BindingConsumer<View> {

    override fun call(view: View) {
        val activity = view.context
        // Only an Activity context is passed on; any other context makes the click do nothing.
        if (activity is Activity) {
            WebsiteAt.start(activity, FunUtils.getResourceString(R.string.COPYRIGHT_URL), "会员协议 ")
        }
    }
}
