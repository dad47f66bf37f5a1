/*
 * Reads login and user records through PrefsManager and mirrors the coin balance and VIP flag into
 * XsApp. userLogin saves the new login and removes the old user info, so init reads an object with
 * default fields and copies its coin and VIP state. saveUserInfo stores fresh info and updates the
 * coins.
 */
package com.zalratec.vmnovel.utils.manager

import android.text.TextUtils
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.entity.LoginInfo
import com.zalratec.vmnovel.data.entity.UserInfoResp
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.PrefsProvider

/**
 * 用户: 登录信息与用户信息存于 PrefsManager, 重启后由 init() 恢复应用状态
 */
object UserManager {

    fun init() {
        val info = getUserInfo()
        XsApp.getInstance().coin = info.coin
        // Only an is_vip value of 1 counts as VIP.
        XsApp.isVip = info.is_vip == 1
    }

    /** 已登录(含游客) */
    fun isLogin(): Boolean = !TextUtils.isEmpty(PrefsManager.getUserToken())

    /** 账号密码登录(非游客) */
    fun isPsdLogin(): Boolean = isLogin() && PrefsManager.getLoginInfo().login_type != 1

    fun getUid(): String = PrefsManager.getLoginInfo().user_id.toString()

    fun getUserAlias(): String = FunUtils.PushAlias + getUid()

    fun getUserInfo(): UserInfoResp.Result = PrefsManager.getUserInfo()

    fun saveUserInfo(info: UserInfoResp.Result) {
        PrefsManager.setUserInfo(info)
        XsApp.getInstance().coin = info.coin
    }

    fun userLogin(info: LoginInfo?) {
        // A null info leaves the stored login untouched.
        info ?: return
        PrefsManager.setLoginInfo(info)
        PrefsProvider.p1.remove("user_info")
        init()
    }
}
