/*
 * Provides a login screen with two modes, chosen by the tvLogin and tvRegister tabs, which share
 * one pair of input fields and one submit button. The button's text acts as the mode state:
 * onClick reads it to choose between loginAccount and registerAccount, and resetInputs reads it to
 * choose the hints. Input must pass checkValid before any request is sent. Each request shows the
 * view model's dialog. On a success code it stores the returned login info through UserManager and
 * hands off to completeLogin, which fetches the free time and closes the activity when that
 * request ends.
 */
package com.zalratec.vmnovel.ui.activity.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.RegexUtils
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.XsApp
import com.zalratec.vmnovel.data.subscriber.ApiSubscriber
import com.zalratec.vmnovel.data.entity.FreeTimeResp
import com.zalratec.vmnovel.data.entity.LoginInOrOutEvent
import com.zalratec.vmnovel.data.entity.RegisterResp
import com.zalratec.vmnovel.data.network.BookApi
import com.zalratec.vmnovel.databinding.AtLoginBinding
import com.zalratec.vmnovel.utils.FunUtils
import com.zalratec.vmnovel.utils.NetworkUtils
import com.zalratec.vmnovel.utils.ToastUtils
import com.zalratec.vmnovel.utils.manager.UserManager
import kotlinx.android.synthetic.main.at_login.*
import me.goldze.mvvmhabit.base.BaseAt

class LoginAt : BaseAt<AtLoginBinding, LoginViewModel>(), View.OnClickListener {
    override fun getPageName(): String = "登录页面"
    override fun initParam() {
        ImmersionBar.with(this).reset().statusBarDarkFont(false).init()
    }

    override fun initData() {
        super.initData()
        // These views are looked up by id here and again in onClick, while checkValid and
        // resetInputs reach the inputs and button through the synthetic at_login properties.
        val mLoginBtn: TextView = findViewById<TextView>(R.id.mLoginBtn)!!
        val mLoginBack: ImageView = findViewById<ImageView>(R.id.mLoginBack)!!
        val tvLogin: TextView = findViewById<TextView>(R.id.tvLogin)!!
        val tvRegister: TextView = findViewById<TextView>(R.id.tvRegister)!!

        mLoginBtn.setOnClickListener(this)
        mLoginBack.setOnClickListener(this)
        tvLogin.setOnClickListener(this)
        tvRegister.setOnClickListener(this)
        // A simulated tap opens the screen in bind mode, which sets the button label to the bind
        // text and clears the inputs through resetInputs.
        tvRegister.performClick()

        // This runs only for a user who is already logged in, and passes null to
        // FunUtils.syncShuJia.
        if(UserManager.isLogin())
            FunUtils.syncShuJia(null)
    }

    override fun onClick(v: View?) {
        val mLoginBtn = findViewById<TextView>(R.id.mLoginBtn)!!
        val mLoginBack = findViewById<ImageView>(R.id.mLoginBack)!!
        val tvLogin = findViewById<TextView>(R.id.tvLogin)!!
        val tvRegister = findViewById<TextView>(R.id.tvRegister)!!

        // Each branch compares the clicked view by equality against the views just looked up, and
        // any other view does nothing.
        when (v) {
            mLoginBtn -> {
                if (checkValid()) {
                    val map = HashMap<String, String>()
                    map["account"] = mTelEt.text.toString()
                    map["password"] = mCodeEt.text.toString()

                    // The label picks the request: the login text sends the map to loginAccount,
                    // and any other label, such as the bind text set by the tvRegister branch,
                    // sends it to registerAccount.
                    if (mLoginBtn.text.toString() == "登录")
                        loginAccount(map)
                    else
                        registerAccount(map)
                }
            }
            mLoginBack -> {
                // Hides the soft keyboard before closing the screen.
                KeyboardUtils.hideSoftInput(this)
                finish()
            }
            tvLogin -> {
                tvLogin.textSize = 22F
                tvLogin.setTextColor(getResColor(R.color.white))
                tvRegister.textSize = 20F
                tvRegister.setTextColor(getResColor(R.color.common_h0))
                // This label is the mode flag that onClick and resetInputs read later, so it has
                // to be set before resetInputs runs.
                mLoginBtn.text = "登录"
                resetInputs()
            }

            tvRegister -> {
                tvRegister.textSize = 22F
                tvRegister.setTextColor(getResColor(R.color.white))
                tvLogin.textSize = 20F
                tvLogin.setTextColor(getResColor(R.color.common_h0))
                mLoginBtn.text = "绑定"
                resetInputs()
            }
        }
    }

