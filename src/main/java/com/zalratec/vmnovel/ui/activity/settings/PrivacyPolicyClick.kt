/*
 * Binding click handler that opens the privacy policy URL, read from string resources, in
 * WebsiteAt with a fixed title.
 */
package com.zalratec.vmnovel.ui.activity.settings

import android.app.Activity
import android.view.View
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.activity.website.WebsiteAt
import com.zalratec.vmnovel.utils.FunUtils
import me.goldze.mvvmhabit.binding.command.BindingConsumer

object PrivacyPolicyClick : BindingConsumer<View> {
    override fun call(view: View) {
        val context = view.context
        // Ignored unless the view's context is an Activity.
        if (context is Activity) {
            WebsiteAt.start(context, FunUtils.getResourceString(R.string.PRIVACY_URL), "隐私政策")
        }
    }
}
