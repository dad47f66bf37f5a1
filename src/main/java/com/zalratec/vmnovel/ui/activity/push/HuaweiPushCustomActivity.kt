/*
 * Handles a Huawei push click whose intent data URI carries jump_id, book_id, chapter_name and
 * jump_url query parameters. configViews and onNewIntent both run openAction while a loading GIF
 * is shown. openAction reads the parameters and passes them to PushUtils, first to mark shelf
 * updates and then to navigate.
 */
package com.zalratec.vmnovel.ui.activity.push

import android.content.Intent

import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.utils.MLog
import com.zalratec.vmnovel.utils.imgloader.ImgLoader

import kotlinx.android.synthetic.main.vw_loading.*

/**
 * 华为自定义动作标记
 */
class HuaweiPushCustomActivity : BaseActivity() {
    override fun configViews() {
        ImgLoader.loadResImg(mGifImg, R.mipmap.gif_loading)
        openAction()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Replacing the stored intent makes getContent read the new URI instead of the one that
        // first launched the activity.
        if (intent != null) setIntent(intent)
        openAction()
    }

    private fun getContent(key: String): String {
        var result = ""

        val uriStr = intent.data.toString()
        // A key that does not appear in the URI text yields an empty string.
        if (uriStr.contains(key + "=")) {
            result = intent.data!!.getQueryParameter(key)!!
        }
        return result
    }

    private fun openAction() {
        MLog.e("----华为收到data------->" + intent.data.toString())
        var jump_id = getContent("jump_id")
        var book_id = getContent("book_id")
        var chapter_name = getContent("chapter_name")
        var jump_url = getContent("jump_url")
        PushUtils.updateShuJia(jump_id, book_id, chapter_name)
        PushUtils.handlePush(this, jump_id, book_id, jump_url, chapter_name)
        MLog.e("华为自定义动作type=$jump_id  id=$book_id  chapter_name=$chapter_name  jump_url=$jump_url")
    }

    override fun getLayoutId(): Int {
        return R.layout.vw_loading
    }

    override fun initDatas() {

    }

    override fun getPageName(): String {
        return "华为推送自定义动作"
    }
}
