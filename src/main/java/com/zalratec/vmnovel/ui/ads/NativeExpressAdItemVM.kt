/*
 * Item view model for one express ad: init renders the ad view immediately, then exposes
 * currentView, which inserts that view into the bound container when it is empty.
 */
package com.zalratec.vmnovel.ui.ads

import android.view.View

import com.qq.e.ads.nativ.NativeExpressADView

import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.base.MultiItemViewModel
import me.goldze.mvvmhabit.binding.command.BindingCommand

class NativeExpressAdItemVM(
    viewModel: BaseViewModel<*>,
    nativeExpressADView: NativeExpressADView,
) : MultiItemViewModel<BaseViewModel<*>>(viewModel) {

    var currentView: BindingCommand<View>

    init {
        nativeExpressADView.render()
        currentView = BindingCommand(AdViewAttacher(nativeExpressADView))
    }

}
