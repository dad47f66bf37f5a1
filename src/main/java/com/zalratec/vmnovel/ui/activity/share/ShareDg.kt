/*
 * Shows a bottom-anchored, dimmed dialog with a four-column grid of share targets: WeChat, WeChat
 * Moments, QQ and QZone. The link, title, description and image come in through the constructor.
 * The grid's adapter turns a tap into a ShareEvent on RxBus. The companion's listen subscription
 * is what actually calls JShare for each such event, so it must be active for taps to have any
 * effect.
 */
package com.zalratec.vmnovel.ui.activity.share

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import cn.jiguang.share.qqmodel.QQ
import cn.jiguang.share.qqmodel.QZone
import cn.jiguang.share.wechat.Wechat
import cn.jiguang.share.wechat.WechatMoments

import cn.jiguang.share.android.api.JShareInterface
import cn.jiguang.share.android.api.PlatActionListener
import cn.jiguang.share.android.api.Platform
import com.blankj.utilcode.util.ToastUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.ShareEvent
import com.zalratec.vmnovel.data.entity.ShareSuccessEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import me.goldze.mvvmhabit.bus.RxBus

class ShareDg : Dialog {
    companion object {
        /** 收到 ShareEvent 时调用 JShare 分享，并报告结果 */
        fun listen() = RxBus.getDefault().toObservable(ShareEvent::class.java).observeOn(AndroidSchedulers.mainThread()).subscribe {
            JShareInterface.share(it.platName, it.params, object : PlatActionListener {
                override fun onComplete(platform: Platform, action: Int, data: HashMap<String, Any>) {
                    ToastUtils.showShort("分享成功")
                    // Other parts of the app can react to a completed share through this event;
                    // failure and cancel only show a toast.
                    RxBus.getDefault().post(ShareSuccessEvent())
                }

                override fun onError(platform: Platform, action: Int, errorCode: Int, error: Throwable?) = ToastUtils.showShort("分享失败")

                override fun onCancel(platform: Platform, action: Int) = ToastUtils.showShort("分享取消")
            })
        }
    }


    var mShareItemAdapter: ShareItemAdapter? = null
    var ctx: Context
    var url: String = ""
    var title: String = ""
    var des: String = ""
    var img: String = ""

    /**
     * An empty title or description makes the adapter share just the image instead of a link.
     */
    constructor(ctx: Context, url: String = "", title: String = "", des: String = "", img: String = "") : super(ctx) {
        this.ctx = ctx
        this.url = url
        this.title = title
        this.des = des
        this.img = img

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before setContentView adds content, so the window
        // setup runs first.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        setCanceledOnTouchOutside(true)
        window!!.setGravity(Gravity.BOTTOM)
        window!!.setWindowAnimations(R.style.bottom_menu_animation)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dg_share)

        val lp = window!!.attributes
        // Together with FLAG_DIM_BEHIND below, this darkens whatever lies behind the dialog, using
        // a dim amount of 0.4 on a 0 to 1 scale.
        lp.dimAmount = 0.4f
        window!!.attributes = lp
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        mShareItemAdapter = ShareItemAdapter(context, url, title, des,img, this)
        val recyclerView = findViewById<RecyclerView>(R.id.mShareItem)!!
        // Four columns for the four platforms set below, so they fill exactly one row.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 4)
        recyclerView.adapter = mShareItemAdapter
        mShareItemAdapter?.run {
            setData(listOf(
                    Wechat.Name,
                    WechatMoments.Name,
                    QQ.Name,
                    QZone.Name))
        }
    }

}
