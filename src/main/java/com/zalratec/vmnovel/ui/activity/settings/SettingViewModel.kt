/*
 * Backs the settings screen by exposing one BindingCommand per clickable row for data binding.
 * Most commands delegate to standalone click objects, but two keep their logic here. A tap counter
 * reveals account and device details on the user-id text after rapid repeated taps. Logout
 * disables the button, shows the loading dialog and calls apiLogout, whose callbacks re-enable the
 * button and decide its visibility.
 */
package com.zalratec.vmnovel.ui.activity.settings

import android.app.Application
import android.databinding.ObservableField
import android.os.Build
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.RegisterResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.ui.commonViews.loading.CustomDg
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.FunUtils.isSuccess
import com.zalratec.vmnovel.utils.manager.EventManager
import com.zalratec.vmnovel.utils.manager.UserManager
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand
import me.goldze.mvvmhabit.binding.command.BindingConsumer
import java.text.SimpleDateFormat

class SettingViewModel(application: Application) : BaseViewModel<BaseModel>(application) {

    var isThrottleFirst = true

    var selfView = ObservableField("view")

    var currentIndex = 0
    /**
     * Timestamps of taps on the user-id view; currentIndex follows the newest entry's position, so
     * the two are always reset together.
     */
    val clickList = arrayListOf<Long>()// 点击时间集合
    val SHOW_TIME = 2000L // 最多连续点击的间隔

    /**
     * 连续快速点击 显示账号与设备信息
     */
    var onUserIdClickCommand = BindingCommand<View>(BindingConsumer {
        // Only a TextView can display the details, so taps on other views are ignored without
        // being recorded.
        if (it !is TextView) {
            return@BindingConsumer
        }
        clickList.add(System.currentTimeMillis())
        // From the sixth tap on, the newest tap is compared with the one four entries earlier,
        // spanning five taps: taps at 0,300,600,900,1200,1500 ms give 1500-300=1200 < 2000, so the
        // info is shown.
        if (currentIndex > 4) {
            if (clickList[currentIndex] - clickList[currentIndex - 4] < SHOW_TIME) {
                var date=""
                XsApp.getInstance().let {
                    // Values at or below this threshold leave date empty; larger ones are treated
                    // as seconds and multiplied by 1000 for the millisecond-based formatter.
                    if(it.adFreeEndTime>100000000) {
                        date= SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format((it.adFreeEndTime * 1000))
                    }
                }
                it.text = "用户id：${UserManager.getUid()}" +
                        "  \nappId：${FunUtils.AppID}" +
                        "  \n设备号：${BookApi.getDeviceId()}" +
                        "\n渠道标识：${XsApp.getInstance().channel}" +
                        "  \n版本号：${AppUtils.getAppVersionCode()}" +
                        "  \n系统版本：${Build.VERSION.RELEASE}" +
                        "\n手机型号：${DeviceUtils.getModel()}" +
                        "\n剩余广告时长：$date";
                clickList.clear()
                currentIndex = 0
                // Dropping the listener stops further taps from reaching this command, so the
                // revealed text stays in place.
                it.setOnClickListener(null)
            }
        }
        // Bounds the list: after more than 500 taps without a reveal, both the list and the index
        // start over.
        currentIndex++
        if (currentIndex > 500) {
            clickList.clear()
            currentIndex = 0
        }
    })
    /**
     * 帮助与反馈
     */
    var onHelpClickCommand = BindingCommand<View>(HelpPageClick)
    /**
     * 账号登出
     */
    var onLogoutClickCommand = BindingCommand<View>(BindingConsumer {
        showDialog()
        // The button stays unclickable until apiLogout's callbacks turn it back on; only a
        // TextView starts the request.
        it.isClickable = false
        if (it is TextView)
            apiLogout(it)
    })
    /**
     * 关于我们
     */
    var onAboutClickCommand = BindingCommand<View>(AboutUsClick)
    /**
     * 用户协议
     */
    var onYHXYClickCommand = BindingCommand<View>(UserAgreementClick)
    /**
     * 隐私政策
     */
    var onYSQXYClickCommand = BindingCommand<View>(PrivacyPolicyClick)
    /**
     * 会员协议
     */
    var onBQSMClickCommand = BindingCommand<View>(MembershipAgreementClick)
    /**
     * 清除缓存
     */
    var onClearCatchClickCommand = BindingCommand<View>(ClearCacheClick)
    var onVersionCodeClickCommand = BindingCommand<View>(ActivityLauncherClick)
    var onViewVipProtocalClickCommand = BindingCommand<View>(MembershipAgreementClick)
    lateinit var dialog: CustomDg
    /**
     * Sends the logout request; a successful response carries login_info, which is stored as the
     * new user state.
     */
    fun apiLogout(textView: TextView) {

        showDialog()
        BookApi.getInstance().logout().subscribe(object : ApiSubscriber<RegisterResp>(){
            override fun getClassType(): Class<RegisterResp> {
                return RegisterResp::class.java
            }

            override fun onFinish(isSuccess: Boolean, resp: RegisterResp?, error: Throwable?) {
                super.onFinish(isSuccess, resp, error)
                dismissDialog()
                // On a success code the returned login_info replaces the current user, a login
                // event with true is posted, and FunUtils.apiGetCostChapters is called again.
                if (FunUtils.isSuccess(resp?.getCode())) {
                    UserManager.userLogin(resp?.result?.login_info).apply {
                        EventManager.postLoginEvent(true)
                    }
                    resp?.result?.login_info?.token
                    ToastUtils.showShort("退出登录")
                    FunUtils.apiGetCostChapters()
                } else {
                    ToastUtils.showShort(resp?.message)
                }
                //登出成功后隐藏按钮
                textView.visibility = if (FunUtils.isSuccess(resp?.getCode())) View.GONE else View.VISIBLE
                // The button is hidden only after a success code; otherwise it stays visible and
                // is re-enabled for another try.
                textView.isClickable = true
            }

            override fun onError(t: Throwable?) {
                super.onError(t)
                // A transport error leaves visibility unchanged and only re-enables the button
                // before showing the failure toast.
                textView.isClickable = true
                ToastUtils.showShort("退出失败")
            }
        })
    }
}
