/*
 * Holds a view model for this screen whose only behaviour is a bindable back command, built on the
 * base view model and repository.
 */
package com.zalratec.vmnovel.ui.activity.classify

import android.app.Application
import com.zalratec.vmnovel.data.network.BaseRepository
import me.goldze.mvvmhabit.base.BaseViewModel
import me.goldze.mvvmhabit.binding.command.BindingAction
import me.goldze.mvvmhabit.binding.command.BindingCommand

class ClassifyVM(application: Application) : BaseViewModel<BaseRepository>(
    application
) {
    /**
     * Running this command calls the inherited finish() to close the page.
     */
    var backCommand: BindingCommand<Any> = BindingCommand(
        BindingAction { finish() })
}
