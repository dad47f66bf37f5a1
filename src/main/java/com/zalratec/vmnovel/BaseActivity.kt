/*
 * Sets the startup order for screens built on it: onCreate sets the layout from getLayoutId,
 * registers with the default EventBus when the class has subscriber methods, then runs the
 * status-bar, view and data hooks in that order. Each Kotlin-named hook defaults to its Java-named
 * twin, so a subclass may override either name, but overriding the Kotlin one means the twin is no
 * longer called. onResume and onPause bracket the page for TCAgent analytics under the same page
 * name.
 */
package com.zalratec.vmnovel

import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import com.tendcloud.tenddata.TCAgent
import com.zalratec.vmnovel.ui.commonViews.loading.CustomDg
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 非 MVVM 页面的基类: Kotlin 子类覆写 configViews/initDatas/getPageName/initStatusBar,
 * Java 子类覆写 initView/initData/getTitleText/initImmersionBar
 */
abstract class BaseActivity : AppCompatActivity() {
    /**
     * Lazy, so the dialog is built only on first access, which happens on the first showLoading or
     * hideLoading call.
     */
    val loadingDialog: CustomDg by lazy { CustomDg.instance(this) }

    abstract fun getLayoutId(): Int

    open fun configViews() = initView()

    open fun initDatas() = initData()

    /**
     * Falls back to getTitleText, so a page that overrides neither reports an empty name to
     * analytics.
     */
    open fun getPageName(): String = getTitleText()

    open fun initStatusBar() = initImmersionBar()

    open fun initView() {}

    open fun initData() {}

    open fun getTitleText(): String = ""

    open fun initImmersionBar() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        // EventBus throws when asked to register a class with no public @Subscribe methods, so
        // registration happens only when Class.methods, which includes inherited public methods,
        // shows at least one.
        if (javaClass.methods.any { it.isAnnotationPresent(Subscribe::class.java) }) EventBus.getDefault().register(this)
        initStatusBar()
        configViews()
        initDatas()
    }

    override fun onResume() {
        super.onResume()
        TCAgent.onPageStart(this, getPageName())
        // Also stores the name on the application object, so it reflects whichever page resumed
        // last.
        XsApp.getInstance().pageName = getPageName()
    }

    override fun onPause() {
        super.onPause()
        TCAgent.onPageEnd(this, getPageName())
    }

    override fun onDestroy() {
        // The isRegistered check covers pages that never registered, and unregistering before
        // super.onDestroy stops events reaching a destroyed page.
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    fun showLoading() = loadingDialog.show()

    fun hideLoading() = loadingDialog.dismiss()

    /**
     * Alias of hideLoading; both dismiss the same lazily built dialog.
     */
    fun dismissLoading() = hideLoading()

    fun getResColor(id: Int): Int = ContextCompat.getColor(this, id)
}
