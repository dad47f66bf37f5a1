/*
 * Subclasses BaseViewModel with BaseModel, passing the Application through and adding no state or
 * behavior.
 */
package com.zalratec.vmnovel.ui.activity.readsettings

import android.app.Application

import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel

class ReadSettingViewModel(application: Application) : BaseViewModel<BaseModel>(application) {
}
