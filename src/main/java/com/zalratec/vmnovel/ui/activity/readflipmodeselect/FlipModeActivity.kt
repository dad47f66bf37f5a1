/*
 * An activity lists five page-flip modes in a vertical RecyclerView backed by FilpModeAdapter.
 * configViews binds the views and creates the adapter, and initDatas hands it the list. The
 * adapter must exist before initDatas runs, because the safe call otherwise drops the data. Entry
 * through the companion's invoke plays a slide-in animation, and finish plays the matching
 * slide-out.
 */
package com.zalratec.vmnovel.ui.activity.readflipmodeselect

import android.app.Activity
import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView

import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.FIlpModeBean
import com.zalratec.vmnovel.ui.commonViews.TitleView

class FlipModeActivity : BaseActivity() {

    private var mTitleView: TitleView? = null
    private var mFilpTv: RecyclerView? = null
    private var mFontAdapter: FilpModeAdapter? = null

    companion object S {
        /**
         * A null context starts nothing.
         */
        fun invoke(context: Activity?) {
            if (context != null) {
                val intent = Intent(context, FlipModeActivity::class.java)
                context.startActivity(intent)
                // Calling this right after startActivity replaces the default transition for the
                // launch.
                context.overridePendingTransition(R.anim.am_in_from_right, R.anim.am_stay_300)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.at_flip_settings

    override fun configViews() {
        mTitleView = findViewById(R.id.view_title)
        mFilpTv = findViewById(R.id.rv_flip)

        mFontAdapter = FilpModeAdapter(this)
        mFilpTv?.let {
            it.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            it.adapter = mFontAdapter
        }
        mTitleView?.setOnClickLeftListener { finish() }
    }

    override fun initDatas() {
        // Each label is paired with a numeric mode id, 1 through 5 in list order.
        val datas = arrayListOf(FIlpModeBean("报纸翻页", 1),
                FIlpModeBean("仿真翻页", 2),
                FIlpModeBean("上下滚动", 3),
                FIlpModeBean("上下翻页", 4),
                FIlpModeBean("无动画", 5))

        mFontAdapter?.setData(datas)
    }

    override fun finish() {
        super.finish()
        // The exit animation is set after super.finish() so that it applies to this activity's
        // closing.
        overridePendingTransition(R.anim.am_stay_300, R.anim.am_out_to_right)
    }

    override fun getPageName(): String = "翻页方式页面"
}
