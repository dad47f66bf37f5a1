/*
 * An empty view model for the login screen, which relies entirely on BaseViewModel with BaseModel.
 */
package com.zalratec.vmnovel.ui.activity.login

import android.app.Application
import io.reactivex.annotations.NonNull
import me.goldze.mvvmhabit.base.BaseModel
import me.goldze.mvvmhabit.base.BaseViewModel

class LoginViewModel(@NonNull application: Application) : BaseViewModel<BaseModel>(application) {
}
