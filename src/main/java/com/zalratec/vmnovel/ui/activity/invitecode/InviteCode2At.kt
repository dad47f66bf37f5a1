/*
 * Shows the user's invite details: the invite code, an image decoded from Base64, the number of
 * people invited and the VIP days granted. initDatas requests the invite data from BookApi, keeps
 * the result in resultBean, renders it through loadData and saves the invited code to SPUtils. The
 * copy and share buttons read the URL from that same resultBean, so they do nothing until a
 * successful response has arrived.
 */
package com.zalratec.vmnovel.ui.activity.invitecode

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.zalratec.vmnovel.BaseActivity
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.data.entity.InviteCodeResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.commonViews.TitleView
import com.zalratec.vmnovel.utils.ClipboardUtils
import com.zalratec.vmnovel.utils.DialogUtils
import com.zalratec.vmnovel.utils.imgloader.ImgLoader
import kotlinx.android.synthetic.main.at_invite_code_2.*

class InviteCode2At : BaseActivity() {

    // Stays null until a response with a non-null result arrives, and each click handler and
    // loadData skips its work while it is null.
    var resultBean: InviteCodeResp.ResultBean? = null

    companion object {
        /**
         * Starts the screen with no extras, because it loads all of its data itself.
         */
        fun invoke(context: Context) {
            val intent = Intent(context, InviteCode2At::class.java)
            context.startActivity(intent)
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.at_invite_code_2
    }

    override fun getPageName(): String {
        return "邀请页面"
    }

    override fun configViews() {
        titleView.setOnClickLeftListener(object : TitleView.OnClickLeftListener {
            override fun onClickLeft() {
                finish()
            }
        })

        titleView.setOnClickRightListener(object : TitleView.OnClickRightListener {
            override fun onClickRight() {
                DialogUtils.showInviteCode(this@InviteCode2At)
            }
        })

        tvCopy.setOnClickListener { _ ->
            resultBean?.url?.let {
                ClipboardUtils.copyText(it)
                ToastUtils.showShort("已复制到剪贴板")
            }
        }

        tvShareUrl.setOnClickListener { _ ->
            resultBean?.url?.let {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, it)
                startActivity(Intent.createChooser(intent, "分享"))
            }
        }

    }

    override fun initDatas() {
        showLoading()
        // The loading indicator shown just above is dismissed only in onFinish.
        BookApi.getInstance().inviteCode.subscribe(object : ApiSubscriber<InviteCodeResp>() {
            override fun getClassType(): Class<InviteCodeResp> {
                return InviteCodeResp::class.java
            }

            override fun onSuccess(t: InviteCodeResp) {
                super.onSuccess(t)
                // A response with a null result leaves the screen and the saved code unchanged.
                t.result?.let {
                    resultBean = it
                    loadData()
                    // The value is saved under the key "inviteCode" only when the response carries
                    // one, so an earlier saved value is otherwise kept.
                    it.invited_code?.let { code ->
                        SPUtils.getInstance().put("inviteCode", code)
                    }

                }
            }

            // Dismisses the loading indicator whether the request succeeded or failed.
            override fun onFinish(success: Boolean, t: InviteCodeResp?, e: Throwable?) {
                super.onFinish(success, t, e)
                dismissLoading()
            }

        })
    }

    fun loadData() {
        resultBean?.let {
            ivMineCode.setText(it.code)
            // If the Base64 string is missing or cannot be decoded, ivCode keeps whatever image it
            // had.
            it.img_base64?.let { s: String ->
                ImgLoader.stringToBitmap(s)?.let { bitmap: Bitmap ->
                    ivCode.setImageBitmap(bitmap)

                }
            }

            tvInvite.setText("${it.invite_num}人")
            // -1 stands for a permanent VIP grant
            val vipDay: Any = if (it.get_vip_day === -1) "永久" else it.get_vip_day
            // For example, a get_vip_day of 30 is shown as "30天".
            tvVipDay.setText("${vipDay}天")
        }
    }

}
