package com.zalratec.vmnovel.ui.activity.read.view.callbacks

import rx.functions.Action1

/**
 * Action1 wrapper that invokes a callback when called.
 */
class CallbackAction(private val callback: (() -> Unit)?) : Action1<Unit> {
    override fun call(t: Unit) {
        callback?.invoke()
    }
}
