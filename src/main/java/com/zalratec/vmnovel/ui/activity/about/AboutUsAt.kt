/*
 * Shows a static about page: configViews makes the title bar's left button close the activity, and
 * initDatas fills four text views with the installed app's version name and three string
 * resources.
 */
package com.zalratec.vmnovel.ui.activity.about

import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.AppUtils
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.FunUtils

class AboutUsAt: BaseActivity() {
    override fun getLayoutId(): Int {
        return R.layout.at_about_us
    }

    override fun configViews() {
        (findViewById<View>(R.id.titleView) as TitleView).setOnClickLeftListener(object : TitleView.OnClickLeftListener {
            override fun onClickLeft() {
                finish()
            }
        })
    }

    override fun getPageName(): String {
        return "关于我们"
    }

    /**
     * The version name is prefixed with a fixed label and "v", so version 2.1.0 shows as that
     * label followed by v2.1.0; the other three fields come straight from string resources.
     */
    override fun initDatas() {
        (findViewById<View>(R.id.tvVersion) as TextView).text = "版本：v" + AppUtils.getAppVersionName()
        (findViewById<View>(R.id.tvCompany) as TextView).text = FunUtils.getResourceString(R.string.COMPANY)
        (findViewById<View>(R.id.tvAddress) as TextView).text = FunUtils.getResourceString(R.string.ADDRESS)
        (findViewById<View>(R.id.tvServer) as TextView).text = FunUtils.getResourceString(R.string.SERVER)
    }
}
