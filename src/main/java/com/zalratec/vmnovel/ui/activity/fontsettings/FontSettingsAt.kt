/*
 * A settings screen that lists the font choices returned by FontManager in a vertical
 * RecyclerView. configViews creates the title bar, the list and the FontAdapter, and initDatas
 * later fills that adapter with data. Opening and closing the screen are each paired with a slide
 * animation to or from the right.
 */
package com.zalratec.vmnovel.ui.activity.fontsettings

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.manager.FontManager

class FontSettingsAt : BaseActivity() {

    override fun configViews() {
        titleView = findViewById(R.id.view_title)
        fontList = findViewById(R.id.rv_font)
        fontAdapter = FontAdapter(this)

        fontList?.let {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            it.adapter = fontAdapter
        }

        titleView?.setOnClickLeftListener(object : TitleView.OnClickLeftListener {
            override fun onClickLeft() {
                finish()
            }
        })
    }

    override fun initDatas() {
        // The ?. call skips loading when configViews has not yet set the adapter.
        fontAdapter?.setFontData(FontManager.getFontData())
    }

    override fun getLayoutId(): Int {
        return R.layout.at_font_settings
    }

    override fun getPageName(): String {
        return "字体设置页面"
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit slides out to the right, mirroring the slide-in
        // played by start.
        overridePendingTransition(R.anim.am_stay_300, R.anim.am_out_to_right)
    }

    private var titleView: TitleView? = null
    private var fontList: RecyclerView? = null
    private var fontAdapter: FontAdapter? = null

    companion object Launcher {
        fun start(activity: Activity?) {
            // Does nothing for a null activity; otherwise it launches this screen while the
            // caller's content stays in place.
            activity?.apply {
                startActivity(Intent(activity, FontSettingsAt::class.java))
                overridePendingTransition(R.anim.am_in_from_right, R.anim.am_stay_300)
            }
        }
    }

}
