/*
 * Activity built on BaseAt that binds the at_user_prefs layout to UserPrefsVM, sets a white status
 * bar with dark icons, and reports Statistics.CHOSE as its page name. Its companion invoke is the
 * entry point: it reads a template resource flag and starts either this activity or UserPrefs2At.
 */
package com.zalratec.vmnovel.ui.activity.userPrefs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.Statistics
import com.zalratec.vmnovel.databinding.UserPrefsBinding
import com.zalratec.vmnovel.utils.FunUtils
import me.goldze.mvvmhabit.base.BaseAt

class UserPrefsAt : BaseAt<UserPrefsBinding, UserPrefsVM>() {
    override fun initParam() { //设置共同沉浸式样式
        ImmersionBar.with(this)
                .reset()
                .navigationBarEnable(false)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .init()
    }

    override fun getPageName(): String {
        return Statistics.CHOSE
    }

    override fun initVariableId(): Int {
        return 2
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.at_user_prefs
    }

    companion object {
        /**
         * Called as UserPrefsAt(context); a null context still builds the intent but starts
         * nothing.
         */
        operator fun invoke(context: Context?) {
            val which = FunUtils.getResourceString(R.string.template_prefs);
            val intent: Intent
            // Only the exact resource value "1" selects this screen; every other value opens
            // UserPrefs2At.
            if (which == "1") {
                intent = Intent(context, UserPrefsAt::class.java)
            }else{
                intent = Intent(context, UserPrefs2At::class.java)
            }
            context?.startActivity(intent)
        }
    }
}
