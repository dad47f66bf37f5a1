/*
 * Binding consumer that, when given a MineItemView, sets its description to the cache size
 * reported by GlideCatchUtil; it ignores other views.
 */
package com.zalratec.vmnovel.ui.activity.main.mine

import android.view.View
import com.zalratec.vmnovel.utils.GlideCatchUtil
import me.goldze.mvvmhabit.binding.command.BindingConsumer

object CacheSizeBinder : BindingConsumer<View> {
    override fun call(view: View) {
        if (view is MineItemView) view.setDesc(GlideCatchUtil.getInstance().cacheSize)
    }
}
