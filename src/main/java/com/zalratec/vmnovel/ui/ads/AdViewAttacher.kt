/*
 * Binding callback that inserts a prebuilt express ad view into the bound container.
 */
package com.zalratec.vmnovel.ui.ads

import android.view.View
import android.view.ViewGroup

import com.qq.e.ads.nativ.NativeExpressADView

import me.goldze.mvvmhabit.binding.command.BindingConsumer

internal class AdViewAttacher(
    private val nativeExpressADView: NativeExpressADView
) :BindingConsumer<View> {
    override fun call(view: View?) {
        (view as? ViewGroup)?.let {
            // Only an empty container gets the view, so repeated binding calls do not add a second
            // copy.
            if (it.childCount == 0) it.addView(nativeExpressADView)
        }
    }
}
