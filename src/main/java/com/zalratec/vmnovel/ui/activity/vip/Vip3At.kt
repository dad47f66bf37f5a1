/*
 * Activity that shows the at_vip3 layout bound to VipVM and routes payment work through that
 * model. RxBus AliPayEvents are received on the main thread and passed to viewModel.showAlipay. On
 * each resume, a stored orderId triggers the VIP-open confirmation dialog.
 */
package com.zalratec.vmnovel.ui.activity.vip

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.gyf.immersionbar.ImmersionBar
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.databinding.VipBinding2
import com.zalratec.vmnovel.data.entity.AliPayEvent
import com.zalratec.vmnovel.utils.DialogUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import me.goldze.mvvmhabit.base.BaseAt
import me.goldze.mvvmhabit.bus.RxBus

class Vip3At : BaseAt<VipBinding2, VipVM>(){
    companion object S {
        /**
         * Lets callers write Vip3At(context) to open the screen; the Intent carries no extras.
         */
        operator fun invoke(context: Context) {
            context.startActivity(Intent(context, Vip3At::class.java))
        }
    }

    override fun initParam() {
        // statusBarDarkFont(false) selects light status-bar text after resetting earlier settings.
        ImmersionBar.with(this).reset().statusBarDarkFont(false).init()
    }

    override fun onResume() {
        super.onResume()
        viewModel.orderId?.let {
            DialogUtils.showVipOpenSureDialog(this)
            // Clearing orderId means later resumes skip the dialog until a new order is set.
            viewModel.orderId = null
        }
    }

    // data binding variable id of the view model
    override fun initVariableId()= 2

    override fun initContentView(savedInstanceState: Bundle?)= R.layout.at_vip3

    override fun initViewObservable() {
        super.initViewObservable()
        subscribeEvent()
    }

    /**
     * 注册RxBus
     */
    private fun subscribeEvent() {
        // The observeOn call moves delivery to the main thread because showAlipay receives this
        // activity.
        val subscribe = RxBus.getDefault().toObservable<AliPayEvent>(AliPayEvent::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { aliPayEvent -> viewModel.showAlipay(aliPayEvent.payUrl, this) }
        // The subscription is handed to the view model, which keeps it alongside its own
        // subscriptions.
        viewModel.addSubscribe(subscribe)

    }

    override fun getPageName()="vip页面"
}
