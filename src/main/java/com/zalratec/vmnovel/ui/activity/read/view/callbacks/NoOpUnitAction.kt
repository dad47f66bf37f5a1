package com.zalratec.vmnovel.ui.activity.read.view.callbacks

import rx.functions.Action1

/**
 * Action1<Unit> that does nothing.
 */
object NoOpUnitAction : Action1<Unit> {
    override fun call(t: Unit) {
        // no-op
    }
}