    // Checks both input lengths first, then the network, then rejects Chinese characters
    private fun checkValid(): Boolean {
        val tel = mTelEt.text.toString()
        // The length is counted in chars with both ends included, so 6 and 20 pass. For example, a
        // 5-char account shows only the username toast and returns false without looking at the
        // password.
        if (!TextUtils.isEmpty(tel) && tel.length in 6..20) {
            val code = mCodeEt.text.toString()
            if (!TextUtils.isEmpty(code) && code.length in 6..20) {
                if (!NetworkUtils.isConnected(this)) {
                    ToastUtils.showSingleToast("请检查您的网络")
                    return false
                }

                // Both fields are tested with RegexUtils.isZh, and a match on either one rejects
                // the input.
                if (RegexUtils.isZh(tel) || RegexUtils.isZh(code)) {
                    ToastUtils.showSingleToast("请不要输入中文字符")
                    return false
                }

                return true
            } else ToastUtils.showSingleToast("密码位数为6~20以内")
        } else ToastUtils.showSingleToast("用户名位数为6~20以内")

        return false
    }

    /**
     * Clears both fields with fresh empty Editables, then chooses hints from the current button
     * label, so callers must change the label first.
     */
    fun resetInputs() {
        mTelEt.setText(Editable.Factory.getInstance().newEditable(""))
        mCodeEt.setText(Editable.Factory.getInstance().newEditable(""))

        if (mLoginBtn.text=="绑定") {
            mTelEt.hint = "请输入绑定的手机号"
            mCodeEt.hint = "请输入绑定的密码"
        } else {
            mTelEt.hint = "请输入登录的手机号"
            mCodeEt.hint = "请输入登录的密码"
        }
    }

    // data binding variable id
    override fun initVariableId(): Int {
        return 2
    }

    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.at_login
    }

    /**
     * Sends the map to BookApi.register. A success code logs the user in and continues to
     * completeLogin, while any other code clears the inputs and shows the server's message.
     * onFinish dismisses the dialog opened here whatever the outcome.
     */
    private fun registerAccount(map: HashMap<String, String>) {
        viewModel.showDialog()
        BookApi.getInstance().register(map).subscribe(object : ApiSubscriber<RegisterResp>() {
            override fun getClassType(): Class<RegisterResp> = RegisterResp::class.java
            override fun onSuccess(res: RegisterResp) {
                if (FunUtils.isSuccess(res.code)) {
                    UserManager.userLogin(res.result?.login_info)
                    completeLogin()
                    ToastUtils.showToast("绑定成功")
                } else {
                    resetInputs()
                    ToastUtils.showSingleToast(res.message)
                }
            }

            // On this path the inputs are kept and only a fixed toast is shown.
            override fun onFail(reason: String) {
                ToastUtils.showSingleToast("绑定失败")
            }

            override fun onFinish(success: Boolean, t: RegisterResp?, e: Throwable?) {
                viewModel.dismissDialog()
            }
        })
    }

    /**
     * Follows the same flow as registerAccount, but calls BookApi.login and shows login toasts.
     */
    private fun loginAccount(map: HashMap<String, String>) {
        viewModel.showDialog()
        BookApi.getInstance().login(map).subscribe(object : ApiSubscriber<RegisterResp>() {
            override fun getClassType(): Class<RegisterResp> = RegisterResp::class.java
            override fun onSuccess(res: RegisterResp) {
                if (FunUtils.isSuccess(res.code)) {
                    UserManager.userLogin(res.result?.login_info)
                    completeLogin()
                    ToastUtils.showToast("登录成功")
                } else {
                    resetInputs()
                    ToastUtils.showSingleToast(res.message)
                }
            }

            override fun onFail(reason: String) {
                ToastUtils.showSingleToast("登录失败")
            }

            override fun onFinish(success: Boolean, t: RegisterResp?, e: Throwable?) {
                viewModel.dismissDialog()
            }
        })
    }

    companion object Launcher {
        fun start(context: Context?) {
            // A null context makes start do nothing.
            context ?: return
            context.startActivity(Intent(context, LoginAt::class.java))
        }
    }

    // After login: refresh purchased chapters, announce the login, update the free time, then close
    private fun completeLogin() {
        FunUtils.apiGetCostChapters()
        me.goldze.mvvmhabit.bus.RxBus.getDefault().post(LoginInOrOutEvent(true))
        viewModel.showDialog()
        BookApi.getInstance().freeTime.subscribe(object : ApiSubscriber<FreeTimeResp>() {
            override fun getClassType(): Class<FreeTimeResp> = FreeTimeResp::class.java
            override fun onSuccess(bean: FreeTimeResp) {
                super.onSuccess(bean)
                // free_expire is stored only on a success code, and the result is asserted
                // non-null at that point.
                if (FunUtils.isSuccess(bean.code))
                    XsApp.getInstance().setFreeExpire(bean.result!!.free_expire)
            }

            override fun onFinish(success: Boolean, t: FreeTimeResp?, e: Throwable?) {
                super.onFinish(success, t, e)
                viewModel.dismissDialog()
                // Because finish is called in onFinish, the screen closes whether or not the
                // free-time request succeeded.
                finish()
            }
        })
    }
}
