/*
 * Shows the user's login state, account details, coin balance and VIP status through observable
 * fields and binding commands for the "mine" screen. onCreate fills the fields from locally stored
 * login and user data. Each onResume requests fresh user info from BookApi; on success the result
 * is saved through UserManager and initUserInfo re-reads it. The fields and commands are also
 * exposed under the layout's own names.
 */
package com.zalratec.vmnovel.ui.activity.main.mine

import android.app.Application
import android.databinding.ObservableField
import android.view.View
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.data.entity.UserInfoResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.ui.activity.login.LoginAt
import com.zalratec.vmnovel.utils.manager.PrefsManager
import com.zalratec.vmnovel.utils.manager.UserManager
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

class MineViewModel : BaseViewModel<BaseModel> {
    /**
     * unlogin and logined hold View visibility constants and are always set as an opposite pair by
     * initUserInfo.
     */
    var unlogin = ObservableField<Int>()
    var logined = ObservableField<Int>()
    /**
     * These start empty and later hold prefixed display text, for example user_id 42 becomes
     * "id:42".
     */
    var userId = ObservableField<String>("")
    var userAccount = ObservableField<String>("")
    var isVip = ObservableField<Boolean>()
    var vip_expire = ObservableField<String>("")
    var mineCoin = ObservableField<String>()

    var commandPrefs = BindingCommand<Any>(UserPrefsClick)
    var commandHistory = BindingCommand<Any>(HistoryClick)
    var commandFeedback = BindingCommand<Any>(FeedbackClick)
    var commandInvite = BindingCommand<Any>(InviteCodeMenuClick)
    /**
     * Only opens LoginAt when the stored login_type is 1, the same value that makes the logged-out
     * section visible; otherwise the tap does nothing.
     */
    var commandLogin = BindingCommand<Any>(BindingAction {
        val loginInfo = PrefsManager.getLoginInfo()
        if (loginInfo.login_type == 1) {
            startActivity(LoginAt::class.java)
        }
    })
    var commandVip = BindingCommand<Any>(VipClick)
    var commandOrder = BindingCommand<Any>(MineOrderClick)
    var commandSet = BindingCommand<Any>(SettingClick)

    var selfView = ObservableField<String>("view")
    var commandCodeDg = BindingCommand<View>(InviteCodeClick)
    var commandPraiseDg = BindingCommand<View>(PraiseDialogClick)
    var commandShareDg = BindingCommand<View>(ShareDialogClick)

    var viewCache = BindingCommand<View>(CacheSizeBinder)
    var viewCode = BindingCommand<View>(InviteVisibilityBinder)
    var viewCoin = BindingCommand<View>(CoinVisibilityBinder)
    var viewOrder = BindingCommand<View>(OrderVisibilityBinder)
    var viewShare = BindingCommand<View>(ShareVisibilityBinder)
    var viewVip = BindingCommand<View>(VipVisibilityBinder)
    var onClearCatchClickCommand = BindingCommand<View>(ClearCacheClick)

    // fg_mine_2 (FgMine2Binding) 读取的名字
    val badge get() = unlogin
    /**
     * Each alias is a getter returning the same field or command instance, so a set() on userId is
     * seen by a layout bound to phone.
     */
    val count get() = logined
    val phone get() = userId
    val signature get() = userAccount
    val status get() = vip_expire
    val subtitle get() = mineCoin
    val name get() = selfView
    val statusViewCommand get() = viewVip
    val memberViewCommand get() = viewCoin
    val memberClickCommand get() = commandVip
    val dividerClickCommand get() = commandLogin
    val badgeClickCommand get() = commandSet
    val itemOneViewCommand get() = viewOrder
    val itemOneClickCommand get() = commandOrder
    val itemTwoViewCommand get() = viewCode
    val itemTwoClickCommand get() = commandCodeDg
    val item3ViewCommand get() = viewShare
    val item3ClickCommand get() = commandShareDg
    val item5ClickCommand get() = commandPraiseDg
    val item6ClickCommand get() = commandPrefs
    val item7ClickCommand get() = commandHistory
    val item8ClickCommand get() = commandFeedback
    val item9ViewCommand get() = viewCache
    val item9ClickCommand get() = onClearCatchClickCommand

    constructor(application: Application) : super(application)

    /**
     * Renders from stored data first, so the screen has values before any network reply arrives.
     */
    override fun onCreate() {
        super.onCreate()
        initUserInfo()
    }

    /**
     * Runs on every resume, so returning to the screen triggers a new request.
     */
    override fun onResume() {
        super.onResume()
        apiUserInfo()
    }

    fun initUserInfo() {
        val loginInfo = PrefsManager.getLoginInfo()
        // For example, login_type 1 gives unlogin VISIBLE and logined GONE; any other value,
        // including 0, gives the reverse.
        if (loginInfo.login_type == 1) {
            unlogin.set(View.VISIBLE)
            logined.set(View.GONE)
        } else {
            unlogin.set(View.GONE)
            logined.set(View.VISIBLE)
        }

        val userInfo = UserManager.getUserInfo()
        userId.set("id:" + userInfo.user_id)
        userAccount.set("账号:" + userInfo.account)
        // The coin value is both pushed into the app-wide XsApp instance and formatted for display
        // here.
        XsApp.getInstance().setCoin(userInfo.coin)

        mineCoin.set("我的书币：" + userInfo.coin)
        // Sets the app-wide XsApp.isVip flag; only is_vip == 1 counts as VIP.
        XsApp.isVip = userInfo.is_vip == 1
        if (XsApp.isVip) {
            isVip.set(true)
            // The expiry comes from XsApp's sysInitBean rather than from userInfo; if sysInitBean
            // or its user_info is null, the safe call yields null, and null is set.
            vip_expire.set(XsApp.getInstance().sysInitBean?.user_info?.vip_expire)
        } else {
            isVip.set(false)
            vip_expire.set("")
        }


    }

    fun apiUserInfo() {
        BookApi.getInstance().userInfo.subscribe(object : ApiSubscriber<UserInfoResp>() {
            // Supplies the response class to ApiSubscriber.
            override fun getClassType(): Class<UserInfoResp> {
                return UserInfoResp::class.java
            }

            override fun onSuccess(result: UserInfoResp) {
                val input_user = result.result
                // A null result leaves every field unchanged. Saving must come before
                // initUserInfo, because initUserInfo reads the user back from UserManager rather
                // than from this response.
                if (input_user != null) {
                    UserManager.saveUserInfo(input_user)
                    initUserInfo()
                }
            }
        })
    }

}
